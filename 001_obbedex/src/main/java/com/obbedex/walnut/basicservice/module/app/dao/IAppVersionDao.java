/*
 * DAO bound to AppVersionEntity. AppVersionServiceImpl queries it for the newest version of a
 * type.
 */
package com.obbedex.walnut.basicservice.module.app.dao;

import com.obbedex.walnut.basicservice.module.app.entity.AppVersionEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = AppVersionEntity.class)
public interface IAppVersionDao extends IDao<AppVersionEntity> {
}
