package com.obbedex.walnut.basicservice.core;

import static org.junit.Assert.assertNotNull;

import com.obbedex.walnut.basicservice.common.event.IEventMgrService;
import com.obbedex.walnut.basicservice.module.fun.dao.IModuleFunctionDao;
import com.obbedex.walnut.basicservice.module.fun.entity.ModuleFunctionEntity;
import com.obbedex.walnut.basicservice.module.fun.service.IModuleFunctionService;
import com.obbedex.walnut.basicservice.module.ipregion.IipRegionService;
import com.obbedex.walnut.basicservice.module.kf.IKFHastenOrderLogService;
import com.obbedex.walnut.basicservice.module.kf.IKFService;
import com.obbedex.walnut.basicservice.module.kf.IKFUserAdviceMsgService;
import com.obbedex.walnut.basicservice.module.kf.dao.IKFHastenOrderLogDao;
import com.obbedex.walnut.basicservice.module.kf.dao.IKFUserAdviceMsgDao;
import com.obbedex.walnut.basicservice.module.kf.entity.KFHastenOrderLogEntity;
import com.obbedex.walnut.basicservice.module.kf.entity.KFUserAdviceMsgEntity;
import com.obbedex.walnut.basicservice.module.org.logic.IOrgLogic;

import org.junit.Test;

/** The injector with all of BasicModuleFactory's DB and core modules builds, tables included. */
public class CoreModulesTest {

    @Test
    public void allCoreModulesBuildAndTheirTablesExist() {
        for (Class<?> type : new Class<?>[] {IOrgLogic.class, IModuleFunctionService.class, IKFService.class,
                IKFHastenOrderLogService.class, IKFUserAdviceMsgService.class, IEventMgrService.class,
                IipRegionService.class}) {
            assertNotNull(type.getName(), CoreInjector.get(type));
        }
        // each query fails when the DAO's table is missing
        assertNotNull(CoreInjector.get(IModuleFunctionDao.class).find(new ModuleFunctionEntity(), 0, 1));
        assertNotNull(CoreInjector.get(IKFHastenOrderLogDao.class).find(new KFHastenOrderLogEntity(), 0, 1));
        assertNotNull(CoreInjector.get(IKFUserAdviceMsgDao.class).find(new KFUserAdviceMsgEntity(), 0, 1));
    }
}
