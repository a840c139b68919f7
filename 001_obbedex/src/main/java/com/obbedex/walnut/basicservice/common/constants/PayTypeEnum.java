/*
 * Payment methods, each with an integer index, a lowercase type code and a Chinese label;
 * valueOfType resolves a stored type code to its constant.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum PayTypeEnum implements IndexedEnum{
	none(0,"none","无"),
	PAY_WEIXIN(1,"weixin","微信支付"),
	PAY_CASH(2,"paycash","现金支付"),
	PAY_PAPE_ICKET(3,"payticket","纸制票据"),
	PAY_TICKET2(4,"payticket2","电子票支付");
	
	private Integer index;
	private String message;
	private String type;
	
	
	public String getMessage() {
		return message;
	}


	public String getType() {
		return type;
	}



	public int getIndex() {
		return index;
	}
	
	PayTypeEnum(Integer index,String type,String message){
		this.index=index;
		this.type=type;
		this.message=message;

	}
	
	private static final List<PayTypeEnum> _values = IndexedEnumUtil.toIndexes(values());

	public static PayTypeEnum valueOfType(String typeName){
		
		// StringUtils.isEmpty covers both null and "", so neither reaches the scan.
		if(StringUtils.isEmpty(typeName)){
			return null;
		}
		
		for (PayTypeEnum payType : _values) {
            // Exact, case-sensitive match on the type code: "paycash" gives PAY_CASH, "PayCash"
            // gives null.
            if (payType != null && payType.getType().equals(typeName)) {
                return payType;
            }
        }
		return null;
	}



	
}
