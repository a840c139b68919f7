/*
 * Maps a t_org_user4weixin row: the org id and type inherited from OrgUserEntity, the WeChat app
 * id and open id, and a copy of the profile fields also found on WeixinUserInfoEntity. It also
 * holds three history values and a create time. Each value sits in a field with a getter/setter
 * pair, and the getter carries the column name. No method here derives or checks a value.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A WeChat user as a user of one org; served by IShopUser4WeixinDao.
 */
@Entity
@Table(name = "t_org_user4weixin")
public class OrgUser4WeixinEntity extends OrgUserEntity {

    private static final long serialVersionUID = 1L;

    /**
     * weixinId and openId together name the WeChat user within one app. Here the column is
     * open_id, while WeixinUserInfoEntity spells it openid.
     */
    private String weixinId;
    private String openId;
    private String userName;
    private String headimgurl;
    /**
     * sex is kept as a raw Integer code; no mapping to a label happens here.
     */
    private Integer sex;
    private String city;
    private String province;
    private String country;
    /**
     * The three history values are Integers stored exactly as given. Nothing here changes them, so
     * any update is a read, change and write done by the caller.
     */
    private Integer historyBuy;
    private Integer historyOwe;
    private Integer historyReceipt;
    /**
     * createTime is a Long; this class fixes no unit for it.
     */
    private Long createTime;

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

    @Column(name = "user_name")
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    @Column(name = "history_buy")
    public Integer getHistoryBuy() {
        return historyBuy;
    }

    public void setHistoryBuy(Integer historyBuy) {
        this.historyBuy = historyBuy;
    }

    @Column(name = "history_owe")
    public Integer getHistoryOwe() {
        return historyOwe;
    }

    public void setHistoryOwe(Integer historyOwe) {
        this.historyOwe = historyOwe;
    }

    @Column(name = "history_receipt")
    public Integer getHistoryReceipt() {
        return historyReceipt;
    }

    public void setHistoryReceipt(Integer historyReceipt) {
        this.historyReceipt = historyReceipt;
    }

    @Column(name = "create_time")
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
