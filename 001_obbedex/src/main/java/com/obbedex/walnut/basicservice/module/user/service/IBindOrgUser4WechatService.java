package com.obbedex.walnut.basicservice.module.user.service;

import com.obbedex.walnut.basicservice.module.user.entity.BindOrgUser4WechatEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

/**
 * Bind records are looked up by type, weixinId and phone. Here orgId is a String, unlike the Long
 * orgId in the other org services.
 */
public interface IBindOrgUser4WechatService extends IEntityDataService<BindOrgUser4WechatEntity> {
	
	public BindOrgUser4WechatEntity getBindUser(Integer type,String weixinId,String phone);
	
	public BindOrgUser4WechatEntity addBinUser(Long weixinUserId,Integer orgType,String orgId,String phone);
	
	public boolean update(BindOrgUser4WechatEntity s);
}
