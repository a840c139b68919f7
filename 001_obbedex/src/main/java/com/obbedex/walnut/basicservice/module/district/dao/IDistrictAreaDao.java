/*
 * Data access interface for district areas, bound to DistrictAreaEntity by the Dao annotation and
 * inheriting its operations from IDao.
 */
package com.obbedex.walnut.basicservice.module.district.dao;

import com.obbedex.walnut.basicservice.module.district.entity.DistrictAreaEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = DistrictAreaEntity.class)
public interface IDistrictAreaDao extends IDao<DistrictAreaEntity>
{
}
