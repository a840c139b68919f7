/*
 * Exercises IWechatPayLogic against the server StandInServer starts once for the class. The
 * injector is built from the framework module, the WeChat Pay config and service modules, and the
 * shop core service and database modules. A test first creates a pre-pay through the IWechatPay
 * resolved for the order's app id, then queries and refunds through the logic, so the query has an
 * unpaid trade to find.
 */
package com.obbedex.walnut.eshopservice.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.foxinmy.weixin4j.payment.mch.MchPayPackage;
import com.foxinmy.weixin4j.type.TradeType;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.FrameworkModule;
import com.obbedex.walnut.basicservice.common.annotation.ServiceWechat;
import com.obbedex.walnut.basicservice.guice.BasicModuleFactory;
import com.obbedex.walnut.basicservice.module.wechat.config.WechatResponse;
import com.obbedex.walnut.basicservice.module.wechat.service.IWechatPay;
import com.obbedex.walnut.eshopservice.guice.EshopModuleFactory;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderBaseEntity;
import com.obbedex.walnut.eshopservice.module.pay.IWechatPayLogic;
import com.standin.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** WeChat pay logic of an order, against the WeChat Pay stand-in. */
public class WechatPayLogicTest {

    private static Injector injector;

    private static IWechatPayLogic logic;

    @BeforeClass
    public static void start() throws Exception {
        // The server must be listening before the injector is built and any pay call is made;
        // stop() shuts it down after all tests of the class.
        StandInServer.start(StandInServer.PORT);
        injector = Guice.createInjector(new FrameworkModule(), BasicModuleFactory.BASIC_MODULE_WECHATPAY_CONF,
                BasicModuleFactory.BASIC_MODULE_WECHATPAY_SERVICE, EshopModuleFactory.BASIC_MODULE_CORE_SERVICE,
                EshopModuleFactory.BASIC_MODULE_CORE_DB);
        logic = injector.getInstance(IWechatPayLogic.class);
    }

    @AfterClass
    public static void stop() {
        StandInServer.stop();
    }

    private static OrderBaseEntity order(String appId) {
        OrderBaseEntity order = new OrderBaseEntity();
        // System.nanoTime gives each call a fresh trade number, so orders from separate tests do
        // not collide on the server.
        order.setOutTrade("T" + System.nanoTime());
        order.setWeixinAppid(appId);
        // 1999 hundredths matches the 19.99 passed as the pre-pay amount below.
        order.setPayment(1999L);
        return order;
    }

    @Test
    public void unpaidOrderIsQueriedAsUnpaidAndItsRefundRefused() throws Exception {
        OrderBaseEntity order = order("wx00000000standin");
        // The pay client is looked up by app id through the INameResourceService bound under
        // @ServiceWechat, using the same app id the order carries.
        injector.getInstance(Key.get(new TypeLiteral<INameResourceService<IWechatPay>>() {}, ServiceWechat.class))
                .get("wx00000000standin").createPrePay(new MchPayPackage("goods", order.getOutTrade(), 19.99,
                        "http://shop.example/notify", "127.0.0.1", TradeType.NATIVE, null, null, "p1", null));
        WechatResponse query = logic.queryWeixinOrder(order);
        assertTrue(query.isOK());
        assertEquals("NOTPAY", query.getWechatOrder().getTradeState());
        assertEquals(order.getOutTrade(), query.getWechatOrder().getOutTradeNo());
        // A NOTPAY trade is not refunded, and with no refund made the refund query also reports
        // not OK.
        assertFalse(logic.refoundOrder(order).isOK());
        assertFalse(logic.queryRefoundOrder(order).isOK());
    }

    @Test
    public void orderOfAnAppWithoutPayAccountAnswersFail() {
        // An app id with no pay account comes back as a not-OK response rather than an exception.
        assertFalse(logic.queryWeixinOrder(order("wx-no-such-app")).isOK());
    }
}
