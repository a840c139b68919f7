package com.obbedex.walnut.basicservice.module.msg.tipmsg.service;

import com.obbedex.walnut.basicservice.module.msg.tipmsg.entity.TipMsgEntity;

import java.util.List;

/**
 * 如果消息存在org上，那么不在数据库存储
 */
public interface ITipMsgService {

    /**
     * 保存单个机构消息
     * @param msg
     */
    void push(TipMsgEntity msg);
    /**
     * 消息返回模式为pageNo，pageSize
     * 如果当期那机构存在消息
     * 那么获取指定机构消息
     * @param orgId
     * @param orgType
     * @param pageNo 从0开始
     * @param pageSize
     * @return
     */
    List<TipMsgEntity> getMsgs(long orgId, int orgType, Integer pageNo, Integer pageSize) ;

    /**
     * Takes the most recently pushed message off the org's list. Returns null when the list is
     * empty.
     */
    TipMsgEntity popMsg(long orgId, int orgType) ;

    /**
     * Removes the message with this id.
     */
    void readMsg(long orgId, int orgType, long msgId) ;

}
