/*
 * Caches and loads the per-activity record of a WeChat user through the shared entity data service
 * base class. Besides the primary key pattern, getSubKeys gives each entity one secondary key
 * built from its activity id and weixin user id. getActivityUser rebuilds that key from its
 * arguments and passes it, with a probe entity, to getByIndex, so a user record can be found
 * without knowing its primary id.
 */
package com.obbedex.walnut.basicservice.module.activity.common.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.activity.common.dao.IActivityUserDao;
import com.obbedex.walnut.basicservice.module.activity.common.entity.ActivityUserEntity;
import com.obbedex.walnut.basicservice.module.activity.common.service.IActivityUserService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

public class ActivityUserServiceImpl extends BaseEntityDataService<ActivityUserEntity> implements IActivityUserService {

    private static final String VERSION = "rel.v1.0_";
    private static final String CACHE_KEY = VERSION + "silasactivity_user_weixin_cache_%s";

    private static final int CACHE_TIME = TimeUtils.HOUR_DAY * 2;
    /**
     * Two placeholders, activity id then weixin user id. getSubKeys and getActivityUser must fill
     * them in the same order for a lookup key to equal a stored entity's key.
     */
    private static final String CACHE_SUB_KEY = VERSION + "silasactivity_user_activity_cache_%s_%s";
    private static final String _cacheServiceName = "core_cache_group_entity_0";
    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> _cacheService;

    @Inject
    IActivityUserDao _dao;

    public ActivityUserServiceImpl() {
        super(CACHE_KEY, CACHE_TIME, ActivityUserEntity.class);
    }

    @Override
    protected IDao<ActivityUserEntity> getDao() {
        return _dao;
    }

    @Override
    protected String[] getSubKeys(ActivityUserEntity entity) {
        String key = CacheUtils
                .genCacheKey(CACHE_SUB_KEY, entity.getActivityId(), entity.getWeixinUserId());
        return new String[]{key};
    }

    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(_cacheService, _cacheServiceName);
    }

    /**
     * The second argument serves as the weixin user id, both in the key and on the probe entity.
     */
    @Override
    public ActivityUserEntity getActivityUser(long activityId, long weixinUserId) {
        String key = CacheUtils
                .genCacheKey(CACHE_SUB_KEY, activityId, weixinUserId);
        ActivityUserEntity param = new ActivityUserEntity();
        param.setWeixinUserId(weixinUserId);
        param.setActivityId(activityId);
        return getByIndex(param, key);
    }

}
