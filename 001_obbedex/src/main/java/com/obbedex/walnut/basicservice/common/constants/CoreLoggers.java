/*
 * Static holder of two named SLF4J loggers, one for server messages and one for errors.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.obbedex.walnut.basicservice.common.utils.Assert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 核心日志对象
 */
public final class CoreLoggers {

	public static final Logger serverLogger = getLogger("app.msg");// 用于服务启动器

	public static final Logger app_Error = getLogger("app.error");// 错误

	/**
	 * Private, so the class is never instantiated.
	 */
	private CoreLoggers() {

	}

	/**
	 * 创建日志对象.
	 *
	 * @param name 日志名
	 * @return 日志对象
	 */
	private static Logger getLogger(String name) {
		// Rejects a null name before asking the factory.
		Assert.notNull(name);
		return LoggerFactory.getLogger(name);
	}
}
