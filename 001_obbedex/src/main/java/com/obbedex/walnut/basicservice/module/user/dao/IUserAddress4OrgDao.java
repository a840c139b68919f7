package com.obbedex.walnut.basicservice.module.user.dao;

import com.obbedex.walnut.basicservice.module.user.entity.UserAddress4OrgEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

/**
 * 组织机构的店铺客户地址, 常用地址
 */
@Dao(entityClass = UserAddress4OrgEntity.class)
public interface IUserAddress4OrgDao extends IDao<UserAddress4OrgEntity>{
}
