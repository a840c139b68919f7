/*
 * Defines the shop service contract: cached lookups by id or code, corporation and WeChat queries,
 * and radius filters over shops. It also holds the key constants that the implementation builds
 * its cache keys from.
 */
package com.obbedex.walnut.basicservice.module.org.shop.service;

import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

public interface IShopService extends IEntityDataService<ShopInfoEntity> {

    /**
     * The version prefix is part of every shop cache key, so changing it makes entries stored
     * under the old keys unreachable.
     */
    public static final String VERSION = "rel.v1.5.7_";
    public static final String CACHE_SUB_KEY = VERSION + "org_shop_code_sub_cache_%s";

    /**
     * 根据id获取门店信息
     *
     * @param shopId
     * @return ShopInfoEntity
     */
    ShopInfoEntity getShop(Long shopId);

    /**
     * 根据code获取门店信息
     *
     * @param shopCode
     * @return ShopInfoEntity
     */
    ShopInfoEntity getShopByCode(String shopCode);


    List<ShopInfoEntity> getCorpShops(Long corpId);

    /**
     * The first overload takes ids and loads each shop, while getNearShops2 takes entities that
     * are already loaded.
     */
    List<ShopInfoEntity> getNearShops(List<Long> shopList, long centerlat, long centerlng, double radius);

    List<ShopInfoEntity> getNearShops2(List<ShopInfoEntity> shopList, long centerlat, long centerlng, double radius);


    /**
     * 根据微信应用号和场景号获取门店信息
     *
     * @param weixinId 微信应用号
     * @param scenicId 场景号
     */
    ShopInfoEntity getShopByWeixinSceneId(String weixinId, String scenicId);

    /**
     * 删除缓存
     *
     * @param shop 门店信息
     */
    @Override
    void delFromCache(ShopInfoEntity shop);
}
