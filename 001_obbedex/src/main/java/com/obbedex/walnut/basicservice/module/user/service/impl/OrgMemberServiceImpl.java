/*
 * Provides organisation-member persistence through the inherited entity data service alone. It
 * supplies the DAO, a primary key pattern keyed by id, a one-day lifetime and the shared Redis
 * group, and declares no secondary keys.
 */
package com.obbedex.walnut.basicservice.module.user.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.dao.IOrgMemberDao;
import com.obbedex.walnut.basicservice.module.user.entity.OrgMemberEntity;
import com.obbedex.walnut.basicservice.module.user.service.IOrgMemberService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrgMemberServiceImpl extends BaseEntityDataService<OrgMemberEntity> implements IOrgMemberService {
    protected final static Logger logger = LoggerFactory.getLogger(OrgMemberServiceImpl.class);
    @Inject
    private IOrgMemberDao _dao;

    private static final String VERSION = "rel.v1.1.1_";
    /**
     * Public, so other code can read the same lifetime that is given to the base class.
     */
    public static final int _CACHE_TIME = TimeUtils.DAY_SECONDS;
    private static final String _CACHE_KEY = VERSION + "org_member_cache_id_%s";

    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> _cacheService;

    private final String _cacheServiceName = "core_cache_group_entity_0";

    @Inject
    public OrgMemberServiceImpl() {
        super(_CACHE_KEY, _CACHE_TIME, OrgMemberEntity.class);
    }

    @Override
    protected IDao<OrgMemberEntity> getDao() {
        return _dao;
    }

    @Override
    protected String[] getSubKeys(OrgMemberEntity orgMemberEntity) {
        // Empty array: members have no secondary index keys.
        return new String[]{};
    }

    /**
     * Resolves the Redis client from the injected group and the fixed group name shared with the
     * other services here.
     */
    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(_cacheService, _cacheServiceName);
    }
}
