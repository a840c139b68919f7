/*
 * Maps a t_org_user_wealth_info row keyed by a user id and a user type; no wealth values are
 * declared beyond these two columns.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Wealth info of a user; served by IShopUserWealthInfoDao.
 */
@Entity
@Table(name = "t_org_user_wealth_info")
public class OrgUserWealthInfoEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;

    private Long userId;
    /**
     * userType is a raw Integer code, read together with userId the same way OrgUserAddressEntity
     * pairs them.
     */
    private Integer userType;

    @Column(name = "user_id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Column(name = "user_type")
    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}
