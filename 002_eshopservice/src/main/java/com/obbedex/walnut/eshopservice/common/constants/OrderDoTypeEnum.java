/*
 * Order operation types as an IndexedEnum, numbered 1 to 5 from cancel to refundCoupon; getIndex
 * unboxes the stored Integer.
 */
package com.obbedex.walnut.eshopservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

/**
 * 订单操作类型
 */
public enum OrderDoTypeEnum implements IndexedEnum {
	cancel(1),
	reqCancle(2),
	refundMoney(3),
	refundTicket(4),
	refundCoupon(5),
	;
	private Integer index;

	OrderDoTypeEnum(Integer index) {
		this.index = index;
	}

	@Override
	public int getIndex() {
		return index;
	}
}
