/*
 * Stores bindings between an organisation and a WeChat identity (orgType, weixinId, openId)
 * through the inherited entity data service, backed by the injected DAO and a named Redis group.
 * Besides the primary key pattern, each entity gets one secondary key built from orgType, weixinId
 * and openId. getBindUser reads through that key, and update and delFromCache also delete it.
 * Adding a binding logs any failure and returns null instead of throwing.
 */
package com.obbedex.walnut.basicservice.module.user.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.CoreLoggers;
import com.obbedex.walnut.basicservice.module.user.dao.IBindOrgUser4WechatDao;
import com.obbedex.walnut.basicservice.module.user.entity.BindOrgUser4WechatEntity;
import com.obbedex.walnut.basicservice.module.user.service.IBindOrgUser4WechatService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

public class BindOrgUser4WechatServiceImpl extends BaseEntityDataService<BindOrgUser4WechatEntity> implements IBindOrgUser4WechatService {
    @Inject
    private IBindOrgUser4WechatDao _dao;

    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> cacheService;

    private static final String VERSION = "rel.v1.2.1_";

    /**
     * CACHE_KEY goes to the base constructor. CACHE_KEY_SUB takes its arguments in the order
     * orgType, weixinId, openId, and that order must match in getSubKeys, cleanCache and
     * getBindUser, or lookups and deletions would address different keys.
     */
    private static final String CACHE_KEY = VERSION + "BindOrgUser4WechatEntity_cache_%s",
            CACHE_KEY_SUB = VERSION + "BindOrgUser4Wechat_sub_cache_%s_%s_%s";
    private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;

    private final String cacheServiceName = "core_cache_group_entity_0";

    @Inject
    public BindOrgUser4WechatServiceImpl() {
        super(CACHE_KEY, CACHE_TIME, BindOrgUser4WechatEntity.class);
    }

    @Override
    protected IDao<BindOrgUser4WechatEntity> getDao() {
        return _dao;
    }

    @Override
    protected String[] getSubKeys(BindOrgUser4WechatEntity t) {
        // Appending "" turns orgType into text, so a null orgType yields "null" rather than
        // failing.
        String wkey = CacheUtils.genCacheKey(CACHE_KEY_SUB, t.getOrgType()
                + "", t.getWeixinId(), t.getOpenId());
        return new String[]{wkey};
    }

    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
    }

    /**
     * Any exception from building the key or from the Redis delete is swallowed, so callers go on
     * to the base-class operation regardless.
     */
    private void cleanCache(BindOrgUser4WechatEntity entity) {
        try {
            String subkey = CacheUtils.genCacheKey(
                    CACHE_KEY_SUB,entity.getOrgType()
                            + "", entity.getWeixinId(), entity.getOpenId());
            getCacheClient().del(subkey);
        }catch (Exception e){

        }
    }

    @Override
    public BindOrgUser4WechatEntity getBindUser(Integer orgType, String
            weixinId, String openId) {
        // A probe entity carrying only the three lookup fields is passed to getByIndex together
        // with the matching secondary key.
        BindOrgUser4WechatEntity entity = new BindOrgUser4WechatEntity();
        entity.setOrgType(orgType);
        entity.setWeixinId(weixinId);
        entity.setOpenId(openId);
        String subkey = CacheUtils.genCacheKey(
                CACHE_KEY_SUB,entity.getOrgType()
                        + "", entity.getWeixinId(), entity.getOpenId());
        return getByIndex(entity, subkey);
    }


    @Override
    public BindOrgUser4WechatEntity addBinUser(Long orgId, Integer orgType, String weixinId, String openId) {
        BindOrgUser4WechatEntity entity = new BindOrgUser4WechatEntity();
        entity.setOrgId(orgId);
        entity.setOrgType(orgType);

        entity.setWeixinId(weixinId);
        entity.setOpenId(openId);

        // A failure from add is logged and becomes a null return, so callers must check for null.
        try {
            return add(entity);
        } catch (Exception e) {
            CoreLoggers.app_Error.error(e.getMessage(), e);
        }
        return null;
    }

    @Override
    public boolean update(BindOrgUser4WechatEntity entity) {
        // Deletes the secondary key derived from the incoming entity's fields before the base
        // update runs.
        cleanCache(entity);
        return super.update(entity);
    }

    @Override
    public void delFromCache(BindOrgUser4WechatEntity entity) {
        // Base-class removal runs first, then the secondary key is deleted.
        super.delFromCache(entity);
        cleanCache(entity);
    }
}
