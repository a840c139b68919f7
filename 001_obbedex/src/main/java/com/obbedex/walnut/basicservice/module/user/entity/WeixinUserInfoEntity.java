/*
 * Maps a t_weixin_user row: the nick name inherited from UserBaseInfoEntity, plus the WeChat app
 * id, openid, unionid, profile fields, a privilege string and two time values. Every field is a
 * boxed type or a String with a getter/setter pair, and the getter names its column. Nothing here
 * converts or validates a value.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A WeChat user of an official account (weixinId), one row per weixinId and openid.
 */
@Entity
@Table(name = "t_weixin_user")
public class WeixinUserInfoEntity extends UserBaseInfoEntity {

    private static final long serialVersionUID = 1L;

    private String weixinId;
    /**
     * Here the column is openid, while OrgUser4WeixinEntity maps the same kind of value to
     * open_id. Queries across the two tables must use each table's own name.
     */
    private String openid;
    /**
     * Nothing here fills or checks unionid; it holds whatever the setter was given, including
     * null.
     */
    private String unionid;
    private String headimgurl;
    private Integer sex;
    private String city;
    private String province;
    private String country;
    /**
     * privilege is one String column, so a caller must join any list of privileges into a single
     * string before storing it.
     */
    private String privilege;
    /**
     * subscribeTime and createTime are Longs; this class fixes no unit for either.
     */
    private Long subscribeTime;
    private Long createTime;

    @Column(name = "weixin_id")
    public String getWeixinId() {
        return weixinId;
    }

    public void setWeixinId(String weixinId) {
        this.weixinId = weixinId;
    }

    @Column(name = "openid")
    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    @Column(name = "unionid")
    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    @Column(name = "headimgurl")
    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    @Column(name = "sex")
    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    @Column(name = "city")
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Column(name = "province")
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Column(name = "country")
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Column(name = "privilege")
    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    @Column(name = "subscribe_time")
    public Long getSubscribeTime() {
        return subscribeTime;
    }

    public void setSubscribeTime(Long subscribeTime) {
        this.subscribeTime = subscribeTime;
    }

    @Column(name = "create_time")
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
