package com.obbedex.walnut.basicservice.module.user.service;

import com.obbedex.walnut.basicservice.module.user.entity.CourierUserEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

/**
 * Courier users, with a cache that init sets up under a key prefix and delFromCache removes
 * entries from. Lookup is by org plus telephone, by user id, or by a token that generateToken
 * issues for a user id.
 */
public interface ICourierUserService extends IEntityDataService<CourierUserEntity> {
	
	/**
	 * 缓存初始化
	 * @param prefix
	 */
	public void init(String prefix);
	
	/**
	 * 从缓存移除快递员
	 * @param orgUser
	 */
	public void delFromCache(CourierUserEntity orgUser);
	
	
	/**
	 * 获取快递员
	 * @param orgId 
	 * @param orgType 
	 * @param tel 
	 * @return
	 */
	public CourierUserEntity getCourierByTelephone(Long orgId,Integer orgType,String tel);	
	
	
	/**
	 * 添加快递员
	 * @param orgUser
	 */
	public void addCourier(CourierUserEntity orgUser);
	
	/**
	 * 获取快递员
	 * @param userId
	 * @return
	 */
	public CourierUserEntity getCourier(long userId);
	
	/**
	 * 生成token
	 * @param userId
	 * @return
	 */
	public String generateToken(Long userId);
	
	/**
	 * 根据token
	 * @param token
	 * @return
	 */
	public CourierUserEntity getCourierByToken(String token);
	
	
	/**
	 * 查询
	 * @param orgUsers
	 * @return
	 */
	public List<CourierUserEntity> findCourier(CourierUserEntity orgUsers);	
	
	/**
	 * 更新
	 * @param orgUser
	 */
	public void updateCourier(CourierUserEntity orgUser);
}
