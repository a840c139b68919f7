/*
 * Declares the storage operations for TTS voice records: paging through records whose nstate is
 * not 1, lookup by text or id, and add, update and delete.
 */
package com.obbedex.walnut.basicservice.module.tts;

import com.obbedex.walnut.basicservice.module.tts.entity.TtsVoiceEntity;

import java.util.List;

public interface ITtsVoiceDBService {

    List<TtsVoiceEntity> getNeedTTSVoice(int pageno , int pagesize);

    TtsVoiceEntity getByText(String text);

    TtsVoiceEntity get(long id);

    TtsVoiceEntity add(TtsVoiceEntity t);

    boolean update(TtsVoiceEntity t);

    boolean delete(TtsVoiceEntity t);
}
