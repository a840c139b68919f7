/*
 * Stores menu rows for a fresh app id through IWechatMenuService and pushes them with
 * createWechatMenu through a WeixinProxy. It then reads back the received menu through
 * WechatMpStandIn.menu. The proxy helper first caches a token from WechatMpStandIn.issueToken
 * under the key WeixinTokenCreator gives for the app, so weixin4j finds one there. The tree test
 * shows ordering by menuPos, the mapping of menu types to button types, and which rows are left
 * out. The last test shows that an account with no rows is refused.
 */
package com.obbedex.walnut.basicservice.wechat;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.foxinmy.weixin4j.exception.WeixinException;
import com.foxinmy.weixin4j.http.factory.HttpClientFactory;
import com.foxinmy.weixin4j.http.factory.SimpleHttpClientFactory;
import com.foxinmy.weixin4j.model.Token;
import com.foxinmy.weixin4j.model.WeixinAccount;
import com.foxinmy.weixin4j.mp.WeixinProxy;
import com.foxinmy.weixin4j.mp.token.WeixinTokenCreator;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.my.basicservcie.intergration.guice.FrameworkModule;
import com.obbedex.walnut.basicservice.guice.BasicModuleFactory;
import com.obbedex.walnut.basicservice.module.wechat.cache.RedisCacheImpl;
import com.obbedex.walnut.basicservice.module.wechat.entity.WechatMenuEntity;
import com.obbedex.walnut.basicservice.module.wechat.service.IWechatMenuService;
import com.standin.StandInServer;
import com.standin.WechatMpStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The menu tree of an account pushed through weixin4j to the WeChat MP stand-in, with the
 * account's access token in the Redis token cache (weixin4j fetches tokens only from WeChat).
 */
public class WechatMenuTest {

    private static Injector injector;

    private static IWechatMenuService menuService;

    @BeforeClass
    public static void start() throws Exception {
        // The test class path holds mongo-java-server's netty, without the http codec that
        // weixin4j's netty client needs: use weixin4j's plain JDK client.
        HttpClientFactory.setDefaultFactory(new SimpleHttpClientFactory());
        StandInServer.start(StandInServer.PORT);
        injector = Guice.createInjector(new FrameworkModule(), BasicModuleFactory.BASIC_MODULE_WEIXIN_DB,
                BasicModuleFactory.BASIC_MODULE_WEIXIN_SERVICE);
        menuService = injector.getInstance(IWechatMenuService.class);
    }

    @AfterClass
    public static void stop() {
        StandInServer.stop();
    }

    /**
     * Type 0 rows hold a URL and other types a key, matching the url and key fields checked in the
     * pushed buttons.
     */
    private static WechatMenuEntity menu(String appId, Long pid, int type, String name, int pos) {
        WechatMenuEntity menu = new WechatMenuEntity();
        menu.setWeixinid(appId);
        menu.setPid(pid);
        menu.setMenuType(type);
        menu.setMenuName(name);
        menu.setMenuContent(type == 0 ? "http://shop.example/" + name : "key_" + name);
        menu.setMenuPos(pos);
        return menuService.add(menu);
    }

    private static WeixinProxy proxy(String appId) {
        RedisCacheImpl<Token> tokenCache = injector.getInstance(Key.get(new TypeLiteral<RedisCacheImpl<Token>>() {}));
        // The key comes from WeixinTokenCreator for the same app id and secret as the proxy below,
        // so the proxy finds the token under it.
        tokenCache.caching(new WeixinTokenCreator(appId, "secret").key(),
                new Token(WechatMpStandIn.issueToken(appId), 7200 * 1000L));
        return new WeixinProxy(new WeixinAccount(appId, "secret"), tokenCache);
    }

    @Test
    public void menuTreeIsPushedInMenuPosOrder() throws Exception {
        String appId = "wx" + System.nanoTime();
        menu(appId, 0L, 0, "shop", 2);
        // A null parent, like 0L on the shop row, makes this a top-level button.
        WechatMenuEntity mine = menu(appId, null, 1, "mine", 1);
        menu(appId, mine.getId(), 0, "orders", 2);
        menu(appId, mine.getId(), 1, "coupons", 1);
        // At position 0 this type-2 row would come first if pushed; the assertions below show that
        // it and its child "lost" are left out.
        WechatMenuEntity skipped = menu(appId, 0L, 2, "skipped", 0);
        menu(appId, skipped.getId(), 0, "lost", 1);

        // All six rows are stored, though only four of them reach the pushed menu.
        assertEquals(6, menuService.findMenusByWeixin(appId).size());
        assertEquals("0", menuService.createWechatMenu(appId, proxy(appId)).getReturnCode());

        JSONArray buttons = WechatMpStandIn.menu(appId).getJSONArray("button");
        // Two top buttons in menuPos order: mine (1) before shop (2). Within mine, coupons (1)
        // comes before orders (2).
        assertEquals(2, buttons.size());
        JSONObject first = buttons.getJSONObject(0);
        assertEquals("mine", first.getString("name"));
        JSONArray subs = first.getJSONArray("sub_button");
        assertEquals("coupons", subs.getJSONObject(0).getString("name"));
        // Type 1 becomes a click button with the key, and type 0 a view button with the url.
        assertEquals("click", subs.getJSONObject(0).getString("type"));
        assertEquals("key_coupons", subs.getJSONObject(0).getString("key"));
        assertEquals("orders", subs.getJSONObject(1).getString("name"));
        assertEquals("http://shop.example/orders", subs.getJSONObject(1).getString("url"));
        assertEquals("shop", buttons.getJSONObject(1).getString("name"));
        assertEquals("view", buttons.getJSONObject(1).getString("type"));
    }

    @Test(expected = WeixinException.class)
    public void accountWithoutMenusIsRefused() throws Exception {
        String appId = "wx" + System.nanoTime();
        // With no rows for the app id, the push ends in a WeixinException.
        menuService.createWechatMenu(appId, proxy(appId));
    }
}
