package com.obbedex.walnut.basicservice.module.dic.service;

import com.obbedex.walnut.basicservice.module.dic.entity.OrgDicTreeEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

/**
 * 组织机构数据字典; the generic cached entity operations only.
 */
public interface IOrgDicTreeService extends IEntityDataService<OrgDicTreeEntity> {
}
