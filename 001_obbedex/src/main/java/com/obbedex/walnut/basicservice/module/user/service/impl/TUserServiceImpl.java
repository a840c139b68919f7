/*
 * Specialises BaseEntityDataService for TUserEntity by handing it a cache key pattern, a lifetime
 * and the entity class, then supplying the injected DAO, an empty sub-key list and a Redis client
 * looked up by a fixed group name.
 */
package com.obbedex.walnut.basicservice.module.user.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.dao.ITUserDao;
import com.obbedex.walnut.basicservice.module.user.entity.TUserEntity;
import com.obbedex.walnut.basicservice.module.user.service.ITUserService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TUserServiceImpl extends BaseEntityDataService<TUserEntity> implements ITUserService {

    protected final static Logger   logger              = LoggerFactory.getLogger(TUserServiceImpl.class);

    @Inject
    private ITUserDao               _dao;

    private final static String     VERSION             = "rel.v1.3.1_";
    /**
     * One hour, taken from TimeUtils.SECONDS_HOUR, passed to the base class as the cache time.
     */
    public final static int         _CACHE_TIME         = TimeUtils.SECONDS_HOUR;

    /**
     * Resolves to the pattern "rel.v1.3.1_tuser_cache_id_%s"; changing VERSION changes every key
     * built from it.
     */
    private final static String     _CACHE_KEY          = VERSION + "tuser_cache_id_%s";

    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> _cacheService;

    private final String            _cacheServiceName   = "core_cache_group_entity_0";

    /**
     * creates new instance of TUserServiceImpl
     */
    @Inject
    public TUserServiceImpl() {
        // Guice injects fields only after the constructor runs, so _dao and _cacheService are
        // still null here.
        super(_CACHE_KEY, _CACHE_TIME, TUserEntity.class);

    }

    @Override
    protected IDao<TUserEntity> getDao() {
        return _dao;
    }

    @Override
    protected String[] getSubKeys(TUserEntity tUserEntity) {
        // Empty array: this entity declares no secondary cache keys.
        return new String[] {};
    }

    /**
     * Looks up the Redis client on each call, by the group name in _cacheServiceName.
     */
    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(_cacheService, _cacheServiceName);
    }

}
