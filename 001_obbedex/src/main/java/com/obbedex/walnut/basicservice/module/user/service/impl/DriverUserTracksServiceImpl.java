/*
 * Records and reads location-track rows for drivers. Adds, queries and deletes call the injected
 * DAO directly instead of the inherited cached operations. No secondary keys are declared, so the
 * base class receives only the primary key pattern and one-day lifetime.
 */
package com.obbedex.walnut.basicservice.module.user.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.dao.IDriverUserTracksDao;
import com.obbedex.walnut.basicservice.module.user.entity.DriverUserTracksEntity;
import com.obbedex.walnut.basicservice.module.user.service.IDriverUserTracksService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import java.util.List;

public class DriverUserTracksServiceImpl extends BaseEntityDataService<DriverUserTracksEntity> implements IDriverUserTracksService {
    @Inject
    private IDriverUserTracksDao _dao;
    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> cacheService;

    private static final String VERSION = "rel.v1.6.2_";

    /**
     * Pattern text and version prefix match the key in CourierTracksServiceImpl.
     */
    private static final String
            CACHE_KEY = VERSION + "courie_tracksr_cache_%s";;
    private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;


    private final String cacheServiceName = "core_cache_group_entity_0";

    @Inject
    public DriverUserTracksServiceImpl() {
        super(CACHE_KEY, CACHE_TIME, DriverUserTracksEntity.class);
    }

    @Override
    protected IDao<DriverUserTracksEntity> getDao() {
        return _dao;
    }

    @Override
    protected String[] getSubKeys(DriverUserTracksEntity entity) {
        return new String[]{};
    }

    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
    }

    @Override
    public DriverUserTracksEntity addTracks(DriverUserTracksEntity tracksEntity) {

        return _dao.save(tracksEntity);
    }

    @Override
    public List<DriverUserTracksEntity> getTracks(Long driverUserId, int lastCount) {

        // Filters on userId only and orders by " time desc " from offset 0, so up to lastCount
        // rows come back latest time first. Unlike the courier version, ordering is by time rather
        // than id.
        DriverUserTracksEntity findp=new DriverUserTracksEntity();
        findp.setUserId(driverUserId);
        return _dao.find2(findp," time desc ", 0, lastCount);
    }

    @Override
    public int deleteTracks(Long driverUserId, Long maxId) {
        // The row count comes from the DAO; the meaning of maxId is set there.
        return _dao.deleteTracks(driverUserId, maxId);
    }
}
