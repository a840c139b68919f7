/*
 * Looks up the WeChat template id set for an account and tip message type, using the shared entity
 * data service with a DAO and Redis client supplied through its hooks. Each entity gets one sub
 * key built from its weixinId and tipMsgType, and getTemplateId rebuilds that same key to fetch
 * the entity through the inherited getByIndex.
 */
package com.obbedex.walnut.basicservice.module.wechat.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.wechat.dao.IWechatTipTmplMsgLinkDao;
import com.obbedex.walnut.basicservice.module.wechat.entity.WechatTipTmplMsgLinkEntity;
import com.obbedex.walnut.basicservice.module.wechat.service.IWechatTipTmplMsgLinkService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import org.apache.commons.lang3.StringUtils;

public class WechatTipTmplMsgLinkServiceImpl extends BaseEntityDataService<WechatTipTmplMsgLinkEntity> implements IWechatTipTmplMsgLinkService {
 
	@Inject
	IWechatTipTmplMsgLinkDao _dao;
	
	@Inject
	@ServiceRedis
	protected INameResourceService<IRedis> cacheService;
	
	static final String VERSION = "rel.v1.0.1_";
	//def 1h
	public static final int CACHE_TIME = TimeUtils.SECONDS_HOUR;

	private static final String CACHE_KEY = VERSION+ "WechatTipTmplMsgLink_cache_%s";
	
	/**
	 * Two placeholders: the account id first, then the tip type; getSubKeys and getTemplateId must
	 * fill them in that same order or their keys will not match.
	 */
	private static final String CACHE_SUB_KEY = VERSION+ "WechatTipTmplMsgLink_cache_sub_cache_%s_%s";
	//默认缓存分组名称
	private final String cacheServiceName = "core_cache_group_entity_0";
	
	@Inject 
	public WechatTipTmplMsgLinkServiceImpl() {
		super(CACHE_KEY,CACHE_TIME,WechatTipTmplMsgLinkEntity.class);
	}

	@Override
	protected IDao<WechatTipTmplMsgLinkEntity> getDao() {
		
		return this._dao;
	}
	@Override
	protected String[] getSubKeys(WechatTipTmplMsgLinkEntity entity) {
		String key = CacheUtils.genCacheKey(CACHE_SUB_KEY, entity.getWeixinId(),entity.getTipMsgType());
		return new String[]{key};
	}

	protected IRedis getCacheClient()
	{
		return CacheUtils.getRedisCacheClient(this.cacheService,cacheServiceName);
	}

	@Override
	public String getTemplateId(String tipType, String weixinid) {
		// An empty or null tip type or account id returns null before any key is built or lookup
		// made.
		if(StringUtils.isEmpty(tipType)||StringUtils.isEmpty(weixinid))
			return null;
		String subkey = CacheUtils.genCacheKey(CACHE_SUB_KEY, weixinid,tipType);
		WechatTipTmplMsgLinkEntity param = new WechatTipTmplMsgLinkEntity();
			param.setWeixinId(weixinid);
			param.setTipMsgType(tipType);
		WechatTipTmplMsgLinkEntity t = getByIndex(param, subkey);
		// No matching link gives null rather than an exception.
		if(t==null)
			return null;
		return t.getTemplateid();
	}
	
}
