/*
 * Extends the generic entity data service for CourierWeixinmessageEntity with a single extra
 * operation that adds a message.
 */
package com.obbedex.walnut.eshopservice.module.courier.service;

import com.obbedex.walnut.eshopservice.module.courier.entity.CourierWeixinmessageEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

public interface ICourierWeixinmessageService extends IEntityDataService<CourierWeixinmessageEntity>{
	void addMessage(CourierWeixinmessageEntity wxmessage);
}
