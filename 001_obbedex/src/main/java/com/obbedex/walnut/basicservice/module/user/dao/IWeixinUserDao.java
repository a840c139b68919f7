/*
 * Declares the DAO for WeixinUserInfoEntity, with only the generic IDao operations.
 */
package com.obbedex.walnut.basicservice.module.user.dao;

import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = WeixinUserInfoEntity.class)
public interface IWeixinUserDao
        extends IDao<WeixinUserInfoEntity>{
}
