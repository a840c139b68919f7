/*
 * Checks the shop order, corp order, order comment, order log, order product and courier order
 * services through the shared EshopInjector injector. Every test builds its own org ids, codes and
 * goods ids from EshopInjector.uid(), so lookups and counts only see rows that test wrote. Several
 * tests read through a service, change the data, then read again, which pins down when a cached
 * entry is replaced, evicted or left stale. The courier test also ties an order product to a
 * courier order and checks what completing and cancelling that order do to both.
 */
package com.obbedex.walnut.eshopservice.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.inject.Injector;
import com.obbedex.walnut.basicservice.common.constants.GoodsTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.OrderProgressEnum;
import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.UserWealthDoTypeEnum;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpConfigEntity;
import com.obbedex.walnut.basicservice.module.user.constant.UserTypeEnum;
import com.obbedex.walnut.basicservice.module.user.entity.TelephoneUserInfoEntity;
import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.walnut.eshopservice.common.constants.Order4LogisticsProgressEnum;
import com.obbedex.walnut.eshopservice.common.constants.OrderDoTypeEnum;
import com.obbedex.walnut.eshopservice.module.order.dao.ICorpOrderDao;
import com.obbedex.walnut.eshopservice.module.order.entity.CorpOrderEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.CourierOrderEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderCommentEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderLogEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.ShopOrderEntity;
import com.obbedex.walnut.eshopservice.module.order.service.ICorpOrderService;
import com.obbedex.walnut.eshopservice.module.order.service.ICourierOrderService;
import com.obbedex.walnut.eshopservice.module.order.service.IOrderCommentService;
import com.obbedex.walnut.eshopservice.module.order.service.IOrderLogService;
import com.obbedex.walnut.eshopservice.module.order.service.IOrderProductService;
import com.obbedex.walnut.eshopservice.module.order.service.IShopOrderService;
import com.obbedex.walnut.eshopservice.module.wealth.coupon.entity.OrgCouponEntity;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.entity.OrgTicketEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Shop and corp orders, comments, order logs, order products, courier orders. */
public class OrderServicesTest {

    private final Injector injector = EshopInjector.get();

    /**
     * One uid feeds the code, the out trade and the third-party order number, keeping all three
     * unique per order. thirdpartyId is fixed at 7, so a lookup can be tried with the wrong id 8.
     */
    private static ShopOrderEntity shopOrder(long orgId) {
        long uid = EshopInjector.uid();
        ShopOrderEntity order = new ShopOrderEntity();
        order.setCode("SO" + uid);
        order.setOrgId(orgId);
        order.setOutTrade("OT" + uid);
        order.setThirdpartyId(7L);
        order.setThirdpartyOrder("TP" + uid);
        order.setPayment(1999L);
        // Orders start as NONE_SHIPPED, which the cancel test moves to CANCLE or ReqCANCLE.
        order.setProgressStatus(OrderProgressEnum.NONE_SHIPPED.getCode());
        return order;
    }

    @Test
    public void shopOrderLookups() {
        IShopOrderService service = injector.getInstance(IShopOrderService.class);
        long orgId = EshopInjector.uid();
        ShopOrderEntity first = shopOrder(orgId);
        service.addEshopOrder(first);
        ShopOrderEntity second = shopOrder(orgId);
        service.addEshopOrder(second);

        assertEquals(first.getId(), service.getOrderByCode(first.getCode()).getId());
        assertEquals(second.getId(), service.getByThirdParty(7L, second.getThirdpartyOrder()).getId());
        // The third-party lookup needs both the id and the order number to match: the right number
        // under id 8 gives null.
        assertNull(service.getByThirdParty(8L, second.getThirdpartyOrder()));
        assertEquals(first.getId(), service.getOrderByOutTrade(first.getOutTrade()).getId());
        assertNull(service.getOrderByCode("none" + orgId));

        ShopOrderEntity param = new ShopOrderEntity();
        param.setOrgId(orgId);
        // Offset 0 and size 1 return only the second order added, so it sorts ahead of the first.
        List<ShopOrderEntity> page = service.findOrders(param, 0, 1);
        assertEquals(1, page.size());
        assertEquals(second.getId(), page.get(0).getId());
        // Null offset and size turn paging off and return both orders of the org.
        assertEquals(2, service.findOrders(param, null, null).size());
    }

