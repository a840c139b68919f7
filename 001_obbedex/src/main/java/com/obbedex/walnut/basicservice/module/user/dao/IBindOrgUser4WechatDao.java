/*
 * Declares the DAO for BindOrgUser4WechatEntity, with only the generic IDao operations.
 */
package com.obbedex.walnut.basicservice.module.user.dao;

import com.obbedex.walnut.basicservice.module.user.entity.BindOrgUser4WechatEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = BindOrgUser4WechatEntity.class)
public interface IBindOrgUser4WechatDao extends IDao<BindOrgUser4WechatEntity>{
}
