/*
 * Configures the generic entity data service for short URLs. It supplies the injected DAO, a cache
 * key pattern with a four-hour lifetime, one extra cache key per entity built from its URL, and a
 * Redis client chosen by group name.
 */
package com.obbedex.walnut.basicservice.module.shorturl.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.shorturl.dao.IShortURLDao;
import com.obbedex.walnut.basicservice.module.shorturl.entity.ShortURLEntity;
import com.obbedex.walnut.basicservice.module.shorturl.service.IShortUrlService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

public class ShortUrlServiceImpl extends BaseEntityDataService<ShortURLEntity>
        implements IShortUrlService {
    static final String VERSION = "rel.v1.0_";
    /**
     * This key is formatted with the entity's URL instead of its id, which gives each entity a
     * second cache key.
     */
    static final String CACHE_SUB_KEY = VERSION + "short_url_cache_url_%s";
    private static final String CACHE_KEY = VERSION + "short_url_cache_%s";
    /**
     * The lifetime is four times the hour constant, and it is passed to the base class together
     * with CACHE_KEY.
     */
    private static final int CACHE_TIME = TimeUtils.SECONDS_HOUR * 4;
    /**
     * This Redis group name is the same one that SmsServiceProvider uses, so both look up the same
     * cache group.
     */
    private static final String _cacheServiceName = "core_cache_group_entity_0";

    @Inject
    IShortURLDao _dao;

    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> _cacheService;

    /**
     * Guice calls this no-argument constructor and sets the injected fields only afterwards, so
     * _dao and _cacheService are still null while super runs.
     */
    @Inject
    public ShortUrlServiceImpl() {
        super(CACHE_KEY, CACHE_TIME, ShortURLEntity.class);
    }

    @Override
    protected IDao<ShortURLEntity> getDao() {
        return this._dao;
    }

    @Override
    protected String[] getSubKeys(ShortURLEntity entity) {
        // Each entity gets exactly one sub key, for example the pattern formatted with its URL.
        return new String[] {CacheUtils.genCacheKey(CACHE_SUB_KEY, entity.getUrl())};
    }

    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(this._cacheService, _cacheServiceName);
    }

}
