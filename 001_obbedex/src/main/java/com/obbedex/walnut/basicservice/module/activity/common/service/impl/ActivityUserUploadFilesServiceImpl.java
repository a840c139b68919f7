/*
 * Caches and loads per-day upload records of a WeChat user in an activity through the shared
 * entity data service base class. getSubKeys gives each entity one secondary key built from its
 * activity id, weixin user id and day time. getActivityUserFiles rebuilds that key from its
 * arguments and hands it, with a probe entity, to getByIndex. The Redis client comes from the
 * injected resource service under the group name core_cache_group_entity_0.
 */
package com.obbedex.walnut.basicservice.module.activity.common.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.activity.common.dao.IActivityUserUploadFilesDao;
import com.obbedex.walnut.basicservice.module.activity.common.entity.ActivityUserUploadFilesEntity;
import com.obbedex.walnut.basicservice.module.activity.common.service.IActivityUserUploadFilesService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

public class ActivityUserUploadFilesServiceImpl extends BaseEntityDataService<ActivityUserUploadFilesEntity> implements IActivityUserUploadFilesService {

    private static final String VERSION = "rel.v1.0_";
    private static final String CACHE_KEY = VERSION + "silasactivity_user_uploadfiles_weixin_cache_%s";

    private static final int CACHE_TIME = TimeUtils.HOUR_DAY * 2;
    /**
     * Three placeholders: activity id, weixin user id, day time. Because the day value is part of
     * the key, each day gets its own entry, and a caller must pass exactly the day value stored on
     * the entity, or the key differs and the lookup misses.
     */
    private static final String CACHE_SUB_KEY = VERSION + "silasactivity_user_activity_uploadfiles_cache_%s_%s_%s";
    private static final String _cacheServiceName = "core_cache_group_entity_0";
    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> _cacheService;

    @Inject
    IActivityUserUploadFilesDao _dao;

    public ActivityUserUploadFilesServiceImpl() {
        super(CACHE_KEY, CACHE_TIME, ActivityUserUploadFilesEntity.class);
    }

    @Override
    protected IDao<ActivityUserUploadFilesEntity> getDao() {
        return _dao;
    }

    @Override
    protected String[] getSubKeys(ActivityUserUploadFilesEntity entity) {
        String key = CacheUtils
                .genCacheKey(CACHE_SUB_KEY, entity.getActivityId(), entity.getWeixinUserId(), entity.getDayTime());
        return new String[]{key};
    }

    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(_cacheService, _cacheServiceName);
    }

    @Override
    public ActivityUserUploadFilesEntity getActivityUserFiles(long activityId, long weixinUserId, long daytime) {
        String key = CacheUtils
                .genCacheKey(CACHE_SUB_KEY, activityId, weixinUserId, daytime);
        ActivityUserUploadFilesEntity param = new ActivityUserUploadFilesEntity();
        param.setWeixinUserId(weixinUserId);
        param.setActivityId(activityId);
        // Setting the day on the probe keeps its index fields in step with the three parts of the
        // key.
        param.setDayTime(daytime);
        return getByIndex(param, key);
    }

}
