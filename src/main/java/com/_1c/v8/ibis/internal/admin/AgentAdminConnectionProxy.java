/*
 * Turns each cluster-administration call into a single request message sent over the transport
 * held by AbstractServiceProxy, and returns either nothing or the result carried by the reply.
 * Every operation except getName and getVersion follows the same order: run the base-class
 * checkLifecycle, fetch the transport, build a request from the arguments, and send it. Queries
 * then check that the reply has the expected response class before casting it. Commands discard
 * the reply. Any V8ServiceException raised inside the try reaches callers as an
 * AgentAdminException through makeAgentAdminException. The nested FormatFactory maps a version
 * string to a ServiceMessageFormat that shares one static throwable resolver.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.core.IThrowableResolver;
import com._1c.v8.ibis.admin.AgentAdminException;
import com._1c.v8.ibis.admin.IAgentAdminConnection;
import com._1c.v8.ibis.admin.IAssignmentRuleInfo;
import com._1c.v8.ibis.admin.IClusterInfo;
import com._1c.v8.ibis.admin.IClusterManagerInfo;
import com._1c.v8.ibis.admin.IClusterServiceInfo;
import com._1c.v8.ibis.admin.IInfoBaseConnectionInfo;
import com._1c.v8.ibis.admin.IInfoBaseConnectionShort;
import com._1c.v8.ibis.admin.IInfoBaseInfo;
import com._1c.v8.ibis.admin.IInfoBaseInfoShort;
import com._1c.v8.ibis.admin.IObjectLockInfo;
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
import com._1c.v8.ibis.internal.admin.messages.AddAuthenticationRequest;
import com._1c.v8.ibis.internal.admin.messages.ApplyAssignmentRulesRequest;
import com._1c.v8.ibis.internal.admin.messages.AuthenticateAgentRequest;
import com._1c.v8.ibis.internal.admin.messages.AuthenticateRequest;
import com._1c.v8.ibis.internal.admin.messages.CreateAllowedAddInRequest;
import com._1c.v8.ibis.internal.admin.messages.CreateAllowedApplicationRequest;
import com._1c.v8.ibis.internal.admin.messages.CreateComClassRequest;
import com._1c.v8.ibis.internal.admin.messages.CreateExternalModuleRequest;
import com._1c.v8.ibis.internal.admin.messages.CreateInfoBaseRequest;
import com._1c.v8.ibis.internal.admin.messages.CreateInfoBaseResponse;
import com._1c.v8.ibis.internal.admin.messages.CreateInternetResourceRequest;
import com._1c.v8.ibis.internal.admin.messages.CreateSecurityProfileRequest;
import com._1c.v8.ibis.internal.admin.messages.CreateVirtualDirectoryRequest;
import com._1c.v8.ibis.internal.admin.messages.DisconnectRequest;
import com._1c.v8.ibis.internal.admin.messages.DropAllowedAddInRequest;
import com._1c.v8.ibis.internal.admin.messages.DropAllowedApplicationRequest;
import com._1c.v8.ibis.internal.admin.messages.DropComClassRequest;
import com._1c.v8.ibis.internal.admin.messages.DropExternalModuleRequest;
import com._1c.v8.ibis.internal.admin.messages.DropInfoBaseRequest;
import com._1c.v8.ibis.internal.admin.messages.DropInternetResourceRequest;
import com._1c.v8.ibis.internal.admin.messages.DropSecurityProfileRequest;
import com._1c.v8.ibis.internal.admin.messages.DropVirtualDirectoryRequest;
import com._1c.v8.ibis.internal.admin.messages.GetAgentAdminsRequest;
import com._1c.v8.ibis.internal.admin.messages.GetAgentAdminsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetAllowedAddInsRequest;
import com._1c.v8.ibis.internal.admin.messages.GetAllowedAddInsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetAllowedApplicationsRequest;
import com._1c.v8.ibis.internal.admin.messages.GetAllowedApplicationsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetAssignmentRuleInfoRequest;
import com._1c.v8.ibis.internal.admin.messages.GetAssignmentRuleInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetAssignmentRulesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetAssignmentRulesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClusterAdminsRequest;
import com._1c.v8.ibis.internal.admin.messages.GetClusterAdminsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClusterInfoRequest;
import com._1c.v8.ibis.internal.admin.messages.GetClusterInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClusterManagerInfoRequest;
import com._1c.v8.ibis.internal.admin.messages.GetClusterManagerInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClusterManagersRequest;
import com._1c.v8.ibis.internal.admin.messages.GetClusterManagersResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClusterServicesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetClusterServicesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClustersRequest;
import com._1c.v8.ibis.internal.admin.messages.GetClustersResponse;
import com._1c.v8.ibis.internal.admin.messages.GetComClassesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetComClassesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetConnectionInfoShortRequest;
import com._1c.v8.ibis.internal.admin.messages.GetConnectionInfoShortResponse;
import com._1c.v8.ibis.internal.admin.messages.GetConnectionLocksRequest;
import com._1c.v8.ibis.internal.admin.messages.GetConnectionLocksResponse;
import com._1c.v8.ibis.internal.admin.messages.GetConnectionsShortRequest;
import com._1c.v8.ibis.internal.admin.messages.GetConnectionsShortResponse;
import com._1c.v8.ibis.internal.admin.messages.GetExternalModulesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetExternalModulesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseConnectionsRequest;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseConnectionsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseConnectionsShortRequest;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseConnectionsShortResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseInfoReguest;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseLocksRequest;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseLocksResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseSessionsRequest;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseSessionsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseShortInfoRequest;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseShortInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBasesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBasesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBasesShortRequest;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBasesShortResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInternetResourcesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetInternetResourcesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetLocksRequest;
import com._1c.v8.ibis.internal.admin.messages.GetLocksResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionCounterInfoRequest;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionCounterInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionCounterValuesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionCounterValuesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionCountersRequest;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionCountersResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionLimitInfoRequest;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionLimitInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionLimitsRequest;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionLimitsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetSecurityProfilesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetSecurityProfilesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetServerWorkingProcessesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetServerWorkingProcessesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetSessionInfoRequest;
import com._1c.v8.ibis.internal.admin.messages.GetSessionInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetSessionLocksRequest;
import com._1c.v8.ibis.internal.admin.messages.GetSessionLocksResponse;
import com._1c.v8.ibis.internal.admin.messages.GetSessionsRequest;
import com._1c.v8.ibis.internal.admin.messages.GetSessionsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetVirtualDirectoriesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetVirtualDirectoriesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingProcessInfoRequest;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingProcessInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingProcessesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingProcessesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingServerInfoRequest;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingServerInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingServersRequest;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingServersResponse;
import com._1c.v8.ibis.internal.admin.messages.InterruptSessionCurrentServerCallRequest;
import com._1c.v8.ibis.internal.admin.messages.RegAgentAdminRequest;
import com._1c.v8.ibis.internal.admin.messages.RegAssignmentRuleRequest;
import com._1c.v8.ibis.internal.admin.messages.RegAssignmentRuleResponse;
import com._1c.v8.ibis.internal.admin.messages.RegClusterAdminRequest;
import com._1c.v8.ibis.internal.admin.messages.RegClusterRequest;
import com._1c.v8.ibis.internal.admin.messages.RegClusterResponse;
import com._1c.v8.ibis.internal.admin.messages.RegResourceConsumptionCounterRequest;
import com._1c.v8.ibis.internal.admin.messages.RegResourceConsumptionLimitRequest;
import com._1c.v8.ibis.internal.admin.messages.RegWorkingServerRequest;
import com._1c.v8.ibis.internal.admin.messages.RegWorkingServerResponse;
import com._1c.v8.ibis.internal.admin.messages.TerminateSessionRequest;
import com._1c.v8.ibis.internal.admin.messages.UnregAgentAdminRequest;
import com._1c.v8.ibis.internal.admin.messages.UnregAssignmentRuleRequest;
import com._1c.v8.ibis.internal.admin.messages.UnregClusterAdminRequest;
import com._1c.v8.ibis.internal.admin.messages.UnregClusterRequest;
import com._1c.v8.ibis.internal.admin.messages.UnregResourceConsumptionCounterRequest;
import com._1c.v8.ibis.internal.admin.messages.UnregResourceConsumptionLimitRequest;
import com._1c.v8.ibis.internal.admin.messages.UnregWorkingServerRequest;
import com._1c.v8.ibis.internal.admin.messages.UpdateInfoBaseRequest;
import com._1c.v8.ibis.internal.admin.messages.UpdateInfoBaseShortRequest;
import com._1c.v8.ibis.service.AbstractServiceProxy;
import com._1c.v8.ibis.service.V8ServiceException;
import com._1c.v8.ibis.service.V8UnexpectedMessageException;
import com._1c.v8.ibis.service.V8UnsupportedServiceFormatException;
import com._1c.v8.ibis.swp.ISwpV8MessageFormatFactory;
import com._1c.v8.ibis.transport.IV8Message;
import com._1c.v8.ibis.transport.IV8MessageFormat;
import com._1c.v8.ibis.transport.IV8MessageFormatFactory;
import com._1c.v8.ibis.transport.IV8Transport;
import com._1c.v8.swp.codec.IServiceWireCodec;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Локальный объект, представляющий удаленное соединение с сервисом
 * <code>v8.service.Admin.Cluster</code>.
 */
