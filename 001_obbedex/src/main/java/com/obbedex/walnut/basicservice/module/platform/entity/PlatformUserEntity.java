/*
 * Maps a platform user row of t_platform_user; only the promotion code column is declared here.
 */
package com.obbedex.walnut.basicservice.module.platform.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A user of the platform, found by promotion code or login token.
 */
@Entity
@Table(name = "t_platform_user")
public class PlatformUserEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Lookups by promotion code find one user only if codes differ between users; this class does
     * not enforce that.
     */
    private String promotionCode;

    @Column(name = "promotion_code")
    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }
}
