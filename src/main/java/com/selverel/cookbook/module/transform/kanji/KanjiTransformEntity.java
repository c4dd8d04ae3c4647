/*
 * Holds one conversion result as Gson fields. src maps from the JSON key input, dst maps from
 * output, and kana maps from a key of its own name because it has no annotation.
 */
package com.selverel.cookbook.module.transform.kanji;

import com.google.gson.annotations.SerializedName;
import com.alsania.base.CloudObject;

public class KanjiTransformEntity extends CloudObject {

    private String kana;

    @SerializedName("output")
    private String dst;

    @SerializedName("input")
    private String src;

    public String getDst() {
        return dst;
    }

    public String getKana() {
        return kana;
    }

    public String getSrc() {
        return src;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    public void setKana(String kana) {
        this.kana = kana;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
