/*
 * Records and queries location-track rows for couriers. Writes, queries and deletes go straight to
 * the injected DAO rather than through the inherited add and get operations. getSubKeys declares
 * no secondary keys, so the only cache setup is the primary key pattern and one-day lifetime
 * passed to the base class.
 */
package com.obbedex.walnut.basicservice.module.user.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.dao.ICourierTracksDao;
import com.obbedex.walnut.basicservice.module.user.entity.CourierTracksEntity;
import com.obbedex.walnut.basicservice.module.user.service.ICourierTracksService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import java.util.List;

public class CourierTracksServiceImpl extends
        BaseEntityDataService<CourierTracksEntity> implements ICourierTracksService {
    @Inject
    private ICourierTracksDao _courierTracksDao;

    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> cacheService;

    private static final String VERSION = "rel.v1.6.2_";

    /**
     * Same pattern text and version prefix as the key in DriverUserTracksServiceImpl.
     */
    private static final String
            CACHE_KEY = VERSION + "courie_tracksr_cache_%s";;
    private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;


    private final String cacheServiceName = "core_cache_group_entity_0";

    @Inject
    public CourierTracksServiceImpl() {
        super(CACHE_KEY, CACHE_TIME, CourierTracksEntity.class);
    }


    @Override
    protected IDao<CourierTracksEntity> getDao() {
        return _courierTracksDao;
    }

    @Override
    protected String[] getSubKeys(CourierTracksEntity t) {
        // An empty array means entities of this type have no secondary index keys.
        return new String[0];
    }

    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
    }


    @Override
    public CourierTracksEntity addTracks(CourierTracksEntity tracksEntity) {
        return _courierTracksDao.save(tracksEntity);
    }

    @Override
    public List<CourierTracksEntity> getTracks(Long courierId, int lastCount) {
        // The probe entity filters by userId only. Ordering by "id desc" from offset 0 with
        // lastCount as the size returns the newest rows first, e.g. lastCount 20 yields up to the
        // 20 highest ids.
        CourierTracksEntity findp=new CourierTracksEntity();
        findp.setUserId(courierId);
        return _courierTracksDao.find2(findp,"id desc",0,lastCount);
    }

    @Override
    public List<CourierTracksEntity> find(CourierTracksEntity findp, String order, Integer skip, Integer size) {
        // Passes the caller's filter, ordering clause and paging through unchanged.
        return _courierTracksDao.find2(findp,order,skip,size);
    }

    @Override
    public int deleteTracks(Long courierId, Long maxId) {
        // Returns the DAO's count as given; how maxId bounds the deletion is decided in the DAO.
        return _courierTracksDao.deleteTracks(courierId,maxId);
    }
}
