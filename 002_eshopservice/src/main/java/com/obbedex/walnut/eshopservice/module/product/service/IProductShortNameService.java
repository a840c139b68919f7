/*
 * Service contract reading product short-name entities by id, adding that single lookup to the
 * generic entity data service.
 */
package com.obbedex.walnut.eshopservice.module.product.service;

import com.obbedex.walnut.eshopservice.module.product.entity.ProductShortNameEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

public interface IProductShortNameService extends IEntityDataService<ProductShortNameEntity>{

    public ProductShortNameEntity              getProductShort(long id);

}
