package com.obbedex.walnut.basicservice.module.user.service;

import com.obbedex.walnut.basicservice.module.user.entity.UserAddress4OrgEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

/**
 * @ClassName: IUserAddress4OrgService
 */
public interface IUserAddress4OrgService extends IEntityDataService<UserAddress4OrgEntity> {

    public UserAddress4OrgEntity getUserAddress4Org(Long orgId);

    /**
     * userId is an int here, while orgId and xAmount are long.
     */
    public UserAddress4OrgEntity addUserAddress4Org(long orgId, int userId, long xAmount);
}
