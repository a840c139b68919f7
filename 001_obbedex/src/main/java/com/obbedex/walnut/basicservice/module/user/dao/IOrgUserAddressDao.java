/*
 * Declares the DAO for OrgUserAddressEntity, with only the generic IDao operations.
 */
package com.obbedex.walnut.basicservice.module.user.dao;

import com.obbedex.walnut.basicservice.module.user.entity.OrgUserAddressEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = OrgUserAddressEntity.class)
public interface IOrgUserAddressDao extends IDao<OrgUserAddressEntity>{

}
