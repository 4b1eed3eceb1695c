/*
 * Defines the contract for admin service messages that travel over the transport as IV8Message
 * objects: each message reports which operation it is and writes its own body into a Netty
 * ChannelBuffer. The nested MessageType enum ties each operation to a fixed numeric code stored as
 * a short, and fromShort turns a code read from the wire back into the matching constant. Sending
 * goes from getType, whose raw() gives the code, to formatMessage, which writes the body.
 * Receiving goes the other way, from a short through fromShort. The enum and the interface methods
 * share no state.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.transport.IV8Message;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Adds two things to IV8Message: a typed tag telling which admin operation the message is, and a
 * method that writes the message's body. The tag comes from MessageType and the body is written
 * through a ChannelBuffer and an IServiceWireEncoder.
 */
public interface IServiceMessage extends IV8Message {
    /**
     * Each constant carries an explicit wire code, so reordering the declarations would not change
     * any code, while inserting a constant shifts ordinal() for every later one. Because the
     * numbering has gaps, ordinal() and raw() only agree up to code 57. Code that needs the wire
     * value must use raw().
     */
    enum MessageType {
        /**
         * Constants mostly come in request/response pairs whose codes sit next to each other. The
         * request takes the lower code and the response the next one, as with 0 and 1 here.
         */
        GET_AGENT_ADMINS_REQUEST(0),
        GET_AGENT_ADMINS_RESPONSE(1),
        GET_CLUSTER_ADMINS_REQUEST(2),
        GET_CLUSTER_ADMINS_RESPONSE(3),
        /**
         * Codes 4 to 7 are registration and unregistration requests that run consecutively with no
         * _RESPONSE constant between them. Nothing in this enum pairs them with a reply type.
         */
        REG_AGENT_ADMIN_REQUEST(4),
        REG_CLUSTER_ADMIN_REQUEST(5),
        UNREG_AGENT_ADMIN_REQUEST(6),
        UNREG_CLUSTER_ADMIN_REQUEST(7),
        /**
         * Codes 8, 9 and 10 are the three authentication requests, again with no matching
         * _RESPONSE constants, before the GET_CLUSTERS pair resumes the request/response pattern
         * at 11 and 12.
         */
        AUTHENTICATE_AGENT_REQUEST(8),
        AUTHENTICATE_REQUEST(9),
        ADD_AUTHENTICATION_REQUEST(10),
        GET_CLUSTERS_REQUEST(11),
        GET_CLUSTERS_RESPONSE(12),
        GET_CLUSTER_INFO_REQUEST(13),
        GET_CLUSTER_INFO_RESPONSE(14),
        /**
         * Registering a cluster has a response constant at 16, unlike the admin registrations at 4
         * and 5. A lone UNREG request at 17 then follows.
         */
        REG_CLUSTER_REQUEST(15),
        REG_CLUSTER_RESPONSE(16),
        UNREG_CLUSTER_REQUEST(17),
        GET_CLUSTER_MANAGERS_REQUEST(18),
        GET_CLUSTER_MANAGERS_RESPONSE(19),
        GET_CLUSTER_MANAGER_INFO_REQUEST(20),
        GET_CLUSTER_MANAGER_INFO_RESPONSE(21),
        GET_WORKING_SERVERS_REQUEST(22),
        GET_WORKING_SERVERS_RESPONSE(23),
        GET_WORKING_SERVER_INFO_REQUEST(24),
        GET_WORKING_SERVER_INFO_RESPONSE(25),
        REG_WORKING_SERVER_REQUEST(26),
        REG_WORKING_SERVER_RESPONSE(27),
        UNREG_WORKING_SERVER_REQUEST(28),
        GET_WORKING_PROCESSES_REQUEST(29),
        GET_WORKING_PROCESSES_RESPONSE(30),
        GET_WORKING_PROCESS_INFO_REQUEST(31),
        GET_WORKING_PROCESS_INFO_RESPONSE(32),
        GET_SERVER_WORKING_PROCESSES_REQUEST(33),
        GET_SERVER_WORKING_PROCESSES_RESPONSE(34),
        GET_CLUSTER_SERVICES_REQUEST(35),
        GET_CLUSTER_SERVICES_RESPONSE(36),
        /**
         * Infobase creation breaks from the pattern of the earlier admin registrations:
         * CREATE_INFOBASE_REQUEST at 37 has a paired response at 38. The two UPDATE requests at 39
         * and 40 and DROP at 41 have none.
         */
        CREATE_INFOBASE_REQUEST(37),
        CREATE_INFOBASE_RESPONSE(38),
        UPDATE_INFOBASE_SHORT_REQUEST(39),
        UPDATE_INFOBASE_REQUEST(40),
        DROP_INFOBASE_REQUEST(41),
        GET_INFOBASES_SHORT_REQUEST(42),
        GET_INFOBASES_SHORT_RESPONSE(43),
        GET_INFOBASES_REQUEST(44),
        GET_INFOBASES_RESPONSE(45),
        GET_INFOBASE_SHORT_INFO_REQUEST(46),
        GET_INFOBASE_SHORT_INFO_RESPONSE(47),
        GET_INFOBASE_INFO_REQUEST(48),
        GET_INFOBASE_INFO_RESPONSE(49),
        GET_CONNECTIONS_SHORT_REQUEST(50),
        GET_CONNECTIONS_SHORT_RESPONSE(51),
        GET_INFOBASE_CONNECTIONS_SHORT_REQUEST(52),
        GET_INFOBASE_CONNECTIONS_SHORT_RESPONSE(53),
        GET_CONNECTION_INFO_SHORT_REQUEST(54),
        GET_CONNECTION_INFO_SHORT_RESPONSE(55),
        GET_INFOBASE_CONNECTIONS_REQUEST(56),
        GET_INFOBASE_CONNECTIONS_RESPONSE(57),
        /**
         * The numbering jumps from 57 to 64, so no constant holds codes 58 to 63.
         * DISCONNECT_REQUEST is the 59th constant, giving ordinal() 58 against raw() 64, a
         * difference of six that holds for each later constant until the next gap.
         */
        DISCONNECT_REQUEST(64),
        GET_SESSIONS_REQUEST(65),
        GET_SESSIONS_RESPONSE(66),
        GET_INFOBASE_SESSIONS_REQUEST(67),
        GET_INFOBASE_SESSIONS_RESPONSE(68),
        GET_SESSION_INFO_REQUEST(69),
        GET_SESSION_INFO_RESPONSE(70),
        TERMINATE_SESSION_REQUEST(71),
        GET_LOCKS_REQUEST(72),
        GET_LOCKS_RESPONSE(73),
        GET_INFOBASE_LOCKS_REQUEST(74),
        GET_INFOBASE_LOCKS_RESPONSE(75),
        GET_CONNECTION_LOCKS_REQUEST(76),
        GET_CONNECTION_LOCKS_RESPONSE(77),
        GET_SESSION_LOCKS_REQUEST(78),
        GET_SESSION_LOCKS_RESPONSE(79),
        /**
         * Code 80 is also skipped. GET_SESSION_LOCKS_RESPONSE has ordinal 73 and code 79, while
         * APPLY_ASSIGNMENT_RULES_REQUEST has ordinal 74 and code 81, so from here ordinal() and
         * raw() differ by seven.
         */
        APPLY_ASSIGNMENT_RULES_REQUEST(81),
        REG_ASSIGNMENT_RULE_REQUEST(82),
        REG_ASSIGNMENT_RULE_RESPONSE(83),
        UNREG_ASSIGNMENT_RULE_REQUEST(84),
        GET_ASSIGNMENT_RULES_REQUEST(85),
        GET_ASSIGNMENT_RULES_RESPONSE(86),
        GET_ASSIGNMENT_RULE_INFO_REQUEST(87),
        GET_ASSIGNMENT_RULE_INFO_RESPONSE(88),
        /**
         * From security profiles onward, most resource kinds use a block of four codes: a GET
         * request, its response, a CREATE request and a DROP request. Security profiles take 89 to
         * 92 and virtual directories take 93 to 96.
         */
        GET_SECURITY_PROFILES_REQUEST(89),
        GET_SECURITY_PROFILES_RESPONSE(90),
        CREATE_SECURITY_PROFILE_REQUEST(91),
        DROP_SECURITY_PROFILE_REQUEST(92),
        GET_VIRTUAL_DIRECTORIES_REQUEST(93),
        GET_VIRTUAL_DIRECTORIES_RESPONSE(94),
        CREATE_VIRTUAL_DIRECTORY_REQUEST(95),
        DROP_VIRTUAL_DIRECTORY_REQUEST(96),
        GET_COM_CLASSES_REQUEST(97),
        GET_COM_CLASSES_RESPONSE(98),
        CREATE_COM_CLASS_REQUEST(99),
        DROP_COM_CLASS_REQUEST(100),
        GET_ALLOWED_ADDINS_REQUEST(101),
        GET_ALLOWED_ADDINS_RESPONSE(102),
        CREATE_ALLOWED_ADDIN_REQUEST(103),
        DROP_ALLOWED_ADDIN_REQUEST(104),
        GET_EXTERNAL_MODULES_REQUEST(105),
        GET_EXTERNAL_MODULES_RESPONSE(106),
        CREATE_EXTERNAL_MODULE_REQUEST(107),
        DROP_EXTERNAL_MODULE_REQUEST(108),
        GET_ALLOWED_APPLICATIONS_REQUEST(109),
        GET_ALLOWED_APPLICATIONS_RESPONSE(110),
        CREATE_ALLOWED_APPLICATION_REQUEST(111),
        DROP_ALLOWED_APPLICATION_REQUEST(112),
        GET_INTERNET_RESOURCES_REQUEST(113),
        GET_INTERNET_RESOURCES_RESPONSE(114),
        CREATE_INTERNET_RESOURCE_REQUEST(115),
        DROP_INTERNET_RESOURCE_REQUEST(116),
        /**
         * Code 117 stands alone between the internet resource block and the resource counter block
         * and has no response constant.
         */
        INTERRUPT_SESSION_CURRENT_SERVER_CALL_REQUEST(117),
        /**
         * Resource counters and resource limits each use six codes: a list request and response,
         * an info request and response, then a REG and an UNREG request. Counters take 118 to 123
         * and limits take 124 to 129.
         */
        GET_RESOURCE_COUNTERS_REQUEST(118),
        GET_RESOURCE_COUNTERS_RESPONSE(119),
        GET_RESOURCE_COUNTER_INFO_REQUEST(120),
        GET_RESOURCE_COUNTER_INFO_RESPONSE(121),
        REG_RESOURCE_COUNTER_REQUEST(122),
        UNREG_RESOURCE_COUNTER_REQUEST(123),
        GET_RESOURCE_LIMITS_REQUEST(124),
        GET_RESOURCE_LIMITS_RESPONSE(125),
        GET_RESOURCE_LIMIT_INFO_REQUEST(126),
        GET_RESOURCE_LIMIT_INFO_RESPONSE(127),
        REG_RESOURCE_LIMIT_REQUEST(128),
        UNREG_RESOURCE_LIMIT_REQUEST(129),
        GET_COUNTER_VALUES_REQUEST(130),
        /**
         * The last constant holds 131, the highest code in the enum, well inside the short range
         * of -32768 to 32767.
         */
        GET_COUNTER_VALUES_RESPONSE(131);

