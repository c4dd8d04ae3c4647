/*
 * Holds one single kanji entry as four strings: the character, its kana reading, and two voice
 * references. Kanji keeps a list of these, which KanjiDao stores as one text column through
 * SingleKanjiConverter.
 */
package com.selverel.cookbook.module.kanji.entity;

public class SingleKanji {

    private String kana;
    /**
     * Kept apart from voice; the shown code reads neither field.
     */
    private String localVoice;
    private String voice;
    private String word;

    public String getKana() {
        return kana;
    }

    public String getLocalVoice() {
        return localVoice;
    }

    public String getVoice() {
        return voice;
    }

    public String getWord() {
        return word;
    }

    public void setKana(String kana) {
        this.kana = kana;
    }

    public void setLocalVoice(String localVoice) {
        this.localVoice = localVoice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
