/*
 * Lists module types, each with an integer index, a short name and a Chinese description. They are
 * resolved by name ignoring case, or by index through the IndexedEnum helper list built from
 * values().
 */
package com.obbedex.walnut.basicservice.module.fun.constant;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

public enum ModuleTypeEnum implements IndexedEnum {

    eshopIndex(1, "eshop", "电商首页"),

    eshop4OrderList(2, "eshop4order", "电商订单列表"),

    eshop4Mycenter(3, "eshop4my", "电商个人中心"),

    eshop4Order_Detail(4, "eshop.order.detail.page", "订单详情页面"),

    user_bind_wechat(10, "user.bind.wechat", "用户绑定微信");
    ;

    private Integer index;

    private String name;

    private String desc;

    ModuleTypeEnum(int index, String name, String desc) {
        this.index = index;
        this.name = name;
        this.desc = desc;
    }

    @Override
    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    /**
     * This mutates a shared constant, so the new name is seen by every user and by later nameOf
     * lookups.
     */
    public void setName(String name) {
        this.name = name;
    }

    public static ModuleTypeEnum nameOf(String name) {
        for (ModuleTypeEnum type : _values) {
            // The comparison ignores case; a null or unknown name matches nothing and returns
            // null.
            if (type.getName().equalsIgnoreCase(name))
                return type;
        }
        return null;
    }

    /**
     * Static fields initialize in textual order, so this list is built after the constants exist.
     */
    private final static List<ModuleTypeEnum> _values = IndexedEnum.IndexedEnumUtil.toIndexes(values());

    public static ModuleTypeEnum valueOf(int index) {
        return IndexedEnum.IndexedEnumUtil.valueOf(_values, index);
    }

}
