/*
 * Declares the DAO for TelephoneUserInfoEntity, with only the generic IDao operations.
 */
package com.obbedex.walnut.basicservice.module.user.dao;

import com.obbedex.walnut.basicservice.module.user.entity.TelephoneUserInfoEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = TelephoneUserInfoEntity.class)
public interface ITelephoneUserDao
        extends IDao<TelephoneUserInfoEntity>{

}
