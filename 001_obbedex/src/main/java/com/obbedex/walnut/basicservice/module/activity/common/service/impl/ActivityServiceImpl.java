/*
 * Serves activity info entities through the shared entity data service base class. The data comes
 * from ISilasActivityInfoDao and is cached through the Redis client that the injected resource
 * service returns for core_cache_group_entity_0. The constructor passes the key pattern
 * activity_silas_cache_%s and a lifetime of TimeUtils.DAY_SECONDS. Because getSubKeys gives no
 * secondary keys, callers reach activities only through the inherited methods.
 */
package com.obbedex.walnut.basicservice.module.activity.common.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.activity.common.dao.IActivityRewardLogDao;
import com.obbedex.walnut.basicservice.module.activity.common.dao.IActivityUserDao;
import com.obbedex.walnut.basicservice.module.activity.common.dao.ISilasActivityInfoDao;
import com.obbedex.walnut.basicservice.module.activity.common.entity.SilasActivityInfoEntity;
import com.obbedex.walnut.basicservice.module.activity.common.service.IActivityService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

/**
 * 活动service实现类
 */
public class ActivityServiceImpl extends BaseEntityDataService<SilasActivityInfoEntity> implements IActivityService {

    /**
     * VERSION prefixes every key pattern here, so changing it builds new keys that no longer match
     * entries written under the old prefix.
     */
    private static final String VERSION = "rel.v1.0_";
    private static final String CACHE_KEY = VERSION + "activity_silas_cache_%s";
    private static final String _cacheServiceName = "core_cache_group_entity_0";
    private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;

    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> _cacheService;

    @Inject
    ISilasActivityInfoDao _dao;
    @Inject
    IActivityRewardLogDao _activityRewardLogDao;
    @Inject
    IActivityUserDao _activityUserDao;

    public ActivityServiceImpl() {
        super(CACHE_KEY, CACHE_TIME, SilasActivityInfoEntity.class);
    }

    @Override
    protected IDao<SilasActivityInfoEntity> getDao() {
        return _dao;
    }

    /**
     * Returns an empty array, so no secondary cache key is produced for an activity, and this
     * class offers no getByIndex lookup like its sibling services.
     */
    @Override
    protected String[] getSubKeys(SilasActivityInfoEntity entity) {
        return new String[]{};
    }

    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(_cacheService, _cacheServiceName);
    }

}
