package com.obbedex.walnut.basicservice.module.user.service;

import com.obbedex.walnut.basicservice.module.user.entity.TelephoneUserInfoEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

/**
 * 手机用户服务
 * @ClassName: ITelephoneUserService
 */
public interface ITelephoneUserService extends IEntityDataService<TelephoneUserInfoEntity> {

	/**
	 * 获取用户
	 * @param user
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	public List<TelephoneUserInfoEntity> findUsers(TelephoneUserInfoEntity user, Integer pageNo, Integer pageSize);	
	
	
	/**
	 * 从缓存移除手机用户
	 * @param user
	 */
	public void delFromCache(TelephoneUserInfoEntity user);
	
	/**
	 * 根据手机号查找手机用户
	 * @param telephone
	 * @return
	 */
	public TelephoneUserInfoEntity findUserByTelephone(String telephone);
	
	/**
	 * 添加手机用户
	 * @param userInfo
	 */
	public void addUser(TelephoneUserInfoEntity userInfo);
}
