/*
 * Purchase types, direct buy or collective purchase, each with an integer index and description,
 * resolvable from an index.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

/**
 * 购买类型
 */
public enum BuyTypeEnum implements IndexedEnum {
	buy(0, "直接购买"),
	collection(1, "集中采购:集采"),
	// 注意在此列下面增加其他对象
	;
	private Integer index;
	private String desc;

	BuyTypeEnum(Integer index, String desc) {
		this.index = index;
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

	public static BuyTypeEnum valueOf(Integer index) {
		if (index == null) {
			return null;
		}
		return IndexedEnumUtil.valueOf(_values, index);
	}

	@Override
	public int getIndex() {
		return index;
	}

	/**
	 * Enum constants are created before this static field, so values() is complete when the list
	 * is built; valueOf reads it.
	 */
	private static final List<BuyTypeEnum> _values = IndexedEnumUtil.toIndexes(BuyTypeEnum.values());
}
