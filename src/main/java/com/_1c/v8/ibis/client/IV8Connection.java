package com._1c.v8.ibis.client;

import com._1c.v8.ibis.IV8LifecycleListener;
import com._1c.v8.ibis.V8Exception;
import com._1c.v8.ibis.service.V8ServiceException;
import com._1c.v8.ibis.transport.IV8MessageFormatFactory;
import com._1c.v8.ibis.transport.IV8Transport;

import java.util.List;

/**
 * A connection to an agent, over which services are opened.
 */
public interface IV8Connection {

	/**
	 * Connects to the context's host and port.
	 */
	void start(V8ConnectionContext context) throws V8Exception;

	/**
	 * Closes the connection; requests still waiting fail.
	 */
	void stop() throws V8Exception;

	/**
	 * A listener hears only the changes after it is added. Add it before start to hear STARTING;
	 * in SwpConnection, listeners are called on the thread that makes the change.
	 */
	void addLifecycleListener(IV8LifecycleListener listener);

	/**
	 * Opens the named service at the highest version that both ends list.
	 * 
	 * @param encoding "deflate" to compress message bodies, or null for none
	 * @return the transport whose messages go through the format of the agreed version
	 */
	IV8Transport startService(String name, List<String> versions, String encoding,
			IV8MessageFormatFactory formatFactory) throws V8ServiceException;
}
