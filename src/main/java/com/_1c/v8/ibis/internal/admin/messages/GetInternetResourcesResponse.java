/*
 * Carries the list of security profile internet resources decoded by parseMessage through
 * ServiceUtils.parseSecurityProfileInternetResources; getType reports
 * GET_INTERNET_RESOURCES_RESPONSE and encoding is refused.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileInternetResource;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetInternetResourcesResponse implements IServiceMessage {
	/**
	 * Named resources here, although its getter is getResult, matching the accessor name the other
	 * responses use.
	 */
	private final List<ISecurityProfileInternetResource> resources;
	
	/**
	 * The list is kept by reference, so the caller and getResult share the same object.
	 */
	public GetInternetResourcesResponse(List<ISecurityProfileInternetResource> resources) {
		this.resources = resources;
	}

	@Override
	public MessageType getType() {
		return MessageType.GET_INTERNET_RESOURCES_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buffer, IServiceWireEncoder encoder, int protocolVersion) {
		throw new UnsupportedOperationException();
	}
	
	public List<ISecurityProfileInternetResource> getResult() {
		return resources;
	}
	
	/**
	 * Any ServiceWireCodecException from the parser propagates, and no response is built on
	 * failure.
	 */
	public static GetInternetResourcesResponse parseMessage(ChannelBuffer buffer, IServiceWireDecoder decoder) throws ServiceWireCodecException {
		List<ISecurityProfileInternetResource> result = ServiceUtils.parseSecurityProfileInternetResources(buffer, decoder);
		return new GetInternetResourcesResponse(result);
	}
}
