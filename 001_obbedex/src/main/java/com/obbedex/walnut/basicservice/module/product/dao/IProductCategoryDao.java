/*
 * Binds ProductCategoryEntity to the generic DAO through @Dao and declares no queries of its own.
 */
package com.obbedex.walnut.basicservice.module.product.dao;

import com.obbedex.walnut.basicservice.module.product.entity.ProductCategoryEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass=ProductCategoryEntity.class)
public interface IProductCategoryDao extends IDao<ProductCategoryEntity> {

}
