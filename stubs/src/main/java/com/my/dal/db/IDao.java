/* Stand-in for the maker's framework (com.my.dal.db): the generic DAO that every @Dao interface
 * extends. DalShardModule.bindDao backs it with JDBC on MariaDB. */
package com.my.dal.db;

import java.util.List;

public interface IDao<T> {

    /** Query by example: each non-null property of param is an equality condition. from is a
     * row offset; a null from or size reads every row. */
    List<T> find(T param, Integer from, Integer size);

    /** As find, ordered by orderBy (SQL, such as "id desc"). */
    List<T> find2(T param, String orderBy, Integer from, Integer size);

    /** Inserts the entity and sets the generated id on it. */
    T save(T entity);

    /** Updates the columns whose value on the entity is not null, in the row with the entity's id; true
     * when a row changed. */
    boolean update(T entity);

    T get(Long id, Class<T> entityClass);

    /** Deletes the row with the entity's id; true when a row was deleted. */
    boolean delete(T entity);
}
