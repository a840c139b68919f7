/*
 * Data-access interface for GroupInfoEntity, bound through @Dao; all its operations are inherited
 * from the generic IDao.
 */
package com.obbedex.walnut.eshopservice.module.product.dao;

import com.obbedex.walnut.eshopservice.module.product.entity.GroupInfoEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = GroupInfoEntity.class)
public interface IGroupInfoDao extends IDao<GroupInfoEntity> {
}
