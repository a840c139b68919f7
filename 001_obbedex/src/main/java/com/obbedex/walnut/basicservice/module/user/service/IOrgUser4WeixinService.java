package com.obbedex.walnut.basicservice.module.user.service;

import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4WeixinEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

/**
 * UserLogicImpl.addOrgUser calls getOrgUser on this service to choose between add and update.
 */
public interface IOrgUser4WeixinService  extends IEntityDataService<OrgUser4WeixinEntity> {

	/**
	 * 添加商家用户
	 * @param orgUser
	 */
	public void addShopUser(OrgUser4WeixinEntity orgUser);

	/**
	 * 获取商家用户
	 * @param weixinId
	 * @param openId
	 * @param orgId
	 * @param orgType
	 */
	public OrgUser4WeixinEntity getOrgUser(String weixinId,
			String openId, Long orgId, Integer orgType);

}
