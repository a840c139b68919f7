/*
 * Declares the data-access interface for order comment entities, using only the generic IDao
 * operations.
 */
package com.obbedex.walnut.eshopservice.module.order.dao;

import com.obbedex.walnut.eshopservice.module.order.entity.OrderCommentEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = OrderCommentEntity.class)
public interface IOrderCommentDao extends IDao<OrderCommentEntity> {

	
}
