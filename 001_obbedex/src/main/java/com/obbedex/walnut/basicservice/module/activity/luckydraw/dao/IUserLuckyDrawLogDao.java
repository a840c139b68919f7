/*
 * DAO bound to the user lucky-draw log entity, inheriting its generic queries and saves from IDao.
 */
package com.obbedex.walnut.basicservice.module.activity.luckydraw.dao;

import com.obbedex.walnut.basicservice.module.activity.luckydraw.entity.UserLuckyDrawLogEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass= UserLuckyDrawLogEntity.class)
public interface IUserLuckyDrawLogDao extends IDao<UserLuckyDrawLogEntity> {
}
