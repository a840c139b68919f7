/*
 * Lists the kinds of user, each with a fixed integer index and a description. The index is what
 * lets an int be mapped back to its constant.
 */
package com.obbedex.walnut.basicservice.module.user.constant;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

public enum UserTypeEnum implements IndexedEnum {

    sys(0 , "系统用户"),
    weixin(1 , "微信用户"),
    tel(2 , "电话用户"),
    shop( 3, "门店, 门店当作一个用户看，== org"),
    corp(4 , "企业， 企业当作一个用户看，==org"),
    courier(5 , "快递员"),
    driver(6 , "司机"),
    ;

    private Integer index;
    private String desc;

    private UserTypeEnum(int index , String desc){
        this.index = index;
        this.desc = desc;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * Built once at class load from values(). valueOf(int) resolves indexes against this table.
     */
    private static final List<UserTypeEnum> _values = IndexedEnum.IndexedEnumUtil.toIndexes(values());

    /**
     * Overloads the name-based valueOf(String) that every enum has. For example, 5 resolves to
     * courier; what an unknown index gives is up to IndexedEnumUtil.
     */
    public static UserTypeEnum valueOf(int index) {
        return IndexedEnum.IndexedEnumUtil.valueOf(_values, index);
    }
}
