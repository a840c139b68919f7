/* Stand-in for the maker's framework (com.my.comservice): an entity service that reads through a
 * Redis cache to its DAO. */
package com.my.comservice.service.core.dataservice;

import java.util.List;

public interface IEntityDataService<T> {

    /** The entity of this id, from the cache or else from the DAO (then cached); null if none. */
    T get(Long id);

    /** The entity found by example param, reached through the cached index key subKey. */
    T getByIndex(T param, String subKey);

    /** Saves a new entity; the generated id is set on it. */
    T add(T entity);

    /** Updates the entity's row and evicts its cache entries. */
    boolean update(T entity);

    boolean delete(Long id);

    boolean delete(T entity);

    /** Query by example, page pageNo (from 0) of pageSize rows. */
    List<T> find(T param, int pageNo, int pageSize);

    /** Removes the entity's cache entry and its index keys. */
    void delFromCache(T entity);
}