    /**
     * Passes if IllegalArgumentException comes from any call after the first add, either the
     * second add with the same out trade or the lookup by that out trade. The test does not pin
     * which.
     */
    @Test(expected = IllegalArgumentException.class)
    public void duplicateOutTradeIsRefused() {
        IShopOrderService service = injector.getInstance(IShopOrderService.class);
        ShopOrderEntity first = shopOrder(EshopInjector.uid());
        ShopOrderEntity second = shopOrder(EshopInjector.uid());
        second.setOutTrade(first.getOutTrade());
        service.addEshopOrder(first);
        service.addEshopOrder(second);
        service.getOrderByOutTrade(first.getOutTrade());
    }

    @Test
    public void cancelAndUpdateReachTheCachedOrder() {
        IShopOrderService service = injector.getInstance(IShopOrderService.class);
        WeixinUserInfoEntity user = new WeixinUserInfoEntity();
        user.setId(EshopInjector.uid());

        ShopOrderEntity direct = shopOrder(EshopInjector.uid());
        service.addEshopOrder(direct);
        // Reading by code first puts the order in the cache before cancleOrder runs, so the reread
        // below shows that cancel replaced or evicted that entry.
        service.getOrderByCode(direct.getCode());
        // A null config cancels at once: the status becomes CANCLE.
        service.cancleOrder(user, direct, null);
        assertEquals(OrderProgressEnum.CANCLE.getCode(), (int) service.getOrderByCode(direct.getCode()).getProgressStatus());

        ShopOrderEntity audited = shopOrder(EshopInjector.uid());
        service.addEshopOrder(audited);
        CorpConfigEntity config = new CorpConfigEntity();
        // With orderCancel4Audit set to 1, cancel only requests it: the status becomes ReqCANCLE
        // and updateTime is filled in.
        config.setOrderCancel4Audit(1);
        service.cancleOrder(user, service.getOrderByCode(audited.getCode()), config);
        ShopOrderEntity reloaded = service.getOrderByCode(audited.getCode());
        assertEquals(OrderProgressEnum.ReqCANCLE.getCode(), (int) reloaded.getProgressStatus());
        assertNotNull(reloaded.getUpdateTime());

        reloaded.setCustomerName("Li");
        // updateEshopOrder also reaches the cached copy, since the next read by code sees the new
        // customer name.
        service.updateEshopOrder(reloaded);
        assertEquals("Li", service.getOrderByCode(audited.getCode()).getCustomerName());
    }

    @Test
    public void corpOrderByCodeIsCached() {
        ICorpOrderService service = injector.getInstance(ICorpOrderService.class);
        CorpOrderEntity order = new CorpOrderEntity();
        order.setCode("CO" + EshopInjector.uid());
        order.setPayment(500L);
        service.add(order);
        // This first read by code fills the cache with payment 500.
        assertEquals(500L, (long) service.getOrderByCode(order.getCode()).getPayment());
        // a change behind the cache is not seen until the entry is evicted
        CorpOrderEntity change = new CorpOrderEntity();
        change.setId(order.getId());
        change.setPayment(600L);
        // Writing through the dao bypasses the service, so the service's cache is not told of the
        // change.
        injector.getInstance(ICorpOrderDao.class).update(change);
        assertEquals(500L, (long) service.getOrderByCode(order.getCode()).getPayment());
        service.delFromCache(order);
        // After delFromCache the next read goes to the database and sees 600.
        assertEquals(600L, (long) service.getOrderByCode(order.getCode()).getPayment());
        // An unknown code gives null.
        assertNull(service.getOrderByCode("none" + order.getId()));
    }

    @Test
    public void commentOfOrder() {
        IOrderCommentService service = injector.getInstance(IOrderCommentService.class);
        String orderCode = "OC" + EshopInjector.uid();
        OrderCommentEntity comment = new OrderCommentEntity();
        comment.setOrderCode(orderCode);
        service.addComment(comment);
        // getComment finds a comment by its order code; a code that differs by one character gives
        // null.
        assertEquals(comment.getId(), service.getComment(orderCode).getId());
        assertNull(service.getComment(orderCode + "x"));
    }

