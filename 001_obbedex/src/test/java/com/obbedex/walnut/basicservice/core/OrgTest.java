/*
 * Tests the org services taken from CoreInjector: corp caching, the one-row corp config lookup,
 * the choice of a corp's suggested shop, shop lookups by id, code, corp, radius and weixin scene,
 * and the generic add, get, update and delete of agents, warehouses and vehicles. Each test makes
 * its own corp through corp(), whose unique name keeps its rows apart. Shops come from shop(),
 * which fixes the longitude and lets the caller set the owner, status, suggest and latitude.
 * Several cases write around a service through its DAO and then call delFromCache to show that the
 * cached value was served until it was evicted.
 */
package com.obbedex.walnut.basicservice.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.my.comservice.service.core.dataservice.IEntityDataService;
import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.module.org.agent.entity.AgentInfoEntity;
import com.obbedex.walnut.basicservice.module.org.agent.service.IAgentInfoService;
import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpConfigEntity;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.basicservice.module.org.corp.service.ICorpConfigService;
import com.obbedex.walnut.basicservice.module.org.corp.service.ICorpInfoService;
import com.obbedex.walnut.basicservice.module.org.shop.dao.IShopDao;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.service.IShopService;
import com.obbedex.walnut.basicservice.module.org.vehicle.entity.VehicleInfoEntity;
import com.obbedex.walnut.basicservice.module.org.vehicle.service.IVehicleInfoService;
import com.obbedex.walnut.basicservice.module.org.warehouse.entity.WarehouseInfoEntity;
import com.obbedex.walnut.basicservice.module.org.warehouse.service.IWarehouseInfoService;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Corps, shops, agents, warehouses and vehicles. */
public class OrgTest {

    /**
     * Latitude 30 and longitude 120 degrees, in the scaled integer form that shop coordinates use;
     * getSuggestShop below takes 30.0 and 120.0 as plain degrees.
     */
    private static final long LAT = 30000000L;
    private static final long LNG = 120000000L;

    /**
     * Both services are fetched for each test instance from the shared injector.
     */
    private final IShopService shops = CoreInjector.get(IShopService.class);
    private final ICorpInfoService corps = CoreInjector.get(ICorpInfoService.class);

    /**
     * add returns the stored corp with its id filled in; the uid suffix keeps corp names apart.
     */
    private CorpInfoEntity corp() {
        CorpInfoEntity corp = new CorpInfoEntity();
        corp.setName("corp" + CoreInjector.uid());
        return corps.add(corp);
    }

    /**
     * The tests treat nstatus 0 as active and use suggest to rank shops; orgType says whether
     * orgId names a corp or a shop.
     */
    private ShopInfoEntity shop(Long orgId, int orgType, int nstatus, int suggest, long lat) {
        ShopInfoEntity shop = new ShopInfoEntity();
        shop.setName("shop");
        shop.setCode("code" + CoreInjector.uid());
        shop.setOrgId(orgId);
        shop.setOrgType(orgType);
        shop.setNstatus(nstatus);
        shop.setSuggest(suggest);
        shop.setLat(lat);
        shop.setLng(LNG);
        return shops.add(shop);
    }

    @Test
    public void corpIsCachedAndItsConfigLooksUpOneRow() {
        CorpInfoEntity corp = corp();
        assertEquals(corp.getName(), corps.get(corp.getId()).getName());
        corp.setName("renamed");
        corps.update(corp);
        // After update, get returns the new name, so update refreshes whatever corps serves from
        // its cache.
        assertEquals("renamed", corps.get(corp.getId()).getName());

        ICorpConfigService configs = CoreInjector.get(ICorpConfigService.class);
        // A corp with no config row gives null.
        assertNull(configs.getCorpConfig(corp.getId()));
        CorpConfigEntity config = new CorpConfigEntity();
        config.setCorpId(corp.getId());
        config.setOrderCancel4Audit(1);
        // The config is saved through the DAO, yet getCorpConfig finds it at once, so the earlier
        // null result was not cached.
        configs.getDao().save(config);
        assertEquals(Integer.valueOf(1), configs.getCorpConfig(corp.getId()).getOrderCancel4Audit());

        // two configs of one corp give none
        Long other = corp().getId();
        for (int i = 0; i < 2; i++) {
            CorpConfigEntity twin = new CorpConfigEntity();
            twin.setCorpId(other);
            configs.getDao().save(twin);
        }
        assertNull(configs.getCorpConfig(other));
        // A null corp id also gives null rather than an error.
        assertNull(configs.getCorpConfig(null));
    }

