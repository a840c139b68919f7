/*
 * Links a user address to an organization and caches that link by address id. getSubKeys and
 * getUserAddress4Org build the same one-slot key, so a lookup reads the entry keyed for that
 * address. addUserAddress4Org builds a new link from address id, org id and org type and returns
 * what the base add gives back.
 */
package com.obbedex.walnut.basicservice.module.user.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.dao.IUserAddress4OrgDao;
import com.obbedex.walnut.basicservice.module.user.entity.UserAddress4OrgEntity;
import com.obbedex.walnut.basicservice.module.user.service.IUserAddress4OrgService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

public class UserAddress4OrgServiceImpl extends BaseEntityDataService<UserAddress4OrgEntity> implements
		IUserAddress4OrgService {
	
	@Inject
	private IUserAddress4OrgDao _userAddress4OrgDao;
	@Inject
	@ServiceRedis
	protected INameResourceService<IRedis> _cacheService;
	
	private static final String VERSION               = "rel.v1.0.1_";
    private static final String CACHE_KEY 			  = VERSION + "userAddress_org_cache_%s";
    /**
     * Address id is the only slot, so address 42 gives
     * rel.v1.0.1_userAddress_org_address_sub_cache_42.
     */
    private static final String CACHE_KEY_SUB 			  = VERSION + "userAddress_org_address_sub_cache_%s";
    private static final int    CACHE_TIME            = TimeUtils.DAY_SECONDS;
    
    private final String        _cacheServiceName      = "core_cache_group_entity_0";

	
	@Inject
	public UserAddress4OrgServiceImpl() {
		super(CACHE_KEY, CACHE_TIME, UserAddress4OrgEntity.class);
	}

	@Override
	protected IDao<UserAddress4OrgEntity> getDao() {
		return _userAddress4OrgDao;
	}

	@Override
	protected String[] getSubKeys(UserAddress4OrgEntity entity) {
		//地址id维度
		String wkey = CacheUtils.genCacheKey(CACHE_KEY_SUB,entity.getUserAddressId()+"");
		return new String[] { wkey};
	}

	protected IRedis getCacheClient() {
		return CacheUtils.getRedisCacheClient(_cacheService, _cacheServiceName);
	}

	@Override
	public UserAddress4OrgEntity getUserAddress4Org(Long addressId) {
		UserAddress4OrgEntity entity = new UserAddress4OrgEntity();
		entity.setUserAddressId(addressId);
		// Built through the entity's getter, the same way getSubKeys builds it; a null addressId
		// yields the text null in the key.
		String subkey = CacheUtils.genCacheKey(CACHE_KEY_SUB,entity.getUserAddressId()+"");
		return this.getByIndex(entity, subkey);
	}

	@Override
	public UserAddress4OrgEntity addUserAddress4Org(long addressId, int orgType, long orgId) {
		 UserAddress4OrgEntity entity = new UserAddress4OrgEntity();
		 entity.setUserAddressId(addressId);
		 entity.setOrgId(orgId);
		 entity.setOrgType(orgType);
		// Because the parameters are primitives, none of the three fields set here can be null.
		return this.add(entity);
	}

}
