/*
 * Declares the data access object for CourierOrderReceiptEntity, bound by the @Dao annotation,
 * with all operations inherited from IDao.
 */
package com.obbedex.walnut.eshopservice.module.courier.dao;

import com.obbedex.walnut.eshopservice.module.courier.entity.CourierOrderReceiptEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao (entityClass=CourierOrderReceiptEntity.class)
public interface ICourierOrderReceiptDao extends IDao<CourierOrderReceiptEntity>{

}
