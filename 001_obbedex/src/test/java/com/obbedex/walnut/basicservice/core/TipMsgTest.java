/*
 * Pushes tip messages for one org under several org types and checks paging, reading and popping
 * through ITipMsgService. Messages are kept apart by org id and org type: the pushes with a null
 * type and with the corp type never show up in the shop-type lists.
 */
package com.obbedex.walnut.basicservice.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.module.msg.constant.MsgTypeEnum;
import com.obbedex.walnut.basicservice.module.msg.tipmsg.entity.TipMsgEntity;
import com.obbedex.walnut.basicservice.module.msg.tipmsg.service.ITipMsgService;

import java.util.List;

import org.junit.Test;

/** Tip messages of an org, newest first. */
public class TipMsgTest {

    private final ITipMsgService service = CoreInjector.get(ITipMsgService.class);

    /**
     * Waiting 3 ms after each push gives consecutive messages distinct, increasing ids.
     */
    private void push(Long orgId, Integer orgType) throws InterruptedException {
        TipMsgEntity msg = new TipMsgEntity();
        msg.setOrgId(orgId);
        msg.setOrgType(orgType);
        msg.setMsgType(MsgTypeEnum.newOrder.getIndex());
        service.push(msg);
        // the id is the push time in milliseconds
        Thread.sleep(3);
    }

    @Test
    public void pushPagePopAndRead() throws InterruptedException {
        long orgId = CoreInjector.uid();
        int shop = OrgTypeEnum.shop.getIndex();
        push(orgId, shop);
        push(orgId, shop);
        push(orgId, shop);
        push(orgId, null);
        push(orgId, OrgTypeEnum.corp.getIndex());

        // There are three shop-type messages, newest first: page 0 of size 2 holds the two newest,
        // page 1 the oldest, and page 2 is empty.
        List<TipMsgEntity> first = service.getMsgs(orgId, shop, 0, 2);
        assertEquals(2, first.size());
        assertTrue(first.get(0).getId() > first.get(1).getId());
        List<TipMsgEntity> second = service.getMsgs(orgId, shop, 1, 2);
        assertEquals(1, second.size());
        assertTrue(service.getMsgs(orgId, shop, 2, 2).isEmpty());

        // Reading the middle message removes it from the list, leaving the newest and the oldest.
        service.readMsg(orgId, shop, first.get(1).getId());
        List<TipMsgEntity> left = service.getMsgs(orgId, shop, null, null);
        assertEquals(2, left.size());
        assertEquals(second.get(0).getId(), left.get(1).getId());

        // popMsg returns the newest unread message and removes it; once both are gone it returns
        // null, while the corp-type message is left alone.
        assertEquals(first.get(0).getId(), service.popMsg(orgId, shop).getId());
        assertEquals(second.get(0).getId(), service.popMsg(orgId, shop).getId());
        assertNull(service.popMsg(orgId, shop));
        assertEquals(1, service.getMsgs(orgId, OrgTypeEnum.corp.getIndex(), null, null).size());
    }
}
