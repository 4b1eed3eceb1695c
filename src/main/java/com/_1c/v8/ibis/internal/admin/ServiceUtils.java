/*
 * Converts cluster-administration records between Java objects and the binary wire form carried in
 * Netty ChannelBuffers. Every helper is static and stateless, and the only thing the calls share
 * is the buffer, where each encoder or decoder call handles the next field in sequence. A parseX
 * method reads a record's fields in a fixed order. Where a formatX method exists, it writes the
 * same fields in the same order. List parsers read a size prefix from decodeSize and then parse
 * that many records back to back. Dates travel as tick counts through dateToTicks and
 * dateFromTicks, and the connection and session parsers read extra trailing fields depending on a
 * protocolVersion argument.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.AssignmentRuleInfo;
import com._1c.v8.ibis.admin.ClusterInfo;
import com._1c.v8.ibis.admin.IAssignmentRuleInfo;
import com._1c.v8.ibis.admin.IClusterInfo;
import com._1c.v8.ibis.admin.IClusterManagerInfo;
import com._1c.v8.ibis.admin.IClusterServiceInfo;
import com._1c.v8.ibis.admin.IInfoBaseConnectionInfo;
import com._1c.v8.ibis.admin.IInfoBaseConnectionShort;
import com._1c.v8.ibis.admin.IInfoBaseInfo;
import com._1c.v8.ibis.admin.IInfoBaseInfoShort;
import com._1c.v8.ibis.admin.ILicenseInfo;
import com._1c.v8.ibis.admin.IObjectLockInfo;
import com._1c.v8.ibis.admin.IPortRangeInfo;
import com._1c.v8.ibis.admin.IRegUserInfo;
import com._1c.v8.ibis.admin.IResourceConsumptionCounter;
import com._1c.v8.ibis.admin.IResourceConsumptionCounterValue;
import com._1c.v8.ibis.admin.IResourceConsumptionLimit;
import com._1c.v8.ibis.admin.ISecurityProfile;
import com._1c.v8.ibis.admin.ISecurityProfileAddIn;
import com._1c.v8.ibis.admin.ISecurityProfileApplication;
import com._1c.v8.ibis.admin.ISecurityProfileCOMClass;
import com._1c.v8.ibis.admin.ISecurityProfileExternalModule;
import com._1c.v8.ibis.admin.ISecurityProfileInternetResource;
import com._1c.v8.ibis.admin.ISecurityProfileVirtualDirectory;
import com._1c.v8.ibis.admin.ISessionInfo;
import com._1c.v8.ibis.admin.IWorkingProcessInfo;
import com._1c.v8.ibis.admin.IWorkingServerInfo;
import com._1c.v8.ibis.admin.InfoBaseInfo;
import com._1c.v8.ibis.admin.InfoBaseInfoShort;
import com._1c.v8.ibis.admin.PortRangeInfo;
import com._1c.v8.ibis.admin.RegUserInfo;
import com._1c.v8.ibis.admin.ResourceConsumptionCounter;
import com._1c.v8.ibis.admin.ResourceConsumptionLimit;
import com._1c.v8.ibis.admin.SecurityProfile;
import com._1c.v8.ibis.admin.SecurityProfileAddIn;
import com._1c.v8.ibis.admin.SecurityProfileApplication;
import com._1c.v8.ibis.admin.SecurityProfileCOMClass;
import com._1c.v8.ibis.admin.SecurityProfileExternalModule;
import com._1c.v8.ibis.admin.SecurityProfileInternetResource;
import com._1c.v8.ibis.admin.SecurityProfileVirtualDirectory;
import com._1c.v8.ibis.admin.WorkingServerInfo;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Holds only static members, and the private constructor below blocks instantiation, so callers
 * always reach the helpers through the class name.
 */
public final class ServiceUtils {

    /**
     * Offset that dateToTicks adds and dateFromTicks subtracts after scaling milliseconds by 10. A
     * tick value is therefore tenths of a millisecond shifted by this constant, so a local
     * wall-clock time of 1000 ms becomes 10000 + 621355968000000 = 621355968010000.
     */
    public static final long AGE_DELTA = 621355968000000L;

    private ServiceUtils() {
    }

    /**
     * Turns a Date into the long tick count used on the wire. The local wall-clock time is encoded
     * rather than the UTC instant, because the default zone's offset is added before scaling. Both
     * null and the zero instant map to 0, which dateFromTicks treats as "no date".
     */
    public static long dateToTicks(Date date) {
        if (date != null) {
            long ms = date.getTime();
            // The zero instant is sent as 0 without adding the zone offset or AGE_DELTA. This
            // keeps new Date(0) and 0 ticks paired, so the round trip is stable.
            if (ms == 0) {
                return 0;
            } else {
                TimeZone tz = TimeZone.getDefault();
                // The offset is looked up for this exact instant, so daylight-saving rules apply.
                // For example, with ms = 1000 and a default zone offset of 3,600,000, the result
                // is (1000 + 3600000) * 10 + AGE_DELTA = 36010000 + 621355968000000 =
                // 621356004010000.
                return (ms + tz.getOffset(ms)) * 10 + AGE_DELTA;
            }
        }
        // A null date is encoded the same way as the zero instant.
        return 0;
    }

    /**
     * Inverse of dateToTicks. It removes AGE_DELTA, scales back to milliseconds and subtracts the
     * default zone's offset, turning the wire's local wall-clock value into a UTC-based Date. It
     * never returns null, so an absent date on the wire becomes new Date(0).
     */
    public static Date dateFromTicks(long ticks) {
        // Only positive tick counts are converted; 0 and any negative value fall through to the
        // zero instant.
        if (ticks > 0) {
            // Integer division drops the sub-millisecond digit. For example, ticks 621355968010007
            // give (10007) / 10 = 1000 ms, and the trailing 7 tenths are lost.
            long ms = (ticks - AGE_DELTA) / 10;
            TimeZone tz = TimeZone.getDefault();
            // The offset is taken at the local wall-clock millisecond value, not at the UTC
            // instant that dateToTicks used. In a zone with offset 0, ticks 621355968010000 give
            // new Date(1000).
            return new Date(ms - tz.getOffset(ms));
        } else {
            // Because of this fallback, a null Date written by dateToTicks is read back as new
            // Date(0), not as null.
            return new Date(0);
        }
    }

    /**
     * Writes a registered user as six fields: three strings, two booleans and a final string.
     * parseRegUserInfo reads them in exactly this order, so reordering or inserting a field here
     * without changing the parser shifts every later field.
     */
    public static void formatRegUserInfo(ChannelBuffer buffer, IServiceWireEncoder encoder,
            IRegUserInfo user) {
        encoder.encodeString(buffer, user.getName());
        encoder.encodeString(buffer, user.getDescr());
        // The password is written as a plain string field, just like the name and description.
        encoder.encodeString(buffer, user.getPassword());
        encoder.encodeBoolean(buffer, user.isPasswordAuthAllowed());
        encoder.encodeBoolean(buffer, user.isSysAuthAllowed());
        encoder.encodeString(buffer, user.getSysUserName());
    }

    /**
     * Reads the six fields written by formatRegUserInfo, in the same order, and builds an
     * immutable-style RegUserInfo through its constructor. Each decode consumes the next field, so
     * a decode failure part-way through leaves the buffer positioned inside the record and throws
     * ServiceWireCodecException to the caller.
     */
    public static IRegUserInfo parseRegUserInfo(ChannelBuffer buffer, IServiceWireDecoder decoder)
            throws ServiceWireCodecException {
        String name = decoder.decodeString(buffer);
        String descr = decoder.decodeString(buffer);
        String password = decoder.decodeString(buffer);
        boolean passwordAuthAllowed = decoder.decodeBoolean(buffer);
        boolean sysAuthAllowed = decoder.decodeBoolean(buffer);
        String sysUserName = decoder.decodeString(buffer);
        return new RegUserInfo(name, descr, password, passwordAuthAllowed, sysAuthAllowed, sysUserName);
    }

