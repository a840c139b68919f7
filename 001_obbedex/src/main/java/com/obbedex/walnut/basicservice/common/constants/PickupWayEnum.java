/*
 * Ways an order's goods are picked up, from virtual goods needing no pickup (0) to company pickup
 * (4); valueOf maps a stored index back to its constant.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

/**
 * 取货类型
 *
 */

public enum PickupWayEnum implements IndexedEnum{

	virtual(0,"无需取货，虚拟商品"),
	storehouse(1,"微仓取货"),
	shop(2,"门店取货"),
	myself(3,"自定义取货"),
	corp(4,"公司取货");
	

	private Integer index;
	private String desc;


	public int getIndex() {
		return index;
	}

	PickupWayEnum(Integer index, String desc){
		this.index=index;
		this.desc=desc;
	}

	private static final List<PickupWayEnum> _values = IndexedEnumUtil.toIndexes(values());

	/**
	 * 通过index获取枚举
	 * @param index
	 * @return
	 */
	public static PickupWayEnum valueOf(Integer index){
		if(index==null){
			return null;
		}
		// Linear scan comparing int values, so valueOf(2) gives shop, and null or an unused index
		// gives null.
		for (PickupWayEnum e : _values) {
			if (e != null && e.getIndex() == index.intValue()) {
				return e;
			}
		}
		return null;
	}
	
	
}
