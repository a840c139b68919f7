package com.obbedex.walnut.basicservice.module.activity.common.dao;

import com.obbedex.walnut.basicservice.module.activity.common.entity.ActivityUserEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

/**
 * 活动用户相关信息Dao
 *
 */
@Dao(entityClass = ActivityUserEntity.class)
public interface IActivityUserDao extends IDao<ActivityUserEntity> {
}
