/*
 * Adds to the generic org product DAO a name search limited to one organisation.
 */
package com.obbedex.walnut.basicservice.module.product.dao;

import com.obbedex.walnut.basicservice.module.product.entity.OrgProductEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;
import com.my.dal.db.annotation.Sql;
import com.my.dal.db.annotation.SqlParam;
import com.my.dal.db.annotation.SqlType;

import java.util.List;

@Dao(entityClass = OrgProductEntity.class)
public interface IOrgProductDao extends IDao<OrgProductEntity>
{
    /**
     * Returns rows with the given org id and org type, nstatus 0, and a name that contains the
     * search text, ordered by name descending; a % or _ in the text acts as a LIKE wildcard.
     */
    @Sql(type = SqlType.QUERY_ENTITY,
            columns = "", condition = "  where org_id=:orgId and org_type=:orgType and nstatus=0 and name like concat('%', :serachName, '%') "
                    + "order by name desc ")
    List<OrgProductEntity> searchProductByName(@SqlParam("orgId") Long orgId, @SqlParam("orgType") Integer orgType,
            @SqlParam("serachName") String name);
    
}
