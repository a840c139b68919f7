/*
 * Declares driver user data access on top of the generic entity service: issuing a token for a
 * user id, finding a driver by token, and finding one by mobile number, which
 * UserLogicImpl.getDriverByMobile delegates to.
 */
package com.obbedex.walnut.basicservice.module.user.service;

import com.obbedex.walnut.basicservice.module.user.entity.DriverUserEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

public interface IDriverUserService extends IEntityDataService<DriverUserEntity> {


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
    public DriverUserEntity getDriverByToken(String token);

    /**
     * 根据手机号获取人员信息
     * @param mobile
     * @return
     */
    public DriverUserEntity getDriverByMobile(String mobile);
}
