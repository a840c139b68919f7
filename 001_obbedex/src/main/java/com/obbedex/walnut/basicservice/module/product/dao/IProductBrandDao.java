/*
 * Binds BrandEntity to the generic DAO through @Dao and declares no extra queries.
 */
package com.obbedex.walnut.basicservice.module.product.dao;

import com.obbedex.walnut.basicservice.module.product.entity.BrandEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass=BrandEntity.class)
public interface IProductBrandDao  extends IDao<BrandEntity>{
	

}
