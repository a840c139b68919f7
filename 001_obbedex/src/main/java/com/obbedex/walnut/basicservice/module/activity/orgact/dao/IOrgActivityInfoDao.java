/*
 * DAO bound to OrgActivityInfoEntity, inheriting generic queries and writes from IDao with no
 * added methods.
 */
package com.obbedex.walnut.basicservice.module.activity.orgact.dao;

import com.obbedex.walnut.basicservice.module.activity.orgact.entity.OrgActivityInfoEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass= OrgActivityInfoEntity.class)
public interface IOrgActivityInfoDao extends IDao<OrgActivityInfoEntity> {
}
