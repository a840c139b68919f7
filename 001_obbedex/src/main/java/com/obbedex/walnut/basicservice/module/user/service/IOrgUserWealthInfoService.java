/*
 * Gives org user wealth info records only the generic entity data operations; the interface
 * declares no methods.
 */
package com.obbedex.walnut.basicservice.module.user.service;

import com.obbedex.walnut.basicservice.module.user.entity.OrgUserWealthInfoEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

public interface IOrgUserWealthInfoService extends IEntityDataService<OrgUserWealthInfoEntity> {
  
	
	
}
