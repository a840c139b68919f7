/*
 * Stores and looks up WeChat user records by the pair of a WeChat account id and an openid, with a
 * Redis cache over the injected DAO through the base entity data service. getUser builds the same
 * sub key that getSubKeys returns, so a cached entity can be found by index. getUserFromDB goes
 * only to the DAO. getUserFromCache goes only to the sub-key cache. Login tokens come from
 * generateToken, which maps a token key to the user id in Redis; getUserByToken reads that mapping
 * back and loads the entity by id.
 */
package com.obbedex.walnut.basicservice.module.user.service.impl;

import com.google.common.base.Preconditions;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.dao.IWeixinUserDao;
import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.walnut.basicservice.module.user.service.IWeixinUserService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.Base64Util;
import com.my.mycommon.utils.TimeUtils;
import com.my.mycommon.utils.TokenUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WeixinUserServiceImpl extends BaseEntityDataService<WeixinUserInfoEntity> implements IWeixinUserService {

	protected static final Logger logger = LoggerFactory.getLogger(WeixinUserServiceImpl.class);

	@Inject
	private IWeixinUserDao _dao;
	/**
	 * Prefixed to every cache key here, so changing it leaves all earlier entries unreachable
	 * rather than reused.
	 */
	private static final String VERSION = "rel.v1.4.8_";
	public static final int _CACHE_TIME = TimeUtils.SECONDS_HOUR;
	private static final String _CACHE_KEY = VERSION
			+ "weixinuser_cache_id_%s"/* id:%s */;

	private static final String CACHE_TOKEN_KEY = VERSION
			+ "weixin_user_cache_token_%s";

	/**
	 * Filled with weixinId then openid; getSubKeys and getUser must use the same order, or cached
	 * rows will not be found by index.
	 */
	public static final String CACHE_SUB_KEY = VERSION
			+ "weixinuser_cache_%s_weixin_%s";
	private int cache_time_token = TimeUtils.DAY_SECONDS;
	@Inject
	@ServiceRedis
	protected INameResourceService<IRedis> _cacheService;

	private final String _cacheServiceName = "core_cache_group_entity_0";

	@Inject
	public WeixinUserServiceImpl() {
		super(_CACHE_KEY, WeixinUserServiceImpl._CACHE_TIME,
				WeixinUserInfoEntity.class);
	}

	@Override
	protected IDao<WeixinUserInfoEntity> getDao() {
		return _dao;
	}

	@Override
	protected String[] getSubKeys(WeixinUserInfoEntity weixinUserEntity) {
		String key = CacheUtils.genCacheKey(CACHE_SUB_KEY,
				weixinUserEntity.getWeixinId(), weixinUserEntity.getOpenid());
		return new String[] { key };
	}

	protected IRedis getCacheClient() {
		return CacheUtils.getRedisCacheClient(_cacheService, _cacheServiceName);
	}

	@Override
	public WeixinUserInfoEntity getUser(String weixinId, String openid) {
		// Empty inputs return null before any cache key is built or any lookup is made.
		if (StringUtils.isEmpty(weixinId) || StringUtils.isEmpty(openid))
			return null;
		WeixinUserInfoEntity queryParam = new WeixinUserInfoEntity();
		queryParam.setWeixinId(weixinId);
		queryParam.setOpenid(openid);
		String key = CacheUtils.genCacheKey(CACHE_SUB_KEY,
				queryParam.getWeixinId(), queryParam.getOpenid());
		WeixinUserInfoEntity entity = getByIndex(queryParam, key);
		return entity;
	}

	@Override
	public WeixinUserInfoEntity getUserFromDB(String weixinId, String openid) {
		WeixinUserInfoEntity queryParam = new WeixinUserInfoEntity();
		queryParam.setWeixinId(weixinId);
		queryParam.setOpenid(openid);
		// Asks for up to three rows so that a duplicated weixinId/openid pair is seen rather than
		// hidden.
		List<WeixinUserInfoEntity> lists = _dao.find(queryParam, 0, 3);
		if (lists != null && lists.size() >= 1) {
			// Two or more matches throw IllegalArgumentException instead of picking one.
			Preconditions.checkArgument(lists.size() < 2);
			return lists.get(0);
		}
		return null;
	}

	@Override
	public WeixinUserInfoEntity getUserFromCache(String weixinId, String openid) {
		String key = CacheUtils.genCacheKey(CACHE_SUB_KEY, weixinId, openid);
		WeixinUserInfoEntity entity = getFromCacheBySubKey(key);
		return entity;
	}

	@Override
	public void updateUserByToken(WeixinUserInfoEntity user, String token) {
		update(user);
	}

	@Override
	public List<WeixinUserInfoEntity> findUsers(WeixinUserInfoEntity param,
			Integer pageNum, Integer limit) {
		return _dao.find(param, pageNum, limit);
	}

	@Override
	public String generateToken(Long userId) {
		IRedis redis = getCacheClient();
		// The current time in milliseconds goes into the token, so two calls for the same user
		// give different tokens.
		String key = System.currentTimeMillis() + "";
		byte[] tokenBytes = TokenUtils.getToken(userId + "", key);
		String token = Base64Util.encode(tokenBytes);
		// Base64 padding and plus signs are swapped for URL-friendly characters; getUserByToken
		// must be given the token in this altered form.
		token = token.replace("=", "_").replace("+", "-");
		String tokenKey = CacheUtils.genCacheKey(CACHE_TOKEN_KEY, token);
		// The stored value is the user id as text, kept for cache_time_token seconds (one day).
		redis.set(tokenKey, userId + "", cache_time_token);
		return token;
	}

	@Override
	public WeixinUserInfoEntity getUserByToken(String tokenCode) {
		try {
			IRedis redis = getCacheClient();
			String tokenKey = CacheUtils.genCacheKey(CACHE_TOKEN_KEY, tokenCode);
			String userId = redis.get(tokenKey);
			if (userId == null)
				return null;
			// A stored value that is not a number throws here, ends in the catch and returns null.
			WeixinUserInfoEntity entity = get(Long.parseLong(userId));
			return entity;
		} catch (Exception e) {
			logger.error("", e);
		}
		return null;
	}

}
