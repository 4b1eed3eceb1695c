package com._1c.v8.ibis.admin.client;

import java.util.Timer;
import java.util.concurrent.Executor;

/**
 * Интерфейс для фабрики коннекторов для работы с Агентом Сервера 1С:Предприятие.
 */
public interface IAgentAdminConnectorFactory {

	/**
	 * Конструктор коннектора.
	 * 
	 * @param connectTimeout Значение таймаута для соединения, в миллисекундах
	 * 
	 * @see com._1c.v8.ibis.admin.client.AgentAdminConnector#AgentAdminConnector(long)
	 */
	IAgentAdminConnector createConnector(long connectTimeout);

	/**
	 * Конструктор коннектора.
	 * 
	 * @param timer Таймер.
	 * @param executor Поток для выполнения.
	 * @param connectTimeout Значение таймаута для соединения, в миллисекундах
	 * 
	 * @see com._1c.v8.ibis.admin.client.AgentAdminConnector#AgentAdminConnector(Timer, Executor, long)
	 */
	IAgentAdminConnector createConnector(Timer timer, Executor executor, long connectTimeout);
}
