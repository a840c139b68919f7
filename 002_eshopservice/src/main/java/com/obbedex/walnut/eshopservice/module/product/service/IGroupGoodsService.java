/*
 * Service contract for group-goods entities: on top of the generic entity data service it adds
 * paged reads and a count of one group's goods list, plus cache eviction.
 */
package com.obbedex.walnut.eshopservice.module.product.service;

import com.obbedex.walnut.eshopservice.module.product.entity.GroupGoodsEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

public interface IGroupGoodsService  extends IEntityDataService<GroupGoodsEntity>{


    public List<GroupGoodsEntity> getGroupGoodsFromCache(long orgId, int orgType, long groupId, Integer pageNo, Integer pageSize);
    public long getGroupGoodsCount(long orgId, int orgType, long groupId);
    public void delFromCache(GroupGoodsEntity entity);
}
