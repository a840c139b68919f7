/*
 * Caches org products in three ways: each product under its id key, a name index key per org, type
 * and name, and a Redis set holding every product of one org and type. getOrgProductFromCache
 * fills the set from the DAO on a miss and gives it its own shorter lifetime. add, update and
 * delFromCache drop the set so that the next read reloads it. Paged listing and name search bypass
 * the cache and go to the DAO.
 */
package com.obbedex.walnut.basicservice.module.product.service.impl;

import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.product.dao.IOrgProductDao;
import com.obbedex.walnut.basicservice.module.product.entity.OrgProductEntity;
import com.obbedex.walnut.basicservice.module.product.service.IOrgProductService;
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

public class OrgProductServiceImpl extends BaseEntityDataService<OrgProductEntity> implements IOrgProductService {
    protected final static Logger logger = LoggerFactory.getLogger(OrgProductServiceImpl.class);
    
    @Inject
    private IOrgProductDao _orgProductDao;
    
    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> cacheService;
    
    private static final String VERSION = "rel.v1.5.9_";
    
    private static final String CACHE_KEY = VERSION + "org_product_cache_%s";
    
    /**
     * Filled with org id, org type and product name, in that order, by both getSubKeys and
     * getOrgProduct(orgId, orgType, name).
     */
    private static final String PRODUCT_NAME_KEY = VERSION + "org_%s_%s_product_name_%s";
    
    /**
     * Key of the per-organisation product set, with org id first and org type second, matching
     * getOrgProductFromCache and cleanProductCache.
     */
    private static final String ORG_PRODUCT_CACHE_KEY = VERSION + "org_product_%s_%s_cache";
    
    private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;
    /**
     * The list set gets six times the hour constant as its lifetime, separate from the per-entity
     * CACHE_TIME.
     */
    private static final int CACHE_ORG_PRODUCT_TIME = 6 * TimeUtils.SECONDS_HOUR;
    
    private final String cacheServiceName = "core_cache_group_entity_0";
    
    @Inject
    public OrgProductServiceImpl() {
        super(CACHE_KEY, CACHE_TIME, OrgProductEntity.class);
    }
    
    @Override
    protected String[] getSubKeys(OrgProductEntity entity) {
        // Ids and types become text by concatenation, so a null becomes the text null. For org 12,
        // type 3 and name Tea the arguments are 12, 3 and Tea.
        return new String[] { CacheUtils.genCacheKey(PRODUCT_NAME_KEY, entity.getOrgId() + "", entity.getOrgType() + "",
                entity.getName()) };
    }
    
    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
    }
    
    @Override
    protected IDao<OrgProductEntity> getDao() {
        return _orgProductDao;
    }
    
    @Override
    public List<OrgProductEntity> getOrgProduct(Long orgId, Integer orgType, Integer pageNum, Integer pageSize) {
        OrgProductEntity param = new OrgProductEntity();
        param.setOrgId(orgId);
        param.setOrgType(orgType);
        // Paging is left to the DAO, and nothing is cached.
        List<OrgProductEntity> lists = _orgProductDao.find(param, pageNum, pageSize);
        return lists;
    }
    
    @Override
    public List<OrgProductEntity> getOrgProductFromCache(Long orgId, Integer orgType) {
        List<OrgProductEntity> productList = Lists.newArrayList();
        IRedis redis = getCacheClient();
        String key = CacheUtils.genCacheKey(ORG_PRODUCT_CACHE_KEY, orgId + "", orgType + "");
        // A missing key and an empty set both lead to the reload below.
        Set<OrgProductEntity> productSets = redis.smembersObject(key);
        if (productSets != null && !productSets.isEmpty()) {
            // The list is built from a Set, so its order need not follow the DAO order.
            productList = Lists.newArrayList(productSets);
        }
        if (productList.isEmpty()) {
            OrgProductEntity param = new OrgProductEntity();
            param.setOrgId(orgId);
            param.setOrgType(orgType);
            // The DAO is queried with null page arguments, and each returned row is added both to
            // the result and to the Redis set.
            List<OrgProductEntity> alllist = _orgProductDao.find(param, null, null);
            if (alllist != null && alllist.size() > 0) {
                for (OrgProductEntity entity : alllist) {
                    productList.add(entity);
                    redis.saddObject(key, entity);
                }
            }
            // The lifetime is set after the adds so that it covers the whole set. If the DAO
            // returned nothing, no set is created and the next call queries again.
            redis.expire(key, CACHE_ORG_PRODUCT_TIME);
        }
        return productList;
    }
    
    /**
     * 新增，删除 或更新后清除机构产品列表缓存
     */
    private void cleanProductCache(OrgProductEntity entity) {
        try {
            Long orgId = entity.getOrgId();
            // Without an org id the list key cannot be formed, so nothing is removed.
            if (orgId == null) {
                return;
            }
            IRedis redis = getCacheClient();
            // Must build the key exactly as getOrgProductFromCache does, including the org type,
            // or the old set remains until it expires.
            String key = CacheUtils.genCacheKey(ORG_PRODUCT_CACHE_KEY, orgId + "", entity.getOrgType() + "");
            
            redis.del(key);
            
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        
    }
    
    @Override
    public OrgProductEntity getOrgProduct(Long productId) {
        OrgProductEntity entity = get(productId);
        return entity;
    }
    
    @Override
    public OrgProductEntity getOrgProduct(Long orgId, Integer orgType, String name) {
        OrgProductEntity entity = new OrgProductEntity();
        entity.setOrgId(orgId);
        entity.setOrgType(orgType);
        entity.setName(name);
        // Uses the same pattern and argument order as getSubKeys, so this lookup hits the name
        // index key built for stored products.
        String subkey = CacheUtils.genCacheKey(PRODUCT_NAME_KEY, orgId + "", orgType + "", name);
        return getByIndex(entity, subkey);
        
    }
    
    @Override
    public OrgProductEntity addOrgProduct(OrgProductEntity entity) {
        // The list is cleared using the entity that add returns, so the org id and type come from
        // the stored product.
        OrgProductEntity newEntity = add(entity);
        
        cleanProductCache(newEntity);
        return newEntity;
    }
    
    @Override
    public void delFromCache(OrgProductEntity entity) {
        // The inherited cache removal runs first, then the org's product set is dropped.
        super.delFromCache(entity);
        cleanProductCache(entity);
    }
    
    @Override
    public boolean update(OrgProductEntity entity) {
        
        // Once an org id is present, the list set is cleared whatever update returned.
        boolean flag = super.update(entity);
        Long orgId = entity.getOrgId();
        if (orgId == null) {
            return flag;
        }
        
        cleanProductCache(entity);
        
        return flag;
    }
    
    @Override
    public List<OrgProductEntity> searchProductByName(Long orgId, Integer orgType, String name) {
        // Goes straight to the DAO, so results reflect the database rather than the cached set.
        return _orgProductDao.searchProductByName(orgId, orgType, name);
    }
    
}
