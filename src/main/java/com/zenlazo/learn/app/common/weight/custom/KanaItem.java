package com.zenlazo.learn.app.common.weight.custom;

/** One unit of a KanaView: the kana drawn and the romaji above it. */
public class KanaItem {
    private String kana;
    private String romaji;

    public String getKana() {
        return kana;
    }

    public void setKana(String kana) {
        this.kana = kana;
    }

    public String getRomaji() {
        return romaji;
    }

    public void setRomaji(String romaji) {
        this.romaji = romaji;
    }
}
