/*
 * Declares the data-access interface for shop records, bound to ShopInfoEntity by its Dao
 * annotation.
 */
package com.obbedex.walnut.basicservice.module.org.shop.dao;

import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = ShopInfoEntity.class)
public interface IShopDao extends IDao<ShopInfoEntity> {
}
