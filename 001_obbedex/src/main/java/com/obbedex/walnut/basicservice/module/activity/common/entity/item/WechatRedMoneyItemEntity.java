/*
 * Holds the fields of a red-packet reward on top of ActivityGoodsItemEntity: an amount and a
 * maximum amount, an isRandom value, and sender name, act name and wishing text, each behind a
 * plain getter and setter.
 */
package com.obbedex.walnut.basicservice.module.activity.common.entity.item;

/**
 * 微信红包
 *
 */
public class WechatRedMoneyItemEntity extends ActivityGoodsItemEntity {
    /**
     * The three Integer fields are boxed, so each can be null until its setter is called, and a
     * caller unboxing one into an int must check for null first.
     */
    private Integer money;
    private Integer maxMoney;
    private Integer isRandom;
    private String senderName;
    private String actName;
    private String wishing;

    public Integer getMoney() {
        return money;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public Integer getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(Integer maxMoney) {
        this.maxMoney = maxMoney;
    }

    public Integer getIsRandom() {
        return isRandom;
    }

    public void setIsRandom(Integer isRandom) {
        this.isRandom = isRandom;
    }

    public String getWishing() {
        return wishing;
    }

    public void setWishing(String wishing) {
        this.wishing = wishing;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }
}
