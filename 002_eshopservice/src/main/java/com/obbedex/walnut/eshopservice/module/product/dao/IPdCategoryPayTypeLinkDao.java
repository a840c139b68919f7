/*
 * Data-access interface for PdCategoryPayTypeLinkEntity, bound through @Dao and adding nothing to
 * the generic IDao operations it inherits.
 */
package com.obbedex.walnut.eshopservice.module.product.dao;

import com.obbedex.walnut.eshopservice.module.product.entity.PdCategoryPayTypeLinkEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = PdCategoryPayTypeLinkEntity.class)
public interface IPdCategoryPayTypeLinkDao extends IDao<PdCategoryPayTypeLinkEntity> {
}
