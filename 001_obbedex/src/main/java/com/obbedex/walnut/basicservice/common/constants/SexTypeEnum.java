/*
 * Sex values with an integer index and a Chinese label; the lookups by index and by label fall
 * back to UNKOWN on null or empty input.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum SexTypeEnum implements IndexedEnum{
	MAN(0,"男"),WOMAN(1,"女"),UNKOWN(2,"未知");
	
	private SexTypeEnum(Integer index,String name){
		this.index=index;
		this.name=name;
	}

	/**
	 * Returns the Chinese label, e.g. "女" for WOMAN, unlike Enum.name(), which gives "WOMAN".
	 */
	public String getName() {
		return name;
	}

	public int getIndex() {
		return index;
	}

	private Integer index;
	private String name;
	
	
	private static final List<SexTypeEnum> _values = IndexedEnumUtil.toIndexes(values());
	
	public static SexTypeEnum valueOf(Integer index) {
		if(index==null){
			return UNKOWN;
		}
		return IndexedEnumUtil.valueOf(_values, index);
	}
	
	public static SexTypeEnum valueOfName(String name) {
		if(StringUtils.isEmpty(name)){
			return UNKOWN;
		}
		
		for (SexTypeEnum sexType : _values) {
            if (sexType != null && sexType.getName().equals(name)) {
                return sexType;
            }
        }

		// A non-empty label that matches no constant yields null, not UNKOWN.
		return null;
	}


}
