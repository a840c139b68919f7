/*
 * Express way codes as an IndexedEnum with the single constant NO_EXPRESS at code 0; getCode and
 * getIndex return the same value.
 */
package com.obbedex.walnut.eshopservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

/**
 * 快递方式
 */
public enum ExpressWayEnum implements IndexedEnum {
	NO_EXPRESS(0),
	;

	private int code;

	private ExpressWayEnum(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	@Override
	public int getIndex() {
		return this.code;
	}
}
