/*
 * Checks how ServiceMessageFormat turns an error name and message read from the wire into an
 * exception. carry writes an Exception through WireFormatUtils.formatThrowable with a resolver
 * that gives the chosen name for any throwable, then parses the same buffer with the format under
 * test.
 */
package com._1c.v8.ibis.internal.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com._1c.v8.core.IThrowableResolver;
import com._1c.v8.ibis.admin.AgentAdminAuthenticationException;
import com._1c.v8.ibis.admin.AgentAdminConnectionException;
import com._1c.v8.ibis.admin.AgentAdminException;
import com._1c.v8.ibis.admin.AgentAdminNotFoundException;
import com._1c.v8.ibis.admin.AgentAdminOperationException;
import com._1c.v8.swp.codec.ServiceWireCodec;
import com._1c.v8.swp.messages.WireFormatUtils;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.junit.Test;

public class ServiceMessageFormatTest {

	private final ServiceWireCodec codec = new ServiceWireCodec();
	private final ServiceMessageFormat format = new ServiceMessageFormat(codec, new AgentAdminThrowableResolver(), 6);

	private Throwable carry(final String name, String message) throws Exception {
		ChannelBuffer buffer = ChannelBuffers.dynamicBuffer();
		WireFormatUtils.formatThrowable(buffer, codec, new IThrowableResolver() {
			@Override
			public String resolveName(Throwable throwable) {
				return name;
			}

			@Override
			public Throwable resolveThrowable(String n, String m) {
				return null;
			}
		}, new Exception(message));
		return format.parseThrowable(buffer);
	}

	@Test
	public void errorNamesBecomeTypedExceptions() throws Exception {
		Throwable rights = carry("v8.service.Admin.Cluster#Rights", "no rights");
		assertTrue(rights instanceof AgentAdminAuthenticationException);
		assertEquals("no rights", rights.getMessage());
		assertEquals(AgentAdminNotFoundException.class, carry("v8.service.Admin.Cluster#SessionNotFound", "").getClass());
		assertEquals(AgentAdminOperationException.class, carry("v8.service.Admin.Cluster#IBHasClients", "").getClass());
		assertEquals(AgentAdminBadParameterException.class, carry("v8.service.Admin.Cluster#BadRange", "").getClass());
		assertEquals(AgentAdminConnectionException.class, carry("v8.service.Admin.Cluster#Connection", "").getClass());
		// A name under the same prefix that has no typed mapping gives the base
		// AgentAdminException.
		assertEquals(AgentAdminException.class, carry("v8.service.Admin.Cluster#Unlisted", "").getClass());

		// A name outside that prefix is expected to yield an exception whose message joins the
		// name and the message with a colon, the same text WireFormatUtils.parseThrowable builds
		// when its resolver returns null.
		Throwable unknown = carry("other.Service#Failure", "broken");
		assertEquals("other.Service#Failure: broken", unknown.getMessage());
	}
}
