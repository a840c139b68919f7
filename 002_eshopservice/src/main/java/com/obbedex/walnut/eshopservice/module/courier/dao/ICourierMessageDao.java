/*
 * Declares the data access object for CourierMessageEntity, taking every operation from the
 * generic IDao and adding none.
 */
package com.obbedex.walnut.eshopservice.module.courier.dao;

import com.obbedex.walnut.eshopservice.module.courier.entity.CourierMessageEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao (entityClass=CourierMessageEntity.class)
public interface ICourierMessageDao extends IDao<CourierMessageEntity>{

}
