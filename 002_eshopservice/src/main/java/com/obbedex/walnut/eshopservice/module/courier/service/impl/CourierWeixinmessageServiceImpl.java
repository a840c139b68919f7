/*
 * Persists CourierWeixinmessageEntity records through the shared entity data service, which gets
 * the DAO from getDao and the cache key pattern from the constructor. addMessage is a plain
 * pass-through to the base add, and getSubKeys returns no keys, so records have no secondary cache
 * index.
 */
package com.obbedex.walnut.eshopservice.module.courier.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.eshopservice.module.courier.dao.ICourierWeixinmessageDao;
import com.obbedex.walnut.eshopservice.module.courier.entity.CourierWeixinmessageEntity;
import com.obbedex.walnut.eshopservice.module.courier.service.ICourierWeixinmessageService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

public class CourierWeixinmessageServiceImpl extends BaseEntityDataService<CourierWeixinmessageEntity> implements ICourierWeixinmessageService{
	@Inject
	private ICourierWeixinmessageDao _courierWeixinmessageDao;
	@Inject
	@ServiceRedis
	protected INameResourceService<IRedis> cacheService;
	
	private static final String VERSION = "rel.v1.2.2_";
	private static final String CACHE_KEY = VERSION+"courier_weixin_message_cache_%s";
	private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;//缓存时间一天`
	@Inject
	public CourierWeixinmessageServiceImpl() {
		// Guice builds it with no arguments and fills the DAO and Redis fields by injection
		// afterward, so neither is available inside the constructor.
		super(CACHE_KEY, CACHE_TIME, CourierWeixinmessageEntity.class);
	}
	protected IDao<CourierWeixinmessageEntity> getDao() {
		return this._courierWeixinmessageDao;
	}
	@Override
	protected String[] getSubKeys(CourierWeixinmessageEntity entity) {
		return new String[0];
	}
	private final String cacheServiceName = "core_cache_group_entity_0";
	protected IRedis getCacheClient(){
		return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
	}
	@Override
	public void addMessage(CourierWeixinmessageEntity entity) {
		add(entity);
	}
}
