/*
 * Data-access interface for OrgGiftBagEntity; @Dao names the entity, and every operation is
 * inherited from IDao.
 */
package com.obbedex.walnut.eshopservice.module.wealth.giftbag.dao;

import com.obbedex.walnut.eshopservice.module.wealth.giftbag.entity.OrgGiftBagEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = OrgGiftBagEntity.class)
public interface IOrgGiftBagDao extends IDao<OrgGiftBagEntity>{
}
