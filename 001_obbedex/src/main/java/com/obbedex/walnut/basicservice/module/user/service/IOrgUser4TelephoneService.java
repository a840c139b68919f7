package com.obbedex.walnut.basicservice.module.user.service;

import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4TelephoneEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

/**
 * Org users keyed by orgId, userId and orgType, with cache removal through delFromCache, in
 * contrast to the WeChat variant keyed by openId.
 */
public interface IOrgUser4TelephoneService extends IEntityDataService<OrgUser4TelephoneEntity> {
  
	
	/**
	 * 添加商家用户
	 * @param orgUser
	 */
	public void addShopUser(OrgUser4TelephoneEntity orgUser);
	
	/**
	 * 从缓存移除商家用户
	 * @param orgUser
	 */
	public void delFromCache(OrgUser4TelephoneEntity orgUser);
	
	/**
	 * 获取商家用户
	 * @param userId 
	 * @param orgId 
	 * @param orgType 
	 * @return
	 */
	public OrgUser4TelephoneEntity getOrgUser(Long userId,Long orgId,Integer orgType);	
	
	/**
	 * 更新
	 * @param orgUser
	 */
	public void updateShopUser(OrgUser4TelephoneEntity orgUser);
}
