/*
 * Checks the static message builders of OrderMsgServiceImpl with no injector or database. It
 * builds shop, order, product and courier objects in memory and reads the template fields back.
 * The helpers give every order the same code and customer, so URLs and keywords can be matched
 * literally, and only the payment varies. The null-returning cases cover an empty product list and
 * a missing shop.
 */
package com.obbedex.walnut.eshopservice.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.walnut.basicservice.module.user.entity.CourierUserEntity;
import com.obbedex.walnut.basicservice.module.wechat.bean.WechatTemplateMsg;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderBaseEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;
import com.obbedex.walnut.eshopservice.module.order.service.impl.OrderMsgServiceImpl;

import java.util.List;

import org.junit.Test;

/** The WeChat template messages of order events. */
public class OrderMsgTest {

    /**
     * Shared by both tests; its name is set once in the static initializer below.
     */
    private static final ShopInfoEntity SHOP = new ShopInfoEntity();

    static {
        SHOP.setName("Walnut shop");
    }

    private static OrderBaseEntity order(long payment) {
        OrderBaseEntity order = new OrderBaseEntity();
        order.setCode("C42");
        order.setCustomerName("Li");
        // Payment is in hundredths: 1999 renders as 19.99元 and 2500 as 25.0元 in the assertions
        // below.
        order.setPayment(payment);
        return order;
    }

    private static OrderProductEntity product(String name) {
        OrderProductEntity product = new OrderProductEntity();
        product.setGoodsName(name);
        product.setSpecs("500g");
        product.setCount(2);
        product.setPerunit("bag");
        return product;
    }

    private static CourierUserEntity courier() {
        CourierUserEntity courier = new CourierUserEntity();
        courier.setUserName("Wang");
        courier.setMobile("13900000000");
        return courier;
    }

    @Test
    public void newOrderMessageNamesTheFirstProductAndThePayment() {
        WechatTemplateMsg msg = OrderMsgServiceImpl.createNewOrderMsg(SHOP, order(1999L),
                List.of(product("rice"), product("tea")));
        assertTrue(msg.getUrl().endsWith("/OrderDetail/C42"));
        assertTrue(msg.getHead().startsWith("Li"));
        assertEquals("C42", msg.getItemMap().get("keyword1"));
        // Only the first product is named: goods name, specs, count and unit run together without
        // separators, then the suffix 等商品. The second product does not appear.
        assertEquals("rice500g2bag等商品", msg.getItemMap().get("keyword2"));
        assertEquals("19.99元", msg.getItemMap().get("keyword3"));
        assertEquals("Walnut shop", msg.getItemMap().get("keyword4"));

        // An empty product list or a null shop yields null instead of a message, so a caller must
        // check before sending.
        assertNull(OrderMsgServiceImpl.createNewOrderMsg(SHOP, order(1999L), List.of()));
        assertNull(OrderMsgServiceImpl.createNewOrderMsg(null, order(1999L), List.of(product("rice"))));
    }

    @Test
    public void dispatchMessagesNameTheCourierThenAskForAComment() {
        WechatTemplateMsg start = OrderMsgServiceImpl.createDispatch4StartTips(SHOP, order(1999L), null, courier(),
                List.of(product("rice")));
        assertEquals("Wang", start.getItemMap().get("keyword1"));
        assertEquals("13900000000", start.getItemMap().get("keyword2"));

        WechatTemplateMsg finish = OrderMsgServiceImpl.createDispatchFinishTips(SHOP, order(2500L), null, courier());
        assertTrue(finish.getUrl().endsWith("/commentdetail/C42"));
        // 2500 / 100 prints as 25.0, not 25.00: the amount is not padded to two decimals.
        assertEquals("25.0元", finish.getItemMap().get("keyword2"));
    }
}
