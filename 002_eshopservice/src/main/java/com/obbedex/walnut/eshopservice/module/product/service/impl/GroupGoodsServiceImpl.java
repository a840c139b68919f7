/*
 * Serves each group's goods from a Redis list, while the generic base service caches single
 * entities under CACHE_KEY. Reads call llen on the group's list key and, when it is empty,
 * ResetGroupGoodsCache loads the group's rows from the DAO, sorts them by sort and lpushes them as
 * JSON; paging then uses lrange. delFromCache evicts the entity through the base class and
 * rebuilds the list from the database.
 */
package com.obbedex.walnut.eshopservice.module.product.service.impl;

import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.obbedex.walnut.eshopservice.module.product.dao.IGroupGoodsDao;
import com.obbedex.walnut.eshopservice.module.product.entity.GroupGoodsEntity;
import com.obbedex.walnut.eshopservice.module.product.service.IGroupGoodsService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.JSONUtil;
import com.my.mycommon.utils.TimeUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GroupGoodsServiceImpl  extends BaseEntityDataService<GroupGoodsEntity> implements IGroupGoodsService {
    protected static final Logger logger = LoggerFactory.getLogger(GroupGoodsServiceImpl.class);
    @Inject
    private IGroupGoodsDao _dao;
    /***
     * 服务容器相应的<code>cacheService</code>
     */
    @Inject	@ServiceRedis protected INameResourceService<IRedis> cacheService;


    /**
     * Resource name looked up in cacheService on every call; GroupInfoServiceImpl and
     * ProductShortNameServiceImpl use the same name.
     */
    private final String cacheServiceName = "core_cache_group_entity_0";
    private static final String VERSION = "rel.v1.4.2";
    private static final String CACHE_KEY = VERSION + "org_group_goods_cache_%s";

    private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;

    /**
     * Ten days for each group's goods list, against one day (CACHE_TIME) for single entities in
     * the base cache.
     */
    private static final int CACHE_GROUP_TIME = 10 * TimeUtils.DAY_SECONDS;

    /**
     * Filled with orgId, orgType and groupId, in that order, to name one group's list.
     */
    private static final String CACHE_ORG_GROUP_PRODUCT_KEY = VERSION + "org_group_goods_subcache_%s_%s_%s_cache";

    @Inject
    public GroupGoodsServiceImpl(){
        super(CACHE_KEY, CACHE_TIME, GroupGoodsEntity.class);
    }
    /**
     * No sub-keys are reported to the base class; the per-group lists are cleared by this class's
     * own methods instead.
     */
    @Override
    protected String[] getSubKeys(GroupGoodsEntity entity){
        return new String[0];
    }

    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
    }

    protected IDao<GroupGoodsEntity> getDao() {
        return _dao;
    }


    private void cleanGroupCache(GroupGoodsEntity entity){
        Long orgId = entity.getOrgId();
        if(orgId == null){
            return;
        }
        cleanGroupCache(entity.getOrgId(), entity.getOrgType(), entity.getGroupId());
    }

    private void cleanGroupCache(long orgId, int orgType, long groupId){
        try{
            IRedis redis = getCacheClient();
            String key = CacheUtils.genCacheKey(CACHE_ORG_GROUP_PRODUCT_KEY,orgId + "", orgType +"",  groupId+"");
            redis.del(key);
        }catch (Exception e){
            logger.error(e.getMessage() ,e);
        }

    }
    static class GroupGoodsComparator implements Comparator {

        public int compare(Object  object1, Object  object2) {//按sort升序，lpush后缓存列表为降序
            GroupGoodsEntity p1 = (GroupGoodsEntity) object1;
            GroupGoodsEntity p2 = (GroupGoodsEntity) object2;
            // Example: rows with sort 2, 5 and 9 are pushed in that order, leaving the list
            // head-to-tail as 9, 5, 2.
            return p1.getSort() - p2.getSort();
        }
    }
    /**
     * The old list is deleted before refilling, so pushes never land on top of stale entries.
     * Rebuilds run one at a time, so two of them never push the same rows twice.
     */
    private synchronized void ResetGroupGoodsCache(long orgId, int orgType, long groupId){
        cleanGroupCache(orgId, orgType, groupId);
        try{
            IRedis redis = getCacheClient();
            String key = CacheUtils.genCacheKey(CACHE_ORG_GROUP_PRODUCT_KEY,orgId + "", orgType +"",  groupId+"");
            GroupGoodsEntity param = new GroupGoodsEntity();
            param.setOrgId(orgId);
            param.setOrgType(orgType);
            param.setGroupId(groupId);
            // Rows arrive id-descending and Collections.sort is stable, so equal sorts keep that
            // order until lpush reverses it: ids 8 and 4, both sort 1, end up as 4 before 8.
            List<GroupGoodsEntity> alllist = _dao.find2(param, "id desc", null, null);
            Collections.sort(alllist,new GroupGoodsComparator());
            if(alllist != null && alllist.size() > 0){
                for(GroupGoodsEntity entity: alllist){
                    redis.lpush(key, JSONUtil.obj2Json(entity));
                }
            }
            // With no rows nothing is pushed and the key does not exist, so expire has nothing to
            // act on and the next read rebuilds again.
            redis.expire(key, CACHE_GROUP_TIME);
        }catch (Exception e){
            logger.error(e.getMessage(), e);
        }
    }
    public long getGroupGoodsCount(long orgId, int orgType, long groupId){
        try{
            IRedis redis = getCacheClient();
            String key = CacheUtils.genCacheKey(CACHE_ORG_GROUP_PRODUCT_KEY,orgId + "", orgType +"",  groupId+"");
            long listSize = redis.llen(key);
            // An empty or missing list triggers a rebuild, and llen is read again afterwards; any
            // exception yields 0.
            if(listSize < 1){
                ResetGroupGoodsCache(orgId, orgType, groupId);
            }
            listSize = redis.llen(key);
            return listSize;
        }catch (Exception e){
            logger.error(e.getMessage(), e);
            return 0;
        }
    }
    public List<GroupGoodsEntity> getGroupGoodsFromCache(long orgId, int orgType, long groupId, Integer pageNo, Integer pageSize){
        int from = 0;
        int size = 10;
        // pageNo is zero-based and both values must be given, otherwise the first ten entries are
        // read; e.g. pageNo 2, pageSize 10 gives from 20.
        if(pageNo != null && pageSize != null){
            from = pageNo * pageSize;
            size = pageSize;
        }
            // No try block guards the Redis calls here, so their exceptions reach the caller,
            // unlike getGroupGoodsCount.
            IRedis redis = getCacheClient();
            String key = CacheUtils.genCacheKey(CACHE_ORG_GROUP_PRODUCT_KEY,orgId + "", orgType +"",  groupId+"");
            long listSize = redis.llen(key);
            if(listSize < 1){
                ResetGroupGoodsCache(orgId, orgType, groupId);
            }
            listSize = redis.llen(key);
            if(listSize < 1){
                return Lists.newArrayList();
            }
            if(from >= listSize && listSize > 0 ){
                return Lists.newArrayList();
            }
            // lrange's end is inclusive and clipped to the last index: 25 entries, from 20, size
            // 10 give end min(29, 24) = 24, five entries.
            long end = Math.min(from + size - 1, listSize - 1);
            List<GroupGoodsEntity> groupGoodsList = Lists.newArrayList();
            List<String> groupGoodsStringList = redis.lrange(key, from, end);
            for(String dataJson : groupGoodsStringList){
                try{
                    // An entry that fails to parse is logged and skipped, so a page can hold fewer
                    // items than size.
                    GroupGoodsEntity goodsEntity = JSONUtil.json2Obj(dataJson, GroupGoodsEntity.class);
                    groupGoodsList.add(goodsEntity);
                }catch (Exception e){
                    logger.error(e.getMessage(), e);
                }
            }
            return groupGoodsList;
    }

    @Override
    public void delFromCache(GroupGoodsEntity groupGoodsEntity) {
        super.delFromCache(groupGoodsEntity);
        try{
            // The list is rebuilt from the database rather than just deleted; a null orgId fails
            // on unboxing and is logged by the catch.
            ResetGroupGoodsCache(groupGoodsEntity.getOrgId(), groupGoodsEntity.getOrgType(), groupGoodsEntity.getGroupId());
        }catch (Exception e){
            logger.error(e.getMessage() ,e);
        }
    }
}
