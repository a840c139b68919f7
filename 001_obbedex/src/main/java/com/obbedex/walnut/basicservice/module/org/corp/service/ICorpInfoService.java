/*
 * Corp records come through the generic entity data service; this adds shop-index initialisation
 * and a per-corp recommended-shop lookup.
 */
package com.obbedex.walnut.basicservice.module.org.corp.service;

import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

public interface ICorpInfoService extends IEntityDataService<CorpInfoEntity> {

    @Override
    public void delFromCache(CorpInfoEntity entity);

    /**
     * Must run before getSuggestShop can return anything other than null.
     */
    public void init();

    /* 获取最佳推荐shop */
    public ShopInfoEntity getSuggestShop(Long corpId, Double lat, Double lng);

}
