/*
 * Wires the shared cached entity base service to the gift bag DAO and a Redis client, with no gift
 * bag operations of its own beyond what the base class provides.
 */
package com.obbedex.walnut.eshopservice.module.wealth.user.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.eshopservice.module.wealth.user.dao.IUserGiftBagDao;
import com.obbedex.walnut.eshopservice.module.wealth.user.dao.IUserGiftBagLogDao;
import com.obbedex.walnut.eshopservice.module.wealth.user.entity.UserGiftBagEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.service.IUserGiftBagService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

public class UserGiftBagServiceImpl extends BaseEntityDataService<UserGiftBagEntity> implements IUserGiftBagService {
	@Inject
	IUserGiftBagDao _dao;
	@Inject
	IUserGiftBagLogDao _logDao;
	@Inject
	@ServiceRedis
	protected INameResourceService<IRedis> cacheService;

	final private static String VERSION = "rel.V1.1.2_";
	/**
	 * Key template for gift bag rows, separate from the coupon template but with the same prefix
	 * and one-day lifetime constant.
	 */
	final private static String CACHE_KEY = VERSION+"user_wealth_giftbag_cache_%s";
	final private static int CACHE_TIME = TimeUtils.DAY_SECONDS;

	@Inject
	public UserGiftBagServiceImpl() {
		// Supplies the key template, lifetime and entity class that the base service caches with.
		super(CACHE_KEY, CACHE_TIME, UserGiftBagEntity.class);
	}

	protected IDao<UserGiftBagEntity> getDao() {
		return _dao;
	}
	@Override
	protected String[] getSubKeys(UserGiftBagEntity e) {
		// Every gift bag entity gets an empty sub-key array.
		return new String[0];
	}

	/**
	 * Same resource name that UserCouponServiceImpl passes to CacheUtils when it picks its Redis
	 * client.
	 */
	private final String cacheServiceName = "core_cache_group_entity_0";
	protected IRedis getCacheClient() {
		return CacheUtils.getRedisCacheClient(this.cacheService, cacheServiceName);
	}
}
