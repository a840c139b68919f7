/*
 * Goods types, from none through money, each with a fixed integer index and a description,
 * resolvable back from an index.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

/**
 * 商品类型
 */
public enum GoodsTypeEnum implements IndexedEnum {
	none(0, "none"),
	orgProduct(1, "普通商品"),
	coupon(2,"优惠券"),
	ticket(3, "电子票"),
	giftbag(4, "礼包"),
	points(5, "积分"),
	memberCard(6, "会员卡"),
	money(7, "现金人命币"),
	// 注意在此列下面增加其他对象
	;
	private Integer index;
	private String desc;

	GoodsTypeEnum(Integer index, String desc) {
		this.index = index;
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

	public static GoodsTypeEnum valueOf(Integer index) {
		// Null yields null rather than an unboxing failure; other indexes go to the shared index
		// lookup.
		if (index == null) {
			return null;
		}
		return IndexedEnumUtil.valueOf(_values, index);
	}

	@Override
	public int getIndex() {
		return index;
	}

	private static final List<GoodsTypeEnum> _values = IndexedEnumUtil.toIndexes(GoodsTypeEnum.values());
}
