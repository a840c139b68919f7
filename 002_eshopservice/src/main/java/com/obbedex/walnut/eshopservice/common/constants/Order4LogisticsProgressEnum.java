package com.obbedex.walnut.eshopservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

/**
 * 配送订单进度
 */
public enum Order4LogisticsProgressEnum implements IndexedEnum {
	finished(4, "配送完成"),
	cancel(5, "已取消"),
	;
	private Integer index;
	private String desc;

	Order4LogisticsProgressEnum(Integer index, String desc) {
		this.index = index;
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

	public static Order4LogisticsProgressEnum valueOf(Integer index) {
		if (index == null) {
			return null;
		}
		return IndexedEnumUtil.valueOf(_values, index);
	}

	@Override
	public int getIndex() {
		return index;
	}

	private static final List<Order4LogisticsProgressEnum> _values = IndexedEnumUtil.toIndexes(Order4LogisticsProgressEnum.values());
}
