/*
 * A JPA entity on table t_activity_item_goods that extends ActivityGoodsItemEntity with one logo
 * link, mapped through its getter annotation to column logo_url with declared length 255.
 */
package com.obbedex.walnut.basicservice.module.activity.common.entity.item;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 商品兑换奖品
 *
 */
@Entity
@Table(name = "t_activity_item_goods")
public class GoodsItemEntity extends ActivityGoodsItemEntity {
    private String logoURL;

    @Column(name = "logo_url", length = 255)
    public String getLogoURL() {
        return logoURL;
    }

    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }
}
