/*
 * Starts StandInServer once for the class and takes the default_sms ISMS and a Redis client from
 * one injector. Each message goes through the gateway, and SmsGatewayStandIn.messages reads what
 * arrived for each phone. The tests cover a verification code that validates once, a plain message
 * whose gateway answer is copied into a JSON object, an account with a wrong app key whose code is
 * refused, and a lookup of an unknown account.
 */
package com.obbedex.walnut.basicservice.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.FrameworkModule;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.obbedex.walnut.basicservice.common.annotation.ServiceSms;
import com.obbedex.walnut.basicservice.guice.BasicModuleFactory;
import com.obbedex.walnut.basicservice.module.sms.ISMS;
import com.obbedex.walnut.basicservice.module.sms.config.SmsAccount;
import com.obbedex.walnut.basicservice.module.sms.impl.SmsQQServiceImpl;
import com.standin.SmsGatewayStandIn;
import com.standin.StandInServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The SMS account default_sms of sms/sms-servers.xml, against the SMS gateway stand-in. */
public class SmsServiceTest {

    private static ISMS sms;

    private static IRedis redis;

    @BeforeClass
    public static void start() throws Exception {
        StandInServer.start(StandInServer.PORT);
        Injector injector = Guice.createInjector(new FrameworkModule(),
                BasicModuleFactory.BASIC_MODULE_SMS_CONF, BasicModuleFactory.BASIC_MODULE_MSG_SERVICE);
        INameResourceService<ISMS> smsService =
                injector.getInstance(Key.get(new TypeLiteral<INameResourceService<ISMS>>() {}, ServiceSms.class));
        sms = smsService.get("default_sms");
        // The Redis client is kept for building SmsQQServiceImpl by hand in the wrong-key test.
        redis = injector.getInstance(Key.get(new TypeLiteral<INameResourceService<IRedis>>() {}, ServiceRedis.class))
                .get("core_cache_group_entity_0");
    }

    @AfterClass
    public static void stop() {
        StandInServer.stop();
    }

    /**
     * Builds an 11-digit number from "139" and the last eight digits of nanoTime, zero-padded: a
     * nanoTime ending in 00012345 gives 13900012345. Each test takes its own number, so messages
     * from other tests don't show in its list.
     */
    private static String phone() {
        return "139" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    @Test
    public void verificationCodeIsSentAndValidatesOnceOnly() {
        String phone = phone();
        String code = sms.sendVerificationCode(phone, 6);
        assertNotNull(code);
        assertEquals(6, code.length());
        List<String> sent = SmsGatewayStandIn.messages(phone);
        assertEquals(1, sent.size());
        // The sent text starts with the code.
        assertTrue(sent.get(0).startsWith(code));

        // Picks a six-digit value that differs from the code: 000000, or 111111 when the code is
        // itself 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertFalse(sms.smsValidate(phone, wrong));
        assertTrue(sms.smsValidate(phone, code));
        // A correct code is accepted once, and validating it again fails.
        assertFalse(sms.smsValidate(phone, code));
    }

    @Test
    public void messageIsSignedAndTheGatewayAnswerIsHandedBack() throws Exception {
        String phone = phone();
        com.alibaba.fastjson.JSONObject relt = new com.alibaba.fastjson.JSONObject();
        assertTrue(sms.sendMsg(phone, "hello", relt));
        // sendMsg fills relt with the gateway's answer, here a result of 0.
        assertEquals(0, relt.getIntValue("result"));
        assertEquals(List.of("hello"), SmsGatewayStandIn.messages(phone));
    }

    @Test
    public void codeRefusedByTheGatewayIsNotHandedOut() {
        // Same gateway and sdkappid, but the account below has a different app key, so the gateway
        // refuses its request.
        String url = "http://127.0.0.1:" + StandInServer.PORT + "/v3/tlssmssvr/sendsms?sdkappid=1400000001&random=";
        ISMS wrongKey = new SmsQQServiceImpl(new SmsAccount("qq", url, "not-the-app-key", "1400000001"), redis);
        String phone = phone();
        assertNull(wrongKey.sendVerificationCode(phone, 6));
        // On refusal no code is returned, and no message is recorded for the number.
        assertTrue(SmsGatewayStandIn.messages(phone).isEmpty());
    }

    /**
     * Asking for an account name absent from the configuration ends in a NullPointerException.
     */
    @Test(expected = NullPointerException.class)
    public void unknownAccountFails() throws Exception {
        Guice.createInjector(new FrameworkModule(), BasicModuleFactory.BASIC_MODULE_SMS_CONF,
                BasicModuleFactory.BASIC_MODULE_MSG_SERVICE)
                .getInstance(Key.get(new TypeLiteral<INameResourceService<ISMS>>() {}, ServiceSms.class))
                .get("no_such_sms");
    }
}
