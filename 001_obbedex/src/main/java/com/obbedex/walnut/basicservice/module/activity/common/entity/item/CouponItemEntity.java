/*
 * A JPA entity on table t_activity_item_coupon that extends ActivityGoodsItemEntity with three
 * string properties, corpName, desc1 and couponURL, each read and written through a plain getter
 * and setter.
 */
package com.obbedex.walnut.basicservice.module.activity.common.entity.item;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 券码
 *
 */
@Entity
@Table(name = "t_activity_item_coupon")
public class CouponItemEntity extends ActivityGoodsItemEntity {
    private String corpName;
    private String desc1;
    private String couponURL;

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getCouponURL() {
        return couponURL;
    }

    public void setCouponURL(String couponURL) {
        this.couponURL = couponURL;
    }

    public String getDesc1() {
        return desc1;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }
}
