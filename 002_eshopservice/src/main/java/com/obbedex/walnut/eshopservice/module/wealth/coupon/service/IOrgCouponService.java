/*
 * Service contract for OrgCouponEntity that adds nothing to the generic entity operations of
 * IEntityDataService.
 */
package com.obbedex.walnut.eshopservice.module.wealth.coupon.service;

import com.obbedex.walnut.eshopservice.module.wealth.coupon.entity.OrgCouponEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

public interface IOrgCouponService extends IEntityDataService<OrgCouponEntity>{


}
