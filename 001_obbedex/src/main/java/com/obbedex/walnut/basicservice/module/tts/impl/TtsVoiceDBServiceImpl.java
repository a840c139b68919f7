/*
 * Implements the TTS voice service by forwarding each call to the injected ITtsVoiceDao. Only
 * getByText adds logic: it queries by example and allows at most one match.
 */
package com.obbedex.walnut.basicservice.module.tts.impl;

import com.google.common.base.Preconditions;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.tts.ITtsVoiceDBService;
import com.obbedex.walnut.basicservice.module.tts.dao.ITtsVoiceDao;
import com.obbedex.walnut.basicservice.module.tts.entity.TtsVoiceEntity;
import com.my.dal.db.IDao;

import java.util.List;

public class TtsVoiceDBServiceImpl
        implements ITtsVoiceDBService {


    /**
     * Guice sets this field only after the constructor has run, so it is still null inside the
     * constructor.
     */
    @Inject
    private ITtsVoiceDao _dao;

    @Inject
    public TtsVoiceDBServiceImpl(){

    }

    /**
     * Exposes the same DAO under its generic IDao type.
     */
    protected IDao<TtsVoiceEntity> getDao() {
        return _dao;
    }

    @Override
    public List<TtsVoiceEntity> getNeedTTSVoice(int pageno , int pagesize) {
        return _dao.getNeedTTSVoice(pageno,pagesize);
    }

    @Override
    public TtsVoiceEntity getByText(String text) {
        TtsVoiceEntity find = new TtsVoiceEntity();
        find.setText(text);
        // Query by example: the probe entity has only its text field set, so that field is the
        // search criterion.
        List<TtsVoiceEntity> lists = _dao.find(find , null , null);
        if(lists != null && lists.size() >= 1){
            // Two or more rows with the same text make checkArgument throw
            // IllegalArgumentException instead of picking one; no rows, or a null list, makes the
            // method return null.
            Preconditions.checkArgument(lists.size() < 2);
            return lists.get(0);
        }else{
            return null;
        }
    }

    @Override
    public TtsVoiceEntity get(long id) {
        return _dao.get(id, TtsVoiceEntity.class);
    }

    @Override
    public TtsVoiceEntity add(TtsVoiceEntity t) {
        return _dao.save(t);
    }

    @Override
    public boolean update(TtsVoiceEntity t) {
        return _dao.update(t);
    }

    @Override
    public boolean delete(TtsVoiceEntity t) {
        return _dao.delete(t);
    }
}
