/*
 * Caches and loads reward-log entities through the shared entity data service base class. The
 * constructor hands the base class a key pattern and a lifetime. getDao, getSubKeys and
 * getCacheClient supply the DAO, one secondary key per entity, and the Redis client taken from the
 * injected named resource service. getActivityReward builds the same secondary key from activity,
 * weixin user and dolog ids and passes it, with a probe entity, to getByIndex.
 */
package com.obbedex.walnut.basicservice.module.activity.common.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.activity.common.dao.IActivityRewardLogDao;
import com.obbedex.walnut.basicservice.module.activity.common.entity.ActivityRewardLogEntity;
import com.obbedex.walnut.basicservice.module.activity.common.service.IActivityRewardLogService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

public class ActivityRewardLogServiceImpl extends BaseEntityDataService<ActivityRewardLogEntity> implements IActivityRewardLogService {

    private static final String VERSION = "rel.v1.0_";
    private static final String CACHE_KEY = VERSION + "activity_reward_cache_%s";
    private static final String _cacheServiceName = "core_cache_group_entity_0";
    private static final int CACHE_TIME = TimeUtils.HOUR_DAY * 2;

    /**
     * Three placeholders, filled in the order activity id, weixin user id, dolog id. getSubKeys
     * and getActivityReward must keep this order, or a lookup key will not equal the key built for
     * a stored entity.
     */
    private static final String CACHE_SUB_KEY = VERSION + "activity_reward_weixinuser_dolog_cache_%s_%s_%s";


    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> _cacheService;

    @Inject
    IActivityRewardLogDao _dao;

    public ActivityRewardLogServiceImpl() {
        super(CACHE_KEY, CACHE_TIME, ActivityRewardLogEntity.class);
    }

    @Override
    protected IDao<ActivityRewardLogEntity> getDao() {
        return _dao;
    }

    @Override
    protected String[] getSubKeys(ActivityRewardLogEntity entity) {
        String key = CacheUtils
                .genCacheKey(CACHE_SUB_KEY, entity.getActivityId(), entity.getWeixinUserId(), entity.getDologId());
        return new String[]{key};
    }

    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(_cacheService, _cacheServiceName);
    }


    @Override
    public ActivityRewardLogEntity getActivityReward(long activityId, long weixinUserId, long dologId) {
        String key = CacheUtils
                .genCacheKey(CACHE_SUB_KEY, activityId, weixinUserId, dologId);
        // The probe carries only the three index fields, matching the three parts of the key
        // handed to getByIndex with it.
        ActivityRewardLogEntity param = new ActivityRewardLogEntity();
        param.setDologId(dologId);
        param.setActivityId(activityId);
        param.setWeixinUserId(weixinUserId);
        return getByIndex(param, key);

    }
}
