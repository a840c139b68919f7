/*
 * Supplies two Guice modules for TTS voice storage. One registers TtsVoiceEntity with the DAL
 * shard layer and binds its DAO. The other binds the service interface to its implementation.
 */
package com.obbedex.walnut.basicservice.module.tts;

import com.google.inject.AbstractModule;
import com.google.inject.Module;
import com.google.inject.multibindings.Multibinder;
import com.obbedex.walnut.basicservice.module.tts.dao.ITtsVoiceDao;
import com.obbedex.walnut.basicservice.module.tts.entity.TtsVoiceEntity;
import com.obbedex.walnut.basicservice.module.tts.impl.TtsVoiceDBServiceImpl;
import com.my.dal.intergration.guice.DalShardModule;
import com.my.mycommon.service.ServiceModule;

public class TtsCenterModule {

    public static final Module DB_MODULE_DAO = new AbstractModule(){

        @Override
        protected void configure() {
            // Adds the entity class to a set-valued multibinder, so other modules can contribute
            // their own entity classes to the same set without conflict.
            Multibinder<Class> entityShardMultibinder = DalShardModule.createEntityClassMutilbinder(binder());
            entityShardMultibinder.addBinding().toInstance(TtsVoiceEntity.class);
            DalShardModule.bindDao(binder(), ITtsVoiceDao.class);
        }
    };


    public static final Module DB_MODULE_SERVICE = new ServiceModule(){

        @Override
        protected void configure() {
            // TtsVoiceDBServiceImpl injects ITtsVoiceDao, so DB_MODULE_DAO must be installed in
            // the same injector as this module.
            bindService(ITtsVoiceDBService.class , TtsVoiceDBServiceImpl.class);
        }
    };
}
