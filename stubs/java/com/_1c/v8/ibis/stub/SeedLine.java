package com._1c.v8.ibis.stub;

import com._1c.v8.ibis.internal.admin.ServiceUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One line of a seed: its kind, then fields as key=value, separated by white space. A field that
 * the line does not give takes the default that the reader names.
 */
final class SeedLine {

	final String kind;
	private final Map<String, String> fields = new HashMap<String, String>();

	SeedLine(String line) {
		String[] parts = line.trim().split("\\s+");
		kind = parts[0];
		for (int ix = 1; ix < parts.length; ++ix) {
			int eq = parts[ix].indexOf('=');
			if (eq < 1)
				throw new IllegalArgumentException("not key=value: " + parts[ix] + " in: " + line);
			fields.put(parts[ix].substring(0, eq), parts[ix].substring(eq + 1));
		}
	}

	String str(String key, String defaultValue) {
		String value = fields.get(key);
		return value != null ? value : defaultValue;
	}

	int integer(String key, int defaultValue) {
		String value = fields.get(key);
		return value != null ? Integer.parseInt(value) : defaultValue;
	}

	long number(String key, long defaultValue) {
		String value = fields.get(key);
		return value != null ? Long.parseLong(value) : defaultValue;
	}

	/**
	 * @return the wire ticks of a date given in milliseconds since 1970; 0 when the line gives none
	 */
	long ticks(String key) {
		return ServiceUtils.dateToTicks(new Date(number(key, 0)));
	}

	boolean flag(String key) {
		return Boolean.parseBoolean(fields.get(key));
	}

	/**
	 * @return the id that the line gives, or a new random one
	 */
	UUID uuid(String key) {
		String value = fields.get(key);
		return value != null ? UUID.fromString(value) : UUID.randomUUID();
	}
}
