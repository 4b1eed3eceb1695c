/*
 * Read-only service entry whose getClusterManagerIds returns UUIDs of cluster managers.
 */
package com._1c.v8.ibis.admin;

import java.util.List;
import java.util.UUID;

public interface IClusterServiceInfo
{

    String getName();

    String getDescr();

    int getMainOnly();

    List<UUID> getClusterManagerIds();

}
