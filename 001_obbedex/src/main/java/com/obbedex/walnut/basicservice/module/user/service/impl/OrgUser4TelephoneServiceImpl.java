/*
 * Stores and caches the link between a telephone user and an organization, identified by user id,
 * org id and org type. The DAO, the Redis client and one secondary key are plugged into
 * BaseEntityDataService, which carries out add, update and indexed lookup. getOrgUser, getSubKeys
 * and cleanCache all build the same sub key, so a lookup and an eviction address one Redis entry.
 * delFromCache clears the base entry first and then that sub key.
 */
package com.obbedex.walnut.basicservice.module.user.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.dao.IShopUser4TelephoneDao;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4TelephoneEntity;
import com.obbedex.walnut.basicservice.module.user.service.IOrgUser4TelephoneService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

public class OrgUser4TelephoneServiceImpl extends BaseEntityDataService<OrgUser4TelephoneEntity> implements
		IOrgUser4TelephoneService {

	@Inject
	private IShopUser4TelephoneDao _telephoneUserShopDao;
	
	@Inject
	@ServiceRedis
    protected INameResourceService<IRedis> cacheService;

	private static final String VERSION               = "rel.v1.4.4_";
    private static final String CACHE_KEY 			  = VERSION + "shop_telephoneuser_cache_%s";
    /**
     * Slots fill in the order user id, org id, org type, so user 7, org 3, type 1 gives
     * rel.v1.4.4_shop_telephoneuser_sub_7_cache_3_1.
     */
    private static final String CACHE_SUB_KEY 		  = VERSION + "shop_telephoneuser_sub_%s_cache_%s_%s";
    /**
     * Entries live one day; this value goes to the base class together with CACHE_KEY.
     */
    private static final int    CACHE_TIME            = TimeUtils.DAY_SECONDS;
    
    private final String        cacheServiceName      = "core_cache_group_entity_0";
	
    
	@Inject
	public OrgUser4TelephoneServiceImpl() {
		super(CACHE_KEY, CACHE_TIME, OrgUser4TelephoneEntity.class);
	}

	@Override
	protected String[] getSubKeys(OrgUser4TelephoneEntity entity) {
		// Must match the key built in getOrgUser and cleanCache, or cached lookups and evictions
		// would name different entries.
		String key = CacheUtils.genCacheKey(CACHE_SUB_KEY, entity.getTelephoneUserid(), entity.getOrgId() + "", entity.getOrgType() + "");
		return new String[] { key };
	}

	protected IRedis getCacheClient() {
		return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
	}
	
	private void cleanCache(OrgUser4TelephoneEntity entity) {
		// Any exception from building the key or deleting it is swallowed without logging, so
		// cleanCache never passes an exception up to delFromCache.
		try {
			String subkey = CacheUtils.genCacheKey(CACHE_SUB_KEY, entity.getTelephoneUserid() + "", entity.getOrgId() + "", 
					entity.getOrgType() + "");
			getCacheClient().del(subkey);
		} catch (Exception e) {
		}
	}
    
	@Override
	protected IDao<OrgUser4TelephoneEntity> getDao() {
		return _telephoneUserShopDao;
	}

	@Override
	public void addShopUser(OrgUser4TelephoneEntity entity) {
		add(entity);
	}

	@Override
	public void delFromCache(OrgUser4TelephoneEntity entity) {
		super.delFromCache(entity);
		cleanCache(entity);
	}

	@Override
	public OrgUser4TelephoneEntity getOrgUser(Long userId, Long orgId, Integer orgType) {
		String subkey = CacheUtils.genCacheKey(CACHE_SUB_KEY, userId + "", orgId + "", orgType + "");
		OrgUser4TelephoneEntity param = new OrgUser4TelephoneEntity();
		param.setTelephoneUserid(userId);
		param.setOrgId(orgId);
		param.setOrgType(orgType);
		// param carries the three index fields and subkey the matching cache key; both are handed
		// to getByIndex in the base class.
		return this.getByIndex(param, subkey);
	}

	@Override
	public void updateShopUser(OrgUser4TelephoneEntity userShop) {
		update(userShop);
	}

}
