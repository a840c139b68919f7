/*
 * Data-access interface for ProductShortNameEntity; @Dao names the entity and IDao supplies every
 * operation it offers.
 */
package com.obbedex.walnut.eshopservice.module.product.dao;

import com.obbedex.walnut.eshopservice.module.product.entity.ProductShortNameEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = ProductShortNameEntity.class)
public interface IProductShortNameDao extends IDao<ProductShortNameEntity> {
}
