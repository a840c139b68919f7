/*
 * Data-access interface for GroupGoodsEntity rows; @Dao binds it to that entity and IDao supplies
 * every operation.
 */
package com.obbedex.walnut.eshopservice.module.product.dao;

import com.obbedex.walnut.eshopservice.module.product.entity.GroupGoodsEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = GroupGoodsEntity.class)
public interface IGroupGoodsDao extends IDao<GroupGoodsEntity> {
}
