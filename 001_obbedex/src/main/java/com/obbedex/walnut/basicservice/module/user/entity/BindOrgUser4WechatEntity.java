/*
 * Maps one binding in t_bind_org_user4wechat between an org, named by orgId with orgType, and a
 * WeChat user, named by weixinId and openId.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Binds an org to a WeChat user (weixinId and openId).
 */
@Entity
@Table(name = "t_bind_org_user4wechat")
public class BindOrgUser4WechatEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;
    /**
     * Read together with orgId; the pair names the bound org.
     */
    private Integer orgType;
    private String weixinId;
    /**
     * Nothing in this class stops the same openId from being bound to several orgs.
     */
    private String openId;

    @Column(name = "org_id")
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    @Column(name = "org_type")
    public Integer getOrgType() {
        return orgType;
    }

    public void setOrgType(Integer orgType) {
        this.orgType = orgType;
    }

    @Column(name = "weixin_id")
    public String getWeixinId() {
        return weixinId;
    }

    public void setWeixinId(String weixinId) {
        this.weixinId = weixinId;
    }

    @Column(name = "open_id")
    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
