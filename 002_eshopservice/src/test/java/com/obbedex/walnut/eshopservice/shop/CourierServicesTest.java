/*
 * Drives the courier receipt, courier message and courier WeChat message services through the
 * injector from EshopInjector, with the shop database module in place. Each test keys its rows by
 * fresh values from EshopInjector.uid(), so its counts only see rows it wrote itself. The receipt
 * test walks add, lookup, re-key, add and delete in one sequence. The message test checks that
 * popping takes the oldest entries and discards any that are no longer pending.
 */
package com.obbedex.walnut.eshopservice.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.inject.Injector;
import com.obbedex.walnut.basicservice.module.user.entity.CourierUserEntity;
import com.obbedex.walnut.eshopservice.module.courier.entity.CourierMessageEntity;
import com.obbedex.walnut.eshopservice.module.courier.entity.CourierOrderReceiptEntity;
import com.obbedex.walnut.eshopservice.module.courier.entity.CourierWeixinmessageEntity;
import com.obbedex.walnut.eshopservice.module.courier.service.ICourierMessageService;
import com.obbedex.walnut.eshopservice.module.courier.service.ICourierOrderReceiptService;
import com.obbedex.walnut.eshopservice.module.courier.service.ICourierWeixinmessageService;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** Courier receipts, courier messages and WeChat messages to couriers. */
public class CourierServicesTest {

    /**
     * The same lazily built injector that OrderServicesTest uses.
     */
    private final Injector injector = EshopInjector.get();

    /**
     * Uses org type 0 and a fresh orderProductId per receipt, so getReceiptByOrderProductId
     * matches one row.
     */
    private static CourierOrderReceiptEntity receipt(long orgId, String code) {
        CourierOrderReceiptEntity receipt = new CourierOrderReceiptEntity();
        receipt.setOrgId(orgId);
        receipt.setOrgType(0);
        receipt.setCourierCode(code);
        receipt.setOrderProductId(EshopInjector.uid());
        return receipt;
    }

    @Test
    public void receiptsOfCourierCode() {
        ICourierOrderReceiptService service = injector.getInstance(ICourierOrderReceiptService.class);
        long orgId = EshopInjector.uid();
        // The code embeds the org id, so no rows carry it before the test.
        String code = "RC" + orgId;
        CourierOrderReceiptEntity first = service.addReceipts(receipt(orgId, code));
        assertEquals(1, service.findReceiptByCode(orgId, 0, code).size());
        service.addReceipts(receipt(orgId, code));
        assertEquals(2, service.findReceiptByCode(orgId, 0, code).size());

        assertEquals(first.getId(), service.getReceiptById(first.getId()).getId());
        assertEquals(first.getId(), service.getReceiptByOrderProductId(first.getOrderProductId()).getId());
        // Negating a positive id gives an order product id no receipt uses, so the lookup returns
        // null rather than throwing.
        assertNull(service.getReceiptByOrderProductId(-first.getOrderProductId()));

        long oldProductId = first.getOrderProductId();
        long newProductId = EshopInjector.uid();
        first.setOrderProductId(newProductId);
        service.updateReceipt(first);
        assertEquals(first.getId(), service.getReceiptByOrderProductId(newProductId).getId());
        // After updateReceipt the old order product id finds nothing, so a lookup by that id is
        // not answered from a stale entry.
        assertNull(service.getReceiptByOrderProductId(oldProductId));
        service.addReceipts(receipt(orgId, code));
        assertEquals(3, service.findReceiptByCode(orgId, 0, code).size());
        service.deleteReceipt(first);
        assertNull(service.getReceiptById(first.getId()));
        // Counts go 1, 2, 3 as receipts are added and drop to 2 after the delete, so
        // findReceiptByCode reflects both kinds of write.
        assertEquals(2, service.findReceiptByCode(orgId, 0, code).size());
    }

    private static CourierMessageEntity message(long courierId, int nstatus) {
        CourierMessageEntity message = new CourierMessageEntity();
        message.setCourierId(courierId);
        message.setNstatus(nstatus);
        return message;
    }

    @Test
    public void courierMessagesQueue() {
        ICourierMessageService service = injector.getInstance(ICourierMessageService.class);
        CourierUserEntity courier = new CourierUserEntity();
        courier.setId(EshopInjector.uid());
        CourierMessageEntity m1 = message(courier.getId(), 0);
        CourierMessageEntity done = message(courier.getId(), 1);
        CourierMessageEntity m3 = message(courier.getId(), 0);
        CourierMessageEntity m4 = message(courier.getId(), 0);
        for (CourierMessageEntity m : List.of(m1, done, m3, m4)) {
            service.addMessage(m);
        }

        // getMessageList returns all four, the nstatus 1 message included, within the limit of 10.
        assertEquals(4, service.getMessageList(courier, 10).size());
        // The message id is passed as a String.
        service.removeMessage(courier, m4.getId() + "");
        assertEquals(3, service.getMessageList(courier, 10).size());

        // oldest first; a message that is no longer pending is dropped from the queue
        List<Long> popped = service.getCourierOrderMsgByPop(courier, 2).stream()
                .map(CourierMessageEntity::getId).collect(Collectors.toList());
        // With m1, done and m3 left, popping 2 takes m1 and done, returns only m1, and removes
        // both.
        assertEquals(List.of(m1.getId()), popped);
        assertEquals(List.of(m3.getId()), service.getCourierOrderMsgByPop(courier, 5).stream()
                .map(CourierMessageEntity::getId).collect(Collectors.toList()));
        // The third pop finds nothing and the list is empty, which confirms the non-pending
        // message was removed by the first pop rather than left behind.
        assertTrue(service.getCourierOrderMsgByPop(courier, 5).isEmpty());
        assertTrue(service.getMessageList(courier, 10).isEmpty());
    }

    @Test
    public void weixinMessageToCourier() {
        ICourierWeixinmessageService service = injector.getInstance(ICourierWeixinmessageService.class);
        CourierWeixinmessageEntity message = new CourierWeixinmessageEntity();
        service.addMessage(message);
        // An entity with no fields set is still stored and can be read back by its generated id.
        assertEquals(message.getId(), service.get(message.getId()).getId());
    }
}
