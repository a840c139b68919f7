/*
 * Data-access interface for AgentInfoEntity records, bound to that entity by @Dao, adding no
 * methods.
 */
package com.obbedex.walnut.basicservice.module.org.agent.dao;

import com.obbedex.walnut.basicservice.module.org.agent.entity.AgentInfoEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;

@Dao(entityClass = AgentInfoEntity.class)
public interface IAgentInfoDao extends IDao<AgentInfoEntity>{

}
