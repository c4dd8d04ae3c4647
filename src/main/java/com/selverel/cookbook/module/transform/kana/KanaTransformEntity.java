/*
 * Holds one conversion record: its source text, converted text, and the from/to script keys that
 * KanaTransformFragment compares to find duplicate history entries.
 */
package com.selverel.cookbook.module.transform.kana;

import com.alsania.base.CloudObject;

/**
 * 假名互转
 *
 */
public class KanaTransformEntity extends CloudObject {
    private String src;
    private String dst;
    private String from;
    private String to;

    public String getDst() {
        return dst;
    }

    public String getFrom() {
        return from;
    }

    public String getSrc() {
        return src;
    }

    public String getTo() {
        return to;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
