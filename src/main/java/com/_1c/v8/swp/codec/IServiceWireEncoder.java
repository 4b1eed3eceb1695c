package com._1c.v8.swp.codec;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Writes values to a buffer in the service wire format.
 */
public interface IServiceWireEncoder {

	/**
	 * Byte and short take an int so that unsigned values fit; ServiceWireCodec writes only the low
	 * 8 or 16 bits.
	 */
	void encodeByte(ChannelBuffer buffer, int value);

	void encodeShort(ChannelBuffer buffer, int value);

	void encodeInt(ChannelBuffer buffer, int value);

	void encodeLong(ChannelBuffer buffer, long value);

	void encodeDouble(ChannelBuffer buffer, double value);

	void encodeBoolean(ChannelBuffer buffer, boolean value);

	/**
	 * A null string is written too, and reads back as null.
	 */
	void encodeString(ChannelBuffer buffer, String value);

	/**
	 * A null id is written as the all-zero UUID.
	 */
	void encodeUuid(ChannelBuffer buffer, UUID value);

	/**
	 * Writes a count of list elements or bytes.
	 */
	void encodeSize(ChannelBuffer buffer, int value);
}
