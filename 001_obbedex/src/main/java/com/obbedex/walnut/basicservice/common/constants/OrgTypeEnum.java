/*
 * Fixed organization kinds, each tied to an integer index and a Chinese label; valueOf turns a
 * stored index back into its constant.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

public enum OrgTypeEnum implements IndexedEnum{
	shop(0,"门店"),
	corp(1,"公司"),
	sys(2,"系统"),
	agent(3,"进销商/代理商"),
	warehouse(4,"仓库"),
	vehicle(5,"车辆");
	
	private Integer index;
	private String desc;
	
	
	public int getIndex() {
		return index;
	}
	
	OrgTypeEnum(Integer index,String desc){
		this.index=index;
		this.desc=desc;
	}
	
	private static final List<OrgTypeEnum> _values = IndexedEnumUtil.toIndexes(values());


	/**
	 * 通过index获取枚举
	 * @param index
	 * @return
	 */
	public static OrgTypeEnum valueOf(Integer index){
		if(index==null){
			return null;
		}
		// Matches by int value rather than by boxed identity, so valueOf(4) gives warehouse, while
		// an index with no constant, such as 9, gives null.
		for (OrgTypeEnum e : _values) {
			if (e != null && e.getIndex() == index.intValue()) {
				return e;
			}
		}
		return null;
	}

}
