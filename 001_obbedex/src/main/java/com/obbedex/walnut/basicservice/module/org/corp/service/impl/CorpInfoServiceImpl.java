/*
 * Handles corp entities through BaseEntityDataService, with entries cached in Redis for a day
 * under a versioned key pattern. It also keeps an in-memory index from corp id to that corp's
 * status-0 shops, sorted by suggest value from highest to lowest. init creates an empty index and
 * registers a scheduled task that rebuilds it, and delFromCache rebuilds it right away.
 * getSuggestShop only reads the head of the list for the given corp.
 */
package com.obbedex.walnut.basicservice.module.org.corp.service.impl;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.module.org.corp.dao.ICorpInfoDao;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.basicservice.module.org.corp.service.ICorpInfoService;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.service.IShopService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.service.schedule.IScheduleService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CorpInfoServiceImpl extends BaseEntityDataService<CorpInfoEntity> implements ICorpInfoService {

    protected final static Logger logger = LoggerFactory.getLogger(CorpInfoServiceImpl.class);

    @Inject
    private ICorpInfoDao _corpDao;

    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> cacheService;

    @Inject
    IShopService _shopService;

    @Inject
    IScheduleService _scheduleService;

    /**
     * The whole map is replaced and never changed once published, so volatile is all it takes for
     * readers on other threads to see the new one.
     */
    volatile Map<Long, List<ShopInfoEntity>> _shopList;

    private final static String VERSION = "rel.v1.5.5_";

    @Inject
    public CorpInfoServiceImpl() {
        // CACHE_KEY and CACHE_TIME are static constants declared further down, and they are
        // already set before any constructor runs.
        super(CACHE_KEY, CACHE_TIME, CorpInfoEntity.class);
    }

    @Override
    protected String[] getSubKeys(CorpInfoEntity entity) {
        return new String[0];
    }

    /**
     * Changing VERSION moves every entry to new key strings, so entries written under the old
     * prefix are no longer read.
     */
    private final static String CACHE_KEY = VERSION + "org_corpInfo_cache_%s";

    private final static int CACHE_TIME = TimeUtils.DAY_SECONDS;

    private final String cacheServiceName = "core_cache_group_entity_0";

    protected IRedis getCacheClient() {
        // Looks up the Redis client by group name on every call rather than holding on to one.
        return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
    }

    @Override
    protected IDao<CorpInfoEntity> getDao() {
        return _corpDao;
    }

    @Override
    public void delFromCache(CorpInfoEntity entity) {
        super.delFromCache(entity);

        // The rebuild runs on the caller's thread, so evicting a corp also pays for a full scan of
        // the shops.
        loadShop();
    }

    @Override
    public void init() {
        // Until init or a load runs, _shopList is null and getSuggestShop returns null.
        _shopList = Maps.newConcurrentMap();

        // Registered with delays of five seconds and thirty minutes. Calling init a second time
        // registers a second task and resets the index to empty.
        _scheduleService.addFixedDelayTask(new MyScheduleThread(this), TimeUtils.SECOND * 5L, 30L * TimeUtils.MIN);
    }

    private static class MyScheduleThread implements Runnable {

        CorpInfoServiceImpl _selfService;

        public MyScheduleThread(CorpInfoServiceImpl service) {
            _selfService = service;
        }

        @Override
        public void run() {
            try {
                _selfService.loadShop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            logger.info("CorpInfoServiceImpl loadShop");
        }

    }

    private void loadShop() {
        try {
            // The index is rebuilt from scratch on each run, so corps that no longer have shops
            // drop out. It is built aside and then put in place, so readers never see it half done.
            Map<Long, List<ShopInfoEntity>> shopMap = Maps.newConcurrentMap();
            ShopInfoEntity param = new ShopInfoEntity();
            // Only shops whose nstatus is 0 are indexed.
            param.setNstatus(0);
            int pageSize = 50;
            int page = 0;

            while (true) {
                // The page number goes up by one each round. If find returns 50, then 50, then 20
                // shops, the short third page ends the loop without another query.
                List<ShopInfoEntity> shoplist = _shopService.find(param, page, pageSize);
                if (shoplist == null || shoplist.size() < 1) {
                    break;
                }

                for (ShopInfoEntity shop : shoplist) {
                    // The null check comes first because the Integer is unboxed to compare it with
                    // the int index. Shops that have no owner type or belong to something other
                    // than a corp are skipped.
                    if (shop.getOrgType() == null || shop.getOrgType() != OrgTypeEnum.corp.getIndex()) {
                        continue;
                    }
                    List<ShopInfoEntity> corpShopList = shopMap.get(shop.getOrgId());
                    if (corpShopList == null) {
                        corpShopList = Lists.newArrayList();
                        shopMap.put(shop.getOrgId(), corpShopList);
                    }
                    corpShopList.add(shop);

                }

                if (shoplist.size() < pageSize) {
                    break;
                }

                page++;
            }
            for (Map.Entry<Long, List<ShopInfoEntity>> entry : shopMap.entrySet()) {
                // Sorted before publication, so readers only ever see ordered lists.
                Collections.sort(entry.getValue(), new ShopSuggestComparator());
            }
            _shopList = shopMap;
            logger.info("loadShop ok");
        } catch (Exception e) {
            // If loading fails, the previously published map stays in use.
            logger.error(e.getMessage(), e);
        }
    }

    @Override
    public ShopInfoEntity getSuggestShop(Long corpId, Double lat, Double lng) {
        // The map is null before init runs and stays empty until the first rebuild finishes.
        if (_shopList == null || _shopList.size() < 1) {
            return null;
        }
        if (corpId == null) {
            return null;
        }

        List<ShopInfoEntity> shopList = _shopList.get(corpId);
        if (shopList == null || shopList.size() < 1) {
            return null;
        }

        if (lat == null || lng == null) {
            // Coordinates are optional. The highest-ranked shop is returned either way.
            return shopList.get(0);
        }

        // 坐标暂未参与计算，仍返回推荐度最高的门店
        return shopList.get(0);
    }

    class ShopSuggestComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            ShopInfoEntity s1 = (ShopInfoEntity) o1;
            ShopInfoEntity s2 = (ShopInfoEntity) o2;
            // Orders by suggest from highest to lowest. Comparing a shop with suggest 3 to one
            // with suggest 8 gives 8 − 3 = 5, which puts the 8 first.
            int weight = s2.getSuggest() - s1.getSuggest();
            return weight;

        }

    }
}
