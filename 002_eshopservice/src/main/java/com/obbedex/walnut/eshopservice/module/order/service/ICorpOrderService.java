package com.obbedex.walnut.eshopservice.module.order.service;

import com.obbedex.walnut.eshopservice.module.order.entity.CorpOrderEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

/**
 * 订单service
 */
public interface ICorpOrderService extends IEntityDataService<CorpOrderEntity> {

	/**
	 * 根据订单号获取订单<br>
	 * <p>获取内容为缓存中的数据
	 * @param orderno
	 * @return
	 */
	CorpOrderEntity getOrderByCode(String orderno);
	
	
	
}
