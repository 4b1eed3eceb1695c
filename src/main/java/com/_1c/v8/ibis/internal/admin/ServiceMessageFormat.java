/*
 * Converts administration service messages and errors to and from Netty byte buffers. An outgoing
 * message is written as a one-byte type code followed by a body that the message writes itself,
 * using the shared wire codec and the protocol version fixed at construction. An incoming buffer
 * is read the other way: the leading type byte selects which response class parses the rest, and a
 * few of those parsers also take the version. Throwables pass through the same codec with help
 * from a resolver. On the reading side, codec failures surface as V8ServiceFormatException. The
 * short constants list message type codes, and the int constants list protocol version numbers.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.core.IThrowableResolver;
import com._1c.v8.ibis.internal.admin.messages.CreateInfoBaseResponse;
import com._1c.v8.ibis.internal.admin.messages.GetAgentAdminsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetAllowedAddInsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetAllowedApplicationsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetAssignmentRuleInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetAssignmentRulesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClusterAdminsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClusterInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClusterManagerInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClusterManagersResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClusterServicesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClustersResponse;
import com._1c.v8.ibis.internal.admin.messages.GetComClassesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetConnectionInfoShortResponse;
import com._1c.v8.ibis.internal.admin.messages.GetConnectionLocksResponse;
import com._1c.v8.ibis.internal.admin.messages.GetConnectionsShortResponse;
import com._1c.v8.ibis.internal.admin.messages.GetExternalModulesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseConnectionsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseConnectionsShortResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseLocksResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseSessionsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseShortInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBasesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBasesShortResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInternetResourcesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetLocksResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionCounterInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionCounterValuesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionCountersResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionLimitInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionLimitsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetSecurityProfilesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetServerWorkingProcessesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetSessionInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetSessionLocksResponse;
import com._1c.v8.ibis.internal.admin.messages.GetSessionsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetVirtualDirectoriesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingProcessInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingProcessesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingServerInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingServersResponse;
import com._1c.v8.ibis.internal.admin.messages.RegAssignmentRuleResponse;
import com._1c.v8.ibis.internal.admin.messages.RegClusterResponse;
import com._1c.v8.ibis.internal.admin.messages.RegWorkingServerResponse;
import com._1c.v8.ibis.service.V8ServiceFormatException;
import com._1c.v8.ibis.transport.IV8Message;
import com._1c.v8.ibis.transport.IV8MessageFormat;
import com._1c.v8.swp.codec.IServiceWireCodec;
import com._1c.v8.swp.codec.ServiceWireCodecException;
import com._1c.v8.swp.messages.WireFormatUtils;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;

/**
 * Holds only three final fields set at construction, and each call allocates its own buffer, so
 * the version chosen when an instance is built applies to every message it formats or parses.
 */
final class ServiceMessageFormat implements IV8MessageFormat
{
    /**
     * Protocol version numbers. The version argument is not checked against them here; it is only
     * forwarded to message formatters and to the four version-aware response parsers.
     */
    static final int VERSION_3 = 0x03;
    static final int VERSION_4 = 0x04;
    static final int VERSION_5 = 0x05;
    static final int VERSION_6 = 0x06;
    
    /**
     * Message type codes, written and read as one unsigned byte; the highest value is 0x83, so all
     * of them fit. Where a request has a response, the two take adjacent values with the request
     * first, e.g. GET_CLUSTERS_REQUEST 0x0B and GET_CLUSTERS_RESPONSE 0x0C.
     */
    static final short GET_AGENT_ADMINS_REQUEST = 0x00;
    static final short GET_AGENT_ADMINS_RESPONSE = 0x01;
    static final short GET_CLUSTER_ADMINS_REQUEST = 0x02;
    static final short GET_CLUSTER_ADMINS_RESPONSE = 0x03;
    static final short REG_AGENT_ADMIN_REQUEST = 0x04;
    static final short REG_CLUSTER_ADMIN_REQUEST = 0x05;
    static final short UNREG_AGENT_ADMIN_REQUEST = 0x06;
    static final short UNREG_CLUSTER_ADMIN_REQUEST = 0x07;
    /**
     * These authentication codes and the register and unregister admin codes above have no
     * matching response code, so parseMessage has no case for any of them.
     */
    static final short AUTHENTICATE_AGENT_REQUEST = 0x08;
    static final short AUTHENTICATE_REQUEST = 0x09;
    static final short ADD_AUTHENTICATION_REQUEST = 0x0A;

