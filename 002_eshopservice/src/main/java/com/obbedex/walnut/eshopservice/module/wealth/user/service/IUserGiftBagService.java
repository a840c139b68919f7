/*
 * Gift bag service contract that adds nothing to the generic IEntityDataService operations for
 * UserGiftBagEntity.
 */
package com.obbedex.walnut.eshopservice.module.wealth.user.service;

import com.obbedex.walnut.eshopservice.module.wealth.user.entity.UserGiftBagEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

public interface IUserGiftBagService extends IEntityDataService<UserGiftBagEntity>
{

}
