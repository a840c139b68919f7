/*
 * Serves one configuration entity per corp from a Guava LoadingCache. An entry expires one hour
 * after it is loaded. A cache miss calls the nested loader, which goes back to getCorpConfigFromDb
 * and queries the DAO by corp id. Any loading error, or a corp with no configuration row, comes
 * back to the caller as null rather than an exception.
 */
package com.obbedex.walnut.basicservice.module.org.corp.service.impl;

import com.google.common.base.Preconditions;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.org.corp.dao.ICorpConfigDao;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpConfigEntity;
import com.obbedex.walnut.basicservice.module.org.corp.service.ICorpConfigService;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CorpConfigServiceImpl implements ICorpConfigService {

    protected final static Logger logger = LoggerFactory.getLogger(CorpConfigServiceImpl.class);

    @Inject
    private ICorpConfigDao _dao;

    /**
     * Built when the instance is created and keyed by corp id. Because the loader holds this
     * service, it can reach _dao after injection.
     */
    LoadingCache<Long, CorpConfigEntity> _corpConfigLoadCache = CacheBuilder.newBuilder().expireAfterWrite(1, TimeUnit.HOURS)
            .build(new CorpConfigCacheLoader(this));

    @Inject
    public CorpConfigServiceImpl() {

    }

    private static class CorpConfigCacheLoader extends CacheLoader<Long, CorpConfigEntity> {

        CorpConfigServiceImpl _service;

        public CorpConfigCacheLoader(CorpConfigServiceImpl service) {
            _service = service;
        }

        @Override
        public CorpConfigEntity load(Long key) throws Exception {
            return _service.getCorpConfigFromDb(key);

        }

    }

    private CorpConfigEntity getCorpConfigFromDb(Long corpId) {
        CorpConfigEntity param = new CorpConfigEntity();
        param.setCorpId(corpId);
        // At most two rows are asked for, which is enough to tell one match from duplicates
        // without reading them all.
        List<CorpConfigEntity> lists = _dao.find(param, 0, 2);
        if (lists == null || lists.size() < 1) {
            // Guava does not allow a loader to return null and raises InvalidCacheLoadException
            // instead. That means corps with no configuration are never cached and hit the
            // database on every call.
            return null;
        }
        // Two rows for one corp throw IllegalArgumentException, which reaches getCorpConfig
        // wrapped by the cache.
        Preconditions.checkArgument(lists.size() < 2);
        CorpConfigEntity config = lists.get(0);
        return config;
    }

    @Override
    public ICorpConfigDao getDao() {
        return _dao;
    }

    @Override
    public CorpConfigEntity getCorpConfig(Long corpId) {

        if (corpId == null) {
            return null;
        }
        CorpConfigEntity config = null;
        try {
            config = _corpConfigLoadCache.get(corpId);
        } catch (Exception e) {
            // Covers the missing-row case, the duplicate-row check and DAO failures alike, so
            // callers cannot tell these apart.
            return null;
        }
        return config;
    }

}
