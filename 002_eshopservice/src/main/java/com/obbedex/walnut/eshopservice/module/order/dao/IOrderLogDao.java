/*
 * Declares the data-access interface for order log entities, using only the generic IDao
 * operations.
 */
package com.obbedex.walnut.eshopservice.module.order.dao;

import com.obbedex.walnut.eshopservice.module.order.entity.OrderLogEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = OrderLogEntity.class)
public interface IOrderLogDao  extends IDao<OrderLogEntity> {

}
