package com._1c.v8.ibis.transport;

/**
 * A request or a reply of a service.
 */
public interface IV8Message {
}
