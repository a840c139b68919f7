/*
 * Binds the generic IDao operations to ActivityUserUploadFilesEntity through the @Dao annotation,
 * and declares no extra queries.
 */
package com.obbedex.walnut.basicservice.module.activity.common.dao;

import com.obbedex.walnut.basicservice.module.activity.common.entity.ActivityUserUploadFilesEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = ActivityUserUploadFilesEntity.class)
public interface IActivityUserUploadFilesDao extends IDao<ActivityUserUploadFilesEntity> {
}
