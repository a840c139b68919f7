/*
 * Service contract for OrgGiftBagEntity that adds nothing to IEntityDataService's generic entity
 * operations.
 */
package com.obbedex.walnut.eshopservice.module.wealth.giftbag.service;

import com.obbedex.walnut.eshopservice.module.wealth.giftbag.entity.OrgGiftBagEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

public interface IOrgGiftBagService extends IEntityDataService<OrgGiftBagEntity>{


}
