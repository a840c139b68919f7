/*
 * Exercises the IWechatPay service of one configured account against WechatPayStandIn, with
 * StandInServer started on its PORT. The class setup runs once. It switches weixin4j to its JDK
 * HTTP client, starts the server, builds a Guice injector from the framework and WeChat pay
 * modules, and resolves the pay service for APP_ID. Every test then shares that injector and
 * service. Each order test makes a fresh trade number and creates a prepay through the service. It
 * then moves the order on through further service calls or, for payment, through PaidOrders, which
 * writes straight into the order map that WechatPayStandIn keeps.
 */
package com.obbedex.walnut.basicservice.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.foxinmy.weixin4j.exception.WeixinException;
import com.foxinmy.weixin4j.http.factory.HttpClientFactory;
import com.foxinmy.weixin4j.http.factory.SimpleHttpClientFactory;
import com.foxinmy.weixin4j.payment.mch.MchPayPackage;
import com.foxinmy.weixin4j.payment.mch.PrePay;
import com.foxinmy.weixin4j.payment.mch.Redpacket;
import com.foxinmy.weixin4j.payment.mch.RedpacketSendResult;
import com.foxinmy.weixin4j.payment.mch.RefundResult;
import com.foxinmy.weixin4j.type.IdQuery;
import com.foxinmy.weixin4j.type.IdType;
import com.foxinmy.weixin4j.type.TradeType;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.FrameworkModule;
import com.obbedex.walnut.basicservice.common.annotation.ServiceWechat;
import com.obbedex.walnut.basicservice.guice.BasicModuleFactory;
import com.obbedex.walnut.basicservice.module.wechat.config.xml.WechatPayGroup;
import com.obbedex.walnut.basicservice.module.wechat.service.IWechatPay;
import com.standin.PaidOrders;
import com.standin.StandInServer;
import com.standin.WechatPayStandIn;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The pay calls of the account of wechat/wechatpay-servers.xml, against the WeChat Pay stand-in. */
public class WechatPayTest {

    /**
     * Account key used twice: to pick the pay service out of the named resources, and to read this
     * account's sign key from WechatPayGroup servers in the signature test.
     */
    private static final String APP_ID = "wx00000000standin";

    /**
     * Built once in start and kept for the whole class, so all tests read the same bindings.
     */
    private static Injector injector;

    /**
     * Resolved once in start; every test calls through this one instance.
     */
    private static IWechatPay pay;

    /**
     * The HTTP factory is set before the injector builds anything, so weixin4j clients created
     * afterwards use the JDK client.
     */
    @BeforeClass
    public static void start() throws Exception {
        // The test class path holds mongo-java-server's netty, without the http codec that
        // weixin4j's netty client needs: use weixin4j's plain JDK client.
        HttpClientFactory.setDefaultFactory(new SimpleHttpClientFactory());
        StandInServer.start(StandInServer.PORT);
        injector = Guice.createInjector(new FrameworkModule(), BasicModuleFactory.BASIC_MODULE_WECHATPAY_CONF,
                BasicModuleFactory.BASIC_MODULE_WECHATPAY_SERVICE);
        // The anonymous TypeLiteral subclass keeps the generic argument IWechatPay that erasure
        // would drop, and ServiceWechat selects the annotated binding; get(APP_ID) then picks this
        // account's service.
        pay = injector.getInstance(Key.get(new TypeLiteral<INameResourceService<IWechatPay>>() {}, ServiceWechat.class))
                .get(APP_ID);
    }

    @AfterClass
    public static void stop() {
        // Runs once after all tests, so server-side orders built up by earlier tests remain for
        // later ones in the same run.
        StandInServer.stop();
    }

