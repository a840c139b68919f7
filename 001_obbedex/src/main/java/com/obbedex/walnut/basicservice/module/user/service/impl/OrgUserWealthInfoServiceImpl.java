/*
 * Persists and caches user wealth records through BaseEntityDataService, supplying the DAO, the
 * Redis client and one secondary key per record. The secondary key is built from user id and user
 * type and is handed to the base class alongside the primary key pattern CACHE_KEY.
 */
package com.obbedex.walnut.basicservice.module.user.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.dao.IShopUserWealthInfoDao;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUserWealthInfoEntity;
import com.obbedex.walnut.basicservice.module.user.service.IOrgUserWealthInfoService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

public class OrgUserWealthInfoServiceImpl extends BaseEntityDataService<OrgUserWealthInfoEntity> implements
		IOrgUserWealthInfoService {

	@Inject
	private IShopUserWealthInfoDao _userWealthInfoDao;
	
	@Inject
	@ServiceRedis
    protected INameResourceService<IRedis> cacheService;

	private static final String VERSION               = "rel.v1.3.1_";
    private static final String CACHE_KEY 			  = VERSION + "ShopUserWealthInfoEntity_cache_%s";
    /**
     * Slots fill as user id, then user type, so user 9 with type 2 gives
     * rel.v1.3.1_ShopUserWealthInfoEntity_sub_cache_9_2.
     */
    private static final String CACHE_SUB_KEY 		  = VERSION + "ShopUserWealthInfoEntity_sub_cache_%s_%s";
    private static final int    CACHE_TIME            = TimeUtils.DAY_SECONDS;
    
    private final String        cacheServiceName      = "core_cache_group_entity_0";
	
	@Inject
	public OrgUserWealthInfoServiceImpl() {
		super(CACHE_KEY, CACHE_TIME, OrgUserWealthInfoEntity.class);
	}

	@Override
	protected String[] getSubKeys(OrgUserWealthInfoEntity entity) {
		// A null user id or user type becomes the text null through string concatenation.
		String key = CacheUtils.genCacheKey(CACHE_SUB_KEY, entity.getUserId() + "", entity.getUserType() + "");
		return new String[] { key };
	}

	protected IRedis getCacheClient() {
		return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
	}

	@Override
	protected IDao<OrgUserWealthInfoEntity> getDao() {
		return _userWealthInfoDao;
	}

}
