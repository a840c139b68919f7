/*
 * Declares the DAO for OrgMemberEntity, with only the generic IDao operations.
 */
package com.obbedex.walnut.basicservice.module.user.dao;

import com.obbedex.walnut.basicservice.module.user.entity.OrgMemberEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = OrgMemberEntity.class)
public interface IOrgMemberDao extends IDao<OrgMemberEntity> {

}
