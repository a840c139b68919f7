/*
 * Serves lucky-draw items and users' draw logs for activities. Single items go through the
 * inherited per-entity cache built on CACHE_KEY. Each activity's item list is kept separately as a
 * Redis set, filled from the DAO on a miss and set to expire after SECONDS_HOUR. Draw logs bypass
 * this class's caches and go straight to their DAO. delFromCache clears both the single-item entry
 * and the list, so an edited item is not served from a stale set.
 */
package com.obbedex.walnut.basicservice.module.activity.luckydraw.service.impl;

import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.activity.luckydraw.dao.ILuckDrawItemDao;
import com.obbedex.walnut.basicservice.module.activity.luckydraw.dao.IUserLuckyDrawLogDao;
import com.obbedex.walnut.basicservice.module.activity.luckydraw.entity.LuckDrawItemEntity;
import com.obbedex.walnut.basicservice.module.activity.luckydraw.entity.UserLuckyDrawLogEntity;
import com.obbedex.walnut.basicservice.module.activity.luckydraw.service.ILuckyDrawService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LuckyDrawServiceImpl extends BaseEntityDataService<LuckDrawItemEntity> implements ILuckyDrawService {
    protected static final Logger logger = LoggerFactory.getLogger(LuckyDrawServiceImpl.class);


    /**
     * Shared prefix of both key templates. Changing it gives every key a new name, so values
     * cached under the old prefix are no longer read.
     */
    private static final String VERSION = "rel.v1.0_";
    private static final String CACHE_KEY = VERSION + "activity_luckydraw_cache_%s";
    private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;
    private static final int CACHE_LUCKYDRAW_ITEMS_TIME = TimeUtils.SECONDS_HOUR;
    private static final String CACHE_LUCKYDRAW_ITEMS_KEY = VERSION + "activity_luckydraw_items_cache_%s";

    /**
     * 使用缓存服务名
     */
    private static final String _cacheServiceName = "core_cache_group_entity_0";

    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> _cacheService;
    @Inject
    ILuckDrawItemDao _dao;
    @Inject
    IUserLuckyDrawLogDao _userluckyDrawLogDao;

    /**
     * Gives the base class the per-entity key template and a DAY_SECONDS lifetime for single-item
     * caching.
     */
    public LuckyDrawServiceImpl() {
        super(CACHE_KEY, CACHE_TIME, LuckDrawItemEntity.class);
    }

    @Override
    protected IDao<LuckDrawItemEntity> getDao() {
        return _dao;
    }

    @Override
    protected String[] getSubKeys(LuckDrawItemEntity entity) {
        return new String[0];
    }

    /**
     * 获取缓存客户端
     *
     * @return
     */
    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(_cacheService, _cacheServiceName);

    }

    @Override
    public List<LuckDrawItemEntity> getLuckyDrawItemListByActivity(long activity) {

        // Key for one activity's item list, built from the items template and the activity id.
        // delFromCache builds the same key to clear it.
        String key = CacheUtils.genCacheKey(CACHE_LUCKYDRAW_ITEMS_KEY, activity + "");
        IRedis cacheClient = getCacheClient();
        //读取缓存
        Set<LuckDrawItemEntity> sets = cacheClient.smembersObject(key);
        List<LuckDrawItemEntity> lists = Lists.newArrayList(sets);

        //判断缓存结果，调用dao读取
        if(lists==null || lists.isEmpty()) {
            // On a miss or an empty set, queries items by activity id and adds each one to the
            // set. An activity with no items adds nothing, so it is queried again on every call.
            LuckDrawItemEntity param = new LuckDrawItemEntity();
            param.setActivityId(activity);
            lists = _dao.find(param,0,20);
            if(lists!=null){
                lists.forEach(item->{
                    cacheClient.saddObject(key,item);
                });
                // The set expires one period after it was filled; reads do not extend it.
                //设置key的过期时间
                cacheClient.expire(key, CACHE_LUCKYDRAW_ITEMS_TIME);
            }
            logger.info("get luckydraw list from dao");
        }

        return lists;
    }

    @Override
    public UserLuckyDrawLogEntity getLastLuckyDrawLog(long activityId, long weixinUserId) throws Exception {
        UserLuckyDrawLogEntity param = new UserLuckyDrawLogEntity();
        param.setActivityId(activityId);
        param.setWeixinUserId(weixinUserId);
        // Results are ordered by id descending, so the first row is the log with the highest id,
        // taken as the latest draw.
        List<UserLuckyDrawLogEntity> logList = _userluckyDrawLogDao.find2(param,"id desc ",0,3);
        if(logList!=null && logList.size()>=1){
            return logList.get(0);
        }
        return null;
    }

    @Override
    public UserLuckyDrawLogEntity getLuckDrawLog(long logId) {
        // Reads by primary key straight from the DAO, without caching.
        return _userluckyDrawLogDao.get(logId,UserLuckyDrawLogEntity.class);
    }

    @Override
    public UserLuckyDrawLogEntity addLuckDrawLog(UserLuckyDrawLogEntity logEntity) throws Exception {
        // Saves through the DAO and returns whatever save returns. Nothing here touches the item
        // caches.
        return _userluckyDrawLogDao.save(logEntity);
    }

    @Override
    public void delFromCache(LuckDrawItemEntity entity) {
        // Clears the inherited single-item entry first, then the activity's item list, so the next
        // list read reloads from the DAO.
        super.delFromCache(entity);
        try {

            // Uses the entity's activity id, so the entity passed in must carry it. Any error
            // while deleting the list key is caught and not rethrown.
            String key = CacheUtils.genCacheKey(CACHE_LUCKYDRAW_ITEMS_KEY, entity.getActivityId() + "");
            IRedis cacheClient = getCacheClient();
            cacheClient.del(key);
        }catch (Exception e){}
    }
}
