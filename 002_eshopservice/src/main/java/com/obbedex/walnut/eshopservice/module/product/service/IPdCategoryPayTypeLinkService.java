/*
 * Looks up the pay types linked to an org's product category.
 */
package com.obbedex.walnut.eshopservice.module.product.service;

import java.util.List;

public interface IPdCategoryPayTypeLinkService {

    public List<String> getPayType(Long orgId, Integer orgType, String category);
}
