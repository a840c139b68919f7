/*
 * A JPA entity on table t_activity_item_wechat_coupon that extends ActivityGoodsItemEntity with a
 * coupon link, mapped through its getter to column coupon_url with declared length 255.
 */
package com.obbedex.walnut.basicservice.module.activity.common.entity.item;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 微信卡券
 *
 */
@Entity
@Table(name = "t_activity_item_wechat_coupon")
public class WechatCouponItemEntity extends ActivityGoodsItemEntity {
    private String couponURL;

    @Column(name = "coupon_url", length = 255)
    public String getCouponURL() {
        return couponURL;
    }

    public void setCouponURL(String couponURL) {
        this.couponURL = couponURL;
    }
}
