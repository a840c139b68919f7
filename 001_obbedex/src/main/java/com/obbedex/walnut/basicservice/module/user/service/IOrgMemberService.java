/*
 * Declares no methods, so org member records use only the generic entity data operations.
 */
package com.obbedex.walnut.basicservice.module.user.service;

import com.obbedex.walnut.basicservice.module.user.entity.OrgMemberEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

public interface IOrgMemberService extends IEntityDataService<OrgMemberEntity> {
	
}
