/*
 * Stores and caches the link between a Weixin user and an organization, identified by weixin id,
 * open id, org id and org type. The DAO, the Redis client and one secondary key feed
 * BaseEntityDataService, which carries out add and indexed lookup. getSubKeys, cleanCache and
 * getOrgUser all build the same four-slot sub key. delFromCache first clears the base entry and
 * then removes the entry that getOrgUser reads.
 */
package com.obbedex.walnut.basicservice.module.user.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.dao.IShopUser4WeixinDao;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4WeixinEntity;
import com.obbedex.walnut.basicservice.module.user.service.IOrgUser4WeixinService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

/**
 * 微信用户信息查询
 */
public class OrgUser4WeixinServiceImpl extends BaseEntityDataService<OrgUser4WeixinEntity> implements IOrgUser4WeixinService {

	@Inject
	private IShopUser4WeixinDao _weixinUserShopDao;

	@Inject
	@ServiceRedis
    protected INameResourceService<IRedis> cacheService;

	private static final String VERSION               = "rel.v1.4.9_";
    private static final String CACHE_KEY 			  = VERSION + "org_weixinuser_cache_%s";
    /**
     * Four slots in the order weixin id, open id, org id, org type, e.g. "wx1", "op1", 5, 2 gives
     * "rel.v1.4.9_org_weixinuser_sub_cache_wx1_op1_5_2". getSubKeys, cleanCache and getOrgUser
     * must build it in this order.
     */
    private static final String CACHE_SUB_KEY 		  = VERSION + "org_weixinuser_sub_cache_%s_%s_%s_%s";
    /**
     * Entries live one day; the value is passed to the base class with CACHE_KEY.
     */
    private static final int    CACHE_TIME            = TimeUtils.DAY_SECONDS;

    /**
     * Names the Redis resource group that getCacheClient asks CacheUtils for.
     */
    private final String        cacheServiceName      = "core_cache_group_entity_0";

	@Inject
	public OrgUser4WeixinServiceImpl() {
		super(CACHE_KEY, CACHE_TIME, OrgUser4WeixinEntity.class);
	}

	@Override
	protected String[] getSubKeys(OrgUser4WeixinEntity entity) {
		String key = CacheUtils.genCacheKey(CACHE_SUB_KEY, entity.getWeixinId() + "", entity.getOpenId() + "", entity.getOrgId() + "", 
				entity.getOrgType() + "");
		return new String[] { key };
	}

	protected IRedis getCacheClient() {
		return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
	}

	private void cleanCache(OrgUser4WeixinEntity entity) {
		// Failures are printed as a stack trace and not rethrown, so delFromCache still completes
		// after the base eviction.
		try {
			String subkey = CacheUtils.genCacheKey(CACHE_SUB_KEY, entity.getWeixinId(), entity.getOpenId(), 
					entity.getOrgId() + "", entity.getOrgType() + "");
			getCacheClient().del(subkey);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected IDao<OrgUser4WeixinEntity> getDao() {
		return _weixinUserShopDao;
	}

	@Override
	public void addShopUser(OrgUser4WeixinEntity entity) {
		add(entity);
	}

	@Override
	public void delFromCache(OrgUser4WeixinEntity entity) {
		super.delFromCache(entity);
		cleanCache(entity);
	}

	@Override
	public OrgUser4WeixinEntity getOrgUser(String weixinId, String openId, Long orgId, Integer orgType) {
		// Weixin id and open id go in as given, while org id and org type are turned into strings,
		// so a null org id becomes the text null in the key.
		String subkey = CacheUtils.genCacheKey(CACHE_SUB_KEY, weixinId, openId, orgId + "", orgType + "");
		OrgUser4WeixinEntity param = new OrgUser4WeixinEntity();
		param.setWeixinId(weixinId);
		param.setOpenId(openId);
		param.setOrgType(orgType);
		param.setOrgId(orgId);
		// param carries all four index fields alongside the key for getByIndex in the base class.
		return this.getByIndex(param, subkey);
	}
}