    /**
     * Reads a size prefix and then that many user records, which lie back to back in the buffer.
     * This helper has no format counterpart.
     */
    public static List<IRegUserInfo> parseRegUserInfos(ChannelBuffer buffer, IServiceWireDecoder decoder)
            throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);
        // A count of 0 returns Collections.emptyList(), which is immutable, while a non-empty
        // result is a mutable ArrayList. Code that adds to the returned list must therefore handle
        // the empty case separately.
        if (length == 0) {
            return Collections.emptyList();
        } else {
            // Entries keep wire order; duplicates are not detected and are added as separate
            // elements.
            List<IRegUserInfo> result = new ArrayList<IRegUserInfo>();
            for (int ix = 0; ix < length; ++ix) {
                IRegUserInfo regUserInfo = parseRegUserInfo(buffer, decoder);
                result.add(regUserInfo);
            }
            return result;
        }
    }

    /**
     * Writes thirteen cluster settings in the fixed order that parseClusterInfo reads. The id
     * comes first, the two recycling settings come last, and the main port is written as a short.
     */
    public static void formatClusterInfo(ChannelBuffer buffer, IServiceWireEncoder encoder,
            IClusterInfo clusterInfo) {
        encoder.encodeUuid(buffer, clusterInfo.getClusterId());
        encoder.encodeInt(buffer, clusterInfo.getExpirationTimeout());
        encoder.encodeString(buffer, clusterInfo.getHostName());
        encoder.encodeInt(buffer, clusterInfo.getLifeTimeLimit());
        // The port is written as a 16-bit short and read back by parseClusterInfo with
        // decodeUnsignedShort, so values from 0 to 65535 round-trip. A port of 65535 is therefore
        // not returned as a negative number.
        encoder.encodeShort(buffer, clusterInfo.getMainPort());
        encoder.encodeInt(buffer, clusterInfo.getMaxMemorySize());
        encoder.encodeInt(buffer, clusterInfo.getMaxMemoryTimeLimit());
        encoder.encodeString(buffer, clusterInfo.getName());
        encoder.encodeInt(buffer, clusterInfo.getSecurityLevel());
        encoder.encodeInt(buffer, clusterInfo.getSessionFaultToleranceLevel());
        encoder.encodeInt(buffer, clusterInfo.getLoadBalancingMode());
        encoder.encodeInt(buffer, clusterInfo.getClusterRecyclingErrorsCountThreshold());
        encoder.encodeBoolean(buffer, clusterInfo.isClusterRecyclingKillProblemProcesses());
    }

    /**
     * Creates the ClusterInfo from the id as soon as the id is decoded, then applies each setter
     * immediately after the matching decode. Each setter line is paired with the decode line above
     * it, and the decode lines must stay in format order.
     */
    public static IClusterInfo parseClusterInfo(ChannelBuffer buffer, IServiceWireDecoder decoder)
            throws ServiceWireCodecException {
        UUID clusterId = decoder.decodeUuid(buffer);
        // ClusterInfo is built from the id alone; every other property is filled in by the setters
        // that follow.
        ClusterInfo clusterInfo = new ClusterInfo(clusterId);
        int expirationTimeout = decoder.decodeInt(buffer);
        clusterInfo.setExpirationTimeout(expirationTimeout);
        String hostName = decoder.decodeString(buffer);
        clusterInfo.setHostName(hostName);
        int lifeTimeLimit = decoder.decodeInt(buffer);
        clusterInfo.setLifeTimeLimit(lifeTimeLimit);
        // The port is read unsigned, so it always lands in 0 to 65535 as an int.
        int mainPort = decoder.decodeUnsignedShort(buffer);
        clusterInfo.setMainPort(mainPort);
        int maxMemorySize = decoder.decodeInt(buffer);
        clusterInfo.setMaxMemorySize(maxMemorySize);
        int maxMemoryTimeLimit = decoder.decodeInt(buffer);
        clusterInfo.setMaxMemoryTimeLimit(maxMemoryTimeLimit);
        String name = decoder.decodeString(buffer);
        clusterInfo.setName(name);
        int securityLevel = decoder.decodeInt(buffer);
        clusterInfo.setSecurityLevel(securityLevel);
        int sessionFaultToleranceLevel = decoder.decodeInt(buffer);
        clusterInfo.setSessionFaultToleranceLevel(sessionFaultToleranceLevel);
        int loadBalancingMode = decoder.decodeInt(buffer);
        clusterInfo.setLoadBalancingMode(loadBalancingMode);
        int clusterRecyclingErrorsCountThreshold = decoder.decodeInt(buffer);
        clusterInfo.setClusterRecyclingErrorsCountThreshold(clusterRecyclingErrorsCountThreshold);
        boolean clusterRecyclingKillProblemProcesses = decoder.decodeBoolean(buffer);
        clusterInfo.setClusterRecyclingKillProblemProcesses(clusterRecyclingKillProblemProcesses);

        return clusterInfo;
    }

    /**
     * Size-prefixed list of cluster records, each one parsed by parseClusterInfo. An empty list is
     * the immutable empty list, and a non-empty list is an ArrayList.
     */
    public static List<IClusterInfo> parseClusterInfos(ChannelBuffer buffer, IServiceWireDecoder decoder)
            throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);
        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<IClusterInfo> result = new ArrayList<IClusterInfo>();
            for (int ix = 0; ix < length; ++ix) {
                IClusterInfo clusterInfo = parseClusterInfo(buffer, decoder);
                result.add(clusterInfo);
            }
            return result;
        }
    }

    /**
     * Reads a cluster manager record of id, description, host name, an int flag, port and process
     * id. There is only a parse path, so the field order here is fixed by the peer's encoding. The
     * pid arrives as a string, not a number.
     */
    public static IClusterManagerInfo parseClusterManagerInfo(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        UUID clusterManagerId = decoder.decodeUuid(buffer);
        String descr = decoder.decodeString(buffer);
        String hostName = decoder.decodeString(buffer);
        int mainManager = decoder.decodeInt(buffer);
        // The port is read as an unsigned short, as in the other server records.
        int mainPort = decoder.decodeUnsignedShort(buffer);
        String pid = decoder.decodeString(buffer);
        return new ClusterManagerInfo(clusterManagerId, descr, hostName, mainManager, mainPort, pid);
    }

    /**
     * Size-prefixed list of manager records in wire order. A count of 0 returns the immutable
     * empty list.
     */
    public static List<IClusterManagerInfo> parseClusterManagerInfos(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);
        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<IClusterManagerInfo> result = new ArrayList<IClusterManagerInfo>();
            for (int ix = 0; ix < length; ++ix) {
                IClusterManagerInfo clusterManagerInfo = parseClusterManagerInfo(buffer, decoder);
                result.add(clusterManagerInfo);
            }
            return result;
        }
    }

    /**
     * Writes the high bound before the low bound. parsePortRangeInfo depends on this order, and it
     * passes the values to the PortRangeInfo constructor in the same high-then-low order.
     */
    public static void formatPortRangeInfo(ChannelBuffer buffer, IServiceWireEncoder encoder,
            IPortRangeInfo portRange) {
        encoder.encodeShort(buffer, portRange.getHighBound());
        encoder.encodeShort(buffer, portRange.getLowBound());
    }

    /**
     * Reads the two bounds written by formatPortRangeInfo as unsigned shorts, high first. The
     * bounds are not checked against each other, so a range whose high bound is below its low
     * bound is accepted as sent.
     */
    public static IPortRangeInfo parsePortRangeInfo(ChannelBuffer buffer, IServiceWireDecoder decoder)
            throws ServiceWireCodecException {
        int highBound = decoder.decodeUnsignedShort(buffer);
        int lowBound = decoder.decodeUnsignedShort(buffer);
        // The constructor arguments follow wire order, high bound first.
        return new PortRangeInfo(highBound, lowBound);
    }

    /**
     * Writes a size prefix and then each range. This is the exact layout that parsePortRangeInfos
     * expects, and it is nested inside the working-server record. A null list throws
     * NullPointerException at size() before anything is written.
     */
    public static void formatPortRangeInfos(ChannelBuffer buffer, IServiceWireEncoder encoder, List<IPortRangeInfo> portRange) {
        // The count is written before the elements so the reader knows how many two-short entries
        // follow.
        encoder.encodeSize(buffer, portRange.size());
        for (IPortRangeInfo portRangeInfo : portRange) {
            formatPortRangeInfo(buffer, encoder, portRangeInfo);
        }
    }

    /**
     * Mirror of formatPortRangeInfos. parseWorkingServerInfo calls it for the nested port ranges
     * of each working server.
     */
    public static List<IPortRangeInfo> parsePortRangeInfos(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);

        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<IPortRangeInfo> result = new ArrayList<IPortRangeInfo>();

            for (int ix = 0; ix < length; ++ix) {
                IPortRangeInfo portRange = parsePortRangeInfo(buffer, decoder);
                result.add(portRange);
            }

            return result;
        }
    }

    /**
     * Writes a working server's fields in the order that parseWorkingServerInfo reads them. The
     * port-range list comes last, with its own size prefix, so any new scalar field must go before
     * it or after it on both sides consistently.
     */
    public static void formatWorkingServerInfo(ChannelBuffer buffer, IServiceWireEncoder encoder,
            IWorkingServerInfo workingServer) {
        encoder.encodeUuid(buffer, workingServer.getWorkingServerId());
        encoder.encodeString(buffer, workingServer.getHostName());
        // The main port goes out as a short; the parser reads it back unsigned.
        encoder.encodeShort(buffer, workingServer.getMainPort());
        encoder.encodeString(buffer, workingServer.getName());
        encoder.encodeBoolean(buffer, workingServer.isMainServer());
        encoder.encodeLong(buffer, workingServer.getSafeWorkingProcessesMemoryLimit());
        encoder.encodeLong(buffer, workingServer.getSafeCallMemoryLimit());
        encoder.encodeInt(buffer, workingServer.getInfoBasesPerWorkingProcessLimit());
        encoder.encodeLong(buffer, workingServer.getWorkingProcessMemoryLimit());
        encoder.encodeInt(buffer, workingServer.getConnectionsPerWorkingProcessLimit());
        // The cluster main port is also sent as a short, after the limits and before the
        // dedicated-managers flag.
        encoder.encodeShort(buffer, workingServer.getClusterMainPort());
        encoder.encodeBoolean(buffer, workingServer.isDedicatedManagers());
        // The nested list is written through formatPortRangeInfos, so an empty list still emits a
        // size of 0.
        formatPortRangeInfos(buffer, encoder, workingServer.getPortRanges());
    }

    /**
     * Decodes every field, including the nested port-range list, into locals first, and only then
     * builds the object. This keeps the wire order independent of the order in which the
     * constructor and setters are called.
     */
    public static IWorkingServerInfo parseWorkingServerInfo(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        UUID workingServerId = decoder.decodeUuid(buffer);
        String hostName = decoder.decodeString(buffer);
        int mainPort = decoder.decodeUnsignedShort(buffer);
        String name = decoder.decodeString(buffer);
        boolean mainServer = decoder.decodeBoolean(buffer);
        long safeWorkingProcessesMemoryLimit = decoder.decodeLong(buffer);
        long safeCallMemoryLimit = decoder.decodeLong(buffer);
        int infoBasesPerWorkingProcessLimit = decoder.decodeInt(buffer);
        long workingProcessMemoryLimit = decoder.decodeLong(buffer);
        int connectionsPerWorkingProcessLimit = decoder.decodeInt(buffer);
        int clusterMainPort = decoder.decodeUnsignedShort(buffer);
        boolean dedicatedManagers = decoder.decodeBoolean(buffer);
        // The port-range list is the last part of the record. Its size prefix and entries must be
        // consumed here before the next working server in a list can be read.
        List<IPortRangeInfo> portRanges = parsePortRangeInfos(buffer, decoder);
        // Three values go to the constructor; the rest are applied by the setters below, whose
        // order does not matter because all fields are already decoded.
        WorkingServerInfo workingServer = new WorkingServerInfo(workingServerId, name, clusterMainPort);

        workingServer.setHostName(hostName);
        workingServer.setMainPort(mainPort);
        workingServer.setMainServer(mainServer);
        workingServer.setSafeWorkingProcessesMemoryLimit(safeWorkingProcessesMemoryLimit);
        workingServer.setSafeCallMemoryLimit(safeCallMemoryLimit);
        workingServer.setInfoBasesPerWorkingProcessLimit(infoBasesPerWorkingProcessLimit);
        workingServer.setWorkingProcessMemoryLimit(workingProcessMemoryLimit);
        workingServer.setConnectionsPerWorkingProcessLimit(connectionsPerWorkingProcessLimit);
        workingServer.setDedicatedManagers(dedicatedManagers);
        workingServer.setPortRanges(portRanges);

        return workingServer;
    }

    /**
     * Size-prefixed list of working servers. Each element carries its own nested port-range list.
     */
    public static List<IWorkingServerInfo> parseWorkingServerInfos(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);

        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<IWorkingServerInfo> result = new ArrayList<IWorkingServerInfo>();

            for (int ix = 0; ix < length; ++ix) {
                IWorkingServerInfo workingServer = parseWorkingServerInfo(buffer, decoder);
                result.add(workingServer);
            }

            return result;
        }
    }

    /**
     * Reads a working process record, which has a nested license list in the middle. There is no
     * format counterpart, so this order is fixed by the peer's encoding.
     */
    public static IWorkingProcessInfo parseWorkingProcessInfo(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        UUID processId = decoder.decodeUuid(buffer);
        double avgBackCallTime = decoder.decodeDouble(buffer);
        double avgCallTime = decoder.decodeDouble(buffer);
        double avgDBCallTime = decoder.decodeDouble(buffer);
        double avgLockCallTime = decoder.decodeDouble(buffer);
        double avgServerCallTime = decoder.decodeDouble(buffer);
        double avgThreads = decoder.decodeDouble(buffer);
        int capacity = decoder.decodeInt(buffer);
        int connections = decoder.decodeInt(buffer);
        String hostName = decoder.decodeString(buffer);
        boolean enable = decoder.decodeBoolean(buffer);
        // The license list, with its size prefix and full license records, sits between the enable
        // flag and the main port. It must be consumed here, or mainPort and every later field
        // would be read from license bytes.
        List<ILicenseInfo> licenses = parseLicenseInfos(buffer, decoder);
        int mainPort = decoder.decodeUnsignedShort(buffer);
        int memoryExcessTime = decoder.decodeInt(buffer);
        int memorySize = decoder.decodeInt(buffer);
        String pid = decoder.decodeString(buffer);
        int running = decoder.decodeInt(buffer);
        int selectionSize = decoder.decodeInt(buffer);
        // The start time arrives as ticks and is converted with dateFromTicks when the object is
        // built. A tick value of 0 becomes new Date(0).
        long startedAt = decoder.decodeLong(buffer);
        int use = decoder.decodeInt(buffer);
        int availablePerfomance = decoder.decodeInt(buffer);
        // The constructor arguments follow wire order, with startedAt converted from ticks.
        return new WorkingProcessInfo(processId, avgBackCallTime, avgCallTime, avgDBCallTime, avgLockCallTime,
                avgServerCallTime, avgThreads, capacity, connections, hostName, enable, licenses, mainPort,
                memoryExcessTime, memorySize, pid, running, selectionSize, ServiceUtils.dateFromTicks(startedAt), use, availablePerfomance);
    }

    /**
     * Size-prefixed list of working processes. Each element includes its nested licenses.
     */
    public static List<IWorkingProcessInfo> parseWorkingProcessInfos(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);

        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<IWorkingProcessInfo> result = new ArrayList<IWorkingProcessInfo>();

            for (int ix = 0; ix < length; ++ix) {
                IWorkingProcessInfo workingProcess = parseWorkingProcessInfo(buffer, decoder);
                result.add(workingProcess);
            }

            return result;
        }
    }

    /**
     * Reads a license record of twelve fields. This same layout is reused inside the working
     * process and session records through parseLicenseInfos.
     */
    public static ILicenseInfo parseLicenseInfo(ChannelBuffer buffer, IServiceWireDecoder decoder)
            throws ServiceWireCodecException {
        String fullName = decoder.decodeString(buffer);
        String fullPresentation = decoder.decodeString(buffer);
        boolean issuedByServer = decoder.decodeBoolean(buffer);
        int licenseType = decoder.decodeInt(buffer);
        int maxUsersAll = decoder.decodeInt(buffer);
        int maxUsersCur = decoder.decodeInt(buffer);
        boolean net = decoder.decodeBoolean(buffer);
        String rmngrAddress = decoder.decodeString(buffer);
        String rmngrPid = decoder.decodeString(buffer);
        // This port is read as a signed int, unlike the server ports, which are read as unsigned
        // shorts.
        int rmngrPort = decoder.decodeInt(buffer);
        String series = decoder.decodeString(buffer);
        String shortPresentation = decoder.decodeString(buffer);
        return new LicenseInfo(fullName, fullPresentation, issuedByServer, licenseType, maxUsersAll, maxUsersCur, net,
                rmngrAddress, rmngrPid, rmngrPort, series, shortPresentation);
    }

    /**
     * Size-prefixed license list, called directly and also nested inside the working process and
     * session parsers. An empty list returns the immutable empty list.
     */
    public static List<ILicenseInfo> parseLicenseInfos(ChannelBuffer buffer, IServiceWireDecoder decoder)
            throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);

        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<ILicenseInfo> result = new ArrayList<ILicenseInfo>();

            for (int ix = 0; ix < length; ++ix) {
                ILicenseInfo license = parseLicenseInfo(buffer, decoder);
                result.add(license);
            }

            return result;
        }
    }

    /**
     * Reads a service's name, description and an int flag, followed by a size-prefixed list of
     * bare manager UUIDs. Unlike the other list readers, this inner list is always an ArrayList,
     * even when the count is 0.
     */
    public static IClusterServiceInfo parseClusterServiceInfo(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        String name = decoder.decodeString(buffer);
        String descr = decoder.decodeString(buffer);
        int mainOnly = decoder.decodeInt(buffer);
        // The list is created before the count is known, so an empty service still gets a mutable
        // list rather than Collections.emptyList().
        List<UUID> clusterManagerIds = new ArrayList<UUID>();
        // The count prefix covers only the UUIDs that follow; each UUID is decoded directly with
        // no record wrapper.
        int length = decoder.decodeSize(buffer);

        for (int ix = 0; ix < length; ++ix) {
            UUID clusterManagerId = decoder.decodeUuid(buffer);
            clusterManagerIds.add(clusterManagerId);
        }

        return new ClusterServiceInfo(name, descr, mainOnly, clusterManagerIds);
    }

    /**
     * Size-prefixed list of service records, each with its own inner UUID list.
     */
    public static List<IClusterServiceInfo> parseClusterServiceInfos(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);
        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<IClusterServiceInfo> result = new ArrayList<IClusterServiceInfo>();
            for (int ix = 0; ix < length; ++ix) {
                IClusterServiceInfo clusterService = parseClusterServiceInfo(buffer, decoder);
                result.add(clusterService);
            }
            return result;
        }
    }

    /**
     * Writes an infobase's full settings in the order that parseInfoBaseInfo reads them. The two
     * denial dates are converted to ticks in place, and the two security-profile names come last.
     */
    public static void formatInfoBaseInfo(ChannelBuffer buffer, IServiceWireEncoder encoder,
            IInfoBaseInfo infoBaseInfo) {
        encoder.encodeUuid(buffer, infoBaseInfo.getInfoBaseId());
        encoder.encodeInt(buffer, infoBaseInfo.getDateOffset());
        encoder.encodeString(buffer, infoBaseInfo.getDbms());
        encoder.encodeString(buffer, infoBaseInfo.getDbName());
        encoder.encodeString(buffer, infoBaseInfo.getDbPassword());
        encoder.encodeString(buffer, infoBaseInfo.getDbServerName());
        encoder.encodeString(buffer, infoBaseInfo.getDbUser());
        // dateToTicks turns a null deniedFrom into 0, so no separate null marker goes on the wire.
        encoder.encodeLong(buffer, dateToTicks(infoBaseInfo.getDeniedFrom()));
        encoder.encodeString(buffer, infoBaseInfo.getDeniedMessage());
        encoder.encodeString(buffer, infoBaseInfo.getDeniedParameter());
        // deniedTo goes through the same conversion, with null or the zero instant becoming 0.
        encoder.encodeLong(buffer, dateToTicks(infoBaseInfo.getDeniedTo()));
        encoder.encodeString(buffer, infoBaseInfo.getDescr());
        encoder.encodeString(buffer, infoBaseInfo.getLocale());
        encoder.encodeString(buffer, infoBaseInfo.getName());
        encoder.encodeString(buffer, infoBaseInfo.getPermissionCode());
        encoder.encodeBoolean(buffer, infoBaseInfo.isScheduledJobsDenied());
        encoder.encodeInt(buffer, infoBaseInfo.getSecurityLevel());
        encoder.encodeBoolean(buffer, infoBaseInfo.isSessionsDenied());
        encoder.encodeInt(buffer, infoBaseInfo.getLicenseDistributionAllowed());
        encoder.encodeString(buffer, infoBaseInfo.getExternalSessionManagerConnectionString());
        encoder.encodeBoolean(buffer, infoBaseInfo.getExternalSessionManagerRequired());
        encoder.encodeString(buffer, infoBaseInfo.getSecurityProfileName());
        encoder.encodeString(buffer, infoBaseInfo.getSafeModeSecurityProfileName());
    }

    /**
     * Decodes all fields into locals in format order, then builds the InfoBaseInfo from the id and
     * security level, and applies the rest through setters. A null denial date that was sent as 0
     * comes back as new Date(0).
     */
    public static IInfoBaseInfo parseInfoBaseInfo(ChannelBuffer buffer, IServiceWireDecoder decoder)
            throws ServiceWireCodecException {
        UUID infoBaseId = decoder.decodeUuid(buffer);
        int dateOffset = decoder.decodeInt(buffer);
        String dbms = decoder.decodeString(buffer);
        String dbName = decoder.decodeString(buffer);
        String dbPassword = decoder.decodeString(buffer);
        String dbServerName = decoder.decodeString(buffer);
        String dbUser = decoder.decodeString(buffer);
        long deniedFrom = decoder.decodeLong(buffer);
        String deniedMessage = decoder.decodeString(buffer);
        String deniedParameter = decoder.decodeString(buffer);
        long deniedTo = decoder.decodeLong(buffer);
        String descr = decoder.decodeString(buffer);
        String locale = decoder.decodeString(buffer);
        String name = decoder.decodeString(buffer);
        String permissionCode = decoder.decodeString(buffer);
        boolean scheduledJobsDenied = decoder.decodeBoolean(buffer);
        int securityLevel = decoder.decodeInt(buffer);
        boolean sessionsDenied = decoder.decodeBoolean(buffer);
        int licenseDistribution = decoder.decodeInt(buffer);
        String externalConnectionString = decoder.decodeString(buffer);
        boolean externalSessionManagerRequired = decoder.decodeBoolean(buffer);
        String securirtyProfile = decoder.decodeString(buffer);
        String safeModeSecurirtyProfile = decoder.decodeString(buffer);

        // The security level is passed to the constructor even though it was read in the middle of
        // the record; only the read order is tied to the wire.
        InfoBaseInfo infoBase = new InfoBaseInfo(infoBaseId, securityLevel);
        infoBase.setDateOffset(dateOffset);
        infoBase.setDbms(dbms);
        infoBase.setDbName(dbName);
        infoBase.setDbPassword(dbPassword);
        infoBase.setDbServerName(dbServerName);
        infoBase.setDbUser(dbUser);
        // Ticks of 0 or less become new Date(0), never null.
        infoBase.setDeniedFrom(dateFromTicks(deniedFrom));
        infoBase.setDeniedMessage(deniedMessage);
        infoBase.setDeniedParameter(deniedParameter);
        infoBase.setDeniedTo(dateFromTicks(deniedTo));
        infoBase.setDescr(descr);
        infoBase.setLocale(locale);
        infoBase.setName(name);
        infoBase.setPermissionCode(permissionCode);
        infoBase.setScheduledJobsDenied(scheduledJobsDenied);
        infoBase.setSessionsDenied(sessionsDenied);
        infoBase.setLicenseDistributionAllowed(licenseDistribution);
        infoBase.setExternalSessionManagerConnectionString(externalConnectionString);
        infoBase.setExternalSessionManagerRequired(externalSessionManagerRequired);
        infoBase.setSecurityProfileName(securirtyProfile);
        infoBase.setSafeModeSecurityProfileName(safeModeSecurirtyProfile);

        return infoBase;
    }

    /**
     * Size-prefixed list of full infobase records. A count of 0 returns the immutable empty list.
     */
    public static List<IInfoBaseInfo> parseInfoBaseInfos(ChannelBuffer buffer, IServiceWireDecoder decoder)
            throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);
        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<IInfoBaseInfo> result = new ArrayList<IInfoBaseInfo>();
            for (int ix = 0; ix < length; ++ix) {
                IInfoBaseInfo infoBaseInfo = parseInfoBaseInfo(buffer, decoder);
                result.add(infoBaseInfo);
            }
            return result;
        }
    }

    /**
     * Writes only the id, description and name, which is the short form that
     * parseInfoBaseInfoShort reads.
     */
    public static void formatInfoBaseInfoShort(ChannelBuffer buffer, IServiceWireEncoder encoder,
            IInfoBaseInfoShort infoBaseInfoShort) {
        encoder.encodeUuid(buffer, infoBaseInfoShort.getInfoBaseId());
        encoder.encodeString(buffer, infoBaseInfoShort.getDescr());
        encoder.encodeString(buffer, infoBaseInfoShort.getName());
    }

    /**
     * Reads the three fields written by formatInfoBaseInfoShort and applies each setter right
     * after its decode.
     */
    public static IInfoBaseInfoShort parseInfoBaseInfoShort(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        UUID infoBaseId = decoder.decodeUuid(buffer);
        // The object is created from the id before the remaining two fields are decoded.
        InfoBaseInfoShort infoBaseInfoShort = new InfoBaseInfoShort(infoBaseId);
        String descr = decoder.decodeString(buffer);
        infoBaseInfoShort.setDescr(descr);
        String name = decoder.decodeString(buffer);
        infoBaseInfoShort.setName(name);
        return infoBaseInfoShort;
    }

    /**
     * Size-prefixed list of short infobase records.
     */
    public static List<IInfoBaseInfoShort> parseInfoBaseInfoShorts(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);
        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<IInfoBaseInfoShort> result = new ArrayList<IInfoBaseInfoShort>();
            for (int ix = 0; ix < length; ++ix) {
                IInfoBaseInfoShort infoBaseInfoShort = parseInfoBaseInfoShort(buffer, decoder);
                result.add(infoBaseInfoShort);
            }
            return result;
        }
    }

    /**
     * Reads a short connection record of nine fields, converting the connection time from ticks.
     * There is no format counterpart.
     */
    public static IInfoBaseConnectionShort parseInfoBaseConnectionShort(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        UUID infoBaseConnectionId = decoder.decodeUuid(buffer);
        String application = decoder.decodeString(buffer);
        int blockedByLs = decoder.decodeInt(buffer);
        // Ticks are held in a long here and converted with dateFromTicks when the object is
        // constructed below.
        long connectedAt = decoder.decodeLong(buffer);
        int connId = decoder.decodeInt(buffer);
        String host = decoder.decodeString(buffer);
        UUID infoBaseId = decoder.decodeUuid(buffer);
        UUID workingProcessId = decoder.decodeUuid(buffer);
        int sessionNumber = decoder.decodeInt(buffer);
        return new InfoBaseConnectionShort(infoBaseConnectionId, application, blockedByLs,
                dateFromTicks(connectedAt), connId, host, infoBaseId, workingProcessId, sessionNumber);
    }

    /**
     * Size-prefixed list of short connection records.
     */
    public static List<IInfoBaseConnectionShort> parseInfoBaseConnectionShorts(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);
        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<IInfoBaseConnectionShort> result = new ArrayList<IInfoBaseConnectionShort>();
            for (int ix = 0; ix < length; ++ix) {
                IInfoBaseConnectionShort infoBaseConnectionShort = parseInfoBaseConnectionShort(buffer, decoder);
                result.add(infoBaseConnectionShort);
            }
            return result;
        }
    }

    /**
     * Reads a detailed connection record through a builder. A fixed block of fields always comes
     * first, and a trailing block of memory and I/O counters is read only when protocolVersion is
     * at least VERSION_4. A version that disagrees with what the peer sent either leaves trailing
     * bytes unread or reads past the record.
     */
    public static IInfoBaseConnectionInfo parseInfoBaseConnectionInfo(ChannelBuffer buffer,
            IServiceWireDecoder decoder, int protocolVersion) throws ServiceWireCodecException {

        InfoBaseConnectionInfo.Builder builder = InfoBaseConnectionInfo.builder(decoder.decodeUuid(buffer));
        // Java evaluates each chained call's argument before moving to the next call, so the
        // decodes run top to bottom in chain order. Reordering these lines changes which wire
        // field each setter receives. callsAll is read as a long and cast to int, which keeps only
        // the low 32 bits, so 4294967301 becomes 5.
        builder
            .appId(decoder.decodeString(buffer))
            .blockedByDbms(decoder.decodeInt(buffer))
            .bytesAll(decoder.decodeLong(buffer))
            .bytesLast5Min(decoder.decodeLong(buffer))
            .callsAll((int) decoder.decodeLong(buffer))
            .callsLast5Min(decoder.decodeLong(buffer))
            .connectedAt(dateFromTicks(decoder.decodeLong(buffer)))
            .connId(decoder.decodeInt(buffer))
            .dbConnMode(decoder.decodeInt(buffer))
            .dbmsBytesAll(decoder.decodeLong(buffer))
            .dbmsBytesLast5Min(decoder.decodeLong(buffer))
            .dbProcInfo(decoder.decodeString(buffer))
            .dbProcTook(decoder.decodeInt(buffer))
            .dbProcTookAt(dateFromTicks(decoder.decodeLong(buffer)))
            .durationAll(decoder.decodeInt(buffer))
            .durationAllDbms(decoder.decodeInt(buffer))
            .durationCurrent(decoder.decodeInt(buffer))
            .durationCurrentDbms(decoder.decodeInt(buffer))
            .durationLast5Min(decoder.decodeLong(buffer))
            .durationLast5MinDbms(decoder.decodeLong(buffer))
            .hostName(decoder.decodeString(buffer))
            .ibConnMode(decoder.decodeInt(buffer))
            .threadMode(decoder.decodeInt(buffer))
            .userName(decoder.decodeString(buffer));
        // The nine-long trailer is read only for newer protocol versions. Older peers' records end
        // after userName.
        if (protocolVersion >= ServiceMessageFormat.VERSION_4) {
            builder
                .memoryCurrent(decoder.decodeLong(buffer))
                .memoryLast5Min(decoder.decodeLong(buffer))
                .memoryTotal(decoder.decodeLong(buffer))
                .readBytesCurrent(decoder.decodeLong(buffer))
                .readBytesLast5Min(decoder.decodeLong(buffer))
                .readBytesTotal(decoder.decodeLong(buffer))
                .writeBytesCurrent(decoder.decodeLong(buffer))
                .writeBytesLast5Min(decoder.decodeLong(buffer))
                .writeBytesTotal(decoder.decodeLong(buffer));
        }

        // The builder produces the final record after all fields for this version have been
        // consumed.
        return builder.build();
    }

    /**
     * protocolVersion is passed to every element so that each record skips or reads the version-4
     * tail consistently.
     */
    public static List<IInfoBaseConnectionInfo> parseInfoBaseConnectionInfos(ChannelBuffer buffer,
            IServiceWireDecoder decoder, int protocolVersion) throws ServiceWireCodecException {
        // The record count is read once; each record then reads its version-dependent trailer
        // independently.
        int length = decoder.decodeSize(buffer);
        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<IInfoBaseConnectionInfo> result = new ArrayList<IInfoBaseConnectionInfo>();
            for (int ix = 0; ix < length; ++ix) {
                IInfoBaseConnectionInfo infoBaseConnectionInfo = parseInfoBaseConnectionInfo(buffer, decoder,
                        protocolVersion);
                result.add(infoBaseConnectionInfo);
            }
            return result;
        }
    }

    /**
     * Reads a session record through a builder chain whose decode order is fixed by Java's
     * left-to-right call evaluation. A nested license list sits in the middle of the base block,
     * and up to three optional blocks follow, each checked separately against its own version
     * constant and read in the order 4, 5 and then 6.
     */
    public static ISessionInfo parseSessionInfo(ChannelBuffer buffer, IServiceWireDecoder decoder,
            int protocolVersion) throws ServiceWireCodecException {
        SessionInfo.Builder builder = SessionInfo.builder(decoder.decodeUuid(buffer));
        // Here callsAll is decoded as an int, while callsLast5Min is a long. The license list in
        // the middle of the chain consumes its own size prefix and entries before locale is read.
        builder
            .appId(decoder.decodeString(buffer))
            .blockedByDbms(decoder.decodeInt(buffer))
            .blockedByLs(decoder.decodeInt(buffer))
            .bytesAll(decoder.decodeLong(buffer))
            .bytesLast5Min(decoder.decodeLong(buffer))
            .callsAll(decoder.decodeInt(buffer))
            .callsLast5Min(decoder.decodeLong(buffer))
            .connectionId(decoder.decodeUuid(buffer))
            .dbmsBytesAll(decoder.decodeLong(buffer))
            .dbmsBytesLast5Min(decoder.decodeLong(buffer))
            .dbProcInfo(decoder.decodeString(buffer))
            .dbProcTook(decoder.decodeInt(buffer))
            .dbProcTookAt(dateFromTicks(decoder.decodeLong(buffer)))
            .durationAll(decoder.decodeInt(buffer))
            .durationAllDbms(decoder.decodeInt(buffer))
            .durationCurrent(decoder.decodeInt(buffer))
            .durationCurrentDbms(decoder.decodeInt(buffer))
            .durationLast5Min(decoder.decodeLong(buffer))
            .durationLast5MinDbms(decoder.decodeLong(buffer))
            .host(decoder.decodeString(buffer))
            .infoBaseId(decoder.decodeUuid(buffer))
            .lastActiveAt(dateFromTicks(decoder.decodeLong(buffer)))
            .hibernate(decoder.decodeBoolean(buffer))
            .passiveSessionHibernateTime(decoder.decodeInt(buffer))
            .hibernateSessionTerminateTime(decoder.decodeInt(buffer))
            .licenses(parseLicenseInfos(buffer, decoder))
            .locale(decoder.decodeString(buffer))
            .workingProcessId(decoder.decodeUuid(buffer))
            .sessionId(decoder.decodeInt(buffer))
            .startedAt(dateFromTicks(decoder.decodeLong(buffer)))
            .userName(decoder.decodeString(buffer));
        // Same nine-long memory and I/O trailer as the detailed connection record, gated on
        // VERSION_4.
        if (protocolVersion >= ServiceMessageFormat.VERSION_4) {
            builder
                .memoryCurrent(decoder.decodeLong(buffer))
                .memoryLast5Min(decoder.decodeLong(buffer))
                .memoryTotal(decoder.decodeLong(buffer))
                .readBytesCurrent(decoder.decodeLong(buffer))
                .readBytesLast5Min(decoder.decodeLong(buffer))
                .readBytesTotal(decoder.decodeLong(buffer))
                .writeBytesCurrent(decoder.decodeLong(buffer))
                .writeBytesLast5Min(decoder.decodeLong(buffer))
                .writeBytesTotal(decoder.decodeLong(buffer));
        }
        // The service-duration block is a mix of int, long, int and then a string. Its field
        // widths must match the peer exactly, because nothing on the wire marks the block
        // boundaries.
        if (protocolVersion >= ServiceMessageFormat.VERSION_5) {
            builder
                .durationCurrentService(decoder.decodeInt(buffer))
                .durationLast5MinService(decoder.decodeLong(buffer))
                .durationAllService(decoder.decodeInt(buffer))
                .currentServiceName(decoder.decodeString(buffer));
        }
        // The CPU-time block comes last, so it is read only after the VERSION_4 and VERSION_5
        // checks have consumed, or skipped, their blocks.
        if (protocolVersion >= ServiceMessageFormat.VERSION_6) {
            builder
                .cpuTimeCurrent(decoder.decodeLong(buffer))
                .cpuTimeLast5Min(decoder.decodeLong(buffer))
                .cpuTimeAll(decoder.decodeLong(buffer));
        }
        // Builds the session once every block allowed by protocolVersion has been read.
        return builder.build();
    }

    /**
     * protocolVersion must match what the peer actually sends, or every session after the first is
     * misread.
     */
    public static List<ISessionInfo> parseSessionInfos(ChannelBuffer buffer, IServiceWireDecoder decoder,
            int protocolVersion) throws ServiceWireCodecException {
        // The size prefix is read once; all sessions in the list are parsed with the same
        // protocolVersion.
        int length = decoder.decodeSize(buffer);
        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<ISessionInfo> result = new ArrayList<ISessionInfo>();
            for (int ix = 0; ix < length; ++ix) {
                ISessionInfo sessionInfo = parseSessionInfo(buffer, decoder, protocolVersion);
                result.add(sessionInfo);
            }
            return result;
        }
    }

    /**
     * Reads an object lock as connection id, description, lock time in ticks, object id and one
     * more UUID, and builds the ObjectLock with the time converted by dateFromTicks.
     */
    public static IObjectLockInfo parseObjectLock(ChannelBuffer buffer, IServiceWireDecoder decoder)
            throws ServiceWireCodecException {
        UUID connectionId = decoder.decodeUuid(buffer);
        String lockDescr = decoder.decodeString(buffer);
        long lockedAt = decoder.decodeLong(buffer);
        UUID object = decoder.decodeUuid(buffer);
        UUID sid = decoder.decodeUuid(buffer);
        // A lock time of 0 ticks becomes new Date(0) rather than null.
        return new ObjectLock(connectionId, lockDescr, dateFromTicks(lockedAt), object, sid);
    }

    /**
     * Size-prefixed list of object locks in wire order.
     */
    public static List<IObjectLockInfo> parseObjectLocks(ChannelBuffer buffer, IServiceWireDecoder decoder)
            throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);
        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<IObjectLockInfo> result = new ArrayList<IObjectLockInfo>();
            for (int ix = 0; ix < length; ++ix) {
                IObjectLockInfo objectLockInfo = parseObjectLock(buffer, decoder);
                result.add(objectLockInfo);
            }
            return result;
        }
    }

    /**
     * Writes an assignment rule's id, two strings, an int rule type, a string and an int priority,
     * which is the order that parseAssignmentRuleInfo reads.
     */
    public static void formatAssignmentRuleInfo(ChannelBuffer buffer, IServiceWireEncoder encoder,
            IAssignmentRuleInfo assignmentRuleInfo) {
        encoder.encodeUuid(buffer, assignmentRuleInfo.getAssignmentRuleId());
        encoder.encodeString(buffer, assignmentRuleInfo.getObjectType());
        encoder.encodeString(buffer, assignmentRuleInfo.getInfoBaseName());
        encoder.encodeInt(buffer, assignmentRuleInfo.getRuleType());
        encoder.encodeString(buffer, assignmentRuleInfo.getApplicationExt());
        encoder.encodeInt(buffer, assignmentRuleInfo.getPriority());
    }

    /**
     * Reads the six fields written by formatAssignmentRuleInfo, creating the object from the id
     * first and then setting each remaining field right after it is decoded.
     */
    public static IAssignmentRuleInfo parseAssignmentRuleInfo(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        UUID ruleId = decoder.decodeUuid(buffer);

        // Only the id goes to the constructor; the other five fields are applied by setters.
        AssignmentRuleInfo assignmentRuleInfo = new AssignmentRuleInfo(ruleId);

        String objectType = decoder.decodeString(buffer);
        assignmentRuleInfo.setObjectType(objectType);
        String infoBaseName = decoder.decodeString(buffer);
        assignmentRuleInfo.setInfoBaseName(infoBaseName);
        int ruleType = decoder.decodeInt(buffer);
        assignmentRuleInfo.setRuleType(ruleType);
        String applicationExt = decoder.decodeString(buffer);
        assignmentRuleInfo.setApplicationExt(applicationExt);
        int priority = decoder.decodeInt(buffer);
        assignmentRuleInfo.setPriority(priority);

        return assignmentRuleInfo;
    }

    /**
     * Size-prefixed list of assignment rules.
     */
    public static List<IAssignmentRuleInfo> parseAssignmentRuleInfos(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);
        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<IAssignmentRuleInfo> result = new ArrayList<IAssignmentRuleInfo>();
            for (int ix = 0; ix < length; ++ix) {
                IAssignmentRuleInfo assignmentRuleInfo = parseAssignmentRuleInfo(buffer, decoder);
                result.add(assignmentRuleInfo);
            }
            return result;
        }
    }

    /**
     * Writes a security profile as sixteen fields: name and description, ten booleans, a roles
     * string, one more boolean and two module strings. parseSecurityProfile reads them in the same
     * order, so the long run of booleans must keep its exact sequence on both sides.
     */
    public static void formatSecurityProfile(ChannelBuffer buffer, IServiceWireEncoder encoder,
            ISecurityProfile securityProfile) {
        // The profile name comes first, as it does in every security-profile sub-record below.
        encoder.encodeString(buffer, securityProfile.getSPName());
        encoder.encodeString(buffer, securityProfile.getDescr());
        encoder.encodeBoolean(buffer, securityProfile.getFileSystemFullAccess());
        encoder.encodeBoolean(buffer, securityProfile.getComUseFullAccess());
        encoder.encodeBoolean(buffer, securityProfile.getAddInUseFullAccess());
        encoder.encodeBoolean(buffer, securityProfile.getExternalAppFullAccess());
        encoder.encodeBoolean(buffer, securityProfile.getInternetUseFullAccess());
        encoder.encodeBoolean(buffer, securityProfile.getSafeModeProfile());
        encoder.encodeBoolean(buffer, securityProfile.getPrivilegedModeInSafeModeAllowed());
        encoder.encodeBoolean(buffer, securityProfile.getUnsafeExternalModuleFullAccess());
        encoder.encodeBoolean(buffer, securityProfile.getCryptographyAllowed());
        encoder.encodeBoolean(buffer, securityProfile.getRightExtension());
        encoder.encodeString(buffer, securityProfile.getRightExtensionDefinitionRoles());
        encoder.encodeBoolean(buffer, securityProfile.getAllModulesExtension());
        encoder.encodeString(buffer, securityProfile.getModulesAvailableForExtension());
        encoder.encodeString(buffer, securityProfile.getModulesNotAvailableForExtension());
    }

    /**
     * Builds an empty SecurityProfile and fills it field by field in the order that
     * formatSecurityProfile writes. Each decode is paired with the setter on the next line.
     */
    public static ISecurityProfile parseSecurityProfile(ChannelBuffer buffer, IServiceWireDecoder decoder)
        throws ServiceWireCodecException {
        // The profile is created with no arguments; all sixteen fields come from setters.
        SecurityProfile securityProfile = new SecurityProfile();
        String spName = decoder.decodeString(buffer);
        securityProfile.setSPName(spName);
        String descr = decoder.decodeString(buffer);
        securityProfile.setDescr(descr);
        boolean fileSystemFullAccess = decoder.decodeBoolean(buffer);
        securityProfile.setFileSystemFullAccess(fileSystemFullAccess);
        boolean comUseFullAccess = decoder.decodeBoolean(buffer);
        securityProfile.setComUseFullAccess(comUseFullAccess);
        boolean addInUseFullAccess = decoder.decodeBoolean(buffer);
        securityProfile.setAddInUseFullAccess(addInUseFullAccess);
        boolean externalAppFullAccess = decoder.decodeBoolean(buffer);
        securityProfile.setExternalAppFullAccess(externalAppFullAccess);
        boolean internetUseFullAccess = decoder.decodeBoolean(buffer);
        securityProfile.setInternetUseFullAccess(internetUseFullAccess);
        boolean safeModeProfile = decoder.decodeBoolean(buffer);
        securityProfile.setSafeModeProfile(safeModeProfile);
        boolean privilegedModeInSafeModeAllowed = decoder.decodeBoolean(buffer);
        securityProfile.setPrivilegedModeInSafeModeAllowed(privilegedModeInSafeModeAllowed);
        // This decoded boolean is stored through setUnsafeExternalModuleFullAccess, matching the
        // getter that formatSecurityProfile writes at this position.
        boolean externalModuleFullAccess = decoder.decodeBoolean(buffer);
        securityProfile.setUnsafeExternalModuleFullAccess(externalModuleFullAccess);
        boolean cryptographyAllowed = decoder.decodeBoolean(buffer);
        securityProfile.setCryptographyAllowed(cryptographyAllowed);
        boolean rightExtension = decoder.decodeBoolean(buffer);
        securityProfile.setRightExtension(rightExtension);
        String rightExtensionDefinitionRoles = decoder.decodeString(buffer);
        securityProfile.setRightExtensionDefinitionRoles(rightExtensionDefinitionRoles);
        boolean allModulesExtension = decoder.decodeBoolean(buffer);
        securityProfile.setAllModulesExtension(allModulesExtension);
        String modulesAvailableForExtension = decoder.decodeString(buffer);
        securityProfile.setModulesAvailableForExtension(modulesAvailableForExtension);
        String modulesNotAvailableForExtension = decoder.decodeString(buffer);
        securityProfile.setModulesNotAvailableForExtension(modulesNotAvailableForExtension);
        return securityProfile;
    }

    /**
     * Size-prefixed list of security profiles.
     */
    public static List<ISecurityProfile> parseSecurityProfiles(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);
        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<ISecurityProfile> result = new ArrayList<ISecurityProfile>();
            for (int ix = 0; ix < length; ++ix) {
                ISecurityProfile securityProfile = parseSecurityProfile(buffer, decoder);
                result.add(securityProfile);
            }
            return result;
        }
    }

    /**
     * Writes a virtual-directory entry as profile name, alias, physical path, read and write flags
     * and then description, the order parseSecurityProfileVirtualDirectory reads.
     */
    public static void formatSecurityProfileVirtualDirectory(ChannelBuffer buffer,
            IServiceWireEncoder encoder, ISecurityProfileVirtualDirectory securityProfileVirtualDirectory) {
        encoder.encodeString(buffer, securityProfileVirtualDirectory.getSPName());
        encoder.encodeString(buffer, securityProfileVirtualDirectory.getAlias());
        encoder.encodeString(buffer, securityProfileVirtualDirectory.getPhysicalPath());
        encoder.encodeBoolean(buffer, securityProfileVirtualDirectory.getAllowedRead());
        encoder.encodeBoolean(buffer, securityProfileVirtualDirectory.getAllowedWrite());
        encoder.encodeString(buffer, securityProfileVirtualDirectory.getDescr());
    }

    /**
     * Reads the six fields written by formatSecurityProfileVirtualDirectory into a fresh object,
     * setting each field right after it is decoded.
     */
    public static ISecurityProfileVirtualDirectory parseSecurityProfileVirtualDirectory(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        SecurityProfileVirtualDirectory securityProfileVirtualDirectory = new SecurityProfileVirtualDirectory();
        String spname = decoder.decodeString(buffer);
        securityProfileVirtualDirectory.setSPName(spname);
        String alias = decoder.decodeString(buffer);
        securityProfileVirtualDirectory.setAlias(alias);
        String physicalPath = decoder.decodeString(buffer);
        securityProfileVirtualDirectory.setPhysicalPath(physicalPath);
        boolean allowedRead = decoder.decodeBoolean(buffer);
        securityProfileVirtualDirectory.setAllowedRead(allowedRead);
        boolean allowedWrite = decoder.decodeBoolean(buffer);
        securityProfileVirtualDirectory.setAllowedWrite(allowedWrite);
        String descr = decoder.decodeString(buffer);
        securityProfileVirtualDirectory.setDescr(descr);
        return securityProfileVirtualDirectory;
    }

    /**
     * Size-prefixed list of virtual-directory entries.
     */
    public static List<ISecurityProfileVirtualDirectory> parseSecurityProfileVirtualDirectories(
            ChannelBuffer buffer, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);
        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<ISecurityProfileVirtualDirectory> result = new ArrayList<ISecurityProfileVirtualDirectory>();
            for (int ix = 0; ix < length; ++ix) {
                ISecurityProfileVirtualDirectory securityProfileVirtualDirectory = parseSecurityProfileVirtualDirectory(buffer, decoder);
                result.add(securityProfileVirtualDirectory);
            }
            return result;
        }
    }

    /**
     * Writes an add-in entry as four strings: profile name, name, hash and description.
     */
    public static void formatSecurityProfileAddIn(ChannelBuffer buffer, IServiceWireEncoder encoder,
            ISecurityProfileAddIn securityProfileAddIn) {
        encoder.encodeString(buffer, securityProfileAddIn.getSPName());
        encoder.encodeString(buffer, securityProfileAddIn.getName());
        encoder.encodeString(buffer, securityProfileAddIn.getAddInHash());
        encoder.encodeString(buffer, securityProfileAddIn.getDescr());
    }

    /**
     * Reads the four strings written by formatSecurityProfileAddIn, in the same order.
     */
    public static ISecurityProfileAddIn parseSecurityProfileAddIn(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        SecurityProfileAddIn securityProfileAddIn = new SecurityProfileAddIn();
        String spname = decoder.decodeString(buffer);
        securityProfileAddIn.setSPName(spname);
        String name = decoder.decodeString(buffer);
        securityProfileAddIn.setName(name);
        String addInHash = decoder.decodeString(buffer);
        securityProfileAddIn.setAddInHash(addInHash);
        String descr = decoder.decodeString(buffer);
        securityProfileAddIn.setDescr(descr);
        return securityProfileAddIn;
    }

    /**
     * Size-prefixed list of add-in entries.
     */
    public static List<ISecurityProfileAddIn> parseSecurityProfileAddIns(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);
        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<ISecurityProfileAddIn> result = new ArrayList<ISecurityProfileAddIn>();
            for (int ix = 0; ix < length; ++ix) {
                ISecurityProfileAddIn securityProfileAddIn = parseSecurityProfileAddIn(buffer, decoder);
                result.add(securityProfileAddIn);
            }
            return result;
        }
    }

    /**
     * Writes an application entry as four strings: profile name, name, command pattern and
     * description.
     */
    public static void formatSecurityProfileApplication(ChannelBuffer buffer, IServiceWireEncoder encoder,
            ISecurityProfileApplication securityProfileApplication) {
        encoder.encodeString(buffer, securityProfileApplication.getSPName());
        encoder.encodeString(buffer, securityProfileApplication.getName());
        encoder.encodeString(buffer, securityProfileApplication.getCommandWild());
        encoder.encodeString(buffer, securityProfileApplication.getDescr());
    }

    /**
     * Reads the four strings written by formatSecurityProfileApplication.
     */
    public static ISecurityProfileApplication parseSecurityProfileApplication(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        SecurityProfileApplication securityProfileApplication = new SecurityProfileApplication();
        String spname = decoder.decodeString(buffer);
        securityProfileApplication.setSPName(spname);
        String name = decoder.decodeString(buffer);
        securityProfileApplication.setName(name);
        String commandWild = decoder.decodeString(buffer);
        securityProfileApplication.setCommandWild(commandWild);
        String descr = decoder.decodeString(buffer);
        securityProfileApplication.setDescr(descr);
        return securityProfileApplication;
    }

    /**
     * Size-prefixed list of application entries.
     */
    public static List<ISecurityProfileApplication> parseSecurityProfileApplications(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);
        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<ISecurityProfileApplication> result = new ArrayList<ISecurityProfileApplication>();
            for (int ix = 0; ix < length; ++ix) {
                ISecurityProfileApplication securityProfileApplication = parseSecurityProfileApplication(buffer, decoder);
                result.add(securityProfileApplication);
            }
            return result;
        }
    }

    /**
     * Writes a COM class entry as six strings, where even the object id is a string field rather
     * than an encoded UUID.
     */
    public static void formatSecurityProfileCOMClass(ChannelBuffer buffer, IServiceWireEncoder encoder,
            ISecurityProfileCOMClass securityProfileCOMClass) {
        encoder.encodeString(buffer, securityProfileCOMClass.getSPName());
        encoder.encodeString(buffer, securityProfileCOMClass.getName());
        encoder.encodeString(buffer, securityProfileCOMClass.getFileName());
        // The object UUID goes out through encodeString, so the parser must read it with
        // decodeString, not decodeUuid.
        encoder.encodeString(buffer, securityProfileCOMClass.getObjectUuid());
        encoder.encodeString(buffer, securityProfileCOMClass.getComputerName());
        encoder.encodeString(buffer, securityProfileCOMClass.getDescr());
    }

    /**
     * Reads the six strings written by formatSecurityProfileCOMClass, including the object id as
     * text.
     */
    public static ISecurityProfileCOMClass parseSecurityProfileCOMClass(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        SecurityProfileCOMClass securityProfileCOMClass = new SecurityProfileCOMClass();
        String spname = decoder.decodeString(buffer);
        securityProfileCOMClass.setSPName(spname);
        String name = decoder.decodeString(buffer);
        securityProfileCOMClass.setName(name);
        String fileName = decoder.decodeString(buffer);
        securityProfileCOMClass.setFileName(fileName);
        String objectUuid = decoder.decodeString(buffer);
        securityProfileCOMClass.setObjectUuid(objectUuid);
        String computerName = decoder.decodeString(buffer);
        securityProfileCOMClass.setComputerName(computerName);
        String descr = decoder.decodeString(buffer);
        securityProfileCOMClass.setDescr(descr);
        return securityProfileCOMClass;
    }

    /**
     * Size-prefixed list of COM class entries.
     */
    public static List<ISecurityProfileCOMClass> parseSecurityProfileCOMClasses(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);
        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<ISecurityProfileCOMClass> result = new ArrayList<ISecurityProfileCOMClass>();
            for (int ix = 0; ix < length; ++ix) {
                ISecurityProfileCOMClass securityProfileCOMClass = parseSecurityProfileCOMClass(buffer, decoder);
                result.add(securityProfileCOMClass);
            }
            return result;
        }
    }

    /**
     * Writes an external-module entry as four strings: profile name, name, module hash and
     * description.
     */
    public static void formatSecurityProfileExternalModule(ChannelBuffer buffer,
            IServiceWireEncoder encoder, ISecurityProfileExternalModule externalModule) {
        encoder.encodeString(buffer, externalModule.getSPName());
        encoder.encodeString(buffer, externalModule.getName());
        encoder.encodeString(buffer, externalModule.getModuleHash());
        encoder.encodeString(buffer, externalModule.getDescr());
    }

    /**
     * Reads the four strings written by formatSecurityProfileExternalModule.
     */
    public static ISecurityProfileExternalModule parseSecurityProfileExternalModule(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        SecurityProfileExternalModule externalModule = new SecurityProfileExternalModule();
        String spname = decoder.decodeString(buffer);
        externalModule.setSPName(spname);
        String name = decoder.decodeString(buffer);
        externalModule.setName(name);
        String moduleHash = decoder.decodeString(buffer);
        externalModule.setModuleHash(moduleHash);
        String descr = decoder.decodeString(buffer);
        externalModule.setDescr(descr);
        return externalModule;
    }

    /**
     * Size-prefixed list of external-module entries.
     */
    public static List<ISecurityProfileExternalModule> parseSecurityProfileExternalModules(
            ChannelBuffer buffer, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);
        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<ISecurityProfileExternalModule> result = new ArrayList<ISecurityProfileExternalModule>();
            for (int ix = 0; ix < length; ++ix) {
                ISecurityProfileExternalModule securityProfileExternalModule = parseSecurityProfileExternalModule(buffer, decoder);
                result.add(securityProfileExternalModule);
            }
            return result;
        }
    }

    /**
     * Writes an internet-resource entry as profile name, name, address, an int port, protocol and
     * description.
     */
    public static void formatSecurityProfileInternetResource(ChannelBuffer buffer,
            IServiceWireEncoder encoder, ISecurityProfileInternetResource internetResource) {
        encoder.encodeString(buffer, internetResource.getSPName());
        encoder.encodeString(buffer, internetResource.getName());
        encoder.encodeString(buffer, internetResource.getAddress());
        // This port is a full int on the wire, unlike the short-encoded server ports, so it is
        // read back with decodeInt.
        encoder.encodeInt(buffer, internetResource.getPort());
        encoder.encodeString(buffer, internetResource.getProtocol());
        encoder.encodeString(buffer, internetResource.getDescr());
    }

    /**
     * Reads the six fields written by formatSecurityProfileInternetResource, with the port decoded
     * as an int.
     */
    public static ISecurityProfileInternetResource parseSecurityProfileInternetResource(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        SecurityProfileInternetResource internetResource = new SecurityProfileInternetResource();
        String spname = decoder.decodeString(buffer);
        internetResource.setSPName(spname);
        String name = decoder.decodeString(buffer);
        internetResource.setName(name);
        String address = decoder.decodeString(buffer);
        internetResource.setAddress(address);
        int port = decoder.decodeInt(buffer);
        internetResource.setPort(port);
        String protocol = decoder.decodeString(buffer);
        internetResource.setProtocol(protocol);
        String descr = decoder.decodeString(buffer);
        internetResource.setDescr(descr);
        return internetResource;
    }

    /**
     * Size-prefixed list of internet-resource entries.
     */
    public static List<ISecurityProfileInternetResource> parseSecurityProfileInternetResources(
            ChannelBuffer buffer, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);
        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<ISecurityProfileInternetResource> result = new ArrayList<ISecurityProfileInternetResource>();
            for (int ix = 0; ix < length; ++ix) {
                ISecurityProfileInternetResource internetResource = parseSecurityProfileInternetResource(buffer, decoder);
                result.add(internetResource);
            }
            return result;
        }
    }

    /**
     * Size-prefixed list of counters, each read by parseResourceConsumptionCounter. An empty list
     * returns the immutable empty list.
     */
    public static List<IResourceConsumptionCounter> parseResourceConsumptionCounters(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);
        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<IResourceConsumptionCounter> result = new ArrayList<IResourceConsumptionCounter>();
            for (int ix = 0; ix < length; ++ix) {
                IResourceConsumptionCounter resourceConsumptionCounter = parseResourceConsumptionCounter(buffer, decoder);
                result.add(resourceConsumptionCounter);
            }
            return result;
        }
    }

    /**
     * Reads a counter definition in the order that formatResourceConsumptionCounter writes: name,
     * collection time, two byte-sized codes, a filter string, eleven booleans and then the
     * description.
     */
    public static IResourceConsumptionCounter parseResourceConsumptionCounter(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        ResourceConsumptionCounter resourceConsumptionCounter = new ResourceConsumptionCounter();
        String name = decoder.decodeString(buffer);
        resourceConsumptionCounter.setName(name);
        // The collection time stays a raw long and is not passed through dateFromTicks.
        long collectionTime = decoder.decodeLong(buffer);
        resourceConsumptionCounter.setCollectionTime(collectionTime);
        // The group and filter type each take one byte on the wire and are stored as ints. They
        // use decodeByte, unlike the limit's action, which uses decodeUnsignedByte.
        int group = decoder.decodeByte(buffer);
        resourceConsumptionCounter.setGroup(group);
        int filterType = decoder.decodeByte(buffer);
        resourceConsumptionCounter.setFilterType(filterType);
        String filterValue = decoder.decodeString(buffer);
        resourceConsumptionCounter.setFilterValue(filterValue);
        boolean analyzeDuration = decoder.decodeBoolean(buffer);
        resourceConsumptionCounter.setAnalyzeDuration(analyzeDuration);
        boolean analyzeCpuTime = decoder.decodeBoolean(buffer);
        resourceConsumptionCounter.setAnalyzeCpuTime(analyzeCpuTime);
        boolean analyzeDurationDbms = decoder.decodeBoolean(buffer);
        resourceConsumptionCounter.setAnalyzeDurationDbms(analyzeDurationDbms);
        boolean analyzeDurationService = decoder.decodeBoolean(buffer);
        resourceConsumptionCounter.setAnalyzeDurationService(analyzeDurationService);
        boolean analyzeMemory = decoder.decodeBoolean(buffer);
        resourceConsumptionCounter.setAnalyzeMemory(analyzeMemory);
        boolean analyzeReadBytes = decoder.decodeBoolean(buffer);
        resourceConsumptionCounter.setAnalyzeReadBytes(analyzeReadBytes);
        boolean analyzeWriteBytes = decoder.decodeBoolean(buffer);
        resourceConsumptionCounter.setAnalyzeWriteBytes(analyzeWriteBytes);
        boolean analyzeDbmsBytes = decoder.decodeBoolean(buffer);
        resourceConsumptionCounter.setAnalyzeDbmsBytes(analyzeDbmsBytes);
        boolean analyzeCalls = decoder.decodeBoolean(buffer);
        resourceConsumptionCounter.setAnalyzeCalls(analyzeCalls);
        boolean analyzeActiveSessionCount = decoder.decodeBoolean(buffer);
        resourceConsumptionCounter.setAnalyzeActiveSessionCount(analyzeActiveSessionCount);
        boolean analyzeSessionCount = decoder.decodeBoolean(buffer);
        resourceConsumptionCounter.setAnalyzeSessionCount(analyzeSessionCount);
        String description = decoder.decodeString(buffer);
        resourceConsumptionCounter.setDescription(description);
        return resourceConsumptionCounter;
    }

    /**
     * Writes a counter in the order that parseResourceConsumptionCounter reads. The eleven
     * analysis flags must keep the same sequence on both sides, because each one is a bare boolean
     * with no tag.
     */
    public static void formatResourceConsumptionCounter(ChannelBuffer buffer, IServiceWireEncoder encoder,
            IResourceConsumptionCounter resourceConsumptionCounter) {
        encoder.encodeString(buffer, resourceConsumptionCounter.getName());
        encoder.encodeLong(buffer, resourceConsumptionCounter.getCollectionTime());
        // The group and filter type are written as single bytes, so only values that fit in one
        // byte survive the round trip.
        encoder.encodeByte(buffer, resourceConsumptionCounter.getGroup());
        encoder.encodeByte(buffer, resourceConsumptionCounter.getFilterType());
        encoder.encodeString(buffer, resourceConsumptionCounter.getFilterValue());
        encoder.encodeBoolean(buffer, resourceConsumptionCounter.isAnalyzeDuration());
        encoder.encodeBoolean(buffer, resourceConsumptionCounter.isAnalyzeCpuTime());
        encoder.encodeBoolean(buffer, resourceConsumptionCounter.isAnalyzeDurationDbms());
        encoder.encodeBoolean(buffer, resourceConsumptionCounter.isAnalyzeDurationService());
        encoder.encodeBoolean(buffer, resourceConsumptionCounter.isAnalyzeMemory());
        encoder.encodeBoolean(buffer, resourceConsumptionCounter.isAnalyzeReadBytes());
        encoder.encodeBoolean(buffer, resourceConsumptionCounter.isAnalyzeWriteBytes());
        encoder.encodeBoolean(buffer, resourceConsumptionCounter.isAnalyzeDbmsBytes());
        encoder.encodeBoolean(buffer, resourceConsumptionCounter.isAnalyzeCalls());
        encoder.encodeBoolean(buffer, resourceConsumptionCounter.isAnalyzeActiveSessionCount());
        encoder.encodeBoolean(buffer, resourceConsumptionCounter.isAnalyzeSessionCount());
        encoder.encodeString(buffer, resourceConsumptionCounter.getDescription());
    }

    /**
     * Size-prefixed list of limits, each read by parseResourceConsumptionLimit.
     */
    public static List<IResourceConsumptionLimit> parseResourceConsumptionLimits(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);
        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<IResourceConsumptionLimit> result = new ArrayList<IResourceConsumptionLimit>();
            for (int ix = 0; ix < length; ++ix) {
                IResourceConsumptionLimit resourceConsumptionLimit = parseResourceConsumptionLimit(buffer, decoder);
                result.add(resourceConsumptionLimit);
            }
            return result;
        }
    }

    /**
     * Reads a limit definition in the order that formatResourceConsumptionLimit writes: name,
     * counter name, a one-byte action, eleven longs, a message and a description.
     */
    public static IResourceConsumptionLimit parseResourceConsumptionLimit(
            ChannelBuffer buffer, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        ResourceConsumptionLimit resourceConsumptionLimit = new ResourceConsumptionLimit();
        String name = decoder.decodeString(buffer);
        resourceConsumptionLimit.setName(name);
        String counter = decoder.decodeString(buffer);
        resourceConsumptionLimit.setCounter(counter);
        // The action is read as an unsigned byte, so it always lands in 0 to 255 as an int.
        int action = decoder.decodeUnsignedByte(buffer);
        resourceConsumptionLimit.setAction(action);
        long limitDuration = decoder.decodeLong(buffer);
        // Each decoded long is stored through the setter whose name matches its wire position; the
        // limit prefix on the locals is not part of the setter names.
        resourceConsumptionLimit.setDuration(limitDuration);
        long limitCpuTime = decoder.decodeLong(buffer);
        resourceConsumptionLimit.setCpuTime(limitCpuTime);
        long limitDurationDbms = decoder.decodeLong(buffer);
        resourceConsumptionLimit.setDurationDbms(limitDurationDbms);
        long limitDurationService = decoder.decodeLong(buffer);
        resourceConsumptionLimit.setDurationService(limitDurationService);
        long limitMemory = decoder.decodeLong(buffer);
        resourceConsumptionLimit.setMemory(limitMemory);
        long limitReadBytes = decoder.decodeLong(buffer);
        resourceConsumptionLimit.setReadBytes(limitReadBytes);
        long limitWriteBytes = decoder.decodeLong(buffer);
        resourceConsumptionLimit.setWriteBytes(limitWriteBytes);
        long limitDbmsBytes = decoder.decodeLong(buffer);
        resourceConsumptionLimit.setDbmsBytes(limitDbmsBytes);
        long limitCalls = decoder.decodeLong(buffer);
        resourceConsumptionLimit.setCalls(limitCalls);
        long limitActiveSessionCount = decoder.decodeLong(buffer);
        resourceConsumptionLimit.setActiveSessionCount(limitActiveSessionCount);
        long limitSessionCount = decoder.decodeLong(buffer);
        resourceConsumptionLimit.setSessionCount(limitSessionCount);
        String message = decoder.decodeString(buffer);
        resourceConsumptionLimit.setMessage(message);
        String description = decoder.decodeString(buffer);
        resourceConsumptionLimit.setDescription(description);
        return resourceConsumptionLimit;
    }

    /**
     * Writes a limit in the order that parseResourceConsumptionLimit reads. The eleven limit
     * values are all longs, so adding a field means updating both methods at the same position.
     */
    public static void formatResourceConsumptionLimit(ChannelBuffer buffer,
            IServiceWireEncoder encoder, IResourceConsumptionLimit resourceConsumptionLimit) {
        encoder.encodeString(buffer, resourceConsumptionLimit.getName());
        encoder.encodeString(buffer, resourceConsumptionLimit.getCounter());
        // The action is written as one byte and read back unsigned by the parser.
        encoder.encodeByte(buffer, resourceConsumptionLimit.getAction());
        encoder.encodeLong(buffer, resourceConsumptionLimit.getDuration());
        encoder.encodeLong(buffer, resourceConsumptionLimit.getCpuTime());
        encoder.encodeLong(buffer, resourceConsumptionLimit.getDurationDbms());
        encoder.encodeLong(buffer, resourceConsumptionLimit.getDurationService());
        encoder.encodeLong(buffer, resourceConsumptionLimit.getMemory());
        encoder.encodeLong(buffer, resourceConsumptionLimit.getReadBytes());
        encoder.encodeLong(buffer, resourceConsumptionLimit.getWriteBytes());
        encoder.encodeLong(buffer, resourceConsumptionLimit.getDbmsBytes());
        encoder.encodeLong(buffer, resourceConsumptionLimit.getCalls());
        encoder.encodeLong(buffer, resourceConsumptionLimit.getActiveSessionCount());
        encoder.encodeLong(buffer, resourceConsumptionLimit.getSessionCount());
        encoder.encodeString(buffer, resourceConsumptionLimit.getMessage());
        encoder.encodeString(buffer, resourceConsumptionLimit.getDescription());
    }

    /**
     * Size-prefixed list of counter values, each read by parseCounterValue.
     */
    public static List<IResourceConsumptionCounterValue> parseCounterValues(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buffer);
        if (length == 0) {
            return Collections.emptyList();
        } else {
            List<IResourceConsumptionCounterValue> result = new ArrayList<IResourceConsumptionCounterValue>();
            for (int ix = 0; ix < length; ++ix) {
                IResourceConsumptionCounterValue resourceConsumptionCounterValue = parseCounterValue(buffer, decoder);
                result.add(resourceConsumptionCounterValue);
            }
            return result;
        }
    }

    /**
     * Reads a counter value as a leading name string followed by twelve longs. The builder chain's
     * left-to-right evaluation fixes which long goes to which property.
     */
    public static IResourceConsumptionCounterValue parseCounterValue(ChannelBuffer buffer,
            IServiceWireDecoder decoder) throws ServiceWireCodecException {
        // The name is decoded first and passed to builder(), so it is consumed before any of the
        // long fields that follow.
        ResourceConsumptionCounterValue.Builder builder = ResourceConsumptionCounterValue.builder(decoder.decodeString(buffer));
        builder
            .collectionTime(decoder.decodeLong(buffer))
            .duration(decoder.decodeLong(buffer))
            .cpuTime(decoder.decodeLong(buffer))
            .durationDbms(decoder.decodeLong(buffer))
            .durationService(decoder.decodeLong(buffer))
            .memory(decoder.decodeLong(buffer))
            .readBytes(decoder.decodeLong(buffer))
            .writeBytes(decoder.decodeLong(buffer))
            .dbmsBytes(decoder.decodeLong(buffer))
            .calls(decoder.decodeLong(buffer))
            .activeSessionCount(decoder.decodeLong(buffer))
            .sessionCount(decoder.decodeLong(buffer));
        return builder.build();
    }
}
