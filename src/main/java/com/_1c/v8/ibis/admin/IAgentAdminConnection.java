/*
 * Declares the operations a client runs against an agent: authenticating, then listing, reading,
 * registering and removing clusters, administrators, working servers and processes, infobases,
 * connections, sessions, locks, assignment rules, security profiles, and resource consumption
 * counters and limits. Apart from the agent-level calls (agent authentication, agent admins, the
 * cluster list and cluster registration), every method takes a clusterId first. Lower-level
 * objects are then named by a further UUID or by a string name. Results come back as lists or
 * single objects of the I*Info interfaces, and the registration methods accept those same
 * interfaces. No method declares a checked exception, which fits the unchecked AgentAdminException
 * types in this package.
 */
package com._1c.v8.ibis.admin;

import java.util.List;
import java.util.UUID;

public interface IAgentAdminConnection
{
    
    /**
     * Credentials here carry no cluster id, unlike authenticate and addAuthentication, which are
     * each scoped to the cluster they are given.
     */
    void authenticateAgent(String userName, String password);
    
    void authenticate(UUID clusterId, String userName, String password);

    void addAuthentication(UUID clusterId, String userName, String password);
    
    List<IRegUserInfo> getAgentAdmins();
    
    List<IRegUserInfo> getClusterAdmins(UUID clusterId);
    
    /**
     * Registration takes a full IRegUserInfo, while unregAgentAdmin and unregClusterAdmin take
     * only a String name, so the name is what identifies an admin for removal.
     */
    void regAgentAdmin(IRegUserInfo admin);
    
    void regClusterAdmin(UUID clusterId, IRegUserInfo admin);
    
    void unregAgentAdmin(String admin);
    
    void unregClusterAdmin(UUID clusterId, String admin);
    
    List<IClusterInfo> getClusters();

    IClusterInfo getClusterInfo(UUID clusterId);
    
    /**
     * Returns a UUID; IClusterInfo exposes no setter for its cluster id.
     */
    UUID regCluster(IClusterInfo clusterInfo);
    
    void unregCluster(UUID clusterId);
    
    List<IClusterManagerInfo> getClusterManagers(UUID clusterId);
    
    IClusterManagerInfo getClusterManagerInfo(UUID clusterId, UUID clusterManagerId);
    
    List<IWorkingServerInfo> getWorkingServers(UUID clusterId);
    
    IWorkingServerInfo getWorkingServerInfo(UUID clusterId, UUID workingServerId);
    
    /**
     * Same pattern as regCluster: it returns a UUID, and IWorkingServerInfo is passed whole,
     * scoped by the clusterId.
     */
    UUID regWorkingServer(UUID clusterId, IWorkingServerInfo workingServer);
    
    void unregWorkingServer(UUID clusterId, UUID workingServerId);

    List<IWorkingProcessInfo> getWorkingProcesses(UUID clusterId);
    
    /**
     * Narrower than getWorkingProcesses, because it is limited to the one working server named by
     * the second UUID.
     */
    List<IWorkingProcessInfo> getServerWorkingProcesses(UUID clusterId, UUID workingServerId);
    
    IWorkingProcessInfo getWorkingProcessInfo(UUID clusterId, UUID workingProcessId);

    List<IClusterServiceInfo> getClusterServices(UUID clusterId);
    
    /**
     * createDatabase here and dropDatabase in dropInfoBase are plain ints; the interface places no
     * limit on their values.
     */
    UUID createInfoBase(UUID clusterId, IInfoBaseInfo infoBase, int createDatabase);
    
    /**
     * There are two update paths: the short form carries only the id, name and descr of
     * IInfoBaseInfoShort, while updateInfoBase carries every field of IInfoBaseInfo.
     */
    void updateInfoBaseShort(UUID clusterId, IInfoBaseInfoShort infoBase);
    
    void updateInfoBase(UUID clusterId, IInfoBaseInfo infoBase);
    
    void dropInfoBase(UUID clusterId, UUID infoBaseId, int dropDatabase);
    
    List<IInfoBaseInfoShort> getInfoBasesShort(UUID clusterId);
    
    List<IInfoBaseInfo> getInfoBases(UUID clusterId);

    IInfoBaseInfoShort getInfoBaseShortInfo(UUID clusterId, UUID infoBaseId);

    IInfoBaseInfo getInfoBaseInfo(UUID clusterId, UUID infoBaseId);
    
    List<IInfoBaseConnectionShort> getConnectionsShort(UUID clusterId);
    
    List<IInfoBaseConnectionShort> getInfoBaseConnectionsShort(UUID clusterId, UUID infoBaseId);
    
    IInfoBaseConnectionShort getConnectionInfoShort(UUID clusterId, UUID infoBaseConnectionId);

    /**
     * Needs a working process id as well as the infobase id, while the short-form connection
     * queries work at the cluster, infobase or single-connection level.
     */
    List<IInfoBaseConnectionInfo> getInfoBaseConnections(UUID clusterId, UUID workingProcessId, UUID infoBaseId);

    /**
     * Takes both the working process id and the connection id, in line with
     * getInfoBaseConnections, which is also scoped by working process.
     */
    void disconnect(UUID clusterId, UUID workingProcessId, UUID connectionId);
    
    List<ISessionInfo> getSessions(UUID clusterId);
    
    List<ISessionInfo> getInfoBaseSessions(UUID clusterId, UUID infoBaseId);

