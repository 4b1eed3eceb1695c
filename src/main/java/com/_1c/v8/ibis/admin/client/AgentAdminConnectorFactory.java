/*
 * Each createConnector call builds a new AgentAdminConnector and passes its arguments straight on.
 * The first overload gives only the connect timeout, and the second also gives the timer and the
 * executor.
 */
package com._1c.v8.ibis.admin.client;

import java.util.Timer;
import java.util.concurrent.Executor;

/**
 * Фабрика коннекторов для работы с Агентом Сервера: создает {@link AgentAdminConnector}.
 */
public class AgentAdminConnectorFactory implements IAgentAdminConnectorFactory {

	@Override
	public IAgentAdminConnector createConnector(long connectTimeout) {
		return new AgentAdminConnector(connectTimeout);
	}

	@Override
	public IAgentAdminConnector createConnector(Timer timer, Executor executor, long connectTimeout) {
		return new AgentAdminConnector(timer, executor, connectTimeout);
	}
}
