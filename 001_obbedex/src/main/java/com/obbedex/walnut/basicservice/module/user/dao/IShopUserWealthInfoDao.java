/*
 * Declares the DAO for OrgUserWealthInfoEntity, with only the generic IDao operations.
 */
package com.obbedex.walnut.basicservice.module.user.dao;

import com.obbedex.walnut.basicservice.module.user.entity.OrgUserWealthInfoEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = OrgUserWealthInfoEntity.class)
public interface IShopUserWealthInfoDao extends IDao<OrgUserWealthInfoEntity>{
}
