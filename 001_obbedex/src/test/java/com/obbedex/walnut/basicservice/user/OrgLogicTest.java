/*
 * Checks IOrgLogic, which resolves orgs by id and type, against corps, shops and couriers created
 * through the same injector. Helper methods add a corp, a shop owned by a given org id and type,
 * and a courier tied to a mobile and an org. Each helper takes unique names, WeChat ids and scene
 * ids from UserModules, so lookups match only the rows a test made. The tests look up orgs and
 * owning corps, list the orgs of a courier's phone, and call checkOrg, which returns a boolean and
 * writes failures into the MsgResponse it is given.
 */
package com.obbedex.walnut.basicservice.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.my.basicservcie.intergration.guice.FrameworkModule;
import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.common.response.MsgResponse;
import com.obbedex.walnut.basicservice.guice.BasicModuleFactory;
import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.basicservice.module.org.corp.service.ICorpInfoService;
import com.obbedex.walnut.basicservice.module.org.logic.IOrgLogic;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.service.IShopService;
import com.obbedex.walnut.basicservice.module.user.entity.CourierUserEntity;
import com.obbedex.walnut.basicservice.module.user.service.ICourierUserService;

import java.util.List;

import org.junit.Test;

/** Org logic, on the core modules with the user and SMS modules that it injects. */
public class OrgLogicTest {

    /**
     * Static, so the modules are wired once for the class; each test instance takes its IOrgLogic
     * from this injector.
     */
    private static final Injector INJECTOR = Guice.createInjector(new FrameworkModule(),
            BasicModuleFactory.BASIC_MODULE_CORE_DB, BasicModuleFactory.BASIC_MODULE_CORE_SERVICE,
            BasicModuleFactory.BASIC_MODULE_USER_DB, BasicModuleFactory.BASIC_MODULE_USER_SERVICE,
            BasicModuleFactory.BASIC_MODULE_SMS_CONF, BasicModuleFactory.BASIC_MODULE_MSG_SERVICE);

    private final IOrgLogic logic = INJECTOR.getInstance(IOrgLogic.class);

    /**
     * Index values of the shop and corp org types, passed wherever a test names the type of an org
     * id.
     */
    private final int shop = OrgTypeEnum.shop.getIndex(), corp = OrgTypeEnum.corp.getIndex();

    private CorpInfoEntity newCorp() {
        CorpInfoEntity entity = new CorpInfoEntity();
        entity.setName(UserModules.unique("corp"));
        return INJECTOR.getInstance(ICorpInfoService.class).add(entity);
    }

    private ShopInfoEntity newShop(Long orgId, Integer orgType) {
        ShopInfoEntity entity = new ShopInfoEntity();
        entity.setName(UserModules.unique("shop"));
        entity.setOrgId(orgId);
        entity.setOrgType(orgType);
        // Unique WeChat and scene ids let getShopByWeixinSceneId find exactly this shop.
        entity.setEshopWeixinId(UserModules.unique("wx"));
        entity.setWechtScencId(UserModules.unique("scene"));
        return INJECTOR.getInstance(IShopService.class).add(entity);
    }

    private void newCourier(String mobile, Long orgId, Integer orgType) {
        CourierUserEntity courier = new CourierUserEntity();
        courier.setMobile(mobile);
        courier.setOrgId(orgId);
        courier.setOrgType(orgType);
        INJECTOR.getInstance(ICourierUserService.class).addCourier(courier);
    }

    @Test
    public void orgAndCorpAreResolvedFromAnOrgIdAndType() {
        CorpInfoEntity owner = newCorp();
        ShopInfoEntity ownedShop = newShop(owner.getId(), corp);
        ShopInfoEntity agentShop = newShop(owner.getId(), OrgTypeEnum.agent.getIndex());

        assertEquals(ownedShop.getName(), logic.getOrg(ownedShop.getId(), shop).getName());
        assertEquals(owner.getName(), logic.getOrg(owner.getId(), corp).getName());
        // The corp id under the agent type resolves to nothing, so getOrg needs both the id and
        // the type to match.
        assertNull(logic.getOrg(owner.getId(), OrgTypeEnum.agent.getIndex()));
        assertNull(logic.getOrg(null, shop));

        assertEquals(owner.getId(), logic.getCorp(owner.getId(), corp).getId());
        // A shop whose owner type is corp leads getCorp to that owner; the shop owned under the
        // agent type gives null below.
        assertEquals(owner.getId(), logic.getCorp(ownedShop.getId(), shop).getId());
        assertNull(logic.getCorp(agentShop.getId(), shop));

        assertEquals(ownedShop.getId(),
                logic.getShopByWeixinSceneId(ownedShop.getEshopWeixinId(), ownedShop.getWechtScencId()).getId());
    }

    @Test
    public void courierOrgsOfAPhoneSkipOrgsThatDoNotExist() {
        CorpInfoEntity owner = newCorp();
        ShopInfoEntity ownedShop = newShop(owner.getId(), corp);
        String mobile = UserModules.unique("m");
        newCourier(mobile, ownedShop.getId(), shop);
        newCourier(mobile, owner.getId(), corp);
        // The third courier points at an org id that has no shop, so getCourierOrgInfo returns
        // only the two existing orgs.
        newCourier(mobile, UserModules.uniqueId(), shop);

        List<OrgInfoEntity> orgs = logic.getCourierOrgInfo(mobile);
        assertEquals(2, orgs.size());
        // Exclusive or: exactly one of the two orgs is a shop, and the other is the corp.
        assertTrue(orgs.get(0) instanceof ShopInfoEntity ^ orgs.get(1) instanceof ShopInfoEntity);
        assertTrue(logic.getCourierOrgInfo(UserModules.unique("none")).isEmpty());
    }

    @Test
    public void checkOrgReportsMissingOrUnsupportedOrgsIntoTheResponse() {
        MsgResponse resp = new MsgResponse();
        // Both calls succeed and leave the response untouched, so its code is still null
        // afterwards.
        assertTrue(logic.checkOrg(newShop(1L, corp).getId(), shop, resp));
        assertTrue(logic.checkOrg(newCorp().getId(), corp, resp));
        assertNull(resp.getCode());

        assertFalse(logic.checkOrg(UserModules.uniqueId(), shop, resp));
        // An unknown shop id gives false and sets the code to -1.
        assertEquals(Long.valueOf(-1), resp.getCode());
        // A fresh response, so the code and message checked below come only from the agent-type
        // call.
        MsgResponse other = new MsgResponse();
        assertFalse(logic.checkOrg(1L, OrgTypeEnum.agent.getIndex(), other));
        assertEquals(Long.valueOf(-1), other.getCode());
        assertNotNull(other.getMsg());
    }
}
