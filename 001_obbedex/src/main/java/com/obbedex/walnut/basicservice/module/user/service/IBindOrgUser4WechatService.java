/*
 * Declares data access for records that bind org users to WeChat accounts, adding lookup, creation
 * and update to the generic entity data service.
 */
package com.obbedex.walnut.basicservice.module.user.service;

import com.obbedex.walnut.basicservice.module.user.entity.BindOrgUser4WechatEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

/**
 * Bind records are looked up by orgType, weixinId and openId.
 */
public interface IBindOrgUser4WechatService extends IEntityDataService<BindOrgUser4WechatEntity> {
	
	public BindOrgUser4WechatEntity getBindUser(Integer orgType,String weixinId,String openId);
	
	/**
	 * Creation also takes orgId, which the getBindUser lookup does not use as a key.
	 */
	public BindOrgUser4WechatEntity addBinUser(Long orgId,Integer orgType,String weixinId,String openId);
	
	public boolean update(BindOrgUser4WechatEntity entity);
}