    @Test
    public void orderLogsOfUserActions() {
        IOrderLogService service = injector.getInstance(IOrderLogService.class);
        WeixinUserInfoEntity user = new WeixinUserInfoEntity();
        user.setId(EshopInjector.uid());
        user.setNickName("wx");
        // The order is only built, never added, so logging needs just the in-memory entity; its
        // org id is copied into each log row.
        ShopOrderEntity order = shopOrder(EshopInjector.uid());
        OrgTicketEntity ticket = new OrgTicketEntity();
        ticket.setId(EshopInjector.uid());
        OrgCouponEntity coupon = new OrgCouponEntity();
        coupon.setId(EshopInjector.uid());

        service.cancelOrder(user, order);
        service.userReqCancel(user, order);
        service.refundMoney(user, order);
        service.refundTicket(user, order, ticket);
        service.refundCoupon(user, order, coupon);
        service.refundTicket(user, order, null); // logged, not written

        OrderLogEntity param = new OrderLogEntity();
        param.setOrderCode(order.getCode());
        Map<Integer, OrderLogEntity> byType = new HashMap<>();
        // Rows are keyed by do type: five keys for the five distinct actions. Each row is checked
        // for the order's org id, the shop org type, and the acting user's id, nickname and weixin
        // user type.
        for (OrderLogEntity log : service.find(param, 0, 20)) {
            byType.put(log.getOrderDoType(), log);
            assertEquals(order.getOrgId(), log.getOrgId());
            assertEquals(OrgTypeEnum.shop.getIndex(), (int) log.getOrgType());
            assertEquals(user.getId(), log.getDoUserId());
            assertEquals("wx", log.getDoUserName());
            assertEquals(UserTypeEnum.weixin.getIndex(), (int) log.getDoUserType());
        }
        assertEquals(5, byType.size());
        assertTrue(byType.containsKey(OrderDoTypeEnum.cancel.getIndex()));
        assertTrue(byType.containsKey(OrderDoTypeEnum.reqCancle.getIndex()));
        assertTrue(byType.containsKey(OrderDoTypeEnum.refundMoney.getIndex()));
        // The ticket and coupon refunds store the ticket or coupon id in doData1.
        assertEquals(ticket.getId(), byType.get(OrderDoTypeEnum.refundTicket.getIndex()).getDoData1());
        assertEquals(coupon.getId(), byType.get(OrderDoTypeEnum.refundCoupon.getIndex()).getDoData1());

        CorpOrderEntity corpOrder = new CorpOrderEntity();
        corpOrder.setCode("CL" + EshopInjector.uid());
        TelephoneUserInfoEntity telUser = new TelephoneUserInfoEntity();
        telUser.setId(EshopInjector.uid());
        // Org type follows the order class and user type follows the user class: a corp order and
        // a telephone user give corp and tel.
        service.cancelOrder(telUser, corpOrder);
        param.setOrderCode(corpOrder.getCode());
        // This new code has a single log, so the first row of the page is that cancel.
        OrderLogEntity corpLog = service.find(param, 0, 5).get(0);
        assertEquals(OrgTypeEnum.corp.getIndex(), (int) corpLog.getOrgType());
        assertEquals(UserTypeEnum.tel.getIndex(), (int) corpLog.getDoUserType());
    }

    /**
     * Every product is an org product bought by the user, the case getProductCount is asked about
     * below.
     */
    private static OrderProductEntity product(String orderCode, long goodsId, int count) {
        OrderProductEntity product = new OrderProductEntity();
        product.setOrderCode(orderCode);
        product.setGoodsId(goodsId);
        product.setGoodsType(GoodsTypeEnum.orgProduct.getIndex());
        product.setCount(count);
        product.setUserDoType(UserWealthDoTypeEnum.buy.getIndex());
        return product;
    }