final class AgentAdminConnectionProxy extends AbstractServiceProxy implements IAgentAdminConnection
{
	/**
	 * Имя сервиса интерфейса администрирования.
	 */
	public static final String SERVICE_NAME = "v8.service.Admin.Cluster"; //$NON-NLS-1$

	/**
	 * Список поддерживаемых версий интерфейса администрирования.
	 */
	public static final List<String> SERVICE_VERSIONS =
			Arrays.asList("3.0", "4.0", "5.0", "6.0"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/**
	 * Фабрика, выдающая объекты формата сообщений для поддерживаемых версий
	 * интерфейса администрирования.
	 */
	public static final IV8MessageFormatFactory FORMAT_FACTORY =
			new FormatFactory();

	/**
	 * Возбудитель исключений интерфейса администрирования.
	 */
	private static final IThrowableResolver THROWABLE_RESOLVER =
			new AgentAdminThrowableResolver();

	/**
	 * @param transport транспорт, соответствующий удаленному агенту
	 * администрирования.
	 */
	AgentAdminConnectionProxy(IV8Transport transport)
	{
		// The transport goes to AbstractServiceProxy, and each operation reads it back with
		// getTransport, so this class keeps no connection field of its own. The constructor and
		// the class are package-private, so only code in this package can create the proxy.
		super(transport);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getName()
	{
		// Returns the constant SERVICE_NAME without touching the transport, so it runs no
		// lifecycle check and gives the same answer on every instance, whatever state the
		// connection is in.
		return SERVICE_NAME;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getVersion()
	{
		// Reports the version held by the transport rather than a constant, so two proxies can
		// answer differently. Like getName, it is read without calling checkLifecycle first.
		return getTransport().getVersion();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void authenticateAgent(String name, String pwd) {
		// The lifecycle check runs before the transport is fetched or any request object is built.
		// If the check fails, nothing is sent; every operation below repeats this order.
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Agent-level credentials carry no cluster id. The value returned by sendMessage is
			// dropped, so success here means only that sending finished without a
			// V8ServiceException.
			transport.sendMessage(new AuthenticateAgentRequest(name, pwd));
		} catch (V8ServiceException ex) {
			// Callers only ever see AgentAdminException from this method. makeAgentAdminException
			// decides whether to reuse an AgentAdminException found as the cause or to wrap the
			// service exception in a new one.
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void authenticate(UUID clusterId, String name, String pwd) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Cluster-scoped credentials: the cluster id comes first in the request, then name and
			// password. As with authenticateAgent, the reply is not examined.
			transport.sendMessage(new AuthenticateRequest(clusterId, name, pwd));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addAuthentication(UUID workingProcessId, String name, String pwd) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Credentials here are keyed by a working-process id instead of a cluster id. The
			// reply is discarded, so no result from the remote side is checked.
			transport.sendMessage(new AddAuthenticationRequest(workingProcessId, name, pwd));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IRegUserInfo> getAgentAdmins() {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The request takes no arguments. The reply is held as a plain IV8Message until its
			// class is checked on the next step.
			IV8Message msg = transport.sendMessage(new GetAgentAdminsRequest());
			// The type check guards the cast below. A reply of any other class raises
			// V8UnexpectedMessageException built from the reply's toString text, rather than a
			// ClassCastException.
			if (!(msg instanceof GetAgentAdminsResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			// The list is returned straight from getResult; this method adds no filtering or
			// sorting of its own.
			return ((GetAgentAdminsResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IRegUserInfo> getClusterAdmins(UUID clusterId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Same query shape as getAgentAdmins, but scoped by clusterId. Only a
			// GetClusterAdminsResponse is accepted as the reply.
			IV8Message msg = transport.sendMessage(new GetClusterAdminsRequest(clusterId));
			if (!(msg instanceof GetClusterAdminsResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetClusterAdminsResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void regAgentAdmin(IRegUserInfo user) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The whole IRegUserInfo object goes into the request unchanged. No reply is read, so
			// the only sign of success is the absence of an exception.
			transport.sendMessage(new RegAgentAdminRequest(user));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void regClusterAdmin(UUID clusterId, IRegUserInfo user) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Registration is scoped by cluster: the cluster id comes before the user in the
			// request constructor. The reply is ignored, as in regAgentAdmin.
			transport.sendMessage(new RegClusterAdminRequest(clusterId, user));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void unregAgentAdmin(String name) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Removal identifies the administrator by the name string alone, not by an
			// IRegUserInfo object. The reply is discarded.
			transport.sendMessage(new UnregAgentAdminRequest(name));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void unregClusterAdmin(UUID clusterId, String name) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Cluster-scoped removal by name: the cluster id comes first, then the name. No result
			// is read back.
			transport.sendMessage(new UnregClusterAdminRequest(clusterId, name));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IClusterInfo> getClusters() {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// This is the only cluster query here that needs no cluster id. Its request carries no
			// fields, and the reply must be a GetClustersResponse.
			IV8Message msg = transport.sendMessage(new GetClustersRequest());
			if (!(msg instanceof GetClustersResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetClustersResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IClusterInfo getClusterInfo(UUID clusterId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Fetches one cluster by id. A reply of another class is rejected before the cast to
			// GetClusterInfoResponse.
			IV8Message msg = transport.sendMessage(new GetClusterInfoRequest(clusterId));
			if (!(msg instanceof GetClusterInfoResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetClusterInfoResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public UUID regCluster(IClusterInfo clusterInfo) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Unlike regAgentAdmin and regClusterAdmin, this registration reads its reply. The
			// UUID returned comes from RegClusterResponse.getResult after the type check.
			IV8Message msg = transport.sendMessage(new RegClusterRequest(clusterInfo));
			if (!(msg instanceof RegClusterResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((RegClusterResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void unregCluster(UUID clusterId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Removes a cluster by id alone. The reply is not examined, so any message the
			// transport returns counts as success.
			transport.sendMessage(new UnregClusterRequest(clusterId));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IClusterManagerInfo> getClusterManagers(UUID clusterId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Lists the managers of one cluster. The list is returned as getResult gives it, after
			// confirming the reply is a GetClusterManagersResponse.
			IV8Message msg = transport.sendMessage(new GetClusterManagersRequest(clusterId));
			if (!(msg instanceof GetClusterManagersResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetClusterManagersResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IClusterManagerInfo getClusterManagerInfo(UUID clusterId, UUID managerId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Two ids are passed in the same order as the parameters, cluster first and manager
			// second. A single IClusterManagerInfo is returned from the reply.
			IV8Message msg = transport.sendMessage(new GetClusterManagerInfoRequest(clusterId, managerId));
			if (!(msg instanceof GetClusterManagerInfoResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetClusterManagerInfoResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IWorkingServerInfo> getWorkingServers(UUID clusterId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Cluster-scoped list query. It follows the check-send-verify-cast sequence and
			// converts failures through makeAgentAdminException.
			IV8Message msg = transport.sendMessage(new GetWorkingServersRequest(clusterId));
			if (!(msg instanceof GetWorkingServersResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetWorkingServersResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IWorkingServerInfo getWorkingServerInfo(UUID clusterId, UUID serverId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The cluster id and server id go to the request constructor in parameter order. The
			// result is a single IWorkingServerInfo taken from the reply.
			IV8Message msg = transport.sendMessage(new GetWorkingServerInfoRequest(clusterId, serverId));
			if (!(msg instanceof GetWorkingServerInfoResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetWorkingServerInfoResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public UUID regWorkingServer(UUID clusterId, IWorkingServerInfo serverInfo) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Registration that returns a UUID. The reply must be a RegWorkingServerResponse, and
			// its getResult value is handed back to the caller.
			IV8Message msg = transport.sendMessage(new RegWorkingServerRequest(clusterId, serverInfo));
			if (!(msg instanceof RegWorkingServerResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((RegWorkingServerResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void unregWorkingServer(UUID clusterId, UUID serverId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Removal keyed by cluster id and server id. The reply is discarded, matching the
			// other unreg operations in this class.
			transport.sendMessage(new UnregWorkingServerRequest(clusterId, serverId));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IWorkingProcessInfo> getWorkingProcesses(UUID clusterId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Lists working processes across the whole cluster; compare getServerWorkingProcesses,
			// which also takes a server id to narrow the query.
			IV8Message msg = transport.sendMessage(new GetWorkingProcessesRequest(clusterId));
			if (!(msg instanceof GetWorkingProcessesResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetWorkingProcessesResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IWorkingProcessInfo getWorkingProcessInfo(UUID clusterId, UUID processId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The process is addressed by cluster id plus process id. The reply is checked to be a
			// GetWorkingProcessInfoResponse before the cast.
			IV8Message msg = transport.sendMessage(new GetWorkingProcessInfoRequest(clusterId, processId));
			if (!(msg instanceof GetWorkingProcessInfoResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetWorkingProcessInfoResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IWorkingProcessInfo> getServerWorkingProcesses(UUID clusterId, UUID serverId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Narrower than getWorkingProcesses: the server id is sent along with the cluster id,
			// and the reply must be GetServerWorkingProcessesResponse.
			IV8Message msg = transport.sendMessage(new GetServerWorkingProcessesRequest(clusterId, serverId));
			if (!(msg instanceof GetServerWorkingProcessesResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetServerWorkingProcessesResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IClusterServiceInfo> getClusterServices(UUID clusterId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Lists services for one cluster, returning the IClusterServiceInfo list from the
			// reply once its class has been confirmed.
			IV8Message msg = transport.sendMessage(new GetClusterServicesRequest(clusterId));
			if (!(msg instanceof GetClusterServicesResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetClusterServicesResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public UUID createInfoBase(UUID clusterId, IInfoBaseInfo infoBaseInfo, int mode) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The int mode is forwarded unchanged, with no range check in this proxy. The new
			// infobase's UUID comes from CreateInfoBaseResponse.getResult.
			IV8Message msg = transport.sendMessage(new CreateInfoBaseRequest(clusterId, infoBaseInfo, mode));
			if (!(msg instanceof CreateInfoBaseResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((CreateInfoBaseResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void updateInfoBaseShort(UUID clusterId, IInfoBaseInfoShort shortInfo) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Sends the short form of infobase data. The reply is dropped, so no updated record is
			// returned to the caller.
			transport.sendMessage(new UpdateInfoBaseShortRequest(clusterId, shortInfo));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void updateInfoBase(UUID clusterId, IInfoBaseInfo infoBaseInfo) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Full-form counterpart of updateInfoBaseShort; the IInfoBaseInfo is passed as is, and
			// the reply is not examined.
			transport.sendMessage(new UpdateInfoBaseRequest(clusterId, infoBaseInfo));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dropInfoBase(UUID clusterId, UUID infoBaseId, int mode) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The mode int is forwarded without validation, alongside the cluster and infobase
			// ids. Only a V8ServiceException signals failure.
			transport.sendMessage(new DropInfoBaseRequest(clusterId, infoBaseId, mode));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IInfoBaseInfoShort> getInfoBasesShort(UUID clusterId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Lists infobases in their short form for one cluster. The reply must be
			// GetInfoBasesShortResponse.
			IV8Message msg = transport.sendMessage(new GetInfoBasesShortRequest(clusterId));
			if (!(msg instanceof GetInfoBasesShortResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetInfoBasesShortResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IInfoBaseInfo getInfoBaseInfo(UUID clusterId, UUID infoBaseId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Requests the full record for one infobase by cluster id and infobase id. The reply
			// must be a GetInfoBaseInfoResponse.
			IV8Message msg = transport.sendMessage(new GetInfoBaseInfoReguest(clusterId, infoBaseId));
			if (!(msg instanceof GetInfoBaseInfoResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetInfoBaseInfoResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IInfoBaseInfo> getInfoBases(UUID clusterId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Full-form list of infobases for a cluster; contrast getInfoBasesShort, which uses a
			// different request and response pair.
			IV8Message msg = transport.sendMessage(new GetInfoBasesRequest(clusterId));
			if (!(msg instanceof GetInfoBasesResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetInfoBasesResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IInfoBaseInfoShort getInfoBaseShortInfo(UUID clusterId, UUID infoBaseId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Short-form record for one infobase. Both ids are passed in parameter order, and the
			// reply must be GetInfoBaseShortInfoResponse.
			IV8Message msg = transport.sendMessage(new GetInfoBaseShortInfoRequest(clusterId, infoBaseId));
			if (!(msg instanceof GetInfoBaseShortInfoResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetInfoBaseShortInfoResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IInfoBaseConnectionShort> getConnectionsShort(UUID clusterId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Cluster-wide list of connections in short form. Only the cluster id is sent.
			IV8Message msg = transport.sendMessage(new GetConnectionsShortRequest(clusterId));
			if (!(msg instanceof GetConnectionsShortResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetConnectionsShortResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IInfoBaseConnectionShort> getInfoBaseConnectionsShort(UUID clusterId, UUID infoBaseId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Same short connection list as getConnectionsShort, but the request also carries an
			// infobase id to narrow it.
			IV8Message msg = transport.sendMessage(new GetInfoBaseConnectionsShortRequest(clusterId, infoBaseId));
			if (!(msg instanceof GetInfoBaseConnectionsShortResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetInfoBaseConnectionsShortResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IInfoBaseConnectionShort getConnectionInfoShort(UUID clusterId, UUID connectionId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Fetches one connection's short record by cluster id and connection id. Replies of
			// other classes raise V8UnexpectedMessageException.
			IV8Message msg = transport.sendMessage(new GetConnectionInfoShortRequest(clusterId, connectionId));
			if (!(msg instanceof GetConnectionInfoShortResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetConnectionInfoShortResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IInfoBaseConnectionInfo> getInfoBaseConnections(UUID clusterId, UUID processId, UUID infoBaseId)
	{
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The three ids go to the request in parameter order: cluster, process, infobase. The
			// result is the full-form connection list.
			IV8Message msg = transport.sendMessage(new GetInfoBaseConnectionsRequest(clusterId, processId, infoBaseId));
			if (!(msg instanceof GetInfoBaseConnectionsResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetInfoBaseConnectionsResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void disconnect(UUID clusterId, UUID processId, UUID connectionId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Closes a connection addressed by cluster, process and connection ids in that order.
			// The reply is ignored.
			transport.sendMessage(new DisconnectRequest(clusterId, processId, connectionId));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ISessionInfo> getSessions(UUID clusterId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Lists every session the reply carries for the cluster. Only the cluster id is sent.
			IV8Message msg = transport.sendMessage(new GetSessionsRequest(clusterId));
			if (!(msg instanceof GetSessionsResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetSessionsResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ISessionInfo> getInfoBaseSessions(UUID clusterId, UUID infoBaseId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Session list narrowed by infobase id. The reply must be a
			// GetInfoBaseSessionsResponse before its list is returned.
			IV8Message msg = transport.sendMessage(new GetInfoBaseSessionsRequest(clusterId, infoBaseId));
			if (!(msg instanceof GetInfoBaseSessionsResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetInfoBaseSessionsResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ISessionInfo getSessionInfo(UUID clusterId, UUID sid) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Looks up one session by cluster id and session id, returning a single ISessionInfo.
			IV8Message msg = transport.sendMessage(new GetSessionInfoRequest(clusterId, sid));
			if (!(msg instanceof GetSessionInfoResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetSessionInfoResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void terminateSession(UUID clusterId, UUID sid, String message) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The overload that takes a message sends the text along with the ids. The reply is
			// discarded, as in the two-argument form.
			transport.sendMessage(new TerminateSessionRequest(clusterId, sid, message));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void terminateSession(UUID clusterId, UUID sid) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The overload without a message calls the two-argument TerminateSessionRequest
			// constructor. Both overloads share one request class.
			transport.sendMessage(new TerminateSessionRequest(clusterId, sid));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IObjectLockInfo> getLocks(UUID clusterId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Lists the locks for the whole cluster. Other lock queries below narrow this by
			// infobase, connection or session.
			IV8Message msg = transport.sendMessage(new GetLocksRequest(clusterId));
			if (!(msg instanceof GetLocksResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetLocksResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IObjectLockInfo> getInfoBaseLocks(UUID clusterId, UUID infoBaseId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Lock list narrowed by infobase id. The reply class is checked before the cast.
			IV8Message msg = transport.sendMessage(new GetInfoBaseLocksRequest(clusterId, infoBaseId));
			if (!(msg instanceof GetInfoBaseLocksResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetInfoBaseLocksResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IObjectLockInfo> getConnectionLocks(UUID clusterId, UUID connectionId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Lock list for one connection, addressed by cluster id and connection id.
			IV8Message msg = transport.sendMessage(new GetConnectionLocksRequest(clusterId, connectionId));
			if (!(msg instanceof GetConnectionLocksResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetConnectionLocksResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IObjectLockInfo> getSessionLocks(UUID clusterId, UUID sid, UUID infoBaseId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The request constructor receives the infobase id before the session id, which is a
			// different order from this method's own parameters. Keep this order in mind when
			// editing either side.
			IV8Message msg = transport.sendMessage(new GetSessionLocksRequest(clusterId, infoBaseId, sid));
			if (!(msg instanceof GetSessionLocksResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetSessionLocksResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void applyAssignmentRules(UUID clusterId, int full) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The int full flag is forwarded as given, with no mapping or check here. Nothing is
			// read from the reply.
			transport.sendMessage(new ApplyAssignmentRulesRequest(clusterId, full));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IAssignmentRuleInfo> getAssignmentRules(UUID clusterId, UUID serverId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Assignment rules are listed per working server, so both the cluster id and the
			// server id are required.
			IV8Message msg = transport.sendMessage(new GetAssignmentRulesRequest(clusterId, serverId));
			if (!(msg instanceof GetAssignmentRulesResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetAssignmentRulesResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public UUID regAssignmentRule(UUID clusterId, UUID serverId, IAssignmentRuleInfo ruleInfo, int position) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The rule's position int is passed unchanged. The new rule's UUID comes from
			// RegAssignmentRuleResponse once the reply type has been confirmed.
			IV8Message msg = transport.sendMessage(new RegAssignmentRuleRequest(clusterId, serverId, ruleInfo, position));
			if (!(msg instanceof RegAssignmentRuleResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((RegAssignmentRuleResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void unregAssignmentRule(UUID clusterId, UUID serverId, UUID ruleId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Removes a rule addressed by three ids: cluster, server and rule. The reply is not
			// examined.
			transport.sendMessage(new UnregAssignmentRuleRequest(clusterId, serverId, ruleId));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IAssignmentRuleInfo getAssignmentRuleInfo(UUID clusterId, UUID serverId, UUID ruleId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Reads one rule by the same three ids as unregAssignmentRule. The reply must be a
			// GetAssignmentRuleInfoResponse.
			IV8Message msg = transport.sendMessage(new GetAssignmentRuleInfoRequest(clusterId, serverId, ruleId));
			if (!(msg instanceof GetAssignmentRuleInfoResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetAssignmentRuleInfoResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ISecurityProfile> getSecurityProfiles(UUID clusterId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Lists security profiles for a cluster. The profile-scoped methods below address a
			// profile by its name string, not by an id.
			IV8Message msg = transport.sendMessage(new GetSecurityProfilesRequest(clusterId));
			if (!(msg instanceof GetSecurityProfilesResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetSecurityProfilesResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createSecurityProfile(UUID clusterId, ISecurityProfile profile) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The ISecurityProfile object is sent whole. The reply is dropped, so the created
			// profile is not read back.
			transport.sendMessage(new CreateSecurityProfileRequest(clusterId, profile));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dropSecurityProfile(UUID clusterId, String name) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// A profile is dropped by cluster id and name. Failures surface only as
			// AgentAdminException.
			transport.sendMessage(new DropSecurityProfileRequest(clusterId, name));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ISecurityProfileVirtualDirectory> getSecurityProfileVirtualDirectories(UUID clusterId, String name) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The name parameter selects the security profile. The request and response classes
			// use VirtualDirectories naming rather than SecurityProfile naming.
			IV8Message msg = transport.sendMessage(new GetVirtualDirectoriesRequest(clusterId, name));
			if (!(msg instanceof GetVirtualDirectoriesResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetVirtualDirectoriesResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createSecurityProfileVirtualDirectory(UUID clusterId,
			ISecurityProfileVirtualDirectory dir) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Unlike the drop method, no separate profile name parameter is passed; only the
			// directory object travels with the cluster id.
			transport.sendMessage(new CreateVirtualDirectoryRequest(clusterId, dir));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dropSecurityProfileVirtualDirectory(UUID clusterId,
			String profileName, String alias) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The directory is addressed by profile name plus alias, sent in that order after the
			// cluster id.
			transport.sendMessage(new DropVirtualDirectoryRequest(clusterId, profileName, alias));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ISecurityProfileCOMClass> getSecurityProfileComClasses(UUID clusterId, String name) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Lists the COM classes of the named profile. The reply must be GetComClassesResponse.
			IV8Message msg = transport.sendMessage(new GetComClassesRequest(clusterId, name));
			if (!(msg instanceof GetComClassesResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetComClassesResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createSecurityProfileComClass(UUID clusterId, ISecurityProfileCOMClass clazz) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The COM class object is sent with the cluster id only; no profile name argument
			// appears here.
			transport.sendMessage(new CreateComClassRequest(clusterId, clazz));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dropSecurityProfileComClass(UUID clusterId,
			String profileName, String name) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Removal by profile name and class name. The order of the two strings matches the
			// parameters.
			transport.sendMessage(new DropComClassRequest(clusterId, profileName, name));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ISecurityProfileAddIn> getSecurityProfileAddIns(UUID clusterId, String name) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Add-in list for the named profile, built from the GetAllowedAddIns request and
			// response pair.
			IV8Message msg = transport.sendMessage(new GetAllowedAddInsRequest(clusterId, name));
			if (!(msg instanceof GetAllowedAddInsResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetAllowedAddInsResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createSecurityProfileAddIn(UUID clusterId, ISecurityProfileAddIn addIn) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Sends the add-in object with the cluster id. The reply is ignored.
			transport.sendMessage(new CreateAllowedAddInRequest(clusterId, addIn));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dropSecurityProfileAddIn(UUID clusterId,
			String profileName, String name) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The add-in is removed by profile name then add-in name; nothing is returned.
			transport.sendMessage(new DropAllowedAddInRequest(clusterId, profileName, name));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ISecurityProfileExternalModule> getSecurityProfileUnsafeExternalModules(
			UUID clusterId, String name) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The public method name says UnsafeExternalModules, while the messages use
			// ExternalModules. The profile is selected by name.
			IV8Message msg = transport.sendMessage(new GetExternalModulesRequest(clusterId, name));
			if (!(msg instanceof GetExternalModulesResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetExternalModulesResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createSecurityProfileUnsafeExternalModule(
			UUID clusterId, ISecurityProfileExternalModule module) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The module object goes out with the cluster id only. The reply is not read.
			transport.sendMessage(new CreateExternalModuleRequest(clusterId, module));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dropSecurityProfileUnsafeExternalModule(
			UUID clusterId, String profileName, String name) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The module is removed by profile name and module name, in parameter order.
			transport.sendMessage(new DropExternalModuleRequest(clusterId, profileName, name));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ISecurityProfileApplication> getSecurityProfileApplications(UUID clusterId, String name) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Application list for the named profile, using the GetAllowedApplications messages.
			IV8Message msg = transport.sendMessage(new GetAllowedApplicationsRequest(clusterId, name));
			if (!(msg instanceof GetAllowedApplicationsResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetAllowedApplicationsResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createSecurityProfileApplication(UUID clusterId, ISecurityProfileApplication app) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Sends the application object with the cluster id. The reply is discarded.
			transport.sendMessage(new CreateAllowedApplicationRequest(clusterId, app));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dropSecurityProfileApplication(UUID clusterId,
			String profileName, String name) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The application is removed by profile name then application name.
			transport.sendMessage(new DropAllowedApplicationRequest(clusterId, profileName, name));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ISecurityProfileInternetResource> getSecurityProfileInternetResources(UUID clusterId, String name) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Internet-resource list for the named profile. The reply must be
			// GetInternetResourcesResponse.
			IV8Message msg = transport.sendMessage(new GetInternetResourcesRequest(clusterId, name));
			if (!(msg instanceof GetInternetResourcesResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetInternetResourcesResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createSecurityProfileInternetResource(UUID clusterId, ISecurityProfileInternetResource resource) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The resource object is sent with the cluster id. No result is returned.
			transport.sendMessage(new CreateInternetResourceRequest(clusterId, resource));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dropSecurityProfileInternetResource(UUID clusterId, String profileName, String resource) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Here the resource is identified by a string name alongside the profile name, not by
			// an ISecurityProfileInternetResource object.
			transport.sendMessage(new DropInternetResourceRequest(clusterId, profileName, resource));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void interruptCurrentServerCall(UUID clusterId, UUID sessionId, String userMsg)
	{
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Sends the session id and the user message text together with the cluster id. The
			// reply is ignored, so this does not wait for any result of the interruption beyond
			// the send itself.
			transport.sendMessage(new InterruptSessionCurrentServerCallRequest(clusterId, sessionId, userMsg));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IResourceConsumptionCounter> getResourceConsumptionCounters(
			UUID clusterId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Lists the resource-consumption counters for a cluster. The reply must be a
			// GetResourceConsumptionCountersResponse.
			IV8Message msg = transport.sendMessage(new GetResourceConsumptionCountersRequest(clusterId));
			if (!(msg instanceof GetResourceConsumptionCountersResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetResourceConsumptionCountersResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IResourceConsumptionCounter getResourceConsumptionCounterInfo(
			UUID clusterId, String name) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Looks up one counter by name within the cluster, returning a single
			// IResourceConsumptionCounter.
			IV8Message msg = transport.sendMessage(new GetResourceConsumptionCounterInfoRequest(clusterId, name));
			if (!(msg instanceof GetResourceConsumptionCounterInfoResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetResourceConsumptionCounterInfoResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void regResourceConsumptionCounter(UUID clusterId,
			IResourceConsumptionCounter counter) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Registration sends the counter object. No id is returned, unlike regCluster or
			// regAssignmentRule.
			transport.sendMessage(new RegResourceConsumptionCounterRequest(clusterId, counter));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void unregResourceConsumptionCounter(UUID clusterId,
			String counterName) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The counter is removed by its name string. The reply is discarded.
			transport.sendMessage(new UnregResourceConsumptionCounterRequest(clusterId, counterName));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IResourceConsumptionLimit> getResourceConsumptionLimits(
			UUID clusterId) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Lists the resource-consumption limits for a cluster, following the same
			// check-send-verify-cast sequence as the counter list.
			IV8Message msg = transport.sendMessage(new GetResourceConsumptionLimitsRequest(clusterId));
			if (!(msg instanceof GetResourceConsumptionLimitsResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetResourceConsumptionLimitsResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IResourceConsumptionLimit getResourceConsumptionLimitInfo(
			UUID clusterId, String name) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Fetches one limit by name. The reply must be GetResourceConsumptionLimitInfoResponse
			// before the cast.
			IV8Message msg = transport.sendMessage(new GetResourceConsumptionLimitInfoRequest(clusterId, name));
			if (!(msg instanceof GetResourceConsumptionLimitInfoResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetResourceConsumptionLimitInfoResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void regResourceConsumptionLimit(UUID clusterId, IResourceConsumptionLimit limit) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// Sends the limit object. As with counter registration, nothing is read back.
			transport.sendMessage(new RegResourceConsumptionLimitRequest(clusterId, limit));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void unregResourceConsumptionLimit(UUID clusterId, String name) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The limit is removed by name within the cluster.
			transport.sendMessage(new UnregResourceConsumptionLimitRequest(clusterId, name));
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IResourceConsumptionCounterValue> getResourceConsumptionCounterValues(
			UUID clusterId, String counterName, String objectKey) {
		checkLifecycle();
		IV8Transport transport = getTransport();
		try {
			// The counter name and object key are forwarded unchanged after the cluster id. The
			// values list comes from GetResourceConsumptionCounterValuesResponse.
			IV8Message msg = transport.sendMessage(new GetResourceConsumptionCounterValuesRequest(clusterId, counterName, objectKey));
			if (!(msg instanceof GetResourceConsumptionCounterValuesResponse))
				throw new V8UnexpectedMessageException(msg.toString());
			return ((GetResourceConsumptionCounterValuesResponse) msg).getResult();
		} catch (V8ServiceException ex) {
			throw makeAgentAdminException(ex);
		}
	}

	/**
	 * This is the single conversion point used by every operation's catch block, so changing it
	 * changes the error behavior of the whole proxy.
	 */
	private AgentAdminException makeAgentAdminException(V8ServiceException exception)
	{
		// If the service exception merely wraps an AgentAdminException, that same instance is
		// returned, so callers do not get a second wrapping layer.
		if (exception.getCause() instanceof AgentAdminException) {
			return (AgentAdminException) exception.getCause();
		}
		else {
			// Otherwise a new AgentAdminException is built around the service exception, which
			// keeps the original as its argument. For example, a transport failure whose cause is
			// an IOException ends up here.
			return new AgentAdminException(exception);
		}
	}

    /**
     * Фабрика "сообщений v8 для служб интерфейса администрирования".
     */
    private static final class FormatFactory implements ISwpV8MessageFormatFactory
    {
        /**
         * The four version strings repeat the values in SERVICE_VERSIONS. Adding a version means
         * updating that list, adding a constant here and adding a branch in createFormat.
         */
        private static final String VERSION_3 = "3.0";
        private static final String VERSION_4 = "4.0";
        private static final String VERSION_5 = "5.0";
        private static final String VERSION_6 = "6.0";

        /* (non-Javadoc)
         * @see com._1c.v8.ibis.transport.IV8MessageFormatFactory#createFormat()
         */
        @Override
        public IV8MessageFormat createFormat()
        {
            // The argument-free variant is not supported. Formats can only be obtained through the
            // variant that takes a codec and a version.
            throw new UnsupportedOperationException();
        }

        /**
         * Chooses the message format by exact string match on the version. For example, "5.0"
         * yields a format built with ServiceMessageFormat.VERSION_5, while "5" or "5.00" matches
         * nothing.
         */
        @Override
        public IV8MessageFormat createFormat(IServiceWireCodec codec, String version)
            throws V8UnsupportedServiceFormatException
        {
        	// equals is called on the constant, so a null version raises no NullPointerException
        	// here; it simply fails every branch and reaches the exception at the end.
        	if (VERSION_3.equals(version)) {
        		// Each branch passes the same codec and the shared THROWABLE_RESOLVER; only the
        		// ServiceMessageFormat version constant differs between them.
        		return new ServiceMessageFormat(codec, THROWABLE_RESOLVER, ServiceMessageFormat.VERSION_3);
        	} else if (VERSION_4.equals(version)) {
        		return new ServiceMessageFormat(codec, THROWABLE_RESOLVER, ServiceMessageFormat.VERSION_4);
        	} else if (VERSION_5.equals(version)) {
        		return new ServiceMessageFormat(codec, THROWABLE_RESOLVER, ServiceMessageFormat.VERSION_5);
        	} else if (VERSION_6.equals(version)) {
        		return new ServiceMessageFormat(codec, THROWABLE_RESOLVER, ServiceMessageFormat.VERSION_6);
        	}
            // Reached for null or any string other than the four listed, telling the caller that
            // this service has no format for the requested version.
            throw new V8UnsupportedServiceFormatException();
        }
    }
}
