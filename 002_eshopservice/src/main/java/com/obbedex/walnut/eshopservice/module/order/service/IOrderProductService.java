/*
 * Declares the order product service: batch saving, reads by order code, by courier order id or by
 * product id, plus update, delete, cancel and courier statistics. The count, update and courier
 * methods take the same arguments as the matching IOrderProductDao queries.
 */
package com.obbedex.walnut.eshopservice.module.order.service;

import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

/**
 * 订单商品service
 */
public interface IOrderProductService extends IEntityDataService<OrderProductEntity> {

	void addEshopProduct(List<OrderProductEntity> eshopProducts);
	/**
	 * 批量保存 订单商品数据
	 * @param eshopProducts
	 */
	void saveOrderProduct(List<OrderProductEntity> eshopProducts);

	/**
	 * Takes only the order code, so it acts on an order as a whole rather than on a single product
	 * row.
	 */
	void cancleOrder(String orderCode);

	List<OrderProductEntity> findOrderProducts(String orderCode);

	List<OrderProductEntity> findProductsByCourierOrderId(Long id);

	/**
	 * 计算商品销量总数
	 */
	int getProductCount(long goodsId, int goodsType, int userDoType);

	int setUserDoType(String orderCode, Integer userDoType);

	@Override
	void delFromCache(OrderProductEntity eshopProduct);
	
	void updateOrderProduct(OrderProductEntity product);

	OrderProductEntity getOrderProduct(Long orderProductId);

	void delOrderProduct(OrderProductEntity eshopProduct);

	Integer getCourierProductCount(Long courierId, Long begindTime, Long endTime);

	List<OrderProductEntity> getCourierProductList(Long courierId, Long begindTime, Long endTime);

}