    static final short GET_CLUSTERS_REQUEST = 0x0B;
    static final short GET_CLUSTERS_RESPONSE = 0x0C;
    static final short GET_CLUSTER_INFO_REQUEST = 0x0D;
    static final short GET_CLUSTER_INFO_RESPONSE = 0x0E;
    static final short REG_CLUSTER_REQUEST = 0x0F;
    static final short REG_CLUSTER_RESPONSE = 0x10;
    static final short UNREG_CLUSTER_REQUEST = 0x11;

    static final short GET_CLUSTER_MANAGERS_REQUEST = 0x12;
    static final short GET_CLUSTER_MANAGERS_RESPONSE = 0x13;
    static final short GET_CLUSTER_MANAGER_INFO_REQUEST = 0x14;
    static final short GET_CLUSTER_MANAGER_INFO_RESPONSE = 0x15;

    static final short GET_WORKING_SERVERS_REQUEST = 0x16;
    static final short GET_WORKING_SERVERS_RESPONSE = 0x17;
    static final short GET_WORKING_SERVER_INFO_REQUEST = 0x18;
    static final short GET_WORKING_SERVER_INFO_RESPONSE = 0x19;
    static final short REG_WORKING_SERVER_REQUEST = 0x1A;
    static final short REG_WORKING_SERVER_RESPONSE = 0x1B;
    static final short UNREG_WORKING_SERVER_REQUEST = 0x1C;

    static final short GET_WORKING_PROCESSES_REQUEST = 0x1D;
    static final short GET_WORKING_PROCESSES_RESPONSE = 0x1E;
    static final short GET_WORKING_PROCESS_INFO_REQUEST = 0x1F;
    static final short GET_WORKING_PROCESS_INFO_RESPONSE = 0x20;
    static final short GET_SERVER_WORKING_PROCESSES_REQUEST = 0x21;
    static final short GET_SERVER_WORKING_PROCESSES_RESPONSE = 0x22;

    static final short GET_CLUSTER_SERVICES_REQUEST = 0x23;
    static final short GET_CLUSTER_SERVICES_RESPONSE = 0x24;

    static final short CREATE_INFOBASE_REQUEST = 0x25;
    static final short CREATE_INFOBASE_RESPONSE = 0x26;
    static final short UPDATE_INFOBASE_SHORT_REQUEST = 0x27;
    static final short UPDATE_INFOBASE_REQUEST = 0x28;
    static final short DROP_INFOBASE_REQUEST = 0x29;
    static final short GET_INFOBASES_SHORT_REQUEST = 0x2A;
    static final short GET_INFOBASES_SHORT_RESPONSE = 0x2B;
    static final short GET_INFOBASES_REQUEST = 0x2C;
    static final short GET_INFOBASES_RESPONSE = 0x2D;
    static final short GET_INFOBASE_SHORT_INFO_REQUEST = 0x2E;
    static final short GET_INFOBASE_SHORT_INFO_RESPONSE = 0x2F;
    static final short GET_INFOBASE_INFO_REQUEST = 0x30;
    static final short GET_INFOBASE_INFO_RESPONSE = 0x31;

    static final short GET_CONNECTIONS_SHORT_REQUEST = 0x32;
    static final short GET_CONNECTIONS_SHORT_RESPONSE = 0x33;
    static final short GET_INFOBASE_CONNECTIONS_SHORT_REQUEST = 0x34;
    static final short GET_INFOBASE_CONNECTIONS_SHORT_RESPONSE = 0x35;
    static final short GET_CONNECTION_INFO_SHORT_REQUEST = 0x36;
    static final short GET_CONNECTION_INFO_SHORT_RESPONSE = 0x37;
    static final short GET_INFOBASE_CONNECTIONS_REQUEST = 0x38;
    static final short GET_INFOBASE_CONNECTIONS_RESPONSE = 0x39;
    /**
     * The numbering jumps from 0x39 to 0x40 here, leaving 0x3A to 0x3F unassigned in this list, so
     * the codes cannot be treated as one dense range.
     */
    static final short DISCONNECT_REQUEST = 0x40;

