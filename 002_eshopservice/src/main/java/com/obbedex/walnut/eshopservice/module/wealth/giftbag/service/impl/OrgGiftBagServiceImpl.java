/*
 * Serves gift bag entities through BaseEntityDataService, handing it the primary key template and
 * cache time at construction, and the DAO and one secondary key per entity through overridden
 * hooks. The Redis client is looked up in the same named cache group that the coupon and ticket
 * services use.
 */
package com.obbedex.walnut.eshopservice.module.wealth.giftbag.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.eshopservice.module.wealth.giftbag.dao.IOrgGiftBagDao;
import com.obbedex.walnut.eshopservice.module.wealth.giftbag.entity.OrgGiftBagEntity;
import com.obbedex.walnut.eshopservice.module.wealth.giftbag.service.IOrgGiftBagService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

public class OrgGiftBagServiceImpl extends BaseEntityDataService<OrgGiftBagEntity> implements IOrgGiftBagService {

	/**
	 * Guice sets this after construction; only getDao reads it.
	 */
	@Inject
	private IOrgGiftBagDao _dao;

	@Inject
	@ServiceRedis
	protected INameResourceService<IRedis> cacheService;

	private static final String VERSION = "rel.v1.1.2_";
	private static final String CACHE_KEY = VERSION+"OrgGiftBagServiceImpl_%s";
	private static final String CACHE_SUB_KEY = VERSION + "org_giftbag_OrgGiftBagServiceImpl_cache_%s_%s_%s";
	private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;

	private final String cacheServiceName = "core_cache_group_entity_0"; // 缓存分组cacheService

	@Inject
	public OrgGiftBagServiceImpl() {
		super(CACHE_KEY, CACHE_TIME, OrgGiftBagEntity.class);
	}

	/**
	 * Fills CACHE_SUB_KEY's three slots with the org id and org type as strings plus the name, so
	 * gift bags alike in all three get one key.
	 */
	private String getGiftbagKey(OrgGiftBagEntity entity) {
		String key = CacheUtils.genCacheKey(CACHE_SUB_KEY, new Object[]{entity.getOrgId() + "",entity.getOrgType() + "",entity.getName()});
		return key;
	}
	/**
	 * 提供一个 sub_key
	 */
	@Override
	protected String[] getSubKeys(OrgGiftBagEntity entity) {
		String key = getGiftbagKey(entity);
		return new String[]{key};
	}

	protected IRedis getCacheClient() {
		return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
	}

	@Override
	protected IDao<OrgGiftBagEntity> getDao() {
		return _dao;
	}


}
