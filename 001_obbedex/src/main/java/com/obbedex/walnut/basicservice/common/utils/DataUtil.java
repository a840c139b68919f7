package com.obbedex.walnut.basicservice.common.utils;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据工具: the in-memory cache of dictionary lists, and random digit codes.
 */
public final class DataUtil {

	private static final Map<String, List<?>> DIC_TREES = Collections.synchronizedMap(new HashMap<String, List<?>>());

	private static final SecureRandom RANDOM = new SecureRandom();

	private DataUtil() {
	}

	/**
	 * Keeps list as the cached dictionary of key, replacing any earlier one.
	 */
	public static <T> void putDicTree(String key, List<T> list) {
		DIC_TREES.put(key, list);
	}

	/**
	 * The cached dictionary of key, or null when none is cached.
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> getDicTree(String key) {
		return (List<T>) DIC_TREES.get(key);
	}

	/**
	 * A string of num random decimal digits.
	 */
	public static String getRandNum(int num) {
		StringBuilder code = new StringBuilder(num);
		for (int i = 0; i < num; i++) {
			code.append(RANDOM.nextInt(10));
		}
		return code.toString();
	}
}
