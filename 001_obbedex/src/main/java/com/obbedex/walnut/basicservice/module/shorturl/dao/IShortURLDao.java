/*
 * DAO for short URL entities that adds one paged query to the generic IDao, returning rows whose
 * nstate is not 1.
 */
package com.obbedex.walnut.basicservice.module.shorturl.dao;

import com.obbedex.walnut.basicservice.module.shorturl.entity.ShortURLEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;
import com.my.dal.db.annotation.Sql;
import com.my.dal.db.annotation.SqlParam;
import com.my.dal.db.annotation.SqlType;

import java.util.List;

@Dao(entityClass = ShortURLEntity.class)
public interface IShortURLDao extends IDao<ShortURLEntity> {
    /**
     * The first LIMIT value is a row offset, not a page number: pageNo 20 with pageSize 10 returns
     * rows 21 to 30.
     */
    @Sql(type = SqlType.QUERY_ENTITY, columns = "", condition = "  where nstate !=1 LIMIT :pageno,:pagesize")
    List<ShortURLEntity> getNeedConvertURL(@SqlParam("pageno") Integer pageNo, @SqlParam("pagesize") Integer pageSize);
}