        /**
         * Holds the code narrowed to short. This is the form fromShort accepts and the type of its
         * switch.
         */
        private final short raw;

        private MessageType(int raw) {
            // The narrowing cast keeps values up to 32767 unchanged; 131 stays 131. A constructor
            // argument of 32768 or more would silently wrap, so 32768 would be stored as -32768.
            this.raw = (short) raw;
        }

        /**
         * Returns the stored code rather than the ordinal. For example, GET_CLUSTERS_REQUEST.raw()
         * is 11 and DISCONNECT_REQUEST.raw() is 64.
         */
        public short raw() {
            return raw;
        }

        /**
         * Maps a wire code back to its constant. The cases use the codes declared in
         * ServiceMessageFormat, which are kept in step with the constructor arguments by hand, so
         * adding a constant means adding its code there and a case here, or incoming messages of
         * that type will be rejected.
         */
        public static MessageType fromShort(short raw) {
            // Java requires every case label in a switch on a short to be a compile-time constant
            // that fits in a short, and all labels to be distinct. The ServiceMessageFormat
            // constants used here must therefore be constant expressions with unique values, or
            // this class will not compile.
            switch (raw) {
                // Each case returns at once, so there is no fall-through between cases and the
                // first matching label decides the result.
                case ServiceMessageFormat.GET_AGENT_ADMINS_REQUEST:
                    return GET_AGENT_ADMINS_REQUEST;
                case ServiceMessageFormat.GET_AGENT_ADMINS_RESPONSE:
                    return GET_AGENT_ADMINS_RESPONSE;
                case ServiceMessageFormat.GET_CLUSTER_ADMINS_REQUEST:
                    return GET_CLUSTER_ADMINS_REQUEST;
                case ServiceMessageFormat.GET_CLUSTER_ADMINS_RESPONSE:
                    return GET_CLUSTER_ADMINS_RESPONSE;
                case ServiceMessageFormat.REG_AGENT_ADMIN_REQUEST:
                    return REG_AGENT_ADMIN_REQUEST;
                case ServiceMessageFormat.REG_CLUSTER_ADMIN_REQUEST:
                    return REG_CLUSTER_ADMIN_REQUEST;
                case ServiceMessageFormat.UNREG_AGENT_ADMIN_REQUEST:
                    return UNREG_AGENT_ADMIN_REQUEST;
                case ServiceMessageFormat.UNREG_CLUSTER_ADMIN_REQUEST:
                    return UNREG_CLUSTER_ADMIN_REQUEST;
                // The three authentication codes map straight to their constants here. Since the
                // enum has no responses for them, no case for an authentication response exists.
                case ServiceMessageFormat.AUTHENTICATE_AGENT_REQUEST:
                    return AUTHENTICATE_AGENT_REQUEST;
                case ServiceMessageFormat.AUTHENTICATE_REQUEST:
                    return AUTHENTICATE_REQUEST;
                case ServiceMessageFormat.ADD_AUTHENTICATION_REQUEST:
                    return ADD_AUTHENTICATION_REQUEST;
                case ServiceMessageFormat.GET_CLUSTERS_REQUEST:
                    return GET_CLUSTERS_REQUEST;
                case ServiceMessageFormat.GET_CLUSTERS_RESPONSE:
                    return GET_CLUSTERS_RESPONSE;
                case ServiceMessageFormat.GET_CLUSTER_INFO_REQUEST:
                    return GET_CLUSTER_INFO_REQUEST;
                case ServiceMessageFormat.GET_CLUSTER_INFO_RESPONSE:
                    return GET_CLUSTER_INFO_RESPONSE;
                case ServiceMessageFormat.REG_CLUSTER_REQUEST:
                    return REG_CLUSTER_REQUEST;
                case ServiceMessageFormat.REG_CLUSTER_RESPONSE:
                    return REG_CLUSTER_RESPONSE;
                case ServiceMessageFormat.UNREG_CLUSTER_REQUEST:
                    return UNREG_CLUSTER_REQUEST;
                case ServiceMessageFormat.GET_CLUSTER_MANAGERS_REQUEST:
                    return GET_CLUSTER_MANAGERS_REQUEST;
                case ServiceMessageFormat.GET_CLUSTER_MANAGERS_RESPONSE:
                    return GET_CLUSTER_MANAGERS_RESPONSE;
                case ServiceMessageFormat.GET_CLUSTER_MANAGER_INFO_REQUEST:
                    return GET_CLUSTER_MANAGER_INFO_REQUEST;
                case ServiceMessageFormat.GET_CLUSTER_MANAGER_INFO_RESPONSE:
                    return GET_CLUSTER_MANAGER_INFO_RESPONSE;
                case ServiceMessageFormat.GET_WORKING_SERVERS_REQUEST:
                    return GET_WORKING_SERVERS_REQUEST;
                case ServiceMessageFormat.GET_WORKING_SERVERS_RESPONSE:
                    return GET_WORKING_SERVERS_RESPONSE;
                case ServiceMessageFormat.GET_WORKING_SERVER_INFO_REQUEST:
                    return GET_WORKING_SERVER_INFO_REQUEST;
                case ServiceMessageFormat.GET_WORKING_SERVER_INFO_RESPONSE:
                    return GET_WORKING_SERVER_INFO_RESPONSE;
                case ServiceMessageFormat.REG_WORKING_SERVER_REQUEST:
                    return REG_WORKING_SERVER_REQUEST;
                case ServiceMessageFormat.REG_WORKING_SERVER_RESPONSE:
                    return REG_WORKING_SERVER_RESPONSE;
                case ServiceMessageFormat.UNREG_WORKING_SERVER_REQUEST:
                    return UNREG_WORKING_SERVER_REQUEST;
                case ServiceMessageFormat.GET_WORKING_PROCESSES_REQUEST:
                    return GET_WORKING_PROCESSES_REQUEST;
                case ServiceMessageFormat.GET_WORKING_PROCESSES_RESPONSE:
                    return GET_WORKING_PROCESSES_RESPONSE;
                case ServiceMessageFormat.GET_WORKING_PROCESS_INFO_REQUEST:
                    return GET_WORKING_PROCESS_INFO_REQUEST;
                case ServiceMessageFormat.GET_WORKING_PROCESS_INFO_RESPONSE:
                    return GET_WORKING_PROCESS_INFO_RESPONSE;
                case ServiceMessageFormat.GET_SERVER_WORKING_PROCESSES_REQUEST:
                    return GET_SERVER_WORKING_PROCESSES_REQUEST;
                case ServiceMessageFormat.GET_SERVER_WORKING_PROCESSES_RESPONSE:
                    return GET_SERVER_WORKING_PROCESSES_RESPONSE;
                case ServiceMessageFormat.GET_CLUSTER_SERVICES_REQUEST:
                    return GET_CLUSTER_SERVICES_REQUEST;
                case ServiceMessageFormat.GET_CLUSTER_SERVICES_RESPONSE:
                    return GET_CLUSTER_SERVICES_RESPONSE;
                case ServiceMessageFormat.CREATE_INFOBASE_REQUEST:
                    return CREATE_INFOBASE_REQUEST;
                case ServiceMessageFormat.CREATE_INFOBASE_RESPONSE:
                    return CREATE_INFOBASE_RESPONSE;
                case ServiceMessageFormat.UPDATE_INFOBASE_SHORT_REQUEST:
                    return UPDATE_INFOBASE_SHORT_REQUEST;
                case ServiceMessageFormat.UPDATE_INFOBASE_REQUEST:
                    return UPDATE_INFOBASE_REQUEST;
                case ServiceMessageFormat.DROP_INFOBASE_REQUEST:
                    return DROP_INFOBASE_REQUEST;
                case ServiceMessageFormat.GET_INFOBASES_SHORT_REQUEST:
                    return GET_INFOBASES_SHORT_REQUEST;
                case ServiceMessageFormat.GET_INFOBASES_SHORT_RESPONSE:
                    return GET_INFOBASES_SHORT_RESPONSE;
                case ServiceMessageFormat.GET_INFOBASES_REQUEST:
                    return GET_INFOBASES_REQUEST;
                case ServiceMessageFormat.GET_INFOBASES_RESPONSE:
                    return GET_INFOBASES_RESPONSE;
                case ServiceMessageFormat.GET_INFOBASE_SHORT_INFO_REQUEST:
                    return GET_INFOBASE_SHORT_INFO_REQUEST;
                case ServiceMessageFormat.GET_INFOBASE_SHORT_INFO_RESPONSE:
                    return GET_INFOBASE_SHORT_INFO_RESPONSE;
                case ServiceMessageFormat.GET_INFOBASE_INFO_REQUEST:
                    return GET_INFOBASE_INFO_REQUEST;
                case ServiceMessageFormat.GET_INFOBASE_INFO_RESPONSE:
                    return GET_INFOBASE_INFO_RESPONSE;
                case ServiceMessageFormat.GET_CONNECTIONS_SHORT_REQUEST:
                    return GET_CONNECTIONS_SHORT_REQUEST;
                case ServiceMessageFormat.GET_CONNECTIONS_SHORT_RESPONSE:
                    return GET_CONNECTIONS_SHORT_RESPONSE;
                case ServiceMessageFormat.GET_INFOBASE_CONNECTIONS_SHORT_REQUEST:
                    return GET_INFOBASE_CONNECTIONS_SHORT_REQUEST;
                case ServiceMessageFormat.GET_INFOBASE_CONNECTIONS_SHORT_RESPONSE:
                    return GET_INFOBASE_CONNECTIONS_SHORT_RESPONSE;
                case ServiceMessageFormat.GET_CONNECTION_INFO_SHORT_REQUEST:
                    return GET_CONNECTION_INFO_SHORT_REQUEST;
                case ServiceMessageFormat.GET_CONNECTION_INFO_SHORT_RESPONSE:
                    return GET_CONNECTION_INFO_SHORT_RESPONSE;
                case ServiceMessageFormat.GET_INFOBASE_CONNECTIONS_REQUEST:
                    return GET_INFOBASE_CONNECTIONS_REQUEST;
                case ServiceMessageFormat.GET_INFOBASE_CONNECTIONS_RESPONSE:
                    return GET_INFOBASE_CONNECTIONS_RESPONSE;
                // Like the enum declaration, the switch has no cases for anything between the
                // infobase connections response and DISCONNECT_REQUEST. A code that matches none
                // of the labels falls through to the throw below.
                case ServiceMessageFormat.DISCONNECT_REQUEST:
                    return DISCONNECT_REQUEST;
                case ServiceMessageFormat.GET_SESSIONS_REQUEST:
                    return GET_SESSIONS_REQUEST;
                case ServiceMessageFormat.GET_SESSIONS_RESPONSE:
                    return GET_SESSIONS_RESPONSE;
                case ServiceMessageFormat.GET_INFOBASE_SESSIONS_REQUEST:
                    return GET_INFOBASE_SESSIONS_REQUEST;
                case ServiceMessageFormat.GET_INFOBASE_SESSIONS_RESPONSE:
                    return GET_INFOBASE_SESSIONS_RESPONSE;
                case ServiceMessageFormat.GET_SESSION_INFO_REQUEST:
                    return GET_SESSION_INFO_REQUEST;
                case ServiceMessageFormat.GET_SESSION_INFO_RESPONSE:
                    return GET_SESSION_INFO_RESPONSE;
                case ServiceMessageFormat.TERMINATE_SESSION_REQUEST:
                    return TERMINATE_SESSION_REQUEST;
                case ServiceMessageFormat.GET_LOCKS_REQUEST:
                    return GET_LOCKS_REQUEST;
                case ServiceMessageFormat.GET_LOCKS_RESPONSE:
                    return GET_LOCKS_RESPONSE;
                case ServiceMessageFormat.GET_INFOBASE_LOCKS_REQUEST:
                    return GET_INFOBASE_LOCKS_REQUEST;
                case ServiceMessageFormat.GET_INFOBASE_LOCKS_RESPONSE:
                    return GET_INFOBASE_LOCKS_RESPONSE;
                case ServiceMessageFormat.GET_CONNECTION_LOCKS_REQUEST:
                    return GET_CONNECTION_LOCKS_REQUEST;
                case ServiceMessageFormat.GET_CONNECTION_LOCKS_RESPONSE:
                    return GET_CONNECTION_LOCKS_RESPONSE;
                case ServiceMessageFormat.GET_SESSION_LOCKS_REQUEST:
                    return GET_SESSION_LOCKS_REQUEST;
                case ServiceMessageFormat.GET_SESSION_LOCKS_RESPONSE:
                    return GET_SESSION_LOCKS_RESPONSE;
                // APPLY_ASSIGNMENT_RULES_REQUEST follows the session locks response directly in
                // the switch, matching the skipped code 80 in the declarations.
                case ServiceMessageFormat.APPLY_ASSIGNMENT_RULES_REQUEST:
                    return APPLY_ASSIGNMENT_RULES_REQUEST;
                case ServiceMessageFormat.REG_ASSIGNMENT_RULE_REQUEST:
                    return REG_ASSIGNMENT_RULE_REQUEST;
                case ServiceMessageFormat.REG_ASSIGNMENT_RULE_RESPONSE:
                    return REG_ASSIGNMENT_RULE_RESPONSE;
                case ServiceMessageFormat.UNREG_ASSIGNMENT_RULE_REQUEST:
                    return UNREG_ASSIGNMENT_RULE_REQUEST;
                case ServiceMessageFormat.GET_ASSIGNMENT_RULES_REQUEST:
                    return GET_ASSIGNMENT_RULES_REQUEST;
                case ServiceMessageFormat.GET_ASSIGNMENT_RULES_RESPONSE:
                    return GET_ASSIGNMENT_RULES_RESPONSE;
                case ServiceMessageFormat.GET_ASSIGNMENT_RULE_INFO_REQUEST:
                    return GET_ASSIGNMENT_RULE_INFO_REQUEST;
                case ServiceMessageFormat.GET_ASSIGNMENT_RULE_INFO_RESPONSE:
                    return GET_ASSIGNMENT_RULE_INFO_RESPONSE;
                case ServiceMessageFormat.GET_SECURITY_PROFILES_REQUEST:
                    return GET_SECURITY_PROFILES_REQUEST;
                case ServiceMessageFormat.GET_SECURITY_PROFILES_RESPONSE:
                    return GET_SECURITY_PROFILES_RESPONSE;
                case ServiceMessageFormat.CREATE_SECURITY_PROFILE_REQUEST:
                    return CREATE_SECURITY_PROFILE_REQUEST;
                case ServiceMessageFormat.DROP_SECURITY_PROFILE_REQUEST:
                    return DROP_SECURITY_PROFILE_REQUEST;
                case ServiceMessageFormat.GET_VIRTUAL_DIRECTORIES_REQUEST:
                    return GET_VIRTUAL_DIRECTORIES_REQUEST;
                case ServiceMessageFormat.GET_VIRTUAL_DIRECTORIES_RESPONSE:
                    return GET_VIRTUAL_DIRECTORIES_RESPONSE;
                case ServiceMessageFormat.CREATE_VIRTUAL_DIRECTORY_REQUEST:
                    return CREATE_VIRTUAL_DIRECTORY_REQUEST;
                case ServiceMessageFormat.DROP_VIRTUAL_DIRECTORY_REQUEST:
                    return DROP_VIRTUAL_DIRECTORY_REQUEST;
                case ServiceMessageFormat.GET_COM_CLASSES_REQUEST:
                    return GET_COM_CLASSES_REQUEST;
                case ServiceMessageFormat.GET_COM_CLASSES_RESPONSE:
                    return GET_COM_CLASSES_RESPONSE;
                case ServiceMessageFormat.CREATE_COM_CLASS_REQUEST:
                    return CREATE_COM_CLASS_REQUEST;
                case ServiceMessageFormat.DROP_COM_CLASS_REQUEST:
                    return DROP_COM_CLASS_REQUEST;
                case ServiceMessageFormat.GET_ALLOWED_ADDINS_REQUEST:
                    return GET_ALLOWED_ADDINS_REQUEST;
                case ServiceMessageFormat.GET_ALLOWED_ADDINS_RESPONSE:
                    return GET_ALLOWED_ADDINS_RESPONSE;
                case ServiceMessageFormat.CREATE_ALLOWED_ADDIN_REQUEST:
                    return CREATE_ALLOWED_ADDIN_REQUEST;
                case ServiceMessageFormat.DROP_ALLOWED_ADDIN_REQUEST:
                    return DROP_ALLOWED_ADDIN_REQUEST;
                case ServiceMessageFormat.GET_EXTERNAL_MODULES_REQUEST:
                    return GET_EXTERNAL_MODULES_REQUEST;
                case ServiceMessageFormat.GET_EXTERNAL_MODULES_RESPONSE:
                    return GET_EXTERNAL_MODULES_RESPONSE;
                case ServiceMessageFormat.CREATE_EXTERNAL_MODULE_REQUEST:
                    return CREATE_EXTERNAL_MODULE_REQUEST;
                case ServiceMessageFormat.DROP_EXTERNAL_MODULE_REQUEST:
                    return DROP_EXTERNAL_MODULE_REQUEST;
                case ServiceMessageFormat.GET_ALLOWED_APPLICATIONS_REQUEST:
                    return GET_ALLOWED_APPLICATIONS_REQUEST;
                case ServiceMessageFormat.GET_ALLOWED_APPLICATIONS_RESPONSE:
                    return GET_ALLOWED_APPLICATIONS_RESPONSE;
                case ServiceMessageFormat.CREATE_ALLOWED_APPLICATION_REQUEST:
                    return CREATE_ALLOWED_APPLICATION_REQUEST;
                case ServiceMessageFormat.DROP_ALLOWED_APPLICATION_REQUEST:
                    return DROP_ALLOWED_APPLICATION_REQUEST;
                case ServiceMessageFormat.GET_INTERNET_RESOURCES_REQUEST:
                    return GET_INTERNET_RESOURCES_REQUEST;
                case ServiceMessageFormat.GET_INTERNET_RESOURCES_RESPONSE:
                    return GET_INTERNET_RESOURCES_RESPONSE;
                case ServiceMessageFormat.CREATE_INTERNET_RESOURCE_REQUEST:
                    return CREATE_INTERNET_RESOURCE_REQUEST;
                case ServiceMessageFormat.DROP_INTERNET_RESOURCE_REQUEST:
                    return DROP_INTERNET_RESOURCE_REQUEST;
                case ServiceMessageFormat.INTERRUPT_SESSION_CURRENT_SERVER_CALL_REQUEST:
                    return INTERRUPT_SESSION_CURRENT_SERVER_CALL_REQUEST;
                case ServiceMessageFormat.GET_RESOURCE_COUNTERS_REQUEST:
                    return GET_RESOURCE_COUNTERS_REQUEST;
                case ServiceMessageFormat.GET_RESOURCE_COUNTERS_RESPONSE:
                    return GET_RESOURCE_COUNTERS_RESPONSE;
                case ServiceMessageFormat.GET_RESOURCE_COUNTER_INFO_REQUEST:
                    return GET_RESOURCE_COUNTER_INFO_REQUEST;
                case ServiceMessageFormat.GET_RESOURCE_COUNTER_INFO_RESPONSE:
                    return GET_RESOURCE_COUNTER_INFO_RESPONSE;
                case ServiceMessageFormat.REG_RESOURCE_COUNTER_REQUEST:
                    return REG_RESOURCE_COUNTER_REQUEST;
                case ServiceMessageFormat.UNREG_RESOURCE_COUNTER_REQUEST:
                    return UNREG_RESOURCE_COUNTER_REQUEST;
                case ServiceMessageFormat.GET_RESOURCE_LIMITS_REQUEST:
                    return GET_RESOURCE_LIMITS_REQUEST;
                case ServiceMessageFormat.GET_RESOURCE_LIMITS_RESPONSE:
                    return GET_RESOURCE_LIMITS_RESPONSE;
                case ServiceMessageFormat.GET_RESOURCE_LIMIT_INFO_REQUEST:
                    return GET_RESOURCE_LIMIT_INFO_REQUEST;
                case ServiceMessageFormat.GET_RESOURCE_LIMIT_INFO_RESPONSE:
                    return GET_RESOURCE_LIMIT_INFO_RESPONSE;
                case ServiceMessageFormat.REG_RESOURCE_LIMIT_REQUEST:
                    return REG_RESOURCE_LIMIT_REQUEST;
                case ServiceMessageFormat.UNREG_RESOURCE_LIMIT_REQUEST:
                    return UNREG_RESOURCE_LIMIT_REQUEST;
                case ServiceMessageFormat.GET_COUNTER_VALUES_REQUEST:
                    return GET_COUNTER_VALUES_REQUEST;
                case ServiceMessageFormat.GET_COUNTER_VALUES_RESPONSE:
                    // The final case covers the highest declared constant; any input past the last
                    // matching label leaves the switch without returning.
                    return GET_COUNTER_VALUES_RESPONSE;
            }
            // Reached only when raw matches none of the case labels. The message text does not
            // include the code that failed, so a caller that wants it logged has to add it before
            // or while handling the exception.
            throw new IllegalArgumentException("unknown message type");
        }
    }

    /**
     * Returns the operation tag of this message. Its raw() value is the numeric code that
     * fromShort maps back to the same constant when the ServiceMessageFormat codes agree with the
     * constructor arguments.
     */
    MessageType getType();

    /**
     * Writes the message body into the given buffer using the given encoder. The protocol version
     * is passed in on each call rather than kept in the interface, so the same message can be
     * formatted for whatever version the caller has in hand.
     */
    void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int version);
}
