package com._1c.v8.ibis.swp;

import com._1c.v8.ibis.service.V8UnsupportedServiceFormatException;
import com._1c.v8.ibis.transport.IV8MessageFormat;
import com._1c.v8.ibis.transport.IV8MessageFormatFactory;
import com._1c.v8.swp.codec.IServiceWireCodec;

/**
 * Gives a service's message format over the wire codec, for the version agreed with the agent.
 */
public interface ISwpV8MessageFormatFactory extends IV8MessageFormatFactory {

	/**
	 * SwpConnection.startService refuses any factory not of this type. It passes its own codec and
	 * the version that the agent opened.
	 */
	IV8MessageFormat createFormat(IServiceWireCodec codec, String version)
			throws V8UnsupportedServiceFormatException;
}
