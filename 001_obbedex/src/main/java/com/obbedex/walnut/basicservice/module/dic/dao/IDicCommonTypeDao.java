/*
 * Binds IDicBaseDao to DicCommonTypeEntity, so getTrees reads t_dic_common_type entries by dtype.
 */
package com.obbedex.walnut.basicservice.module.dic.dao;

import com.obbedex.walnut.basicservice.module.dic.entity.DicCommonTypeEntity;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = DicCommonTypeEntity.class)
public interface IDicCommonTypeDao extends IDicBaseDao<DicCommonTypeEntity> {
}
