/*
 * Keeps each org's groups as a Redis set of objects alongside the base service's per-entity cache.
 * findOrgGroup reads the set, fills it from the DAO when empty with a one-day expiry, then filters
 * by status; delFromCache evicts the entity and deletes the org's set so the next read reloads it.
 * getGroup goes through the base class get.
 */
package com.obbedex.walnut.eshopservice.module.product.service.impl;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.obbedex.walnut.eshopservice.module.product.dao.IGroupInfoDao;
import com.obbedex.walnut.eshopservice.module.product.entity.GroupInfoEntity;
import com.obbedex.walnut.eshopservice.module.product.service.IGroupInfoService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class GroupInfoServiceImpl extends BaseEntityDataService<GroupInfoEntity>  implements IGroupInfoService {

    @Inject
    private IGroupInfoDao _groupInfoDao;
    /***
     * 服务容器相应的<code>cacheService</code>
     */
    @Inject	@ServiceRedis protected INameResourceService<IRedis> cacheService;


    private final String cacheServiceName = "core_cache_group_entity_0";
    private static final String VERSION = "rel.v1.3.4";
    private static final String CACHE_KEY = VERSION + "org_groupinfo_cache_%s";
    /**
     * Filled with orgId and orgType to name one org's set of groups.
     */
    private static final String CACHE_SHOP_GROUP_KEY = VERSION + "org_groupinfo_subcache_%s_%s_cache";
    private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;

    private static final int CACHE_GROUP_TIME = TimeUtils.DAY_SECONDS;
    @Inject
    public GroupInfoServiceImpl(){
        super(CACHE_KEY, CACHE_TIME, GroupInfoEntity.class);
        // Guava cache of at most 1000 entries, each dropped six hours after being written; its
        // loader returns an empty list for any key.
        _groupCache = CacheBuilder.newBuilder().maximumSize(1000).expireAfterWrite(6, TimeUnit.HOURS).build(new GroupCacheLoader(this));
    }
    @Override
    protected String[] getSubKeys(GroupInfoEntity entity){
        return new String[0];
    }

    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
    }

    protected IDao<GroupInfoEntity> getDao() {
        return _groupInfoDao;
    }

    @Override
    public List<GroupInfoEntity> findOrgGroup(Long orgId, Integer orgType, Integer nstate){
        List<GroupInfoEntity> result = Lists.newArrayList();
        IRedis redis = getCacheClient();
        String key = CacheUtils.genCacheKey(CACHE_SHOP_GROUP_KEY, orgId + "", orgType + "");
        // A Redis set has no order, so a cache hit returns the groups in arbitrary order while a
        // database load keeps the DAO's order.
        Set<GroupInfoEntity> set = redis.smembersObject(key);
        if(set != null && !set.isEmpty()){
            result= Lists.newArrayList(set);
        }
        // Only an empty cache reaches the database. The set holds the org's groups of every
        // status, and nstate, when given, filters them below.
        if(result.isEmpty()){
            GroupInfoEntity param = new GroupInfoEntity();
            param.setOrgId(orgId);
            param.setOrgType(orgType);
            List<GroupInfoEntity> groupsList = _groupInfoDao.find(param, null, null);
            if(groupsList != null && groupsList.size() > 0){
                for(GroupInfoEntity entity : groupsList){
                    result.add(entity);
                    // Entries go in one at a time; with no rows the set is never created, so the
                    // expire below finds no key and each call queries again.
                    redis.saddObject(key, entity);
                }
            }
            redis.expire(key, CACHE_GROUP_TIME);
        }
        if(nstate != null){
            // Groups whose nstatus is null are dropped too whenever nstate is given.
            result.removeIf(group -> !nstate.equals(group.getNstatus()));
        }
        return result;
    }

    @Override
    public GroupInfoEntity getGroup(Long groupId){
        return get(groupId);
    }

    @Override
    public void delFromCache(GroupInfoEntity entity){
        super.delFromCache(entity);

        IRedis redis = getCacheClient();

        Long orgId = entity.getOrgId();
        Integer orgType = entity.getOrgType();
        // Without a positive orgId no org set key is built, so only the base-class eviction
        // happens.
        if(orgId == null || orgId <= 0){
            return;
        }
        String key = CacheUtils.genCacheKey(CACHE_SHOP_GROUP_KEY, orgId + "", orgType + "");
        redis.del(key);
    }

    /**
     * The null initializer runs before the constructor body, so the builder assignment made there
     * is the value that remains.
     */
    LoadingCache<String, List<GroupInfoEntity>> _groupCache = null;
    private static class GroupCacheLoader extends CacheLoader<String, List<GroupInfoEntity>> {
        GroupInfoServiceImpl _service;

        public GroupCacheLoader(GroupInfoServiceImpl service){
            _service = service;
        }
        @Override
        public List<GroupInfoEntity> load(String key) throws Exception {
            return Lists.newArrayList();
        }
    }
}
