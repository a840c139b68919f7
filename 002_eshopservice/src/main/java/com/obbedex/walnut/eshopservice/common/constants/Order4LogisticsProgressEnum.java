/*
 * Progress values of delivery orders as an IndexedEnum: finished is 4 and cancel is 5, and
 * getIndex unboxes the stored Integer.
 */
package com.obbedex.walnut.eshopservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

/**
 * 配送订单进度
 */
public enum Order4LogisticsProgressEnum implements IndexedEnum {
	finished(4),
	cancel(5),
	;
	private Integer index;

	Order4LogisticsProgressEnum(Integer index) {
		this.index = index;
	}

	@Override
	public int getIndex() {
		return index;
	}
}
