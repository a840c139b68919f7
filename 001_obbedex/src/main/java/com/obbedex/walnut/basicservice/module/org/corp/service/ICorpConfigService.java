/*
 * Reads per-corp configuration and also exposes the DAO behind it for direct queries.
 */
package com.obbedex.walnut.basicservice.module.org.corp.service;

import com.obbedex.walnut.basicservice.module.org.corp.dao.ICorpConfigDao;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpConfigEntity;

public interface ICorpConfigService {
    
    public ICorpConfigDao getDao();
    
    /**
     * Returns null when the corp has no configuration or the lookup fails.
     */
    public CorpConfigEntity getCorpConfig(Long corpId);
}
