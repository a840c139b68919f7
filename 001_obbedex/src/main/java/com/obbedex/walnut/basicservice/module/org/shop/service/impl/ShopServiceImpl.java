/*
 * Serves shop records through the cached lookups of BaseEntityDataService, supplying it with the
 * shop DAO, a Redis client and a second key built from the shop code. Single shops come from get
 * by id or getByIndex by code, while corporation and WeChat lookups go straight to the DAO.
 * getNearShops loads each id and passes the shops that have coordinates to getNearShops2. That
 * method filters by a geohash circle and then by exact distance, and sorts what remains nearest
 * first.
 */
package com.obbedex.walnut.basicservice.module.org.shop.service.impl;

import ch.hsr.geohash.WGS84Point;
import ch.hsr.geohash.queries.GeoHashCircleQuery;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.common.utils.GeoUtils;
import com.obbedex.walnut.basicservice.module.org.shop.dao.IShopDao;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.service.IShopService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 门店服务实现
 */
public class ShopServiceImpl extends BaseEntityDataService<ShopInfoEntity> implements IShopService {
    protected static final Logger logger = LoggerFactory.getLogger(ShopServiceImpl.class);
    //------------------annotation Inject-------------------------
    @Inject
    private IShopDao _shopDao;
    /**
     * Pool of named Redis clients, from which getCacheClient picks one by _cacheServiceName.
     */
    @Inject
    @ServiceRedis(
    )
    protected INameResourceService<IRedis> _cacheService;

    /**
     * cacheKey
     */
    private static final String CACHE_KEY = VERSION + "org_shop_cache_%s";
    private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;//缓存一天
    private static final String _cacheServiceName = "core_cache_group_entity_0";

    /**
     * Guice sets the injected fields only after this constructor returns, so nothing here can use
     * them.
     */
    @Inject
    public ShopServiceImpl() {
        super(CACHE_KEY, CACHE_TIME, ShopInfoEntity.class);
    }

    @Override
    protected IDao<ShopInfoEntity> getDao() {
        return _shopDao;
    }

