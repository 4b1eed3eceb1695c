package com._1c.v8.swp.codec;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reads values written by {@link IServiceWireEncoder}. Each read fails with
 * ServiceWireCodecException when the buffer ends first or the value can't be read.
 */
public interface IServiceWireDecoder {

	byte decodeByte(ChannelBuffer buffer) throws ServiceWireCodecException;

	/**
	 * Returned in a short so that the values 0 to 255 fit.
	 */
	short decodeUnsignedByte(ChannelBuffer buffer) throws ServiceWireCodecException;

	short decodeShort(ChannelBuffer buffer) throws ServiceWireCodecException;

	/**
	 * Returned in an int so that the values 0 to 65535 fit.
	 */
	int decodeUnsignedShort(ChannelBuffer buffer) throws ServiceWireCodecException;

	int decodeInt(ChannelBuffer buffer) throws ServiceWireCodecException;

	long decodeLong(ChannelBuffer buffer) throws ServiceWireCodecException;

	double decodeDouble(ChannelBuffer buffer) throws ServiceWireCodecException;

	boolean decodeBoolean(ChannelBuffer buffer) throws ServiceWireCodecException;

	String decodeString(ChannelBuffer buffer) throws ServiceWireCodecException;

	UUID decodeUuid(ChannelBuffer buffer) throws ServiceWireCodecException;

	/**
	 * Reads a count as encodeSize writes it, such as the number of versions in an OPEN frame.
	 */
	int decodeSize(ChannelBuffer buffer) throws ServiceWireCodecException;
}
