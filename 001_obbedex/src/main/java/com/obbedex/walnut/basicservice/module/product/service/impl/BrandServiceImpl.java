/*
 * Brand service built on the shared cached entity base. Adding and fetching by id go through the
 * inherited add and get. Listing queries the DAO directly, so it is not cached here. Brands have
 * no secondary index keys.
 */
package com.obbedex.walnut.basicservice.module.product.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.product.dao.IProductBrandDao;
import com.obbedex.walnut.basicservice.module.product.entity.BrandEntity;
import com.obbedex.walnut.basicservice.module.product.service.IBrandService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import java.util.List;

public class BrandServiceImpl  extends BaseEntityDataService<BrandEntity> implements IBrandService{
	
	
	@Inject
	private IProductBrandDao _brandDao;
    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> cacheService;
    
    private static final String VERSION = "rel.v1.2.4_";
	
    private static final String CACHE_KEY = VERSION + "silas_product_brand_cache_%s";
    
    private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;
	

    private final String cacheServiceName = "core_cache_group_entity_0";
    
    @Inject
    public BrandServiceImpl(){
        super(CACHE_KEY, CACHE_TIME, BrandEntity.class);
    }
    
    @Override
    protected String[] getSubKeys(BrandEntity entity)
    {
        // No secondary keys, so only the id-based key pattern from the constructor applies.
        return new String[0];
    }
    
    
    protected IRedis getCacheClient()
    {
        
        return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
    }
    
    @Override
    protected IDao<BrandEntity> getDao()
    {
        return _brandDao;
    }

	@Override
	public void addBrand(BrandEntity entity) {
		add(entity);
	}

	@Override
	public List<BrandEntity> getBrands(BrandEntity param) {
		// Passes null page number and size, as getOrgProductFromCache does to load a full list;
		// the result skips the cache entirely.
		List<BrandEntity> brands=_brandDao.find(param, null, null);
		return brands;
	}

	@Override
	public BrandEntity getBrand(Long brandid) {
		// The id lookup goes through the inherited get so it can use the brand cache, unlike
		// getBrands.
		BrandEntity brand=get(brandid);
		return brand;
	}

}