    ISessionInfo getSessionInfo(UUID clusterId, UUID sessionId);

    void terminateSession(UUID clusterId, UUID sessionId);

    /**
     * Same target as the two-argument overload, with an added message string.
     */
    void terminateSession(UUID clusterId, UUID sessionId, String message);

    List<IObjectLockInfo> getLocks(UUID clusterId);

    List<IObjectLockInfo> getInfoBaseLocks(UUID clusterId, UUID infoBaseId);

    List<IObjectLockInfo> getConnectionLocks(UUID clusterId, UUID connectionId);

    /**
     * Takes an infoBaseId in addition to the session id, unlike getConnectionLocks, which needs
     * only the connection.
     */
    List<IObjectLockInfo> getSessionLocks(UUID clusterId, UUID sessionId, UUID infoBaseId);

    /**
     * Works on the whole cluster; unlike the other assignment-rule calls, it takes no working
     * server id.
     */
    void applyAssignmentRules(UUID clusterId, int deleteNonExistedInfoBases);
    
    List<IAssignmentRuleInfo> getAssignmentRules(UUID clusterId, UUID workingServerId);
    
    /**
     * Rules are scoped to a cluster and one working server; unregAssignmentRule and
     * getAssignmentRuleInfo also need the rule's own UUID.
     */
    UUID regAssignmentRule(UUID clusterId, UUID workingServerId, IAssignmentRuleInfo assignmentRule, int position);

    void unregAssignmentRule(UUID clusterId, UUID workingServerId, UUID assignmentRuleId);
    
    IAssignmentRuleInfo getAssignmentRuleInfo(UUID clusterId, UUID workingServerId, UUID assignmentRuleId);

    List<ISecurityProfile> getSecurityProfiles(UUID clusterId);

    /**
     * Security profiles and their child entries are named by strings, not UUIDs: each create call
     * receives a whole object, while each drop call takes the profile name plus the entry's alias
     * or name.
     */
    void createSecurityProfile(UUID clusterId, ISecurityProfile securityProfile);

    void dropSecurityProfile(UUID clusterId, String securityProfileName);

    List<ISecurityProfileVirtualDirectory> getSecurityProfileVirtualDirectories(UUID clusterId,
            String securityProfileName);

    /**
     * The create calls for child entries take only the cluster and the entry object, with no
     * separate profile name argument, unlike the matching list and drop calls.
     */
    void createSecurityProfileVirtualDirectory(UUID clusterId, ISecurityProfileVirtualDirectory virtualDirectory);

    void dropSecurityProfileVirtualDirectory(UUID clusterId, String securityProfileName, String alias);

    List<ISecurityProfileCOMClass> getSecurityProfileComClasses(UUID clusterId, String securityProfileName);

    void createSecurityProfileComClass(UUID clusterId, ISecurityProfileCOMClass comClass);

    void dropSecurityProfileComClass(UUID clusterId, String securityProfileName, String name);

    List<ISecurityProfileAddIn> getSecurityProfileAddIns(UUID clusterId, String securityProfileName);

    void createSecurityProfileAddIn(UUID clusterId, ISecurityProfileAddIn addIn);

    void dropSecurityProfileAddIn(UUID clusterId, String securityProfileName, String name);

    List<ISecurityProfileExternalModule> getSecurityProfileUnsafeExternalModules(UUID clusterId,
            String securityProfileName);

    void createSecurityProfileUnsafeExternalModule(UUID clusterId, ISecurityProfileExternalModule externalModule);

    void dropSecurityProfileUnsafeExternalModule(UUID clusterId, String securityProfileName, String name);

    List<ISecurityProfileApplication> getSecurityProfileApplications(UUID clusterId, String securityProfileName);

    void createSecurityProfileApplication(UUID clusterId, ISecurityProfileApplication application);

    void dropSecurityProfileApplication(UUID clusterId, String securityProfileName, String name);

    List<ISecurityProfileInternetResource> getSecurityProfileInternetResources(UUID clusterId,
            String securityProfileName);

    void createSecurityProfileInternetResource(UUID clusterId, ISecurityProfileInternetResource internetResource);

    void dropSecurityProfileInternetResource(UUID clusterId, String securityProfileName, String name);
    
	/**
	 * Keyed by session, like terminateSession.
	 */
	void interruptCurrentServerCall(UUID clusterId, UUID sessionId, String message);
	
	/**
	 * Counters and limits are keyed by a string name: the info and unreg calls take the name, and
	 * the reg calls take the whole object.
	 */
	List<IResourceConsumptionCounter> getResourceConsumptionCounters(UUID clusterId);
	IResourceConsumptionCounter getResourceConsumptionCounterInfo(UUID clusterId, String name);
	void regResourceConsumptionCounter(UUID clusterId, IResourceConsumptionCounter counter);
	void unregResourceConsumptionCounter(UUID clusterId, String name);

	List<IResourceConsumptionLimit> getResourceConsumptionLimits(UUID clusterId);
	IResourceConsumptionLimit getResourceConsumptionLimitInfo(UUID clusterId, String name);
	void regResourceConsumptionLimit(UUID clusterId, IResourceConsumptionLimit limit);
	void unregResourceConsumptionLimit(UUID clusterId, String name);

	/**
	 * Takes the counter name plus an objectName string; each returned value reports its object
	 * through getObject.
	 */
	List<IResourceConsumptionCounterValue> getResourceConsumptionCounterValues(UUID clusterId, String name, String objectName);


}
