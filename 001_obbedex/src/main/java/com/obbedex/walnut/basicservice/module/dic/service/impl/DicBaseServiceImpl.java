/*
 * Read-through cache for dictionary trees keyed by a string: getTrees asks the cache first and, on
 * a miss, loads the list from the subclass's DAO and stores it under the same key. Subclasses
 * supply the DAO and may override the two cache hooks.
 */
package com.obbedex.walnut.basicservice.module.dic.service.impl;

import com.obbedex.walnut.basicservice.common.utils.DataUtil;
import com.obbedex.walnut.basicservice.module.dic.dao.IDicBaseDao;
import com.obbedex.walnut.basicservice.module.dic.entity.DicTreeBaseEntity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DicBaseServiceImpl<T extends DicTreeBaseEntity>
{
    protected static final Logger LOGGER = LoggerFactory.getLogger(DicBaseServiceImpl.class);

    protected abstract IDicBaseDao<T> getDao();

    public List<T> getTrees(String key)
    {
        List<T> t = getFromCache(key);
        // An empty cached list counts as a miss, so a key with no entries goes back to the DAO on
        // every call.
        if (t != null && t.size() > 0){
            return t;
        }

        t = getDao().getTrees(key);
        setToCache(t, key);
        return t;
    }

    protected void setToCache(List<T> t, String key)
    {
        DataUtil.putDicTree(key, t);
    }

    protected List<T> getFromCache(String key)
    {
        return DataUtil.getDicTree(key);
    }
}
