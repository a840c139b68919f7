/*
 * Service contract for group info: lists an org's groups filtered by status, fetches one group by
 * id, and evicts a group's cached data.
 */
package com.obbedex.walnut.eshopservice.module.product.service;

import com.obbedex.walnut.eshopservice.module.product.entity.GroupInfoEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

public interface IGroupInfoService  extends IEntityDataService<GroupInfoEntity>{


    public List<GroupInfoEntity> findOrgGroup(Long orgId, Integer orgType, Integer nstatus);
    public GroupInfoEntity getGroup(Long groupId);
    public void delFromCache(GroupInfoEntity entity);
}
