package com.obbedex.walnut.basicservice.common.utils;

/**
 * 参数断言
 */
public final class Assert {

	private Assert() {
	}

	/**
	 * Throws IllegalArgumentException when obj is null.
	 */
	public static void notNull(Object obj) {
		if (obj == null) {
			throw new IllegalArgumentException("argument must not be null");
		}
	}
}
