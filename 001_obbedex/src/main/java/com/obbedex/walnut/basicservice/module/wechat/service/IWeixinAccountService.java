/*
 * Extends the generic data service for WeChat account rows with a lookup by app id, a lookup by
 * original id and a paged list that takes a parameter entity.
 */
package com.obbedex.walnut.basicservice.module.wechat.service;

import com.obbedex.walnut.basicservice.module.wechat.entity.WeixinAccountEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

/**
 * 微信公众号账号服务
 */
public interface IWeixinAccountService extends IEntityDataService<WeixinAccountEntity> {

	WeixinAccountEntity getAccountByAppid(String appid);

	WeixinAccountEntity getAccountByOrginId(String orginId);

	List<WeixinAccountEntity> findlist(WeixinAccountEntity param, Integer pageNo, Integer pageSize);
}
