/*
 * Holds one sentence's text forms, its remote and local audio locations and an int state. It
 * offers a no-argument constructor and one that takes every field in declaration order.
 */
package com.zenlazo.learn.app.conversation.emergency;

import com.zenlazo.learn.app.common.base.BaseEntity;

/**
 * Entity for one emergency sentence, as the server sends it; sentenceId also names its voice file
 * (the older version's EmergencyJapaneseDao, which stored it under that key, stays out).
 */
public class Emergency extends BaseEntity {

    private String sentenceId;
    private String sentence;
    private String kana;
    private String romaji;
    private String interpretation;
    private String sentenceKana;
    private String singleKana;
    private String voiceNetUri;
    private String voiceLocalUri;
    /**
     * Every String field stays null unless set; only state has a non-null default, which is 0.
     */
    private int state;

    /**
     * Leaves every String null and state 0, for code that fills the fields through the setters
     * afterwards.
     */
    public Emergency(){}

    /**
     * The arguments are positional and eight are Strings, so swapping two, such as kana and
     * romaji, still compiles; callers must follow the parameter order exactly.
     */
    public Emergency(String sentenceId, String sentence, String kana, String romaji, String interpretation,
                             String sentenceKana, String singleKana, String voiceNetUri, String voiceLocalUri,
                             int state) {
        this.sentenceId = sentenceId;
        this.sentence = sentence;
        this.kana = kana;
        this.romaji = romaji;
        this.interpretation = interpretation;
        this.sentenceKana = sentenceKana;
        this.singleKana = singleKana;
        this.voiceNetUri = voiceNetUri;
        this.voiceLocalUri = voiceLocalUri;
        this.state = state;
    }

    public String getInterpretation() {
        return interpretation;
    }

    public String getKana() {
        return kana;
    }

    public String getRomaji() {
        return romaji;
    }

    public String getSentence() {
        return sentence;
    }

    /**
     * The id is returned as stored, with no check for null or emptiness.
     */
    public String getSentenceId() {
        return sentenceId;
    }

    public String getSentenceKana() {
        return sentenceKana;
    }

    public String getSingleKana() {
        return singleKana;
    }

    public int getState() {
        return state;
    }

    public String getVoiceLocalUri() {
        return voiceLocalUri;
    }

    public String getVoiceNetUri() {
        return voiceNetUri;
    }

    public void setInterpretation(String interpretation) {
        this.interpretation = interpretation;
    }

    public void setKana(String kana) {
        this.kana = kana;
    }

    public void setRomaji(String romaji) {
        this.romaji = romaji;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public void setSentenceId(String sentenceId) {
        this.sentenceId = sentenceId;
    }

    public void setSentenceKana(String sentenceKana) {
        this.sentenceKana = sentenceKana;
    }

    public void setSingleKana(String singleKana) {
        this.singleKana = singleKana;
    }

    /**
     * Any int is accepted, since the class puts no range on state.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * Setters assign without validation, and passing null clears the field.
     */
    public void setVoiceLocalUri(String voiceLocalUri) {
        this.voiceLocalUri = voiceLocalUri;
    }

    public void setVoiceNetUri(String voiceNetUri) {
        this.voiceNetUri = voiceNetUri;
    }
}
