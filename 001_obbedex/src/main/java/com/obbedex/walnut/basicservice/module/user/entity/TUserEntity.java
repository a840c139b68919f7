package com.obbedex.walnut.basicservice.module.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Maps table t_user; the id comes from AutoIdEntity. Column annotations sit on the getters, so new
 * mapped properties should follow the same placement.
 */
@Entity
@Table(name = "t_user")
public class TUserEntity extends AutoIdEntity {

    private static final long serialVersionUID    = 1L;

    /**
     * All columns use boxed types, so any of them may be null for a row that has no value.
     */
    private Long              mobileUser;

    private Long              weixinUser;

    /**
     * createTime and lastLogintime are plain Long values; this mapping fixes no unit for them.
     */
    private Long              createTime;

    /**
     * The column is declared with length 255, so longer session values may not fit.
     */
    private String            lastSession;

    private Long              lastLogintime;

    private Long              flags;

    /**
     * Getter for the field <b>mobileUser</b>.
     * 
     * @return the mobileUser
     */
    @Column(name = "mobile_user")
    public Long getMobileUser() {
        return mobileUser;
    }

    /**
     * Setter for the field <b>mobileUser</b>.
     * 
     * @param mobileUser the mobileUser to set
     */
    public void setMobileUser(Long mobileUser) {
        this.mobileUser = mobileUser;
    }

    /**
     * Getter for the field <b>weixinUser</b>.
     * 
     * @return the weixinUser
     */
    @Column(name = "weixin_user")
    public Long getWeixinUser() {
        return weixinUser;
    }

    /**
     * Setter for the field <b>weixinUser</b>.
     * 
     * @param weixinUser the weixinUser to set
     */
    public void setWeixinUser(Long weixinUser) {
        this.weixinUser = weixinUser;
    }

    /**
     * Getter for the field <b>createTime</b>.
     * 
     * @return the createTime
     */
    @Column(name = "create_time")
    public Long getCreateTime() {
        return createTime;
    }

    /**
     * Setter for the field <b>createTime</b>.
     * 
     * @param createTime the createTime to set
     */
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * Getter for the field <b>lastSession</b>.
     * 
     * @return the lastSession
     */
    @Column(name = "last_session", length = 255)
    public String getLastSession() {
        return lastSession;
    }

    /**
     * Setter for the field <b>lastSession</b>.
     * 
     * @param lastSession the lastSession to set
     */
    public void setLastSession(String lastSession) {
        this.lastSession = lastSession;
    }

    /**
     * Getter for the field <b>lastLogintime</b>.
     * 
     * @return the lastLogintime
     */
    @Column(name = "last_logintime")
    public Long getLastLogintime() {
        return lastLogintime;
    }

    /**
     * Setter for the field <b>lastLogintime</b>.
     * 
     * @param lastLogintime the lastLogintime to set
     */
    public void setLastLogintime(Long lastLogintime) {
        this.lastLogintime = lastLogintime;
    }

    /**
     * Getter for the field <b>flags</b>.
     * 
     * @return the flags
     */
    @Column(name = "flags")
    public Long getFlags() {
        return flags;
    }

    /**
     * Setter for the field <b>flags</b>.
     * 
     * @param flags the flags to set
     */
    public void setFlags(Long flags) {
        this.flags = flags;
    }

}
