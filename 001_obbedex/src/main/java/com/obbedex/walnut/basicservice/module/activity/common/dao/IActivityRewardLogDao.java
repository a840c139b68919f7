package com.obbedex.walnut.basicservice.module.activity.common.dao;

import com.obbedex.walnut.basicservice.module.activity.common.entity.ActivityRewardLogEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

/**
 * 活动的兑换记录 查询类
 */
@Dao(entityClass = ActivityRewardLogEntity.class)
public interface IActivityRewardLogDao extends IDao<ActivityRewardLogEntity> {
}
