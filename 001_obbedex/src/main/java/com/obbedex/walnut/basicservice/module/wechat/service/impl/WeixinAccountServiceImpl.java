/*
 * Reads WeChat account records by app id or by origin id on top of the shared entity data service,
 * which gets its DAO, Redis client and per-entity sub keys from the overridden hooks. Lookups by
 * app id go through getByIndex with a sub key built from the account's weixinId. Lookups by origin
 * id run a paged DAO query and demand a single result.
 */
package com.obbedex.walnut.basicservice.module.wechat.service.impl;

import com.google.common.base.Preconditions;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.wechat.dao.IWeixinAccountDao;
import com.obbedex.walnut.basicservice.module.wechat.entity.WeixinAccountEntity;
import com.obbedex.walnut.basicservice.module.wechat.service.IWeixinAccountService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import java.util.List;

public class WeixinAccountServiceImpl extends BaseEntityDataService<WeixinAccountEntity> implements IWeixinAccountService {
 
	@Inject
	private IWeixinAccountDao _weixinAccountDao;
	
	@Inject
	@ServiceRedis
	protected INameResourceService<IRedis> cacheService;
	
	static final String VERSION = "rel.v1.1.7_";
	//def 1h
	public static final int CACHE_TIME = TimeUtils.SECONDS_HOUR;

	private static final String CACHE_KEY = VERSION+ "weixin_account_cache_%s";
	
	/**
	 * One placeholder, filled with the weixinId by getSubKeys and with the appid by
	 * getAccountByAppid.
	 */
	private static final String CACHE_SUB_KEY = VERSION+ "weixin_account_sub_cache_%s";
	//默认缓存分组名称
	private final String cacheServiceName = "core_cache_group_entity_0";
	
	@Inject 
	public WeixinAccountServiceImpl() {
		super(CACHE_KEY,CACHE_TIME,WeixinAccountEntity.class);
	}
	
	protected IRedis getCacheClient()
	{
		return CacheUtils.getRedisCacheClient(this.cacheService,cacheServiceName);
	}
	
	@Override
	protected IDao<WeixinAccountEntity> getDao() {
		return _weixinAccountDao;
	}
	@Override
	protected String[] getSubKeys(WeixinAccountEntity entity) {
		String key = CacheUtils.genCacheKey(CACHE_SUB_KEY, entity.getWeixinId());
		return new String[]{key};
	}

	@Override
	public WeixinAccountEntity getAccountByAppid(String appid) {
		// The app id is set as weixinId on the probe, so this key equals the one getSubKeys
		// derives from a saved account with that weixinId.
		String subkey = CacheUtils.genCacheKey(CACHE_SUB_KEY, appid);
		WeixinAccountEntity param = new WeixinAccountEntity();
		param.setWeixinId(appid);
		WeixinAccountEntity entity = this.getByIndex(param, subkey);
		return entity;
	}

	@Override
	public WeixinAccountEntity getAccountByOrginId(String orginId) {
		WeixinAccountEntity param = new WeixinAccountEntity();
		param.setOriginId(orginId);
		// Asks for page 0 with up to 3 rows, enough to see whether more than one account shares
		// the origin id.
		List<WeixinAccountEntity> weixinAccounts = this.findlist(param, 0, 3);
		if(weixinAccounts==null||weixinAccounts.size()<1){
			return null;
		}else{
			// an origin id must map to exactly one account
			Preconditions.checkArgument(weixinAccounts.size()<2);
			return weixinAccounts.get(0);
		}
	}

	@Override
	public List<WeixinAccountEntity> findlist(WeixinAccountEntity param,Integer pageNo,Integer pageSize) {
		return this._weixinAccountDao.find(param, pageNo, pageSize);
	}

	@Override
	public void delFromCache(WeixinAccountEntity t) {
		super.delFromCache(t);
	}
	
}
