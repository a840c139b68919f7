/*
 * Carries one tip message for an org: the org it is addressed to, its message type, and its create
 * and read times. It has no @Entity or column annotations, so it moves only through JSON
 * serialization of its getters and setters.
 */
package com.obbedex.walnut.basicservice.module.msg.tipmsg.entity;

import com.my.mycommon.orm.AutoIdEntity;

/**
 * 机构提示消息; kept as JSON in the org's Redis list, not in the database. Its id is the push
 * time in milliseconds.
 */
public class TipMsgEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Only meaningful together with orgType; the pair names the receiving org.
     */
    private Long orgId;

    private Integer orgType;

    /* MsgTypeEnum */
    private Integer msgType;

    private Long createTime;

    /**
     * Boxed Long, so an unset read time stays null after JSON round trips.
     */
    private Long readTime;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Integer getOrgType() {
        return orgType;
    }

    public void setOrgType(Integer orgType) {
        this.orgType = orgType;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getReadTime() {
        return readTime;
    }

    public void setReadTime(Long readTime) {
        this.readTime = readTime;
    }
}
