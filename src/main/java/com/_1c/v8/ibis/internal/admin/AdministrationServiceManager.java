/*
 * Supplies service proxies for an administration connection. When asked for IAgentAdminConnection,
 * it starts the agent admin service on that connection using AgentAdminConnectionProxy's name,
 * versions and format factory with the given encoding, then wraps the transport in a proxy.
 * AgentAdminConnector passes SwpProtocol.DEFLATE as the encoding.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.IAgentAdminConnection;
import com._1c.v8.ibis.client.IV8Connection;
import com._1c.v8.ibis.service.AbstractServiceManager;
import com._1c.v8.ibis.service.IV8ServiceProxy;
import com._1c.v8.ibis.service.V8ServiceException;
import com._1c.v8.ibis.transport.IV8Transport;

public final class AdministrationServiceManager extends AbstractServiceManager {

	public AdministrationServiceManager(IV8Connection connection, String encoding) {
		super(connection, encoding);
	}

	@Override
	protected IV8ServiceProxy createServiceProxy(Class<?> clazz, IV8Connection connection, String encoding) throws V8ServiceException {
		if (IAgentAdminConnection.class.equals(clazz)) {
			IV8Transport transport = connection.startService(AgentAdminConnectionProxy.SERVICE_NAME, AgentAdminConnectionProxy.SERVICE_VERSIONS, encoding, AgentAdminConnectionProxy.FORMAT_FACTORY);
			return new AgentAdminConnectionProxy(transport);
		}
		// Any other requested class gets no proxy.
		return null;
	}
}
