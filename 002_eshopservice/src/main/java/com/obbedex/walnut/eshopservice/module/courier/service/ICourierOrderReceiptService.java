/*
 * Contract for courier order receipts on top of the generic entity data service: lookups by org
 * and courier code, by id and by order product id, plus add, update, delete and cache eviction
 * that keep the cached code lookups current.
 */
package com.obbedex.walnut.eshopservice.module.courier.service;

import com.obbedex.walnut.eshopservice.module.courier.entity.CourierOrderReceiptEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

public interface ICourierOrderReceiptService extends IEntityDataService<CourierOrderReceiptEntity>{
	List<CourierOrderReceiptEntity> findReceiptByCode(Long orgId, Integer orgType, String code);

	CourierOrderReceiptEntity addReceipts(CourierOrderReceiptEntity entity);

	CourierOrderReceiptEntity getReceiptById(Long id);

	void updateReceipt(CourierOrderReceiptEntity entity);

	void deleteReceipt(CourierOrderReceiptEntity entity);

	void delFromCache(CourierOrderReceiptEntity entity);

	CourierOrderReceiptEntity getReceiptByOrderProductId(Long orderProductId);
}
