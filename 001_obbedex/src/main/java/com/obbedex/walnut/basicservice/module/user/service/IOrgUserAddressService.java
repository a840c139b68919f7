/*
 * Declares data access for org user delivery addresses on top of the generic entity service. It
 * covers paged search, save, update, delete, lookup by id, choosing a default address, and
 * removing an address from cache.
 */
package com.obbedex.walnut.basicservice.module.user.service;

import com.obbedex.walnut.basicservice.module.user.entity.OrgUserAddressEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

public interface IOrgUserAddressService extends IEntityDataService<OrgUserAddressEntity> {
		
	/**
	 * Searches by the fields of an example address entity. pageNo and pageSize are boxed, so they
	 * may be null.
	 */
	public List<OrgUserAddressEntity> findAddress(OrgUserAddressEntity address, Integer pageNo,
                                                  Integer pageSize);
	
	/**
	 * 保存收获地址
	 * @param userAddress
	 */
	public void saveAddress(OrgUserAddressEntity userAddress);
	
	/**
	 * Sets one address as a user's default, scoped by user type and org type, and returns an
	 * address entity.
	 */
	public OrgUserAddressEntity updateAddressDefault(Long userId, Integer userType,
                                                     Long addressId, Integer orgType);
	
	/**
	 * 更新地址
	 * @param address
	 */
	public void updateAddress(OrgUserAddressEntity address);
	
	/**
	 * 根据ID获取地址
	 * @param addressId
	 * @return
	 */
	public OrgUserAddressEntity getAddress(Long addressId);
	
	/**
	 * 删除地址
	 * @param addressId
	 * @return
	 */
	public boolean deleteAddress(Long addressId);
	
	/**
	 * 从缓存移除地址
	 * @param orgUser
	 */
	public void delFromCache(OrgUserAddressEntity orgUser);
}
