/*
 * DAO for CourierTracksEntity rows, adding a bulk delete of one user's older track rows.
 */
package com.obbedex.walnut.basicservice.module.user.dao;

import com.obbedex.walnut.basicservice.module.user.entity.CourierTracksEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;
import com.my.dal.db.annotation.Sql;
import com.my.dal.db.annotation.SqlParam;
import com.my.dal.db.annotation.SqlType;

@Dao(entityClass = CourierTracksEntity.class)
public interface ICourierTracksDao extends IDao<CourierTracksEntity> {

    /**
     * Deletes the userId rows whose id is strictly below maxId and returns the number of rows
     * removed; for example, maxId 100 keeps ids 100 and up.
     */
    @Sql(type = SqlType.DELETE , condition = " where user_id=:userId and id<:maxId")
    int deleteTracks(@SqlParam("userId")Long userId , @SqlParam("maxId")Long maxId);
}
