/*
 * Entity data service for org dictionary tree rows, backed by the injected org dictionary tree
 * DAO. It hands the base class a versioned key pattern, a cache time of TimeUtils.DAY_SECONDS and
 * the entity class. It declares no sub-keys and reaches Redis through a named cache group.
 */
package com.obbedex.walnut.basicservice.module.dic.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.dic.dao.IDicBaseDao;
import com.obbedex.walnut.basicservice.module.dic.dao.IOrgDicTreeDao;
import com.obbedex.walnut.basicservice.module.dic.entity.OrgDicTreeEntity;
import com.obbedex.walnut.basicservice.module.dic.service.IOrgDicTreeService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.mycommon.utils.TimeUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrgDicTreeServiceImpl extends BaseEntityDataService<OrgDicTreeEntity> implements IOrgDicTreeService
{
    protected static final Logger LOGGER = LoggerFactory.getLogger(OrgDicTreeServiceImpl.class);

    @Inject
    IOrgDicTreeDao _dao;

    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> cacheService;

    private final String cacheServiceName = "core_cache_group_entity_0";

    private static final String VERSION = "rel.v1.0.1_";

    /**
     * The %s slot is a format placeholder; changing VERSION moves every key built from this
     * pattern into a new namespace.
     */
    private static final String CACHE_KEY = VERSION + "org_dic_treee_cache_%s";

    private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;

    @Inject
    public OrgDicTreeServiceImpl()
    {
        // The key pattern, cache time and entity class passed here configure the inherited caching
        // behaviour.
        super(CACHE_KEY, CACHE_TIME, OrgDicTreeEntity.class);
    }

    @Override
    protected IDicBaseDao<OrgDicTreeEntity> getDao()
    {
        return _dao;
    }

    @Override
    protected String[] getSubKeys(OrgDicTreeEntity orgDicTreeEntity)
    {
        // An empty array declares that these entities have no sub-keys.
        return new String[0];
    }


    /**
     * Resolves the Redis client for the named cache group from the injected cache service.
     */
    protected IRedis getCacheClient()
    {
        return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
    }
}