    @Test
    public void orderProductsOfOrder() {
        IOrderProductService service = injector.getInstance(IOrderProductService.class);
        String orderCode = "OP" + EshopInjector.uid();
        long goodsId = EshopInjector.uid();
        // Both addEshopProduct and saveOrderProduct store lists. The second list goes under a
        // different code, so it is not among this order's products.
        service.addEshopProduct(List.of(product(orderCode, goodsId, 2), product(orderCode, goodsId, 3)));
        service.saveOrderProduct(List.of(product(orderCode + "b", goodsId, 1)));
        OrderProductEntity tooLong = product(orderCode + "c", goodsId, 1);
        tooLong.setGoodsName("x".repeat(300));
        // A 300-character goods name makes saveOrderProduct throw, and that row is not counted
        // afterwards.
        assertThrows(RuntimeException.class, () -> service.saveOrderProduct(List.of(tooLong)));

        List<OrderProductEntity> products = service.findOrderProducts(orderCode);
        assertEquals(2, products.size());
        // Three rows with counts 2, 3 and 1 give 3, so getProductCount counts matching rows rather
        // than summing their counts to 6.
        assertEquals(3, service.getProductCount(goodsId, GoodsTypeEnum.orgProduct.getIndex(), UserWealthDoTypeEnum.buy.getIndex()));

        OrderProductEntity one = products.get(0);
        one.setGoodsName("apple");
        service.updateOrderProduct(one);
        assertEquals("apple", service.getOrderProduct(one.getId()).getGoodsName());
        // After delOrderProduct, the id lookup gives null and the order keeps one product.
        service.delOrderProduct(one);
        assertNull(service.getOrderProduct(one.getId()));
        assertEquals(1, service.findOrderProducts(orderCode).size());

        // setUserDoType returns the number of rows changed, here the single product under the b
        // code, which then counts as deductible.
        assertEquals(1, service.setUserDoType(orderCode + "b", UserWealthDoTypeEnum.deductible.getIndex()));
        assertEquals(1, service.getProductCount(goodsId, GoodsTypeEnum.orgProduct.getIndex(), UserWealthDoTypeEnum.deductible.getIndex()));
    }

    @Test
    public void cancelMarksEveryProductOfTheOrder() {
        IOrderProductService service = injector.getInstance(IOrderProductService.class);
        String orderCode = "OX" + EshopInjector.uid();
        long goodsId = EshopInjector.uid();
        service.saveOrderProduct(List.of(product(orderCode, goodsId, 1), product(orderCode, goodsId, 1)));
        // Reading the products before cancelling makes the later reread show that cancel was not
        // hidden by this earlier read.
        service.findOrderProducts(orderCode);
        // An empty order code must not throw.
        service.cancleOrder("");
        service.cancleOrder(orderCode);
        assertEquals(UserWealthDoTypeEnum.cancel.getIndex(), (int) service.findOrderProducts(orderCode).get(0).getUserDoType());
        // After cancel, both products of this goods move from buy to cancel: buy counts 0 and
        // cancel counts 2.
        assertEquals(0, service.getProductCount(goodsId, GoodsTypeEnum.orgProduct.getIndex(), UserWealthDoTypeEnum.buy.getIndex()));
        assertEquals(2, service.getProductCount(goodsId, GoodsTypeEnum.orgProduct.getIndex(), UserWealthDoTypeEnum.cancel.getIndex()));
    }

    /**
     * Org type and receipt audit are 0 for every courier order; courierTime takes the caller's
     * millisecond time, so window queries can place it.
     */
    private static CourierOrderEntity courierOrder(String orderCode, long orgId, long courierId, int nstatus, long time) {
        CourierOrderEntity order = new CourierOrderEntity();
        order.setCode("CR" + EshopInjector.uid());
        order.setOrderCode(orderCode);
        order.setOrgId(orgId);
        order.setOrgType(0);
        order.setCourierId(courierId);
        order.setNstatus(nstatus);
        order.setReceiptAudit(0);
        order.setCourierTime(time);
        return order;
    }

