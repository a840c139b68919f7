/*
 * Wires warehouse info entities into the shared cached data service. The base class receives the
 * key pattern and the lifetime through the constructor, then gets the DAO, the sub-keys and the
 * Redis client through the three overrides. Entities are cached only under their id-based key,
 * since no secondary index keys are produced.
 */
package com.obbedex.walnut.basicservice.module.org.warehouse.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.org.warehouse.dao.IWarehouseInfoDao;
import com.obbedex.walnut.basicservice.module.org.warehouse.entity.WarehouseInfoEntity;
import com.obbedex.walnut.basicservice.module.org.warehouse.service.IWarehouseInfoService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WarehouseInfoServiceImpl extends BaseEntityDataService<WarehouseInfoEntity> implements IWarehouseInfoService {
    
    protected final static Logger logger = LoggerFactory.getLogger(WarehouseInfoServiceImpl.class);
    
    @Inject
    private IWarehouseInfoDao _dao;
    
    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> _cacheService;
    
    private static final String VERSION = "rel.v1.0.1_";
    
    /**
     * The %s slot takes the entity key; changing VERSION moves every entry to a new key text, so
     * entries under the old prefix are no longer read.
     */
    private static final String CACHE_KEY = VERSION + "org_warehouseInfo_cache_%s";
    private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;
    /**
     * The product, brand, category and platform user services here use the same group name; their
     * key patterns differ, which keeps their entries apart.
     */
    private static final String _cacheServiceName = "core_cache_group_entity_0";
    
    @Inject
    public WarehouseInfoServiceImpl() {
        super(CACHE_KEY, CACHE_TIME, WarehouseInfoEntity.class);
    }
    
    @Override
    protected IDao<WarehouseInfoEntity> getDao() {
        return _dao;
    }
    
    @Override
    protected String[] getSubKeys(WarehouseInfoEntity warehouseInfoEntity) {
        // An empty array means there are no lookup keys besides the id key to keep in step with
        // the entity.
        return new String[0];
    }
    
    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(_cacheService, _cacheServiceName);
    }
    
}
