/*
 * Reads product short-name entities by id through the generic base service, which caches them
 * under CACHE_KEY for one day in the same Redis resource the group services use. getProductShort
 * returns whatever get yields, null included, and getSubKeys gives the base class no extra keys to
 * manage.
 */
package com.obbedex.walnut.eshopservice.module.product.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.eshopservice.module.product.dao.IProductShortNameDao;
import com.obbedex.walnut.eshopservice.module.product.entity.ProductShortNameEntity;
import com.obbedex.walnut.eshopservice.module.product.service.IProductShortNameService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

public class ProductShortNameServiceImpl extends BaseEntityDataService<ProductShortNameEntity> implements IProductShortNameService {
    @Inject
    private IProductShortNameDao _productShortDao;


    /***
     * 服务容器相应的<code>cacheService</code>
     */
    @Inject	@ServiceRedis
    protected INameResourceService<IRedis> cacheService;

    private final String cacheServiceName = "core_cache_group_entity_0";
    /**
     * The trailing underscore separates VERSION from the rest of the key, unlike the group
     * services' prefixes.
     */
    private static final String VERSION = "rel.v1.3.1_";
    private static final String CACHE_KEY = VERSION + "product_short_cache_%s";
    private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;
    @Inject
    public ProductShortNameServiceImpl(){
        super(CACHE_KEY, CACHE_TIME, ProductShortNameEntity.class);
    }

    /**
     * The client is looked up from cacheService on every call rather than held in a field.
     */
    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
    }

    @Override
    public ProductShortNameEntity getProductShort(long id){

        ProductShortNameEntity product = get(id);
        if(product != null){
            validateProduct(product);
        }
        return product;
    }
    private void validateProduct(ProductShortNameEntity product){

    }

    protected IDao<ProductShortNameEntity> getDao() {
        return _productShortDao;
    }

    @Override
    protected String[] getSubKeys(ProductShortNameEntity entity) {
        return new String[0];
    }

}
