/*
 * Resolves district areas by id through the inherited entity data service, and by short name
 * through a separate Redis hash that acts as a read-through cache. A short-name lookup reads that
 * name's hash field and decodes the JSON on a hit. On a miss it queries the DAO with a filter
 * entity carrying only the short name. Exactly one match is cached back into the hash and
 * returned.
 */
package com.obbedex.walnut.basicservice.module.district.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.district.dao.IDistrictAreaDao;
import com.obbedex.walnut.basicservice.module.district.entity.DistrictAreaEntity;
import com.obbedex.walnut.basicservice.module.district.service.IDistrictAreaService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.JSONUtil;
import com.my.mycommon.utils.TimeUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DistrictAreaServiceImpl extends BaseEntityDataService<DistrictAreaEntity> implements IDistrictAreaService {

    @Inject
    private IDistrictAreaDao _districtAreaDao;

    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> cacheService;

    private static final String VERSION = "rel.v1.0.1_";

    private static final String CACHE_KEY = VERSION + "districtarea_cache_%s";

    private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;

    private static final String SHORT_NAME_CACHE_KEY = VERSION + "districatarea_shortname_cahe";

    private final String cacheServiceName = "core_cache_group_entity_0";

    @Inject
    public DistrictAreaServiceImpl()
    {
        super(CACHE_KEY, CACHE_TIME, DistrictAreaEntity.class);
    }

    @Override
    public DistrictAreaEntity getDistrictArea(long areaId) {
        // Delegates entirely to the inherited get, configured by the key pattern, cache time and
        // entity class given to the constructor.
        return get(areaId);
    }

    @Override
    public DistrictAreaEntity getDistrictAreaByShort(String shortName) {
        // 查缓存
        IRedis redis = getCacheClient();
        // Every short name is one field of a single hash stored under SHORT_NAME_CACHE_KEY.
        String cache = redis.hget(SHORT_NAME_CACHE_KEY,shortName);
        // A missing or empty field counts as a miss and falls through to the database.
        if(StringUtils.isNotEmpty(cache)){
            DistrictAreaEntity entity = JSONUtil.json2Obj(cache,DistrictAreaEntity.class);
            return entity;
        }
        // 如果缓存中没有则查询数据库
        DistrictAreaEntity param = new DistrictAreaEntity();
        param.setShortName(shortName);

        List<DistrictAreaEntity> list = _districtAreaDao.find(param,null,null);
        // Zero or several matches give null and nothing is cached, so such names reach the
        // database on every call; for example, two rows sharing a short name always return null.
        if(list == null || list.size() != 1){
            return null;
        }
        // 设置缓存
        DistrictAreaEntity entity = list.get(0);
        // The hash field is the short name and the value is the entity as JSON.
        redis.hset(SHORT_NAME_CACHE_KEY,entity.getShortName(),JSONUtil.obj2Json(entity));
        return entity;
    }

    @Override
    protected IDao<DistrictAreaEntity> getDao() {
        return _districtAreaDao;
    }

    @Override
    protected String[] getSubKeys(DistrictAreaEntity entity) {
        // An empty array declares that district areas have no sub-keys.
        return new String[0];
    }

    /**
     * Resolves the Redis client for the named cache group; the short-name hash lives in this
     * client.
     */
    protected IRedis getCacheClient(){
        return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
    }
}
