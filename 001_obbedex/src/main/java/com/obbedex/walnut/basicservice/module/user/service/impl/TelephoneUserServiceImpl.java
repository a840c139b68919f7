/*
 * Stores telephone users and caches them under the primary key and under a secondary key built
 * from the telephone number. findUserByTelephone builds the same key as getSubKeys and hands it,
 * with a probe entity, to getByIndex in BaseEntityDataService. findUsers queries the DAO directly
 * with paging and does not touch the cache. Adding and evicting go through the base class
 * unchanged.
 */
package com.obbedex.walnut.basicservice.module.user.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.dao.ITelephoneUserDao;
import com.obbedex.walnut.basicservice.module.user.entity.TelephoneUserInfoEntity;
import com.obbedex.walnut.basicservice.module.user.service.ITelephoneUserService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TelephoneUserServiceImpl extends BaseEntityDataService<TelephoneUserInfoEntity> implements ITelephoneUserService {

	protected static final Logger logger = LoggerFactory.getLogger(TelephoneUserServiceImpl.class);

	@Inject
	private ITelephoneUserDao _telephoneUserdao;
	
	private static final String VERSION               = "rel.v1.3.4_";
	
	private static final int     _CACHE_TIME            = TimeUtils.DAY_SECONDS;
	private static final String  _CACHE_KEY           = VERSION + "telephone_user_cache_id_%s";
	/**
	 * One slot holds the telephone, so telephone 12345 gives
	 * rel.v1.3.4_telephone_12345_shop_user_chache.
	 */
	private static final String  CACHE_SUB_KEY = VERSION + "telephone_%s_shop_user_chache";

	@Inject
    @ServiceRedis
    protected INameResourceService<IRedis> _cacheService;
    private final String _cacheServiceName   = "core_cache_group_entity_0";
    
	@Inject
	public TelephoneUserServiceImpl() {
		super(_CACHE_KEY, _CACHE_TIME, TelephoneUserInfoEntity.class);
	}

	@Override
	protected IDao<TelephoneUserInfoEntity> getDao() {
		
		return _telephoneUserdao;
	}

	protected IRedis getCacheClient() {
		
		return CacheUtils.getRedisCacheClient(_cacheService,_cacheServiceName);
	}

	@Override
	public List<TelephoneUserInfoEntity> findUsers(TelephoneUserInfoEntity param, Integer pageNum, Integer limit) {
		// Bypasses the cache; the param filter, pageNum and limit pass to the DAO as given.
		return _telephoneUserdao.find(param,pageNum,limit);
	}

	@Override
	protected String[] getSubKeys(TelephoneUserInfoEntity entity) {
		// Must match the key built in findUserByTelephone so that both name one Redis entry.
		String key = CacheUtils.genCacheKey(CACHE_SUB_KEY, entity.getTelephone());

        return new String[] { key };
	}

	@Override
	public void delFromCache(TelephoneUserInfoEntity tuser) {
		super.delFromCache(tuser);
	}

	@Override
	public TelephoneUserInfoEntity findUserByTelephone(String telephone) {
		String subkey = CacheUtils.genCacheKey(CACHE_SUB_KEY, telephone);
		TelephoneUserInfoEntity param = new TelephoneUserInfoEntity();
		param.setTelephone(telephone);
		// param carries only the telephone, the same field the sub key is built from.
		TelephoneUserInfoEntity entity = this.getByIndex(param, subkey);
		return entity;
	}

	@Override
	public void addUser(TelephoneUserInfoEntity user) {
		this.add(user);
	}

}
