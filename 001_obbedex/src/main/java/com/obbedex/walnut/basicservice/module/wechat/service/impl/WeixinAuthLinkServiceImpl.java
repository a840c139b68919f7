/*
 * Resolves the authorization link between a component app and a WeChat app through the shared
 * entity data service, whose DAO, Redis client and sub keys come from the overridden hooks.
 * getSubKeys and getAuthLink both build the sub key from the component app id followed by the
 * WeChat app id. A lookup therefore uses the same key as the one derived from a saved link.
 */
package com.obbedex.walnut.basicservice.module.wechat.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.wechat.dao.IWeixinAuthLinkDao;
import com.obbedex.walnut.basicservice.module.wechat.entity.WeixinAuthLinkEntity;
import com.obbedex.walnut.basicservice.module.wechat.service.IWeixinAuthLinkService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

public class WeixinAuthLinkServiceImpl extends BaseEntityDataService<WeixinAuthLinkEntity> implements IWeixinAuthLinkService {
 
	@Inject
	private IWeixinAuthLinkDao _dao;
	
	@Inject
	@ServiceRedis
	protected INameResourceService<IRedis> cacheService;
	
	static final String VERSION = "rel.v1.0.2_";
	//def 1h
	public static final int CACHE_TIME = TimeUtils.SECONDS_HOUR;

	private static final String CACHE_KEY = VERSION+ "weixin_auth_link_cache_%s";
	
	/**
	 * Component app id first, then WeChat app id; swapping them in either method would give keys
	 * that no longer match.
	 */
	private static final String CACHE_SUB_KEY = VERSION+ "weixin_auth_link_sub_cache_%s_%s";
	//默认缓存分组名称
	private final String cacheServiceName = "core_cache_group_entity_0";
	
	@Inject 
	public WeixinAuthLinkServiceImpl() {
		super(CACHE_KEY,CACHE_TIME,WeixinAuthLinkEntity.class);
	}
	
	protected IRedis getCacheClient()
	{
		return CacheUtils.getRedisCacheClient(this.cacheService,cacheServiceName);
	}
	
	@Override
	protected IDao<WeixinAuthLinkEntity> getDao() {
		return _dao;
	}
	
	@Override
	protected String[] getSubKeys(WeixinAuthLinkEntity entity) {
		String key = CacheUtils.genCacheKey(CACHE_SUB_KEY, 
				entity.getComponetAppId(),entity.getWeixinAppId());
		return new String[]{key};
	}

	@Override
	public WeixinAuthLinkEntity getAuthLink(String componentAppId, String weixinAppId) {
		WeixinAuthLinkEntity param = new WeixinAuthLinkEntity();
		param.setComponetAppId(componentAppId);
		param.setWeixinAppId(weixinAppId);
		String key = CacheUtils.genCacheKey(CACHE_SUB_KEY, componentAppId,weixinAppId);
		// Both ids are set on the probe entity as well as in the key, so getByIndex receives the
		// full pair.
		return this.getByIndex(param, key);
	}
	

	@Override
	public void delFromCache(WeixinAuthLinkEntity t) {
		super.delFromCache(t);
	}
	
}
