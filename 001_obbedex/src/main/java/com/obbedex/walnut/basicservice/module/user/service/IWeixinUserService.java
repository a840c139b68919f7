package com.obbedex.walnut.basicservice.module.user.service;

import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

/**
 * 微信用户服务
 * @ClassName: IWeixinUserService
 */
public interface IWeixinUserService extends IEntityDataService<WeixinUserInfoEntity> {
	
	/**
	 * 获取用户
	 * @param weixinId
	 * @param openId
	 * @return
	 */
	public WeixinUserInfoEntity getUser(String weixinId,String openId);
	
	/**
	 * 获取用户
	 * @param weixinId
	 * @param openId
	 * @return
	 */
	public WeixinUserInfoEntity getUserFromDB(String weixinId,String openId);
	
	/**
	 * 获取用户
	 * @param weixinId
	 * @param openId
	 * @return
	 */
	public WeixinUserInfoEntity getUserFromCache(String weixinId,String openId);
	
	/**
	 * 根据token获取用户
	 * @param token
	 * @return
	 */
	public WeixinUserInfoEntity getUserByToken(String token);
	
	/**
	 * 生成token
	 * @param userId
	 * @return
	 */
	public String generateToken(Long userId);
	
	/**
	 * 更新Token
	 * @param user
	 * @param token
	 */
	public void updateUserByToken(WeixinUserInfoEntity user,String token);
	
	/**
	 * 获取用户
	 * @param user
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	public List<WeixinUserInfoEntity> findUsers(WeixinUserInfoEntity user, Integer pageNo, Integer pageSize);	
	
}
