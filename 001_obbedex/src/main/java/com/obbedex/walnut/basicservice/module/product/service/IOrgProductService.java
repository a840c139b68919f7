/*
 * Org product contract offering a cached full product list per organisation, paged and by-name
 * database queries, single lookups by id or by org and name, and adding. delFromCache is
 * redeclared so that implementations also clear the per-organisation list.
 */
package com.obbedex.walnut.basicservice.module.product.service;

import com.obbedex.walnut.basicservice.module.product.entity.OrgProductEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

public interface IOrgProductService extends IEntityDataService<OrgProductEntity> {
    List<OrgProductEntity> getOrgProductFromCache(Long orgId, Integer orgType);
    
    List<OrgProductEntity> getOrgProduct(Long orgId, Integer orgType, Integer pageNum, Integer pageSize);
    
    OrgProductEntity getOrgProduct(Long productId);
    
    OrgProductEntity getOrgProduct(Long orgId, Integer orgType, String name);
    
    OrgProductEntity addOrgProduct(OrgProductEntity entity);
    
    List<OrgProductEntity> searchProductByName(Long orgId, Integer orgType, String name);
    
    @Override
    void delFromCache(OrgProductEntity entity);
}
