package com._1c.v8.ibis.admin.client;

import com._1c.v8.ibis.admin.IAgentAdminConnection;

/**
 * Интерфейс для коннектора для работы с Агентом Сервера 1С:Предприятие.
 */
public interface IAgentAdminConnector {
	
	/**
	 * Устанавливает подключение к Агенту Сервера 1С:Предприятие.
	 * 
	 * @param host Хост Агента Сервера.
	 * @param port Порт Агента Сервера.
	 * 
	 * @return Объект для работы с Агентом Сервера 1С:Предприятие.
	 */
	IAgentAdminConnection connect(String host, int port);
	
	/**
	 * Закрывает соединение.
	 */
	void close(IAgentAdminConnection connection);
	
	/**
	 * Завершает работу коннектора.
	 */
	void shutdown();

}
