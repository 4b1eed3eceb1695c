/*
 * Encodes values onto Netty ChannelBuffers and decodes them back in the format given below. Writes
 * append at the writer index and reads consume from the reader index. Every decode first checks,
 * through require, that enough readable bytes remain, so a buffer that ends early raises
 * ServiceWireCodecException before anything is read. Strings and sizes share one path: a string is
 * written as a size followed by its bytes, and is read by decoding that size first. The codec
 * keeps no mutable state.
 */
package com._1c.v8.swp.codec;

import java.nio.charset.Charset;
import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Numbers are big-endian and of fixed width, a boolean is one byte 0 or 1, a UUID is its 16
 * bytes. A size is an unsigned number in groups of 7 bits, lowest first, the high bit of each
 * byte telling that another follows. A string is a size, 0 for null or the UTF-8 length plus 1,
 * then its UTF-8 bytes.
 */
public final class ServiceWireCodec implements IServiceWireCodec {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	/**
	 * The widest size: five groups of 7 bits hold every non-negative int.
	 */
	private static final int MAX_SIZE_BYTES = 5;

	@Override
	public void encodeByte(ChannelBuffer buffer, int value) {
		buffer.writeByte(value);
	}

	@Override
	public void encodeShort(ChannelBuffer buffer, int value) {
		buffer.writeShort(value);
	}

	@Override
	public void encodeInt(ChannelBuffer buffer, int value) {
		buffer.writeInt(value);
	}

	@Override
	public void encodeLong(ChannelBuffer buffer, long value) {
		buffer.writeLong(value);
	}

	@Override
	public void encodeDouble(ChannelBuffer buffer, double value) {
		// A double travels as its 64-bit IEEE pattern; doubleToLongBits maps every NaN to one
		// pattern, and decodeDouble turns the long back.
		buffer.writeLong(Double.doubleToLongBits(value));
	}

	@Override
	public void encodeBoolean(ChannelBuffer buffer, boolean value) {
		buffer.writeByte(value ? 1 : 0);
	}

	@Override
	public void encodeString(ChannelBuffer buffer, String value) {
		if (value == null) {
			// Null takes size 0, so a non-null string adds 1: the empty string writes size 1 and
			// no bytes, and it reads back as an empty string, not null.
			encodeSize(buffer, 0);
			return;
		}
		byte[] bytes = value.getBytes(UTF8);
		// The size counts UTF-8 bytes, not chars: "é" is two bytes, so it is written as size 3
		// followed by those two bytes.
		encodeSize(buffer, bytes.length + 1);
		buffer.writeBytes(bytes);
	}

	@Override
	public void encodeUuid(ChannelBuffer buffer, UUID value) {
		buffer.writeLong(value == null ? 0L : value.getMostSignificantBits());
		buffer.writeLong(value == null ? 0L : value.getLeastSignificantBits());
	}

	@Override
	public void encodeSize(ChannelBuffer buffer, int value) {
		if (value < 0)
			throw new IllegalArgumentException("size: " + value);
		// Worked example: 300 first writes (300 & 0x7F) | 0x80 = 0xAC, leaves 2 after the shift,
		// and ends with 0x02, giving AC 02.
		while (value >= 0x80) {
			buffer.writeByte((value & 0x7F) | 0x80);
			value >>>= 7;
		}
		buffer.writeByte(value);
	}

	@Override
	public byte decodeByte(ChannelBuffer buffer) throws ServiceWireCodecException {
		require(buffer, 1);
		return buffer.readByte();
	}

	@Override
	public short decodeUnsignedByte(ChannelBuffer buffer) throws ServiceWireCodecException {
		require(buffer, 1);
		return buffer.readUnsignedByte();
	}

	@Override
	public short decodeShort(ChannelBuffer buffer) throws ServiceWireCodecException {
		require(buffer, 2);
		return buffer.readShort();
	}

	@Override
	public int decodeUnsignedShort(ChannelBuffer buffer) throws ServiceWireCodecException {
		require(buffer, 2);
		return buffer.readUnsignedShort();
	}

	@Override
	public int decodeInt(ChannelBuffer buffer) throws ServiceWireCodecException {
		require(buffer, 4);
		return buffer.readInt();
	}

	@Override
	public long decodeLong(ChannelBuffer buffer) throws ServiceWireCodecException {
		require(buffer, 8);
		return buffer.readLong();
	}

	@Override
	public double decodeDouble(ChannelBuffer buffer) throws ServiceWireCodecException {
		return Double.longBitsToDouble(decodeLong(buffer));
	}

	@Override
	public boolean decodeBoolean(ChannelBuffer buffer) throws ServiceWireCodecException {
		byte value = decodeByte(buffer);
		if (value != 0 && value != 1)
			throw new ServiceWireCodecException("not a boolean: " + value);
		return value == 1;
	}

	@Override
	public String decodeString(ChannelBuffer buffer) throws ServiceWireCodecException {
		int size = decodeSize(buffer);
		if (size == 0)
			return null;
		// The length is checked before the array is allocated, so a damaged size larger than the
		// data fails without a large allocation.
		require(buffer, size - 1);
		byte[] bytes = new byte[size - 1];
		buffer.readBytes(bytes);
		return new String(bytes, UTF8);
	}

	@Override
	public UUID decodeUuid(ChannelBuffer buffer) throws ServiceWireCodecException {
		require(buffer, 16);
		// Arguments are evaluated left to right, so the first long read is the most significant
		// half, as encodeUuid writes it.
		return new UUID(buffer.readLong(), buffer.readLong());
	}

	@Override
	public int decodeSize(ChannelBuffer buffer) throws ServiceWireCodecException {
		// Held in a long so that the fifth group, shifted by 28, can pass 31 bits and be rejected
		// instead of wrapping; AC 02 reads back as 44 | 2 << 7 = 300.
		long value = 0;
		for (int ix = 0; ix < MAX_SIZE_BYTES; ++ix) {
			int b = decodeUnsignedByte(buffer);
			value |= (long) (b & 0x7F) << (7 * ix);
			if ((b & 0x80) == 0) {
				if (value > Integer.MAX_VALUE)
					throw new ServiceWireCodecException("size too large: " + value);
				return (int) value;
			}
		}
		// Reached when the fifth byte still has its high bit set.
		throw new ServiceWireCodecException("size too long");
	}

	private static void require(ChannelBuffer buffer, int count) throws ServiceWireCodecException {
		if (buffer.readableBytes() < count)
			throw new ServiceWireCodecException("buffer ends: " + count + " bytes needed, "
					+ buffer.readableBytes() + " left");
	}
}
