/*
 * Order progress stages from unpaid through finished or cancelled, each with a numeric code and a
 * description; the code doubles as the index for lookup.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

/**
 *  订单进度
 */
public enum OrderProgressEnum implements IndexedEnum {
	None(0, "无"),
	NONE_PAY(1, "待付款"),
	NONE_SHIPPED(2, "待发货"),
	NONE_RECEIVED(3, "待收货"),
	FINISHED(4, "完成"),
	CANCLE(5, "已取消"),
	ReqCANCLE(6, "用户申请取消"),
	// 注意在此列下面增加其他对象
	;

	private int code;

	private String desc;

	/**
	 * 构造函数.
	 *
	 * @param code    编号
	 * @param message 描述
	 */
	private OrderProgressEnum(int code, String message) {
		this.code = code;
		this.desc = message;
	}

	/**
	 * 获取编号.
	 *
	 * @return 编号
	 */
	public int getCode() {
		return code;
	}

	/**
	 * 获取描述.
	 *
	 * @return 描述
	 */
	public String getDesc() {
		return desc;
	}

	@Override
	public int getIndex() {
		// Same value as getCode, so valueOf(4) resolves to FINISHED.
		return this.code;
	}

	public static OrderProgressEnum valueOf(Integer index) {
		// Null index returns null before any unboxing.
		if (index == null) {
			return null;
		}
		return IndexedEnumUtil.valueOf(_values, index);
	}

	private static final List<OrderProgressEnum> _values = IndexedEnumUtil.toIndexes(OrderProgressEnum.values());


}