    /**
     * Lets a shop cached by id also be found by code, as getShopByCode does. A null or empty code
     * gets no second key.
     */
    @Override
    protected String[] getSubKeys(ShopInfoEntity entity) {
        if (StringUtils.isNotEmpty(entity.getCode())) {
            String key = CacheUtils.genCacheKey(CACHE_SUB_KEY, entity.getCode());
            return new String[]{key};
        }
        return new String[]{};
    }

    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(_cacheService, _cacheServiceName);
    }

    @Override
    public void delFromCache(ShopInfoEntity entity) {
        super.delFromCache(entity);
    }

    @Override
    public ShopInfoEntity getShop(Long shopId) {
        ShopInfoEntity entity = get(shopId);
        return entity;
    }

    @Override
    public ShopInfoEntity getShopByCode(String shopCode) {

        // Must build the key exactly as getSubKeys does, or lookups by code miss the entries
        // stored under it.
        String subkey = CacheUtils.genCacheKey(CACHE_SUB_KEY, shopCode);
        ShopInfoEntity param = new ShopInfoEntity();
        param.setCode(shopCode);
        ShopInfoEntity entity = getByIndex(param, subkey);
        return entity;
    }

    @Override
    public List<ShopInfoEntity> getNearShops(List<Long> shopList, long centerlat, long centerlng, double radius) {
        List<ShopInfoEntity> shopEntityList = Lists.newArrayList();
        // A null shopList throws here. An exception while loading or reading any one shop is
        // logged and that shop is skipped, so the call goes on.
        for (Long shopId : shopList) {
            try {

                ShopInfoEntity shop = get(shopId);
                if (shop.getLat() != null && shop.getLng() != null) {
                    shopEntityList.add(shop);
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
        }
        return getNearShops2(shopEntityList, centerlat, centerlng, radius);
    }

    @Override
    public List<ShopInfoEntity> getNearShops2(List<ShopInfoEntity> shopList, long centerlat, long centerlng, double radius) {
        // Coordinates are stored as longs scaled by GeoUtils.SCALE. Multiplying by 1.0f makes the
        // division floating-point, so fractions of a degree are kept.
        WGS84Point center = new WGS84Point(centerlat * 1.0f / GeoUtils.SCALE, centerlng * 1.0f / GeoUtils.SCALE);
        // The same radius is compared with the GetDistance result below, so both values must be in
        // one unit.
        GeoHashCircleQuery query = new GeoHashCircleQuery(center, radius);
        List<ShopInfoEntity> shopEntityList = Lists.newArrayList();
        for (ShopInfoEntity shop : shopList) {
            try {
                if (shop.getLat() != null && shop.getLng() != null) {
                    WGS84Point point = new WGS84Point(shop.getLat() * 1.0f / GeoUtils.SCALE, shop.getLng() * 1.0f / GeoUtils.SCALE);
                    // The query's geohash cells pick the candidates. The exact distance is then
                    // computed for them, and only shops within the radius are kept.
                    if (query.contains(point)) {
                        double distance = GeoUtils.GetDistance(centerlat * 1.0 / GeoUtils.SCALE, centerlng * 1.0f / GeoUtils.SCALE, shop.getLat() * 1.0f / GeoUtils.SCALE, shop.getLng() * 1.0f / GeoUtils.SCALE);
                        // The distance is written onto the caller's entity even when the shop
                        // falls outside the radius and is dropped.
                        shop.setDistance(distance);
                        if (distance <= radius) {
                            shopEntityList.add(shop);
                        }
                    }
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
        }

        // Collections.sort is stable, so shops whose rounded distances tie keep their input order.
        Collections.sort(shopEntityList, new DistanceSortByDistance());
        return shopEntityList;
    }

    @Override
    public ShopInfoEntity getShopByWeixinSceneId(String weixinId, String scenicId) {
        ShopInfoEntity param = new ShopInfoEntity();
        param.setEshopWeixinId(weixinId);
        param.setWechtScencId(scenicId);
        // Passes 0 and 5 as paging arguments. One match is returned and no match gives null. More
        // than one match is logged and then rejected with an IllegalArgumentException.
        List<ShopInfoEntity> shopList = _shopDao.find(param, 0, 5);
        if (shopList != null && shopList.size() >= 1) {
            if (shopList.size() > 1) {
                logger.error("getShopByWeixinSceneId {} - {} have move", weixinId, scenicId);
            }
            Preconditions.checkArgument(shopList.size() < 2);
            return shopList.get(0);
        }
        return null;
    }

    @Override
    public List<ShopInfoEntity> getCorpShops(Long corpId) {
        ShopInfoEntity param = new ShopInfoEntity();
        // Matches shops of the given corporation with nstatus 0 and the corp org type, passing
        // null for both paging arguments.
        param.setOrgId(corpId);
        param.setNstatus(0);
        param.setOrgType(OrgTypeEnum.corp.getIndex());
        List<ShopInfoEntity> shopList = _shopDao.find(param, null, null);
        return shopList;
    }

    /**
     * The comparator rounds each distance, subtracts the two values and casts the result to int.
     * So 1500.2 against 300.7 gives 1500 - 301 = 1199 and puts the second shop first, while 120.4
     * and 119.6 both round to 120 and compare equal. A null distance on either side also counts as
     * equal.
     */
    class DistanceSortByDistance<T> implements Comparator<T> {
        @Override
        public int compare(Object o1, Object o2) {
            ShopInfoEntity s1 = (ShopInfoEntity) o1;
            ShopInfoEntity s2 = (ShopInfoEntity) o2;
            if (s1.getDistance() != null && s2.getDistance() != null) {
                long weight = Math.round(s1.getDistance()) - Math.round(s2.getDistance());
                return (int) weight;
            }
            return 0;
        }
    }

}