    static final short GET_SESSIONS_REQUEST = 0x41;
    static final short GET_SESSIONS_RESPONSE = 0x42;
    static final short GET_INFOBASE_SESSIONS_REQUEST = 0x43;
    static final short GET_INFOBASE_SESSIONS_RESPONSE = 0x44;
    static final short GET_SESSION_INFO_REQUEST = 0x45;
    static final short GET_SESSION_INFO_RESPONSE = 0x46;
    static final short TERMINATE_SESSION_REQUEST = 0x47;

    static final short GET_LOCKS_REQUEST = 0x48;
    static final short GET_LOCKS_RESPONSE = 0x49;
    static final short GET_INFOBASE_LOCKS_REQUEST = 0x4A;
    static final short GET_INFOBASE_LOCKS_RESPONSE = 0x4B;
    static final short GET_CONNECTION_LOCKS_REQUEST = 0x4C;
    static final short GET_CONNECTION_LOCKS_RESPONSE = 0x4D;
    static final short GET_SESSION_LOCKS_REQUEST = 0x4E;
    static final short GET_SESSION_LOCKS_RESPONSE = 0x4F;

    /**
     * 0x50 is skipped before this group, another gap in the code range.
     */
    static final short APPLY_ASSIGNMENT_RULES_REQUEST = 0x51;
    static final short REG_ASSIGNMENT_RULE_REQUEST = 0x52;
    static final short REG_ASSIGNMENT_RULE_RESPONSE = 0x53;
    static final short UNREG_ASSIGNMENT_RULE_REQUEST = 0x54;
    static final short GET_ASSIGNMENT_RULES_REQUEST = 0x55;
    static final short GET_ASSIGNMENT_RULES_RESPONSE = 0x56;
    static final short GET_ASSIGNMENT_RULE_INFO_REQUEST = 0x57;
    static final short GET_ASSIGNMENT_RULE_INFO_RESPONSE = 0x58;

    static final short GET_SECURITY_PROFILES_REQUEST = 0x59;
    static final short GET_SECURITY_PROFILES_RESPONSE = 0x5A;
    static final short CREATE_SECURITY_PROFILE_REQUEST = 0x5B;
    static final short DROP_SECURITY_PROFILE_REQUEST = 0x5C;

    static final short GET_VIRTUAL_DIRECTORIES_REQUEST = 0x5D;
    static final short GET_VIRTUAL_DIRECTORIES_RESPONSE = 0x5E;
    static final short CREATE_VIRTUAL_DIRECTORY_REQUEST = 0x5F;
    static final short DROP_VIRTUAL_DIRECTORY_REQUEST = 0x60;

    static final short GET_COM_CLASSES_REQUEST = 0x61;
    static final short GET_COM_CLASSES_RESPONSE = 0x62;
    static final short CREATE_COM_CLASS_REQUEST = 0x63;
    static final short DROP_COM_CLASS_REQUEST = 0x64;

    static final short GET_ALLOWED_ADDINS_REQUEST = 0x65;
    static final short GET_ALLOWED_ADDINS_RESPONSE = 0x66;
    static final short CREATE_ALLOWED_ADDIN_REQUEST = 0x67;
    static final short DROP_ALLOWED_ADDIN_REQUEST = 0x68;

    static final short GET_EXTERNAL_MODULES_REQUEST = 0x69;
    static final short GET_EXTERNAL_MODULES_RESPONSE = 0x6A;
    static final short CREATE_EXTERNAL_MODULE_REQUEST = 0x6B;
    static final short DROP_EXTERNAL_MODULE_REQUEST = 0x6C;

    static final short GET_ALLOWED_APPLICATIONS_REQUEST = 0x6D;
    static final short GET_ALLOWED_APPLICATIONS_RESPONSE = 0x6E;
    static final short CREATE_ALLOWED_APPLICATION_REQUEST = 0x6F;
    static final short DROP_ALLOWED_APPLICATION_REQUEST = 0x70;

