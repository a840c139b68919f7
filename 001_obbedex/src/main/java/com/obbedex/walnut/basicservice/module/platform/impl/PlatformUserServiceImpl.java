/*
 * Caches platform users by id and indexes them by promotion code. It also resolves a login token
 * to a user through a Redis entry that holds the user id. The promotion-code key from getSubKeys
 * and the key rebuilt in getUserByPromotionCode use the same pattern and must stay in step.
 */
package com.obbedex.walnut.basicservice.module.platform.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.platform.IPlatformUserService;
import com.obbedex.walnut.basicservice.module.platform.dao.IPlatformUserDao;
import com.obbedex.walnut.basicservice.module.platform.entity.PlatformUserEntity;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import org.apache.commons.lang3.StringUtils;

public class PlatformUserServiceImpl extends BaseEntityDataService<PlatformUserEntity> implements IPlatformUserService {

	final static String VERSION = "rel.v1.3.3_";
	final static String CACHE_KEY = VERSION + "platformUserserviceimpl_cache_%s";
	final static String CACHE_SUB_KEY_PROMOTION = VERSION + "platformuser_promotion_sub_cache_%s";
	final static String CACHE_SUB_KEY_NAME = VERSION + "platformuser_name_sub_cache_%s";
	private static final int CACHE_TIME = TimeUtils.SECONDS_HOUR;
	private static final String _cacheServiceName = "core_cache_group_entity_0";

	@Inject
	IPlatformUserDao _dao;
	@Inject
	@ServiceRedis
	protected INameResourceService<IRedis> _cacheService;

	@Inject
	public PlatformUserServiceImpl() {
		super(CACHE_KEY, CACHE_TIME, PlatformUserEntity.class);
	}

	@Override
	protected IDao<PlatformUserEntity> getDao() {
		return _dao;
	}

	@Override
	protected String[] getSubKeys(PlatformUserEntity entity) {
		// Must use the same pattern and argument as getUserByPromotionCode, or index lookups miss.
		String subkey = CacheUtils.genCacheKey(CACHE_SUB_KEY_PROMOTION, entity.getPromotionCode());
		return new String[] { subkey };
	}

	protected IRedis getCacheClient() {
		return CacheUtils.getRedisCacheClient(_cacheService, _cacheServiceName);
	}
	
	@Override
	public PlatformUserEntity getUserByPromotionCode(String code) {
		// The probe entity carries only the promotion code and is passed together with the index
		// key to the inherited getByIndex.
		PlatformUserEntity param = new PlatformUserEntity();
		param.setPromotionCode(code);
		String subkey = CacheUtils.genCacheKey(CACHE_SUB_KEY_PROMOTION, param.getPromotionCode());
		return getByIndex(param, subkey);
	}

	@Override
	public PlatformUserEntity getUserByToken(String token) {
		// Null or empty tokens return null without touching Redis.
		if(StringUtils.isEmpty(token)){ return null; }
		 IRedis  redis=getCacheClient();
		// String.format puts the token into TOKEN_USER_NAME; for token abc the key is the pattern
		// with %s replaced by abc.
		String keycookie=String.format(TOKEN_USER_NAME,token);
		String strId= redis.get(keycookie);
		if(strId==null){
			return null;
		}
		// This class only reads the token key. Its value must be a decimal id, since Long.valueOf
		// throws NumberFormatException otherwise. The user is then loaded through the inherited
		// get.
		PlatformUserEntity user=get(Long.valueOf(strId));
		return user;
	}
	
	
}
