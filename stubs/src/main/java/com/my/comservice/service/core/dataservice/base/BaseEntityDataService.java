/* Stand-in for the maker's framework (com.my.comservice): the cache-through entity service that
 * the services extend. The entity is cached, Java-serialized, under keyFormat filled with its id
 * for cacheSeconds; each index key of getSubKeys holds the id. */
package com.my.comservice.service.core.dataservice.base;

import com.my.basicservcie.redis.IRedis;
import com.my.basicservcie.redis.JedisRedis;
import com.my.comservice.service.core.dataservice.IEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.orm.AutoIdEntity;

import java.nio.charset.StandardCharsets;
import java.util.List;

public abstract class BaseEntityDataService<T extends AutoIdEntity> implements IEntityDataService<T> {

    private final String keyFormat;

    private final int cacheSeconds;

    private final Class<T> entityClass;

    protected BaseEntityDataService(String keyFormat, int cacheSeconds, Class<T> entityClass) {
        this.keyFormat = keyFormat;
        this.cacheSeconds = cacheSeconds;
        this.entityClass = entityClass;
    }

    protected abstract IDao<T> getDao();

    protected abstract String[] getSubKeys(T entity);

    protected abstract IRedis getCacheClient();

    private byte[] cacheKey(Long id) {
        return CacheUtils.genCacheKey(keyFormat, id).getBytes(StandardCharsets.UTF_8);
    }

    private void toCache(T entity) {
        IRedis redis = getCacheClient();
        redis.set(cacheKey(entity.getId()), JedisRedis.serialize(entity), cacheSeconds);
        for (String subKey : getSubKeys(entity)) {
            redis.set(subKey, String.valueOf(entity.getId()), cacheSeconds);
        }
    }

    private T fromCache(Long id) {
        byte[] cached = getCacheClient().get(cacheKey(id));
        return cached == null ? null : entityClass.cast(JedisRedis.deserialize(cached));
    }

    @Override
    public T get(Long id) {
        if (id == null) {
            return null;
        }
        T entity = fromCache(id);
        if (entity == null) {
            entity = getDao().get(id, entityClass);
            if (entity != null) {
                toCache(entity);
            }
        }
        return entity;
    }

    @Override
    public T getByIndex(T param, String subKey) {
        String id = getCacheClient().get(subKey);
        if (id != null) {
            T entity = get(Long.valueOf(id));
            if (entity != null) {
                return entity;
            }
        }
        List<T> list = getDao().find(param, 0, 1);
        if (list == null || list.isEmpty()) {
            return null;
        }
        T entity = list.get(0);
        toCache(entity);
        return entity;
    }

    /** The entity whose id the index key subKey holds, from the cache only; null if not cached. */
    protected T getFromCacheBySubKey(String subKey) {
        String id = getCacheClient().get(subKey);
        return id == null ? null : fromCache(Long.valueOf(id));
    }

    @Override
    public T add(T entity) {
        return getDao().save(entity);
    }

    @Override
    public boolean update(T entity) {
        T stored = entity.getId() == null ? null : getDao().get(entity.getId(), entityClass);
        if (stored != null) {
            delFromCache(stored);
        }
        boolean updated = getDao().update(entity);
        delFromCache(entity);
        return updated;
    }

    @Override
    public boolean delete(Long id) {
        T entity = get(id);
        return entity != null && delete(entity);
    }

    @Override
    public boolean delete(T entity) {
        boolean deleted = getDao().delete(entity);
        delFromCache(entity);
        return deleted;
    }

    @Override
    public List<T> find(T param, int pageNo, int pageSize) {
        return getDao().find(param, pageNo * pageSize, pageSize);
    }

    @Override
    public void delFromCache(T entity) {
        IRedis redis = getCacheClient();
        redis.del(CacheUtils.genCacheKey(keyFormat, entity.getId()));
        for (String subKey : getSubKeys(entity)) {
            redis.del(subKey);
        }
    }
}
