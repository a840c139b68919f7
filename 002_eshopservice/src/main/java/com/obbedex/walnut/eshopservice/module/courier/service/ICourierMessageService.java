/*
 * Contract for courier app messages: adding one, popping or reading up to a given count for a
 * courier, and removing one id from that courier's list.
 */
package com.obbedex.walnut.eshopservice.module.courier.service;

import com.obbedex.walnut.basicservice.module.user.entity.CourierUserEntity;
import com.obbedex.walnut.eshopservice.module.courier.entity.CourierMessageEntity;

import java.util.List;

public interface ICourierMessageService{
	void addMessage(CourierMessageEntity message);

	List<CourierMessageEntity> getCourierOrderMsgByPop(CourierUserEntity courier, int num);

	List<CourierMessageEntity> getMessageList(CourierUserEntity courier, int num);

	void removeMessage(CourierUserEntity courier, String id);
}
