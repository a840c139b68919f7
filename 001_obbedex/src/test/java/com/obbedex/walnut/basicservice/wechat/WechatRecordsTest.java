/*
 * Checks the WeChat record services through one injector built from the framework, WEIXIN_DB and
 * WEIXIN_SERVICE modules, with no cleanup between runs. Every record gets nanoTime-based ids so
 * rows left by earlier runs or other tests do not collide. The tests cover the appid lookup cache
 * and its eviction, the single-origin-id rule, and the two-key lookups of auth links and template
 * ids, including the null answers for keys that have no row.
 */
package com.obbedex.walnut.basicservice.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.my.basicservcie.intergration.guice.FrameworkModule;
import com.obbedex.walnut.basicservice.common.constants.WechatTipMsgTypeEnum;
import com.obbedex.walnut.basicservice.guice.BasicModuleFactory;
import com.obbedex.walnut.basicservice.module.wechat.dao.IWeixinAccountDao;
import com.obbedex.walnut.basicservice.module.wechat.entity.WechatTipTmplMsgLinkEntity;
import com.obbedex.walnut.basicservice.module.wechat.entity.WeixinAccountEntity;
import com.obbedex.walnut.basicservice.module.wechat.entity.WeixinAuthLinkEntity;
import com.obbedex.walnut.basicservice.module.wechat.service.IWechatTipTmplMsgLinkService;
import com.obbedex.walnut.basicservice.module.wechat.service.IWeixinAccountService;
import com.obbedex.walnut.basicservice.module.wechat.service.IWeixinAuthLinkService;

import org.junit.BeforeClass;
import org.junit.Test;

/** WeChat accounts, auth links and tip template links, on MariaDB and Redis. */
public class WechatRecordsTest {

    private static Injector injector;

    @BeforeClass
    public static void build() {
        injector = Guice.createInjector(new FrameworkModule(), BasicModuleFactory.BASIC_MODULE_WEIXIN_DB,
                BasicModuleFactory.BASIC_MODULE_WEIXIN_SERVICE);
    }

    /**
     * Appends nanoTime to the prefix so each call yields a new id.
     */
    private static String unique(String prefix) {
        return prefix + System.nanoTime();
    }

    /**
     * Saves a new account with only the weixin id and origin id set, through the service, and
     * returns what add returns; the tests compare its getId with later lookups.
     */
    private static WeixinAccountEntity account(String appId, String originId) {
        WeixinAccountEntity account = new WeixinAccountEntity();
        account.setWeixinId(appId);
        account.setOriginId(originId);
        return injector.getInstance(IWeixinAccountService.class).add(account);
    }

    @Test
    public void accountByAppIdIsCachedAndByOriginIdMustBeUnique() {
        IWeixinAccountService service = injector.getInstance(IWeixinAccountService.class);
        String appId = unique("wx");
        String originId = unique("gh_");
        WeixinAccountEntity saved = account(appId, originId);

        assertEquals(saved.getId(), service.getAccountByAppid(appId).getId());
        // the cached record answers even after the row has changed, until it is evicted
        saved.setOriginId(unique("gh_"));
        // The update goes through the DAO, not the service, so the service's cached copy is not
        // refreshed.
        injector.getInstance(IWeixinAccountDao.class).update(saved);
        assertEquals(originId, service.getAccountByAppid(appId).getOriginId());
        // After eviction, the next appid lookup reads the updated row.
        service.delFromCache(saved);
        assertEquals(saved.getOriginId(), service.getAccountByAppid(appId).getOriginId());

        assertEquals(saved.getId(), service.getAccountByOrginId(saved.getOriginId()).getId());
        // Unknown origin ids and app ids give null rather than an exception.
        assertNull(service.getAccountByOrginId(unique("gh_")));
        assertNull(service.getAccountByAppid(unique("wx")));
    }

    /**
     * Two accounts sharing one origin id must lead to IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException.class)
    public void twoAccountsOfOneOriginIdAreRefused() {
        String originId = unique("gh_");
        account(unique("wx"), originId);
        account(unique("wx"), originId);
        // JUnit passes the test whichever of the second add or this lookup throws the expected
        // exception.
        injector.getInstance(IWeixinAccountService.class).getAccountByOrginId(originId);
    }

    @Test
    public void authLinkOfComponentAndApp() {
        IWeixinAuthLinkService service = injector.getInstance(IWeixinAuthLinkService.class);
        String component = unique("wxc");
        String app = unique("wx");
        WeixinAuthLinkEntity link = new WeixinAuthLinkEntity();
        link.setComponetAppId(component);
        link.setWeixinAppId(app);
        service.add(link);

        assertEquals(link.getId(), service.getAuthLink(component, app).getId());
        // Swapping the arguments finds nothing, so the component id must come first.
        assertNull(service.getAuthLink(app, component));
    }

    @Test
    public void templateIdOfTipTypeAndApp() {
        IWechatTipTmplMsgLinkService service = injector.getInstance(IWechatTipTmplMsgLinkService.class);
        String app = unique("wx");
        WechatTipTmplMsgLinkEntity link = new WechatTipTmplMsgLinkEntity();
        link.setWeixinId(app);
        // The tip type is stored as the enum name, and lookups pass the name too.
        link.setTipMsgType(WechatTipMsgTypeEnum.newOrder.name());
        link.setTemplateid("tmpl-" + app);
        service.add(link);

        assertEquals("tmpl-" + app, service.getTemplateId(WechatTipMsgTypeEnum.newOrder.name(), app));
        assertNull(service.getTemplateId(WechatTipMsgTypeEnum.sign.name(), app));
        // A tip type with no link, including an empty one, gives null.
        assertNull(service.getTemplateId("", app));
    }
}
