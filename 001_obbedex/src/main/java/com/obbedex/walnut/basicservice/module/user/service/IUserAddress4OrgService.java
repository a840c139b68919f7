/*
 * Links addresses to orgs: it reads the link for an address id and creates one from an address id,
 * org type and org id.
 */
package com.obbedex.walnut.basicservice.module.user.service;

import com.obbedex.walnut.basicservice.module.user.entity.UserAddress4OrgEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

/**
 * @ClassName: IUserAddress4OrgService
 */
public interface IUserAddress4OrgService extends IEntityDataService<UserAddress4OrgEntity> {

    public UserAddress4OrgEntity getUserAddress4Org(Long addressId);

    /**
     * The parameters are primitives, so none can be null, unlike the boxed id the getter takes.
     */
    public UserAddress4OrgEntity addUserAddress4Org(long addressId, int orgType, long orgId);
}
