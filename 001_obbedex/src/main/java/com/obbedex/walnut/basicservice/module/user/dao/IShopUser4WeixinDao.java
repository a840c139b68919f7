/*
 * Declares the DAO for OrgUser4WeixinEntity, with only the generic IDao operations.
 */
package com.obbedex.walnut.basicservice.module.user.dao;

import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4WeixinEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = OrgUser4WeixinEntity.class)
public interface IShopUser4WeixinDao extends IDao<OrgUser4WeixinEntity> {
}
