/*
 * Caches product categories by id and indexes them by org id, org type and name. getCategory finds
 * one category through the inherited getByIndex, using the same key pattern that getSubKeys
 * produces.
 */
package com.obbedex.walnut.basicservice.module.product.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.product.dao.IProductCategoryDao;
import com.obbedex.walnut.basicservice.module.product.entity.ProductCategoryEntity;
import com.obbedex.walnut.basicservice.module.product.service.IProductCategoryService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import org.apache.commons.lang.StringUtils;

public class ProductCategoryServiceImpl extends BaseEntityDataService<ProductCategoryEntity> implements
        IProductCategoryService {
    
    @Inject
    private IProductCategoryDao _dao;
    
    private static final String VERSION = "rel.v1.0.1_";
    
    private static final String CACHE_KEY = VERSION + "product_category_cache_%s";
    /**
     * Filled with org id, org type and name, in that order.
     */
    private static final String PRODUCT_CATEGORY_NAME_CACHE_KEY = VERSION
            + "product_category_%s_%s_%s_cache";
    
    private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;
    
    private final String cacheServiceName = "core_cache_group_entity_0";
    
    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> cacheService;
    
    @Inject
    public ProductCategoryServiceImpl() {
        super(CACHE_KEY, CACHE_TIME, ProductCategoryEntity.class);
    }
    
    @Override
    protected IDao<ProductCategoryEntity> getDao() {
        return _dao;
    }
    
    @Override
    protected String[] getSubKeys(ProductCategoryEntity entity) {
        // The argument order here must match getCategory. For org 15, type 2 and name Tea the
        // arguments are 15, 2 and Tea.
        return new String[] { CacheUtils.genCacheKey(PRODUCT_CATEGORY_NAME_CACHE_KEY, entity.getOrgId() + "",
                entity.getOrgType() + "", entity.getName()) };
    }
    
    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
    }
    
    @Override
    public ProductCategoryEntity getCategory(Integer orgType, Long orgId, String name) {
        // Any missing part of the key returns null before the cache is touched; a name made only
        // of spaces is not empty and passes.
        if (orgType == null || orgId == null || StringUtils.isEmpty(name)) {
            return null;
        }
        ProductCategoryEntity param = new ProductCategoryEntity();
        param.setName(name);
        param.setOrgId(orgId);
        param.setOrgType(orgType);
        // The parameters arrive type first, but the key is built with org id first to match
        // getSubKeys.
        String key = CacheUtils.genCacheKey(PRODUCT_CATEGORY_NAME_CACHE_KEY, param.getOrgId() + "",
                param.getOrgType() + "", param.getName());
        
        return getByIndex(param, key);
    }
    
}
