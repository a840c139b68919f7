/*
 * Declares the shop order service for adding and updating orders. Orders can be looked up by order
 * code, by external trade number or by third-party type and code, or found through a paged search
 * by example. A cancel operation refunds to the wallet using the paying user and the corporation
 * config.
 */
package com.obbedex.walnut.eshopservice.module.order.service;

import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpConfigEntity;
import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.ShopOrderEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

/**
 * 订单service
 */
public interface IShopOrderService extends IEntityDataService<ShopOrderEntity> {

    void addEshopOrder(ShopOrderEntity eshopOrder) ;

    /**
     * 根据订单号获取订单<br>
     * <p>获取内容为缓存中的数据
     * @param orderno
     * @return
     */
    ShopOrderEntity getOrderByCode(String orderno);
    
    /**
     * 根据外部交易号(如微信交易号)获取订单<br>
     * <p>获取内容为缓存中的数据
     * @param outTradeNo
     * @return
     */
    ShopOrderEntity getOrderByOutTrade(String outTradeNo);

    /**
     * An order is found by the pair of third-party type and that party's order code, not by the
     * code alone.
     */
    ShopOrderEntity getByThirdParty(long thirdPartyType, String thirdPartyOrderCode);

    /**
     * 根据用户ID获取自己对应的订单
     * @param pageNum 页
     * @param pageSize 数量
     * @return
     */
    List<ShopOrderEntity> findOrders(ShopOrderEntity eshopOrder, Integer pageNum, Integer pageSize);

	/**
	 * 退款到零钱包
	 * @param payUser
	 * @param eshopOrder
	 * @param corpConfig
	 */
	void cancleOrder(WeixinUserInfoEntity payUser, ShopOrderEntity eshopOrder, CorpConfigEntity corpConfig);

	void updateEshopOrder(ShopOrderEntity copy);

	@Override
	void delFromCache(ShopOrderEntity eshopOrder);

	

}
