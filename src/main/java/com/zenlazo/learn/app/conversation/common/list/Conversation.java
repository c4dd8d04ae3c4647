/*
 * Plain data holder for one conversation sentence. It keeps the Japanese text, its readings and
 * translation, the remote and local audio locations, a group number, a state value and split
 * fragments. Every field is reached only through its getter and setter, and none of the setters
 * check their input, so nulls and any int values are stored as given. Nothing in the class ties
 * voiceLocalUri to voiceNetUri; keeping them consistent is left to whatever code sets them.
 */
package com.zenlazo.learn.app.conversation.common.list;

import com.zenlazo.learn.app.common.base.BaseEntity;

/**
 * 日语常用会话
 */
public class Conversation extends BaseEntity {

    private String id;          // 唯一id
    private String sentence;    // 日文
    private String kana;        // 五十音
    private String romaji;      //罗马音
    private String interpretation;  // 中文翻译
    private String sentenceKana;    // 每个日文单字的假名
    private String singleKana;  // 每个日文单字的五十音
    private String voiceNetUri; // 音频链接
    private String voiceLocalUri;   // 本地音频路径
    private int group;          // 所属第几组
    private int state;          // 状态
    private String kanaSplit;   // 五十音片段
    private String sentenceSplit; // 日文片段

    /**
     * Leaves every String field null and group and state at 0, so an unset group cannot be told
     * apart from group 0.
     */
    public Conversation() {
    }

    /**
     * This sets all 13 fields, and the parameter order matches the field order above, with the two
     * int values between voiceLocalUri and kanaSplit.
     */
    public Conversation(String id, String sentence, String kana, String romaji, String interpretation,
                                String sentenceKana, String singleKana, String voiceNetUri, String voiceLocalUri,
                                int group, int state, String kanaSplit, String sentenceSplit) {
        this.id = id;
        this.sentence = sentence;
        this.kana = kana;
        this.romaji = romaji;
        this.interpretation = interpretation;
        this.sentenceKana = sentenceKana;
        this.singleKana = singleKana;
        this.voiceNetUri = voiceNetUri;
        this.voiceLocalUri = voiceLocalUri;
        this.group = group;
        this.state = state;
        this.kanaSplit = kanaSplit;
        this.sentenceSplit = sentenceSplit;
    }

    public int getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public String getInterpretation() {
        return interpretation;
    }

    public String getKana() {
        return kana;
    }

    public String getKanaSplit() {
        return kanaSplit;
    }

    public String getRomaji() {
        return romaji;
    }

    public String getSentence() {
        return sentence;
    }

    public String getSentenceKana() {
        return sentenceKana;
    }

    public String getSentenceSplit() {
        return sentenceSplit;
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

    /**
     * Any int is accepted, including negative values; no range is enforced here.
     */
    public void setGroup(int group) {
        this.group = group;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterpretation(String interpretation) {
        this.interpretation = interpretation;
    }

    public void setKana(String kana) {
        this.kana = kana;
    }

    public void setKanaSplit(String kanaSplit) {
        this.kanaSplit = kanaSplit;
    }

    public void setRomaji(String romaji) {
        this.romaji = romaji;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public void setSentenceKana(String sentenceKana) {
        this.sentenceKana = sentenceKana;
    }

    public void setSentenceSplit(String sentenceSplit) {
        this.sentenceSplit = sentenceSplit;
    }

    public void setSingleKana(String singleKana) {
        this.singleKana = singleKana;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Stores the path as given; whether the file exists is not checked.
     */
    public void setVoiceLocalUri(String voiceLocalUri) {
        this.voiceLocalUri = voiceLocalUri;
    }

    /**
     * The remote audio location is kept separately from voiceLocalUri, so changing one does not
     * clear the other.
     */
    public void setVoiceNetUri(String voiceNetUri) {
        this.voiceNetUri = voiceNetUri;
    }
}
