/*
 * Opens administration connections to a 1C:Enterprise server agent and maps each returned service
 * handle to the transport connection that carries it. connect builds a connection from the
 * factory, starts it, gets the IAgentAdminConnection service through AdministrationServiceManager
 * and registers the pair. A lifecycle listener removes the pair once its connection reports
 * STOPPED. close and shutdown only stop connections and rely on that listener to empty the map,
 * and shutdown cancels the timer only when this connector created it.
 */
package com._1c.v8.ibis.admin.client;

import com._1c.v8.ibis.IV8Intergration;
import com._1c.v8.ibis.IV8LifecycleListener;
import com._1c.v8.ibis.V8Exception;
import com._1c.v8.ibis.admin.AgentAdminConnectionException;
import com._1c.v8.ibis.admin.AgentAdminException;
import com._1c.v8.ibis.admin.IAgentAdminConnection;
import com._1c.v8.ibis.client.IV8Connection;
import com._1c.v8.ibis.client.IV8ConnectionFactory;
import com._1c.v8.ibis.client.V8ConnectionContext;
import com._1c.v8.ibis.internal.admin.AdministrationServiceManager;
import com._1c.v8.ibis.service.IV8ServiceManager;
import com._1c.v8.ibis.service.V8UnsupportedServiceException;
import com._1c.v8.ibis.swp.SwpProtocol;
import com._1c.v8.ibis.swp.V8Integration;

import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Основной класс для работы с подключениями к Агенту Сервера 1С:Предприятие.
 * 
 * <p>Самостоятельно управляет создаваемыми подключениями.
 * Поддерживает установку лимита на время соединения
 * и закрывает все открытые подключения при вызове метода {@link #shutdown()}.
 */
public class AgentAdminConnector implements IAgentAdminConnector {

	private final static Logger LOGGER = Logger.getLogger(AgentAdminConnector.class.getName());
	
	private final Timer timer;
	private final IV8ConnectionFactory connectionFactory;
	
	/**
	 * A concurrent map lets the listener remove entries while shutdown is iterating values(),
	 * without a ConcurrentModificationException.
	 */
	private final Map<IAgentAdminConnection, IV8Connection> connections = new ConcurrentHashMap<IAgentAdminConnection, IV8Connection>();
	
	/**
	 * Конструктор коннектора.
	 * 
	 * @param connectTimeout Значение таймаута для соединения, в миллисекундах
	 */
	public AgentAdminConnector(long connectTimeout) {
		// This connector creates and owns this timer, so shutdown cancels it.
		this.timer = new Timer();
		IV8Intergration integration = new V8Integration(null);
		this.connectionFactory = integration.createConnectionFactory(timer, Executors.newCachedThreadPool(), connectTimeout);
	}

	/**
	 * Конструктор коннектора.
	 * 
	 * @param timer Таймер.
	 * @param executor Поток для выполнения.
	 * @param connectTimeout Значение таймаута для соединения, в миллисекундах
	 */
	public AgentAdminConnector(Timer timer, Executor executor, long connectTimeout) {
		
		if(timer == null)
			throw new IllegalArgumentException("timer");
			
		if(executor == null)
			throw new IllegalArgumentException("executor");
		
		IV8Intergration integration = new V8Integration(null);
		this.connectionFactory = integration.createConnectionFactory(timer, executor, connectTimeout);
		this.timer = null; // timer is not managed by connector
	}

	@Override
	public IAgentAdminConnection connect(String host, int port) {
		
		IAgentAdminConnection service = null;
		IV8Connection connection = null;
		
		try {
			connection = connectionFactory.createConnection();
			// A failure here or in getService propagates as AgentAdminConnectionException, and the
			// started connection is stopped in the finally block, not registered.
			connection.start(new V8ConnectionContext(host, port, false, null));
			IV8ServiceManager serviceManager = new AdministrationServiceManager(connection, SwpProtocol.DEFLATE);
			service = serviceManager.getService(IAgentAdminConnection.class);
			// A null service means the manager has no proxy for the interface. The unchecked
			// AgentAdminException leaves through finally, which stops the connection.
			if (service == null) {
				throw new AgentAdminException("service unsupported");
			}
			// The listener is attached before registration, so a connection that later stops
			// removes its own entry.
			connection.addLifecycleListener(new ConnectionListener(service));
			connections.put(service, connection);
			return service;
			
		} catch (V8UnsupportedServiceException e) {
			throw new AgentAdminConnectionException(e);
		} catch (V8Exception e) {
			throw new AgentAdminConnectionException(e);
		} finally {
			// Registration marks success: if anything throws before put, the connection is absent
			// from the map and is stopped here. A stop error is only logged so that it does not
			// hide the original exception.
			if (connection != null && !connections.containsValue(connection)) {
				try {
					connection.stop();
				} catch (V8Exception e) {
					LOGGER.log(Level.WARNING, "error closing connection: " + connection, e);
				}
			}
		}
	}

	@Override
	public void close(IAgentAdminConnection connection) {
		if(connection == null)
			throw new IllegalArgumentException("connection");
		
		// Unknown or already removed handles give null and are ignored. The entry stays until
		// ConnectionListener sees STOPPED.
		IV8Connection inner = connections.get(connection);
		if (inner != null) {
			try {
				inner.stop();
			} catch (V8Exception e) {
				LOGGER.log(Level.WARNING, "error closing connection: " + inner, e);
			}
		}
	}

	@Override
	public void shutdown() {
		// Each stop error is logged on its own, so one failure does not leave the other
		// connections or the factory running.
		for (IV8Connection connection : connections.values()) {
			try {
				connection.stop();
			} catch (V8Exception e) {
				LOGGER.log(Level.WARNING, "error closing connection: " + connection, e);
			}
		}
		
		try {
			connectionFactory.shutdown();
		} catch (V8Exception e) {
			LOGGER.log(Level.WARNING, "shutdown error", e);
		}
		if (timer != null) {
			timer.cancel(); // cancel only timer managed by connector
		}
	}
	
	/**
	 * Ties one service handle to its connection's lifecycle. Only STOPPED matters, and reported
	 * exceptions are ignored.
	 */
	private final class ConnectionListener implements IV8LifecycleListener {
		
		private final IAgentAdminConnection service; 
		
		public ConnectionListener(IAgentAdminConnection service) {
			this.service = service;
		}

		@Override
		public void onStateChanged(State state) {
			if (state == State.STOPPED) {
				connections.remove(service);
			}
		}

		@Override
		public void onException(V8Exception cause) {
		}
		
	}
}
