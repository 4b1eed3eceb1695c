package com._1c.v8.ibis;

/**
 * Hears the state changes of a connection.
 */
public interface IV8LifecycleListener {

	/**
	 * A connection closed from the far end can go to STOPPED without STOPPING.
	 */
	enum State {
		STARTING,
		STARTED,
		STOPPING,
		STOPPED
	}

	void onStateChanged(State state);

	/**
	 * Called when the connection fails; the STOPPED state follows.
	 */
	void onException(V8Exception cause);
}