    @Test
    public void suggestedShopIsTheActiveCorpShopOfHighestSuggest() {
        // init runs before these shops exist; delFromCache below makes corps load the corp again
        // after they are added.
        corps.init();
        CorpInfoEntity corp = corp();
        // Of the four shops, suggest 1 and 5 are active corp shops, suggest 9 is inactive and
        // suggest 20 is filed under the shop org type, so the expected pick is the suggest 5 shop.
        shop(corp.getId(), OrgTypeEnum.corp.getIndex(), 0, 1, LAT);
        ShopInfoEntity best = shop(corp.getId(), OrgTypeEnum.corp.getIndex(), 0, 5, LAT);
        shop(corp.getId(), OrgTypeEnum.corp.getIndex(), 1, 9, LAT);
        shop(corp.getId(), OrgTypeEnum.shop.getIndex(), 0, 20, LAT);

        // Evicting the corp makes its next read see the shops added since init.
        corps.delFromCache(corp);
        assertEquals(best.getId(), corps.getSuggestShop(corp.getId(), null, null).getId());
        // Coordinates at the shops' own position must not change the pick.
        assertEquals(best.getId(), corps.getSuggestShop(corp.getId(), 30.0, 120.0).getId());
        // A new corp without shops gives null.
        assertNull(corps.getSuggestShop(corp().getId(), null, null));

        // a reload on another thread never leaves a reader without the corp's shop
        Thread reloads = new Thread(() -> {
            for (int i = 0; i < 20; i++) {
                corps.delFromCache(corp);
            }
        });
        reloads.start();
        // The reader asserts on every pass until the reloading thread ends; the loop may run zero
        // times if the thread finishes first.
        while (reloads.isAlive()) {
            assertEquals(best.getId(), corps.getSuggestShop(corp.getId(), null, null).getId());
        }
    }

    @Test
    public void shopsByIdCodeCorpRadiusAndScene() {
        Long corpId = corp().getId();
        ShopInfoEntity here = shop(corpId, OrgTypeEnum.corp.getIndex(), 0, 0, LAT);
        // coordinates are degrees times GeoUtils.SCALE: 0.009 degrees of latitude are about 1 km
        ShopInfoEntity near = shop(corpId, OrgTypeEnum.corp.getIndex(), 0, 0, LAT + 9000);
        // far is 450000 units, 0.45 degrees or about 50 km north, outside the 2000 m radius used
        // below.
        ShopInfoEntity far = shop(corpId, OrgTypeEnum.corp.getIndex(), 0, 0, LAT + 450000);
        // An inactive shop at the same spot, which getCorpShops leaves out, so the corp lists 3
        // shops.
        shop(corpId, OrgTypeEnum.corp.getIndex(), 1, 0, LAT);

        assertEquals(here.getCode(), shops.getShop(here.getId()).getCode());
        assertEquals(near.getId(), shops.getShopByCode(near.getCode()).getId());
        assertEquals(3, shops.getCorpShops(corpId).size());

        // From the given ids, getNearShops keeps those within 2000 m of LAT, LNG and sorts them
        // nearest first with their distance in metres: far drops out, here comes first and near
        // second at 1000 ± 20.
        List<ShopInfoEntity> found = shops.getNearShops(Arrays.asList(far.getId(), near.getId(), here.getId()),
                LAT, LNG, 2000);
        assertEquals(2, found.size());
        assertEquals(here.getId(), found.get(0).getId());
        assertEquals(near.getId(), found.get(1).getId());
        assertEquals(1000, found.get(1).getDistance(), 20);

        // A unique weixin id keeps other runs' shops out of the scene lookup.
        String weixin = "wx" + CoreInjector.uid();
        here.setEshopWeixinId(weixin);
        here.setWechtScencId("1");
        shops.update(here);
        // Both the weixin id and the scene id must match, so scene 2 gives null.
        assertEquals(here.getId(), shops.getShopByWeixinSceneId(weixin, "1").getId());
        assertNull(shops.getShopByWeixinSceneId(weixin, "2"));
        // Once near carries the same pair, two shops match and the lookup throws
        // IllegalArgumentException instead of picking one.
        near.setEshopWeixinId(weixin);
        near.setWechtScencId("1");
        shops.update(near);
        try {
            shops.getShopByWeixinSceneId(weixin, "1");
            fail("two shops of one scene");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void shopStaysCachedUntilEvicted() {
        // getShopByCode caches the shop, and the DAO update then writes a new name around the
        // service.
        ShopInfoEntity shop = shop(corp().getId(), OrgTypeEnum.corp.getIndex(), 0, 0, LAT);
        shops.getShopByCode(shop.getCode());
        ShopInfoEntity changed = new ShopInfoEntity();
        changed.setId(shop.getId());
        changed.setName("changed");
        CoreInjector.get(IShopDao.class).update(changed);
        // The service still answers with the cached name until delFromCache drops it.
        assertEquals("shop", shops.getShopByCode(shop.getCode()).getName());
        shops.delFromCache(shop);
        assertEquals("changed", shops.getShopByCode(shop.getCode()).getName());
    }

    @Test
    public void agentsWarehousesAndVehiclesAreCachedRecords() {
        // All three services are driven through the same generic IEntityDataService calls; the
        // vehicle also gets a unique number before add.
        cachedRecord(CoreInjector.get(IAgentInfoService.class), new AgentInfoEntity());
        cachedRecord(CoreInjector.get(IWarehouseInfoService.class), new WarehouseInfoEntity());
        VehicleInfoEntity vehicle = new VehicleInfoEntity();
        vehicle.setNumber("V" + CoreInjector.uid());
        cachedRecord(CoreInjector.get(IVehicleInfoService.class), vehicle);
    }

    /**
     * add fills in the id, update and delete report true, and get after delete returns null, so no
     * cached copy outlives the delete.
     */
    private static <T extends OrgInfoEntity> void cachedRecord(IEntityDataService<T> service, T entity) {
        entity.setName("first");
        service.add(entity);
        assertEquals("first", service.get(entity.getId()).getName());
        entity.setName("second");
        assertTrue(service.update(entity));
        assertEquals("second", service.get(entity.getId()).getName());
        assertTrue(service.delete(entity.getId()));
        assertNull(service.get(entity.getId()));
    }
}
