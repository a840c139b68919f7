/*
 * Maps a TTS voice row of t_tts_voice: the text to speak and its processing state nstate.
 */
package com.obbedex.walnut.basicservice.module.tts.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * TTS 语音; nstate 1 means done
 */
@Entity
@Table(name = "t_tts_voice")
public class TtsVoiceEntity extends AutoIdEntity {

    private static final long serialVersionUID = 1L;

    private String text;

    /**
     * Boxed Integer: an unset state stays null, which matches neither done nor any other value.
     */
    private Integer nstate;

    @Column(name = "text")
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Column(name = "nstate")
    public Integer getNstate() {
        return nstate;
    }

    public void setNstate(Integer nstate) {
        this.nstate = nstate;
    }
}
