/*
 * Supplies AgentInfoEntity data operations by filling in the hooks of BaseEntityDataService. The
 * constructor hands it the key pattern, expiry and entity class, getDao supplies the injected DAO,
 * and getSubKeys supplies no extra keys. getCacheClient resolves a Redis client from the injected
 * resource service using the fixed group name.
 */
package com.obbedex.walnut.basicservice.module.org.agent.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.org.agent.dao.IAgentInfoDao;
import com.obbedex.walnut.basicservice.module.org.agent.entity.AgentInfoEntity;
import com.obbedex.walnut.basicservice.module.org.agent.service.IAgentInfoService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AgentInfoServiceImpl extends BaseEntityDataService<AgentInfoEntity> implements IAgentInfoService {

    protected static final Logger logger = LoggerFactory.getLogger(AgentInfoServiceImpl.class);

    @Inject
    private IAgentInfoDao _agentInfoDao;

    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> cacheService;
    private static final String VERSION = "rel.v1.0.1_";
    /**
     * The single %s slot takes the entity's key value, and bumping VERSION makes lookups use a
     * fresh set of cache keys.
     */
    private static final String CACHE_KEY = VERSION + "org_agentInfo_cache_%s";
    private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;
    private final String cacheServiceName = "core_cache_group_entity_0";

    @Inject
    public AgentInfoServiceImpl() {
        super(CACHE_KEY, CACHE_TIME, AgentInfoEntity.class);
    }

    @Override
    protected String[] getSubKeys(AgentInfoEntity entity) {
        return new String[0];
    }

    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(this.cacheService, this.cacheServiceName);
    }

    @Override
    protected IDao<AgentInfoEntity> getDao() {
        return _agentInfoDao;
    }

}
