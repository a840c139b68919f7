package com.obbedex.walnut.basicservice.module.dic.dao;

import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Sql;
import com.my.dal.db.annotation.SqlParam;
import com.my.dal.db.annotation.SqlType;

import java.util.List;

/**
 * Base DAO of the dictionaries; the table is the one of the sub-interface's @Dao entity.
 */
public interface IDicBaseDao<T> extends IDao<T> {

    /**
     * Every entry of the dictionary whose dtype is key, in id order.
     */
    @Sql(type = SqlType.QUERY_ENTITY, columns = "", condition = " where dtype=:key order by id")
    List<T> getTrees(@SqlParam("key") String key);
}
