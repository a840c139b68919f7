/*
 * Category contract that adds a lookup of one category by organisation type, organisation id and
 * name.
 */
package com.obbedex.walnut.basicservice.module.product.service;

import com.obbedex.walnut.basicservice.module.product.entity.ProductCategoryEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

public interface IProductCategoryService extends IEntityDataService<ProductCategoryEntity> {
    ProductCategoryEntity getCategory(Integer orgType, Long orgId, String name);
}
