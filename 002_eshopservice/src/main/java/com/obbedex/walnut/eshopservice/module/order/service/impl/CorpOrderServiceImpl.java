/*
 * Caches corporate orders in Redis on top of the shared entity data service, adding a second cache
 * key built from each order's code. The constructor gives the base class the primary key pattern
 * and lifetime. The two overridden accessors supply the DAO and the Redis client, and getSubKeys
 * returns the extra key for an entity. getOrderByCode rebuilds that same key to look an order up
 * by its code.
 */
package com.obbedex.walnut.eshopservice.module.order.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.eshopservice.module.order.dao.ICorpOrderDao;
import com.obbedex.walnut.eshopservice.module.order.entity.CorpOrderEntity;
import com.obbedex.walnut.eshopservice.module.order.service.ICorpOrderService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CorpOrderServiceImpl extends BaseEntityDataService<CorpOrderEntity>
		implements ICorpOrderService {
	protected final static Logger logger = LoggerFactory.getLogger(CorpOrderServiceImpl.class);

	@Inject
	private ICorpOrderDao _corpOrderDao;

	@ServiceRedis
	@Inject
	protected INameResourceService<IRedis> cacheService;

	/**
	 * Every cache key starts with this prefix, so changing it leaves entries written under the old
	 * prefix unreachable.
	 */
	private static final String VERSION = "rel.V1.5.5_";
	// cache keys
	private final static String CACHE_KEY = VERSION + "corp_order_cache_%s";
	private final static String CACHE_SUB_KEY = VERSION + "corp_order_ordercode_cache_%s";
	// const
	private final static int CACHE_TIME=TimeUtils.DAY_SECONDS;
	// cache serverName
	private final String cacheServiceName = "core_cache_group_entity_0";


	@Inject
	public CorpOrderServiceImpl() {
		super(CACHE_KEY, CACHE_TIME, CorpOrderEntity.class);
	}


	@Override
	protected String[] getSubKeys(CorpOrderEntity entity) {
		// Must produce exactly the key that getOrderByCode builds, or code lookups will not match
		// what was indexed.
		String key = CacheUtils.genCacheKey(CACHE_SUB_KEY, entity.getCode());
		return new String[] { key };
	}


	protected IRedis getCacheClient() {
		return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
	}

	protected IDao<CorpOrderEntity> getDao() {
		return _corpOrderDao;
	}



	@Override
	public CorpOrderEntity getOrderByCode(String orderCode) {
		String subkey = CacheUtils.genCacheKey(CACHE_SUB_KEY, orderCode);
		// The probe entity carries only the code, which is the value the sub-key is built from.
		CorpOrderEntity param = new CorpOrderEntity();
		param.setCode(orderCode);
		CorpOrderEntity entity = this.getByIndex(param, subkey);
		return entity;
	}
}
