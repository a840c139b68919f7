package com.obbedex.walnut.eshopservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

/**
 * 订单操作类型
 */
public enum OrderDoTypeEnum implements IndexedEnum {
	cancel(1, "取消订单"),
	reqCancle(2, "用户申请取消"),
	refundMoney(3, "退款"),
	refundTicket(4, "退还电子票"),
	refundCoupon(5, "退还优惠券"),
	;
	private Integer index;
	private String desc;

	OrderDoTypeEnum(Integer index, String desc) {
		this.index = index;
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

	public static OrderDoTypeEnum valueOf(Integer index) {
		if (index == null) {
			return null;
		}
		return IndexedEnumUtil.valueOf(_values, index);
	}

	@Override
	public int getIndex() {
		return index;
	}

	private static final List<OrderDoTypeEnum> _values = IndexedEnumUtil.toIndexes(OrderDoTypeEnum.values());
}
