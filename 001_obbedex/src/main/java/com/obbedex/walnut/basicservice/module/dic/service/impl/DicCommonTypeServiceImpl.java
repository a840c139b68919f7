/*
 * Serves common-type dictionary entries grouped by dtype, using the inherited read-through cache
 * with the common-type DAO. Both lookups load the list for a dtype through getTrees and scan it
 * for the first entry whose value equals the given value. They return that entry's name or the
 * entry itself, or null when nothing matches. Adding an entry saves it and then rewrites the
 * cached list for its dtype straight from the DAO.
 */
package com.obbedex.walnut.basicservice.module.dic.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.dic.dao.IDicBaseDao;
import com.obbedex.walnut.basicservice.module.dic.dao.IDicCommonTypeDao;
import com.obbedex.walnut.basicservice.module.dic.entity.DicCommonTypeEntity;
import com.obbedex.walnut.basicservice.module.dic.service.IDicCommonTypeService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.utils.CacheUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DicCommonTypeServiceImpl extends DicBaseServiceImpl<DicCommonTypeEntity> implements IDicCommonTypeService
{
    protected static final Logger LOGGER = LoggerFactory.getLogger(DicCommonTypeServiceImpl.class);

    @Inject
    IDicCommonTypeDao dicCommonTypeDao;

    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> cacheService;

    private final String cacheServiceName = "core_cache_group_entity_0";

    @Override
    protected IDicBaseDao<DicCommonTypeEntity> getDao()
    {
        return dicCommonTypeDao;
    }

    @Override
    public String getTreesName(String dtype, String value)
    {
        List<DicCommonTypeEntity> list = getTrees(dtype);
        if (list != null)
        {
            for (DicCommonTypeEntity entity : list)
            {
                // The first matching entry wins when several share a value; a null value argument
                // never matches, so the method returns null.
                if (entity.getValue().equals(value))
                {
                    return entity.getName();
                }
            }
        }

        return null;
    }

    @Override
    public DicCommonTypeEntity getTreesByValue(String dtype, String value)
    {
        List<DicCommonTypeEntity> list = getTrees(dtype);
        if (list != null)
        {
            for (DicCommonTypeEntity entity : list)
            {
                if (entity.getValue().equals(value))
                {
                    return entity;
                }
            }
        }

        return null;
    }

    @Override
    public DicCommonTypeEntity addDic(DicCommonTypeEntity entity)
    {
        dicCommonTypeDao.save(entity);
        // The save comes first so that the reload of the dtype's list in delFromCache already
        // contains the new row.
        delFromCache(entity);
        return entity;
    }

    protected IRedis getCacheClient()
    {
        return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
    }

    @Override
    public void delFromCache(DicCommonTypeEntity entity)
    {
        // The cache entry is overwritten rather than removed: the list read directly from the DAO,
        // bypassing getFromCache, replaces whatever was cached under the dtype.
        List<DicCommonTypeEntity> list = dicCommonTypeDao.getTrees(entity.getDtype());
        setToCache(list, entity.getDtype());
    }
}