    /**
     * Creates a NATIVE prepay of 19.99 for the given trade number and returns its prepay id; tests
     * rely on this fixed amount, which comes back in fen as 1999.
     */
    private static String prepay(String outTradeNo) throws WeixinException {
        PrePay prePay = pay.createPrePay(new MchPayPackage("goods", outTradeNo, 19.99, "http://shop.example/notify",
                "127.0.0.1", TradeType.NATIVE, null, null, "p1", null));
        return prePay.getPrepayId();
    }

    @Test
    public void unpaidOrderIsRefusedARefundUntilPaid() throws Exception {
        // nanoTime keeps trade numbers distinct between tests, since the server keeps orders for
        // the whole class run.
        String outTradeNo = "T" + System.nanoTime();
        assertNotNull(prepay(outTradeNo));
        IdQuery byTradeNo = new IdQuery(outTradeNo, IdType.TRADENO);
        assertEquals("NOTPAY", pay.queryOrder(byTradeNo).getTradeState());
        try {
            // The refund number is R plus the trade number; the same number is reused after
            // payment and must come back unchanged.
            pay.applyRefund(byTradeNo, "R" + outTradeNo, 19.99);
            fail("refund of an unpaid order");
        } catch (WeixinException e) {
            assertEquals("TRADE_STATE_ERROR", e.getErrorCode());
        }
        try {
            pay.queryRefund(byTradeNo);
            fail("refund query of an order without refund");
        } catch (WeixinException e) {
            assertEquals("REFUNDNOTEXIST", e.getErrorCode());
        }

        // Payment is simulated by editing the stored order directly; 1999 fen matches the 19.99
        // yuan of the prepay.
        PaidOrders.markPaid(outTradeNo, 1999);
        assertEquals("SUCCESS", pay.queryOrder(byTradeNo).getTradeState());
        RefundResult refund = pay.applyRefund(byTradeNo, "R" + outTradeNo, 19.99);
        assertEquals("R" + outTradeNo, refund.getOutRefundNo());
        // 19.99 yuan requested becomes 1999 fen refunded.
        assertEquals(1999, refund.getRefundFee());
        assertEquals(1, pay.queryRefund(byTradeNo).getRefundCount());
    }

    @Test
    public void closedOrderAnswersClosed() throws Exception {
        String outTradeNo = "T" + System.nanoTime();
        prepay(outTradeNo);
        // Closing goes by trade number; the following query must then report CLOSED for the same
        // order.
        assertEquals("SUCCESS", pay.closeOrder(outTradeNo).getResultCode());
        assertEquals("CLOSED", pay.queryOrder(new IdQuery(outTradeNo, IdType.TRADENO)).getTradeState());
    }

    @Test
    public void signatureUsesTheAccountKey() {
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", APP_ID);
        fields.put("prepay_id", "wx123");
        fields.put("empty", "");
        // The expected key comes from the same configuration the injector loaded, so the check
        // ties getWeixinSignature to this account's key; the map also holds a field with an empty
        // value, so both signers must treat it alike.
        String key = injector.getInstance(Key.get(WechatPayGroup.class, ServiceWechat.class)).getServers().get(APP_ID)
                .getPaySignKey();
        assertEquals(WechatPayStandIn.sign(fields, key), pay.getWeixinSignature(fields));
    }

    @Test
    public void redPacketIsSent() throws Exception {
        String billNo = "B" + System.nanoTime();
        // The amount 1.5 is given in yuan and the result reports 150 fen; the bill number is built
        // into the openid so the request can be found afterwards.
        RedpacketSendResult result = pay.sendRedpack(new Redpacket(billNo, "openid-" + billNo, "shop", 1.5, 1,
                "thanks", "127.0.0.1", "act", "remark"));
        assertNotNull(result.getSendListid());
        assertEquals(150, result.getTotalAmount());
        List<Map<String, String>> sent = WechatPayStandIn.received("/mmpaymkttransfers/sendredpack");
        // The newest body received on the sendredpack path is checked, since entries from earlier
        // sends stay in the list.
        assertEquals("openid-" + billNo, sent.get(sent.size() - 1).get("re_openid"));
    }
}
