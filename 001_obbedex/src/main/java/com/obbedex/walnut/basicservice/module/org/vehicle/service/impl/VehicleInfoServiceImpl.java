/*
 * Serves vehicle records through BaseEntityDataService's cached lookups, supplying the vehicle
 * DAO, a Redis client from the same named group the shop service uses, and a second key built from
 * the vehicle number. Its own version prefix keeps its keys separate from the shop keys.
 */
package com.obbedex.walnut.basicservice.module.org.vehicle.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.org.vehicle.dao.IVehicleInfoDao;
import com.obbedex.walnut.basicservice.module.org.vehicle.entity.VehicleInfoEntity;
import com.obbedex.walnut.basicservice.module.org.vehicle.service.IVehicleInfoService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VehicleInfoServiceImpl extends BaseEntityDataService<VehicleInfoEntity>
  implements IVehicleInfoService {

  protected static final Logger logger = LoggerFactory.getLogger(VehicleInfoServiceImpl.class);

  //------------------annotation Inject-------------------------
  @Inject
  private IVehicleInfoDao _dao;

  /**
   * Pool of named Redis clients, from which getCacheClient selects one by _cacheServiceName.
   */
  @Inject
  @ServiceRedis(
  )
  protected INameResourceService<IRedis> _cacheService;

  /**
   * version
   */
  private static final String VERSION = "rel.v1.0.1_";


  /**
   * cacheKey
   */
  private static final String CACHE_KEY = VERSION + "org_vehicleInfo_cache_%s";
  /**
   * Both patterns start with this class's VERSION, so changing it leaves entries under the old
   * keys unreachable.
   */
  private static final String CACHE_SUB_KEY = VERSION + "org_vehicleInfo_cache_subkey_%s";
  private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;//缓存一天
  private static final String _cacheServiceName = "core_cache_group_entity_0";

  @Inject
  public VehicleInfoServiceImpl() {
    super(CACHE_KEY, CACHE_TIME, VehicleInfoEntity.class);
  }

  @Override
  protected IDao<VehicleInfoEntity> getDao() {
    return _dao;
  }

  @Override
  protected String[] getSubKeys(VehicleInfoEntity entity) {
    // Unlike the shop service, there is no empty check here: every vehicle gets a second key built
    // from whatever getNumber returns, null included.
    String key = CacheUtils.genCacheKey(CACHE_SUB_KEY, entity.getNumber());

    return new String[]{key};
  }

  protected IRedis getCacheClient() {
    return CacheUtils.getRedisCacheClient(_cacheService, _cacheServiceName);
  }

}
