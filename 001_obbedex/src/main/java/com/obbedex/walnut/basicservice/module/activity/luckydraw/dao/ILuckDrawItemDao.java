/*
 * DAO bound to the lucky-draw item entity, inheriting every query and write from the generic IDao.
 */
package com.obbedex.walnut.basicservice.module.activity.luckydraw.dao;

import com.obbedex.walnut.basicservice.module.activity.luckydraw.entity.LuckDrawItemEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass= LuckDrawItemEntity.class)
public interface ILuckDrawItemDao extends IDao<LuckDrawItemEntity> {
}
