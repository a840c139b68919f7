/*
 * DAO for CourierUserEntity rows, adding one query that lists couriers by work flag.
 */
package com.obbedex.walnut.basicservice.module.user.dao;

import com.obbedex.walnut.basicservice.module.user.entity.CourierUserEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;
import com.my.dal.db.annotation.Sql;
import com.my.dal.db.annotation.SqlType;

import java.util.List;

@Dao(entityClass = CourierUserEntity.class)
public interface ICourierUserDao extends IDao<CourierUserEntity> {

    /**
     * Returns every row with isWork equal to 0, ordered by shop_id so that rows of the same shop
     * come out next to each other.
     */
    @Sql(type = SqlType.QUERY_ENTITY , condition = " where isWork=0 order by shop_id")
    List<CourierUserEntity> getWorkingCouriers();
}