    @Test
    public void courierOrdersAndCourierProducts() {
        ICourierOrderService service = injector.getInstance(ICourierOrderService.class);
        IOrderProductService products = injector.getInstance(IOrderProductService.class);
        String orderCode = "CC" + EshopInjector.uid();
        long orgId = EshopInjector.uid();
        long courierId = EshopInjector.uid();
        long now = System.currentTimeMillis();
        CourierOrderEntity open1 = courierOrder(orderCode, orgId, courierId, 0, now - 1000);
        CourierOrderEntity open2 = courierOrder(orderCode, orgId, courierId, 0, now - 500);
        CourierOrderEntity cancelled = courierOrder(orderCode, orgId, courierId,
                Order4LogisticsProgressEnum.cancel.getIndex(), now - 500);
        service.addCourierOrder(open1);
        assertEquals(1, service.getCourierOrderListFromCache(orderCode).size());
        service.addCourierOrder(open2);
        service.addCourierOrder(cancelled);

        assertEquals(open1.getId(), service.getOrderByCode(open1.getCode()).getId());
        // The earlier read after one add already filled the list for this code. Seeing two now
        // shows that addCourierOrder updates that list, and that the cancelled order is left out.
        assertEquals(2, service.getCourierOrderListFromCache(orderCode).size());
        // Both open orders fall inside now ± 60 000 ms, a two-minute window.
        assertEquals(2, service.getCourierOrderCount(orgId, 0, courierId, 0, now - 60_000, now + 60_000));
        // With both open, the last courier order is open1, the one added first and with the
        // earlier time.
        assertEquals(open1.getId(), service.getLastCourierOrder(orgId, 0, courierId).getId());
        // Page size 1 returns open2.
        List<CourierOrderEntity> page = service.findOrders(courierId, 0, 0, 0, 1);
        assertEquals(open2.getId(), page.get(0).getId());
        // With the two middle arguments null, the cancelled order is included too, giving 3.
        assertEquals(3, service.findOrders(courierId, null, null, 0, 10).size());
        // The check runs only when now - 1000 is later than TimeUtils.getBeginOfDay(now), so open1
        // lies in the same day as now. The four-argument findOrders is then expected to return
        // both open orders.
        if (now - 1000 > com.my.mycommon.utils.TimeUtils.getBeginOfDay(now)) {
            assertEquals(2, service.findOrders(courierId, 0, 0, 10).size());
        }

        OrderProductEntity linked = product(orderCode, EshopInjector.uid(), 4);
        // The product points at open1 and carries open1's time, so completion and the courier
        // product window can both find it.
        linked.setCourierOrderId(open1.getId());
        linked.setCourierTime(now - 1000);
        products.saveOrderProduct(List.of(linked));
        assertEquals(1, products.findProductsByCourierOrderId(open1.getId()).size());

        // Completing open1 sets it to finished and writes the courier id onto the product linked
        // to it, which the helper left without one.
        service.orderComplete(open1);
        assertEquals(Order4LogisticsProgressEnum.finished.getIndex(),
                (int) service.getOrderByCode(open1.getCode()).getNstatus());
        assertEquals(courierId, (long) products.getOrderProduct(linked.getId()).getCourierId());
        // A finished order stays in the cached list, which still holds two; only cancelled orders
        // are dropped.
        assertEquals(2, service.getCourierOrderListFromCache(orderCode).size());
        // With open1 finished, the last courier order moves on to open2.
        assertEquals(open2.getId(), service.getLastCourierOrder(orgId, 0, courierId).getId());
        // 4 is the count of the single linked product, the only product carrying this courier id
        // in the window.
        assertEquals(4, (int) products.getCourierProductCount(courierId, now - 60_000, now + 60_000));
        assertEquals(linked.getId(), products.getCourierProductList(courierId, now - 60_000, now + 60_000).get(0).getId());

        open2.setNstatus(Order4LogisticsProgressEnum.cancel.getIndex());
        // updateOrder refreshes the list: the now-cancelled open2 is gone from it.
        service.updateOrder(open2);
        assertTrue(service.getCourierOrderListFromCache(orderCode).stream()
                .noneMatch(o -> o.getId().equals(open2.getId())));
        // No open order is left for this courier, with one finished and the rest cancelled, so
        // getLastCourierOrder gives null.
        assertNull(service.getLastCourierOrder(orgId, 0, courierId));
    }
}