    static final short GET_INTERNET_RESOURCES_REQUEST = 0x71;
    static final short GET_INTERNET_RESOURCES_RESPONSE = 0x72;
    static final short CREATE_INTERNET_RESOURCE_REQUEST = 0x73;
    static final short DROP_INTERNET_RESOURCE_REQUEST = 0x74;
    /**
     * Takes 0x75 right after the internet-resource codes and has no response code, so a reply
     * carrying it would not be parsed by parseMessage.
     */
    static final short INTERRUPT_SESSION_CURRENT_SERVER_CALL_REQUEST = 0x75;

    static final short GET_RESOURCE_COUNTERS_REQUEST = 0x76;
    static final short GET_RESOURCE_COUNTERS_RESPONSE = 0x77;
    static final short GET_RESOURCE_COUNTER_INFO_REQUEST = 0x78;
    static final short GET_RESOURCE_COUNTER_INFO_RESPONSE = 0x79;
    static final short REG_RESOURCE_COUNTER_REQUEST = 0x7A;
    static final short UNREG_RESOURCE_COUNTER_REQUEST = 0x7B;

    static final short GET_RESOURCE_LIMITS_REQUEST = 0x7C;
    static final short GET_RESOURCE_LIMITS_RESPONSE = 0x7D;
    static final short GET_RESOURCE_LIMIT_INFO_REQUEST = 0x7E;
    static final short GET_RESOURCE_LIMIT_INFO_RESPONSE = 0x7F;
    static final short REG_RESOURCE_LIMIT_REQUEST = 0x80;
    static final short UNREG_RESOURCE_LIMIT_REQUEST = 0x81;

    /**
     * Highest code in the list; it pairs with the last case in parseMessage.
     */
    static final short GET_COUNTER_VALUES_REQUEST = 0x82;
    static final short GET_COUNTER_VALUES_RESPONSE = 0x83;

    /**
     * The same instance writes the type byte and is handed to each message's own format and parse
     * methods, so the whole message is encoded one way.
     */
    private final IServiceWireCodec codec;
    /**
     * Used only by formatThrowable and parseThrowable to turn exceptions into their wire form and
     * back.
     */
    private final IThrowableResolver throwableResolver;
    /**
     * Protocol version passed to every message formatter and to the parsers that depend on it; it
     * cannot change after construction.
     */
    private final int version;
    
    /**
     * Stores the arguments without checking them. A null codec would only show up at the first
     * format or parse call, as a null dereference.
     */
    ServiceMessageFormat(IServiceWireCodec codec, IThrowableResolver throwableResolver, int version)
    {
        this.codec = codec;
        this.throwableResolver = throwableResolver;
        this.version = version;
    }
    
    /**
     * Returns a buffer whose first byte is the type code and whose remainder is the body written
     * by the message. The dynamic buffer grows as bytes are added, so the body size need not be
     * known in advance.
     */
    public ChannelBuffer formatMessage(IV8Message msg) throws V8ServiceFormatException
    {
        // Only IServiceMessage instances know how to write their own body, so any other IV8Message
        // is rejected before a buffer is allocated.
        if (!(msg instanceof IServiceMessage))
            throw new IllegalArgumentException("unexpected message: " + IServiceMessage.class.getName());

        IServiceMessage message = (IServiceMessage)msg;
        ChannelBuffer buffer = ChannelBuffers.dynamicBuffer();
        // The type byte must come first, because the reader takes exactly one unsigned byte to
        // choose the class that parses the rest, as parseMessage does here.
        this.codec.encodeByte(buffer, message.getType().raw());
        
        // The message writes its body after the type byte and receives the version so it can vary
        // its layout. The codec is the same instance that wrote the type byte.
        message.formatMessage(buffer, codec, version);
        return buffer;
    }

