/*
 * Declares the data access object for CourierWeixinmessageEntity, bound by the @Dao annotation,
 * with all operations inherited from IDao.
 */
package com.obbedex.walnut.eshopservice.module.courier.dao;

import com.obbedex.walnut.eshopservice.module.courier.entity.CourierWeixinmessageEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao (entityClass=CourierWeixinmessageEntity.class)
public interface ICourierWeixinmessageDao extends IDao<CourierWeixinmessageEntity>{

}
