package com.obbedex.walnut.eshopservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

/**
 * 快递方式
 */
public enum ExpressWayEnum implements IndexedEnum {
	NO_EXPRESS(0, "无需快递"),
	;

	private int code;

	private String desc;

	private ExpressWayEnum(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	@Override
	public int getIndex() {
		return this.code;
	}

	public static ExpressWayEnum valueOf(Integer index) {
		if (index == null) {
			return null;
		}
		return IndexedEnumUtil.valueOf(_values, index);
	}

	private static final List<ExpressWayEnum> _values = IndexedEnumUtil.toIndexes(ExpressWayEnum.values());
}
