/*
 * Brand service contract that adds a brand, lists brands matching a probe entity, and fetches one
 * brand by id, on top of the generic entity operations.
 */
package com.obbedex.walnut.basicservice.module.product.service;

import com.obbedex.walnut.basicservice.module.product.entity.BrandEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

public interface IBrandService extends IEntityDataService<BrandEntity> {
	
	public void addBrand(BrandEntity entity);
	
	public List<BrandEntity> getBrands(BrandEntity param);
	
	public BrandEntity getBrand(Long brandid);

}