    /**
     * Reads the type byte at the buffer's read position, then lets the matching response class
     * consume the remaining bytes. Every outcome other than a handled response type ends in
     * V8ServiceFormatException.
     */
    public IV8Message parseMessage(ChannelBuffer buffer) throws V8ServiceFormatException
    {
        try
        {
            // A null from fromShort is treated as an unknown code and rejected at once, before the
            // switch.
            IServiceMessage.MessageType type = IServiceMessage.MessageType.fromShort(codec.decodeUnsignedByte(buffer));
            if (type == null)
                throw new V8ServiceFormatException();

            // Only response types have cases. A request code such as GET_CLUSTERS_REQUEST, or a
            // code with no response such as DISCONNECT_REQUEST, falls to default and then to the
            // throw after the try block.
            switch (type)
            {
            case GET_AGENT_ADMINS_RESPONSE:
                return GetAgentAdminsResponse.parseMessage(buffer, codec);
            case GET_CLUSTER_ADMINS_RESPONSE:
                return GetClusterAdminsResponse.parseMessage(buffer, codec);
                
            case GET_CLUSTERS_RESPONSE:
                return GetClustersResponse.parseMessage(buffer, codec);
            case GET_CLUSTER_INFO_RESPONSE:
                return GetClusterInfoResponse.parseMessage(buffer, codec);
            case REG_CLUSTER_RESPONSE:
                return RegClusterResponse.parseMessage(buffer, codec);
                
            case GET_CLUSTER_MANAGERS_RESPONSE:
                return GetClusterManagersResponse.parseMessage(buffer, codec);
            case GET_CLUSTER_MANAGER_INFO_RESPONSE:
                return GetClusterManagerInfoResponse.parseMessage(buffer, codec);
                
            case GET_WORKING_SERVERS_RESPONSE:
                return GetWorkingServersResponse.parseMessage(buffer, codec);
            case GET_WORKING_SERVER_INFO_RESPONSE:
                return GetWorkingServerInfoResponse.parseMessage(buffer, codec);
            case REG_WORKING_SERVER_RESPONSE:
                return RegWorkingServerResponse.parseMessage(buffer, codec);
                
            case GET_WORKING_PROCESSES_RESPONSE:
                return GetWorkingProcessesResponse.parseMessage(buffer, codec);
            case GET_WORKING_PROCESS_INFO_RESPONSE:
                return GetWorkingProcessInfoResponse.parseMessage(buffer, codec);
            case GET_SERVER_WORKING_PROCESSES_RESPONSE:
                return GetServerWorkingProcessesResponse.parseMessage(buffer, codec);
                
            case GET_CLUSTER_SERVICES_RESPONSE:
                return GetClusterServicesResponse.parseMessage(buffer, codec);
                
            case CREATE_INFOBASE_RESPONSE:
                return CreateInfoBaseResponse.parseMessage(buffer, codec);
                
            case GET_INFOBASES_SHORT_RESPONSE:
                return GetInfoBasesShortResponse.parseMessage(buffer, codec);
            case GET_INFOBASES_RESPONSE:
                return GetInfoBasesResponse.parseMessage(buffer, codec);
            case GET_INFOBASE_INFO_RESPONSE:
                return GetInfoBaseInfoResponse.parseMessage(buffer, codec);
            case GET_INFOBASE_SHORT_INFO_RESPONSE:
                return GetInfoBaseShortInfoResponse.parseMessage(buffer, codec);
                
            case GET_CONNECTIONS_SHORT_RESPONSE:
                return GetConnectionsShortResponse.parseMessage(buffer, codec);
            case GET_INFOBASE_CONNECTIONS_SHORT_RESPONSE:
                return GetInfoBaseConnectionsShortResponse.parseMessage(buffer, codec);
            case GET_CONNECTION_INFO_SHORT_RESPONSE:
                return GetConnectionInfoShortResponse.parseMessage(buffer, codec);
                
            // This parser and the three session parsers below are the only ones given the version;
            // every other response parser here receives just the buffer and the codec.
            case GET_INFOBASE_CONNECTIONS_RESPONSE:
                return GetInfoBaseConnectionsResponse.parseMessage(buffer, codec, version);

            case GET_SESSIONS_RESPONSE:
                return GetSessionsResponse.parseMessage(buffer, codec, version);
            case GET_INFOBASE_SESSIONS_RESPONSE:
                return GetInfoBaseSessionsResponse.parseMessage(buffer, codec, version);
            case GET_SESSION_INFO_RESPONSE:
                return GetSessionInfoResponse.parseMessage(buffer, codec, version);

            case GET_LOCKS_RESPONSE:
                return GetLocksResponse.parseMessage(buffer, codec);
            case GET_INFOBASE_LOCKS_RESPONSE:
                return GetInfoBaseLocksResponse.parseMessage(buffer, codec);
            case GET_CONNECTION_LOCKS_RESPONSE:
                return GetConnectionLocksResponse.parseMessage(buffer, codec);
            case GET_SESSION_LOCKS_RESPONSE:
                return GetSessionLocksResponse.parseMessage(buffer, codec);

            case REG_ASSIGNMENT_RULE_RESPONSE:
                return RegAssignmentRuleResponse.parseMessage(buffer, codec);
            case GET_ASSIGNMENT_RULES_RESPONSE:
                return GetAssignmentRulesResponse.parseMessage(buffer, codec);
            case GET_ASSIGNMENT_RULE_INFO_RESPONSE:
                return GetAssignmentRuleInfoResponse.parseMessage(buffer, codec);

            case GET_SECURITY_PROFILES_RESPONSE:
                return GetSecurityProfilesResponse.parseMessage(buffer, codec);

            case GET_VIRTUAL_DIRECTORIES_RESPONSE:
                return GetVirtualDirectoriesResponse.parseMessage(buffer, codec);

            case GET_COM_CLASSES_RESPONSE:
                return GetComClassesResponse.parseMessage(buffer, codec);

            case GET_ALLOWED_ADDINS_RESPONSE:
                return GetAllowedAddInsResponse.parseMessage(buffer, codec);

            case GET_EXTERNAL_MODULES_RESPONSE:
                return GetExternalModulesResponse.parseMessage(buffer, codec);

            case GET_ALLOWED_APPLICATIONS_RESPONSE:
                return GetAllowedApplicationsResponse.parseMessage(buffer, codec);

            case GET_INTERNET_RESOURCES_RESPONSE:
                return GetInternetResourcesResponse.parseMessage(buffer, codec);

            // Resource counter and limit codes map to the ResourceConsumption response classes,
            // and the counter-values response, code 0x83, is the last case.
            case GET_RESOURCE_COUNTERS_RESPONSE:
                return GetResourceConsumptionCountersResponse.parseMessage(buffer, codec);
            case GET_RESOURCE_COUNTER_INFO_RESPONSE:
                return GetResourceConsumptionCounterInfoResponse.parseMessage(buffer, codec);
            case GET_RESOURCE_LIMITS_RESPONSE:
                return GetResourceConsumptionLimitsResponse.parseMessage(buffer, codec);
            case GET_RESOURCE_LIMIT_INFO_RESPONSE:
                return GetResourceConsumptionLimitInfoResponse.parseMessage(buffer, codec);
            case GET_COUNTER_VALUES_RESPONSE:
                return GetResourceConsumptionCounterValuesResponse.parseMessage(buffer, codec);

            // Leaves the switch without returning, so control reaches the throw after the try
            // block.
            default:
                 break;
            }
        }
        catch (ServiceWireCodecException e)
        {
            // Wrapping keeps the codec error as the cause, while callers see only the exception
            // type this method declares.
            throw new V8ServiceFormatException(e);
        }
        
        // Reached only when the type byte was recognised but has no case in the switch, such as a
        // request code echoed back.
        throw new V8ServiceFormatException();
    }
    
    /**
     * Encodes the throwable into a fresh dynamic buffer with no type byte in front, unlike
     * formatMessage. The resolver is passed along to decide how the throwable is written.
     */
    public ChannelBuffer formatThrowable(Throwable throwable)
    {
        ChannelBuffer buffer = ChannelBuffers.dynamicBuffer();
        WireFormatUtils.formatThrowable(buffer, codec, throwableResolver, throwable);
        return buffer;
    }

    /**
     * Reverse of formatThrowable: reads a throwable written without a type byte, using the same
     * codec and resolver. Codec errors are rewrapped just as in parseMessage.
     */
    public Throwable parseThrowable(ChannelBuffer buffer) throws V8ServiceFormatException
    {
        try
        {
            return WireFormatUtils.parseThrowable(buffer, codec, throwableResolver);
        }
        catch (ServiceWireCodecException e)
        {
            throw new V8ServiceFormatException(e);
        }
    }
}
