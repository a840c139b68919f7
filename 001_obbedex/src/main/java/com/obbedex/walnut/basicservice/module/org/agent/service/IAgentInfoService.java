/*
 * Service contract for AgentInfoEntity data, taking every operation from IEntityDataService and
 * adding none.
 */
package com.obbedex.walnut.basicservice.module.org.agent.service;

import com.obbedex.walnut.basicservice.module.org.agent.entity.AgentInfoEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

public interface IAgentInfoService extends IEntityDataService<AgentInfoEntity> {
}
