/*
 * Kinds of holding, indexed 0 to 3: physical goods, paper ticket, electronic ticket and cash, with
 * a lookup from stored index to constant.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

public enum WealthTypeEnum implements IndexedEnum{
	goods(0,"实物"),paperTicket(1,"纸质票"),ticket(2,"电子票"),money(3,"现金");
	
	private WealthTypeEnum(Integer index,String desc){
		this.index=index;
		this.desc=desc;
	}
	
	private Integer index;
	
	private String desc;
	
	
	public String getDesc() {
		return desc;
	}

	public int getIndex() {
		return index;
	}
	
	private static final List<WealthTypeEnum> _values = IndexedEnumUtil.toIndexes(values());
	public static WealthTypeEnum valueOf(Integer index) {
		// Null maps to null without consulting IndexedEnumUtil.
		if(index==null){
			return null;
		}
		return IndexedEnumUtil.valueOf(_values, index);
	}
}
