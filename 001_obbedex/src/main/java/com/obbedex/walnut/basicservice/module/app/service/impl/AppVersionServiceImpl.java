/*
 * Answers which app version is current for a type by querying the DAO directly for the highest-id
 * row of that type. It extends the base entity data service and supplies it with the DAO and a
 * DAY_SECONDS per-entity cache, but currentVersion itself reads no cache.
 */
package com.obbedex.walnut.basicservice.module.app.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.app.dao.IAppVersionDao;
import com.obbedex.walnut.basicservice.module.app.entity.AppVersionEntity;
import com.obbedex.walnut.basicservice.module.app.service.IAppVersionService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import java.util.List;

public class AppVersionServiceImpl extends BaseEntityDataService<AppVersionEntity> implements IAppVersionService {
    @Inject
    private IAppVersionDao _appVersionDao;
    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> cacheService;

    private static final String VERSION = "rel.v1.0.1_";
    private static final String CACHE_KEY = VERSION + "app_version_cache_%s";
    private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;

    private final String cacheServiceName = "core_cache_group_entity_0";

    @Inject
    public AppVersionServiceImpl() {
        // Hands the base class the version-prefixed key template and its lifetime.
        super(CACHE_KEY, CACHE_TIME, AppVersionEntity.class);
    }

    @Override
    protected IDao<AppVersionEntity> getDao() {
        return _appVersionDao;
    }

    @Override
    protected String[] getSubKeys(AppVersionEntity entity) {
        return new String[0];
    }

    /**
     * 获取缓存客户端
     *
     * @return
     */
    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
    }

    @Override
    public AppVersionEntity currentVersion(Integer type) {
        AppVersionEntity param = new AppVersionEntity();
        param.setType(type);
        // Newest by id wins: if rows with ids 3 and 5 exist for the type, row 5 is returned.
        // Returns null when the type has no rows.
        List<AppVersionEntity> list = _appVersionDao.find2(param, " id desc", 0, 1);
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }
}
