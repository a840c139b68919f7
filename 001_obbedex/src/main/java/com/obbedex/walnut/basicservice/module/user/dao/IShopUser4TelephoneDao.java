/*
 * Declares the DAO for OrgUser4TelephoneEntity, with only the generic IDao operations.
 */
package com.obbedex.walnut.basicservice.module.user.dao;

import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4TelephoneEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = OrgUser4TelephoneEntity.class)
public interface IShopUser4TelephoneDao extends IDao<OrgUser4TelephoneEntity> {
}
