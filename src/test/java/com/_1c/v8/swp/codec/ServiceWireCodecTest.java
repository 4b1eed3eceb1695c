/*
 * Round-trips values through ServiceWireCodec on Netty buffers: unsigned bytes and shorts above
 * the signed range, sizes, and null, empty and non-ASCII strings. It also checks that cut-short
 * input or an invalid boolean raises ServiceWireCodecException instead of giving a value.
 */
package com._1c.v8.swp.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.junit.Test;

public class ServiceWireCodecTest {

	private final ServiceWireCodec codec = new ServiceWireCodec();

	@Test
	public void unsignedReadsKeepTheHighValues() throws Exception {
		ChannelBuffer buffer = ChannelBuffers.dynamicBuffer();
		// 0x83 is 131, above the signed byte range, so a signed read would give -125 instead.
		codec.encodeByte(buffer, 0x83);
		codec.encodeShort(buffer, 65535);
		codec.encodeSize(buffer, 300);
		assertEquals(131, codec.decodeUnsignedByte(buffer));
		assertEquals(65535, codec.decodeUnsignedShort(buffer));
		assertEquals(300, codec.decodeSize(buffer));
	}

	@Test
	public void nullAndTextStringsComeBack() throws Exception {
		ChannelBuffer buffer = ChannelBuffers.dynamicBuffer();
		codec.encodeString(buffer, null);
		codec.encodeString(buffer, "");
		codec.encodeString(buffer, "кластер");
		// Values come back in write order, and null stays distinct from the empty string.
		assertNull(codec.decodeString(buffer));
		assertEquals("", codec.decodeString(buffer));
		assertEquals("кластер", codec.decodeString(buffer));
	}

	@Test
	public void truncatedOrBadValuesThrow() {
		ChannelBuffer buffer = ChannelBuffers.dynamicBuffer();
		codec.encodeString(buffer, "cluster");
		// The slice drops the last byte of the encoded string.
		ChannelBuffer truncated = buffer.slice(0, buffer.readableBytes() - 1);
		try {
			codec.decodeString(truncated);
			fail("truncated string read");
		} catch (ServiceWireCodecException e) {
			// expected
		}
		try {
			// Three bytes, where a long needs eight.
			codec.decodeLong(ChannelBuffers.wrappedBuffer(new byte[3]));
			fail("truncated long read");
		} catch (ServiceWireCodecException e) {
			// expected
		}
		try {
			// A byte of 2 must be refused as a boolean rather than read as true.
			codec.decodeBoolean(ChannelBuffers.wrappedBuffer(new byte[] { 2 }));
			fail("boolean 2 read");
		} catch (ServiceWireCodecException e) {
			// expected
		}
	}
}
