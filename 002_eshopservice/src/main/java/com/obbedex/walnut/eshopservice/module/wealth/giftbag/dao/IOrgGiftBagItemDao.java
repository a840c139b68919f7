/*
 * Data-access interface for OrgGiftBagItemEntity rows; @Dao names the entity, and IDao supplies
 * every operation.
 */
package com.obbedex.walnut.eshopservice.module.wealth.giftbag.dao;

import com.obbedex.walnut.eshopservice.module.wealth.giftbag.entity.OrgGiftBagItemEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = OrgGiftBagItemEntity.class)
public interface IOrgGiftBagItemDao extends IDao<OrgGiftBagItemEntity>{
}
