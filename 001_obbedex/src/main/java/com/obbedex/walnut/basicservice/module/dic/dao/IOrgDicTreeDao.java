/*
 * Binds IDicBaseDao to OrgDicTreeEntity, so getTrees reads t_org_dic_tree entries by dtype.
 */
package com.obbedex.walnut.basicservice.module.dic.dao;

import com.obbedex.walnut.basicservice.module.dic.entity.OrgDicTreeEntity;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = OrgDicTreeEntity.class)
public interface IOrgDicTreeDao extends IDicBaseDao<OrgDicTreeEntity> {
}
