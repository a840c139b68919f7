/*
 * Activity types such as lottery, gifts, discounts and giveaways, each tied to an integer index;
 * valueOf scans the index list for a match.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

/**
 * 活动类型
 */
public enum OrgActivityTypeEnum implements IndexedEnum {
	none(0, "无"),
	self(1, "自定义活动,自定义活动页面"),
	luckdraw(2, "抽奖"),
	giveGift(3, "送赠品"),
	discount(4, "打折"),
	givePoints(5, "送积分"),
	giveTicket(6, "送电子票"),
	giveCoupon(7, "送优惠券"),
	preferential(8, "特惠"),
	// 注意在此列下面增加其他对象
	;

	private Integer index;
	private String desc;

	OrgActivityTypeEnum(Integer index, String desc) {
		this.index = index;
		this.desc = desc;
	}

	public static OrgActivityTypeEnum valueOf(Integer index) {
		if (index == null) {
			return null;
		}
		for (OrgActivityTypeEnum type : _values) {
			if (type == null) {
				continue;
			}
			// Integer index is unboxed for the comparison; valueOf(8) returns preferential, and an
			// index with no constant returns null.
			if(type.getIndex() == index){
				return type;
			}
		}
		return null;
	}

	@Override
	public int getIndex() {
		return index;
	}

	private static final List<OrgActivityTypeEnum> _values = IndexedEnumUtil.toIndexes(OrgActivityTypeEnum.values());
}
