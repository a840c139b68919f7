/*
 * Keeps user address records through BaseEntityDataService and caches them only under the primary
 * key, because getSubKeys yields no secondary keys. Listing goes straight to the DAO, newest
 * first. saveAddress and updateAddress write the record and, when it is flagged default, call
 * updateAddressDefault. That method clears the flag on every default address the DAO finds for the
 * same user, user type and org type, then sets it on the chosen address, so the chosen one ends up
 * as the default.
 */
package com.obbedex.walnut.basicservice.module.user.service.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.dao.IOrgUserAddressDao;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUserAddressEntity;
import com.obbedex.walnut.basicservice.module.user.service.IOrgUserAddressService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import java.util.List;

public class OrgUserAddressServiceImpl extends BaseEntityDataService<OrgUserAddressEntity> implements IOrgUserAddressService {

    @Inject
    private IOrgUserAddressDao _customerAddressDao;

    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> cacheService;

    private static final String VERSION               = "rel.v1.3.3_";
    private static final String CACHE_KEY 			  = VERSION + "customer_address_cache_%s";
    private static final int    CACHE_TIME            = TimeUtils.DAY_SECONDS;

    private final String        cacheServiceName      = "core_cache_group_entity_0";

    @Inject
    public OrgUserAddressServiceImpl() {
        super(CACHE_KEY, CACHE_TIME, OrgUserAddressEntity.class);
    }

    @Override
    protected String[] getSubKeys(OrgUserAddressEntity entity) {
        // An empty array means addresses have no secondary cache entries to write or evict.
        return new String[] {  };
    }

    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
    }

    @Override
    protected IDao<OrgUserAddressEntity> getDao() {
        return _customerAddressDao;
    }

    @Override
    public List<OrgUserAddressEntity> findAddress(OrgUserAddressEntity param, Integer pageNum, Integer limit) {
        // Sorted by create_time descending so the newest address comes first; pageNum and limit
        // pass through to find2 unchanged.
        return _customerAddressDao.find2(param, " create_time desc", pageNum, limit);
    }

    @Override
    public void saveAddress(OrgUserAddressEntity address) {
        // add runs before the default switch, so updateAddressDefault receives whatever id the
        // address carries once it has been added.
        this.add(address);
        Integer isDefault = address.getIsDefault();
        // getIsDefault must be non-null here, since intValue is called on it unchecked; only the
        // value 1 triggers the switch.
        if (isDefault.intValue() == 1) {
           this.updateAddressDefault(address.getUserId(), address.getUserType(), address.getId(), address.getOrgType());
        }
    }
    
    @Override
	public OrgUserAddressEntity updateAddressDefault(Long customerId, Integer customerType, Long addressId, Integer orgType) {
		OrgUserAddressEntity param = new OrgUserAddressEntity();
        param.setUserId(customerId);
        param.setUserType(customerType);
        param.setOrgType(orgType);
		param.setIsDefault(1);
		// The filter holds user id, user type, org type and isDefault 1; no order or paging is
		// passed.
		List<OrgUserAddressEntity> list = _customerAddressDao.find(param, null, null);
		if (list != null) {
			// Each current default is set to 0 and written. With A as the default and B requested,
			// A becomes 0 here and B becomes 1 below. If the target is already the default, it is
			// cleared here and set back below.
			list.forEach(item -> {
				item.setIsDefault(0);
				update(item);
			});
		}
		// When addressId matches no record, null is returned, yet the earlier defaults stay
		// cleared.
		OrgUserAddressEntity address = this.get(addressId);
		if (address != null) {
			address.setIsDefault(1);
			update(address);
		}
		return address;
	}

    @Override
    public void updateAddress(OrgUserAddressEntity address) {
        this.update(address);
        Integer isDefault = address.getIsDefault();
        // The update is written first, then the default switch loads this address again by id and
        // writes it once more.
        if (isDefault.intValue() == 1) {
            this.updateAddressDefault(address.getUserId(), address.getUserType(), address.getId(), address.getOrgType());
        }
    }

    @Override
    public OrgUserAddressEntity getAddress(Long addressId) {
        return this.get(addressId);
    }

    @Override
    public boolean deleteAddress(Long id) {
        return this.delete(id);
    }

    @Override
    public void delFromCache(OrgUserAddressEntity address) {
        super.delFromCache(address);
    }
}
