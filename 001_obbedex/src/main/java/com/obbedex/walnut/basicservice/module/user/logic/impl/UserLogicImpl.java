/*
 * Implements the user logic by passing each call to one of four Guice-injected data services,
 * adding only null guards, a user-type switch and an insert-or-update step. WeChat users are found
 * either by login token or by the weixinId plus openId pair. toWeiUser turns a weixin4j User
 * profile into a new WeixinUserInfoEntity. addOrgUser copies profile fields from a WeChat user
 * onto the org user record keyed by weixinId, openId, orgId and orgType, creating that record if
 * needed. The injected fields are the only shared state, and the class never changes them.
 */
package com.obbedex.walnut.basicservice.module.user.logic.impl;

import com.alibaba.fastjson.JSONArray;
import com.foxinmy.weixin4j.mp.model.User;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.constant.UserTypeEnum;
import com.obbedex.walnut.basicservice.module.user.entity.DriverUserEntity;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4WeixinEntity;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUserEntity;
import com.obbedex.walnut.basicservice.module.user.entity.TelephoneUserInfoEntity;
import com.obbedex.walnut.basicservice.module.user.entity.UserBaseInfoEntity;
import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.walnut.basicservice.module.user.logic.IUserLogic;
import com.obbedex.walnut.basicservice.module.user.service.IDriverUserService;
import com.obbedex.walnut.basicservice.module.user.service.IOrgUser4WeixinService;
import com.obbedex.walnut.basicservice.module.user.service.ITelephoneUserService;
import com.obbedex.walnut.basicservice.module.user.service.IWeixinUserService;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserLogicImpl implements IUserLogic{

	/**
	 * Only addOrgUser writes to this logger, to record the exceptions it swallows.
	 */
	protected final static Logger logger = LoggerFactory.getLogger(UserLogicImpl.class);

	/**
	 * Fields are injected, and there is no constructor, so an instance built with new rather than
	 * through the injector has all four services null.
	 */
	@Inject
	private IWeixinUserService _weixinUserService;

	@Inject
	IDriverUserService _driverUserService;

	@Inject
	ITelephoneUserService _telUserService;


	@Inject
	IOrgUser4WeixinService _orgUser4WeixinService;
	
	@Override
	public WeixinUserInfoEntity getWeixinUser(String token) {
		WeixinUserInfoEntity user = _weixinUserService.getUserByToken(token);
		return user;
	}

	@Override
	public WeixinUserInfoEntity getWeixinUser(String weixinId, String openId) {
		return _weixinUserService.getUser(weixinId, openId);
	}

	/**
	 * Static, so it needs no injected service. It only builds the entity and never stores it. No
	 * id is set, and createTime is the current time, so each call gives a new timestamp.
	 */
	public static WeixinUserInfoEntity toWeiUser(String weixinId,User wechatUser){
		WeixinUserInfoEntity weixinUser = new WeixinUserInfoEntity();
		weixinUser.setOpenid(wechatUser.getOpenId());
		weixinUser.setUnionid(wechatUser.getUnionId());
		weixinUser.setWeixinId(weixinId);
		weixinUser.setCity(wechatUser.getCity());
		weixinUser.setCountry(wechatUser.getCountry());
		weixinUser.setHeadimgurl(wechatUser.getHeadimgurl());
		// An empty or null nickname is skipped, so the entity keeps its default instead of an
		// empty name.
		if(StringUtils.isNotEmpty(wechatUser.getNickName())){
			weixinUser.setNickName(wechatUser.getNickName());
		}
		// The privilege array is kept as JSON text and is only set when present.
		JSONArray json = wechatUser.getPrivilege();
		if(json!=null){
			weixinUser.setPrivilege(json.toJSONString());
		}
		weixinUser.setProvince(wechatUser.getProvince());
		weixinUser.setSex(wechatUser.getGender());
		weixinUser.setSubscribeTime(wechatUser.getSubscribeTime());		
		weixinUser.setCreateTime(System.currentTimeMillis());
		
		return weixinUser;
	}

	@Override
	public OrgUser4WeixinEntity addOrgUser(WeixinUserInfoEntity weixinUser, long orgId, int orgType) {
		try {
			boolean isnew = false;
			// The lookup key is passed as weixinId, openId, orgId, orgType, which is not the order
			// this method takes them in.
			OrgUser4WeixinEntity orgUser = _orgUser4WeixinService.getOrgUser(weixinUser.getWeixinId(),weixinUser.getOpenid(),orgId,orgType);
			if(orgUser==null){
				orgUser = new OrgUser4WeixinEntity();
				orgUser.setOrgId(orgId);
				orgUser.setOrgType(orgType);
				orgUser.setWeixinId(weixinUser.getWeixinId());
				orgUser.setOpenId(weixinUser.getOpenid());
				// The three history counters start at zero only for new records; existing records
				// keep theirs.
				orgUser.setHistoryBuy(0);
				orgUser.setHistoryOwe(0);
				orgUser.setHistoryReceipt(0);
				orgUser.setCreateTime(System.currentTimeMillis());				
				isnew = true;
			}
			
			// Profile fields are refreshed on both paths, so an existing record picks up the
			// latest avatar, place and sex, and the nickname is stored as userName.
			orgUser.setHeadimgurl(weixinUser.getHeadimgurl());
			orgUser.setUserName(weixinUser.getNickName());
			orgUser.setCity(weixinUser.getCity());
			orgUser.setCountry(weixinUser.getCountry());
			orgUser.setProvince(weixinUser.getProvince());
			orgUser.setSex(weixinUser.getSex());
			
			if(isnew){
				// New records return whatever add gives back, not the local object.
				return _orgUser4WeixinService.add(orgUser);
			}
			else{
				// The update result is ignored, and the changed local object is returned.
				_orgUser4WeixinService.update(orgUser);
				return orgUser;
			}
			 
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return null;
	}

	@Override
	public OrgUserEntity getOrgUser(Long orgId, Integer orgType, String weixinId, String openId) {
		// Empty strings count as missing. For example, weixinId "" returns null without calling
		// the service.
		if(orgId==null||orgType==null||StringUtils.isEmpty(weixinId)||StringUtils.isEmpty(openId)){
			return null;
		}
		
		OrgUser4WeixinEntity orgUser = _orgUser4WeixinService.getOrgUser(weixinId, openId, orgId, orgType);

		// An OrgUser4WeixinEntity is returned as its OrgUserEntity supertype.
		return orgUser;
	}

	@Override
	public UserBaseInfoEntity getUser(Long userId, Integer userType) {
		if(userId==null||userType==null){
			return null;
		}
		// The weixin type loads from the WeChat user service by id, and the tel type loads from
		// the telephone user service.
		if(userType == UserTypeEnum.weixin.getIndex()){
			return _weixinUserService.get(userId);
		}
		else if(userType == UserTypeEnum.tel.getIndex()){
			return _telUserService.get(userId);
		}
		// Any userType that matches neither enum index gives null.
		return null;
	}

	@Override
	public DriverUserEntity getDriverByMobile(String mobile) {
		// Plain delegation, with no check on mobile.
		return _driverUserService.getDriverByMobile(mobile);
	}
}
