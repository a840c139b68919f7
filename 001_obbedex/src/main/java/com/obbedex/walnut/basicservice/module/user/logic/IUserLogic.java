package com.obbedex.walnut.basicservice.module.user.logic;

import com.obbedex.walnut.basicservice.module.user.entity.DriverUserEntity;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4WeixinEntity;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUserEntity;
import com.obbedex.walnut.basicservice.module.user.entity.UserBaseInfoEntity;
import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;

/**
 * Entry point for user lookups: WeChat users by token or by weixinId plus openId, org users by
 * orgId, orgType, weixinId and openId, base users by id and type, and drivers by mobile number.
 */
public interface IUserLogic {

	
	/**
	 * 获取登陆的用户
	 * @param token
	 * @return
	 */
	public WeixinUserInfoEntity getWeixinUser(String token);

	
	/**
	 * 根据openId获取用户
	 * @param weixinId
	 * @param openId
	 * @return
	 */
	public WeixinUserInfoEntity getWeixinUser(String weixinId,String openId);
	
	
	/**
	 * 添加一个商家用户
	 * @param weixinUser
	 * @param orgId
	 * @param orgType
	 * @return
	 */
	public OrgUser4WeixinEntity addOrgUser(WeixinUserInfoEntity weixinUser,long orgId,int orgType);
	
	/**
	 * 获取商家用户对象
	 * @param orgId
	 * @param orgType
	 * @param weixinId
	 * @param openId
	 * @return
	 */
	public OrgUserEntity getOrgUser(Long orgId,Integer orgType,String weixinId,String openId);
	
	/**
	 * 获取用户
	 * @param userId
	 * @param userType
	 * @return
	 */
	public UserBaseInfoEntity getUser(Long userId,Integer userType);


	/**
	 *根据手机号读取
	 * @param mobile
	 * @return
	 */
	public DriverUserEntity getDriverByMobile(String mobile);
	
}
