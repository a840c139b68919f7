/*
 * Kinds of operation on a user's holdings, indexed 0 to 8 from none to a share request; valueOf
 * maps a stored index back to its constant.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

public enum UserWealthDoTypeEnum implements IndexedEnum{
	none(0,"无操作"),
	give(1,"赠送"),
	get(2,"领取"),
	buy(3,"购买"),
	deductible(4,"抵扣"),
	cancel(5,"取消"),
	cancelBuyGet(6,"因取消购买所领取"),
	cancelDeductibleGet(7,"因取消购买的抵扣获取"),
	reqShare(8,"申请分享");
	
	
	
	private UserWealthDoTypeEnum(Integer index, String desc) {
		this.index=index;
		this.desc=desc;
	}

	public String getDesc() {
		return desc;
	}

	public int getIndex() {
		return index;
	}
	
	private Integer index;
	private String desc;
	
	private static final List<UserWealthDoTypeEnum> _values = IndexedEnumUtil.toIndexes(values());
	
	public static UserWealthDoTypeEnum valueOf(Integer index) {
		// Null is answered here; any other index is resolved by IndexedEnumUtil.valueOf against
		// the cached constant list.
		if(index==null){
			return null;
		}
		return IndexedEnumUtil.valueOf(_values, index);
	}
}
