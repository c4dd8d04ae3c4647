/*
 * Holds one kanji entry: its word, the single kanji it is made of, and integer state, level and
 * group values, keyed by order. KanjiDao maps each field to a column of the KANJI table.
 */
package com.selverel.cookbook.module.kanji.entity;

import com.alsania.base.CloudObject;

import java.util.List;

public class Kanji extends CloudObject {

    /**
     * Used by KanjiDao as the primary key in the _id column, and overwritten with the row id after
     * an insert.
     */
    private long order;
    /**
     * Stored as one text column that SingleKanjiConverter produces and parses; it may be null.
     */
    private List<SingleKanji> singleKanjiList;
    private String word;
    private int state;
    private int level;
    private int group;

    public Kanji() {
    }

    /**
     * The argument order (order, word, list, state, level, group) matches the column order
     * KanjiDao reads in readEntity.
     */
    public Kanji(long order, String word, List<SingleKanji> singleKanjiList, int state, int level, int group) {
        this.order = order;
        this.word = word;
        this.singleKanjiList = singleKanjiList;
        this.state = state;
        this.level = level;
        this.group = group;
    }

    public int getGroup() {
        return this.group;
    }

    public int getLevel() {
        return this.level;
    }

    public long getOrder() {
        return this.order;
    }

    public List<SingleKanji> getSingleKanjiList() {
        return this.singleKanjiList;
    }

    public int getState() {
        return this.state;
    }

    public String getWord() {
        return this.word;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public void setSingleKanjiList(List<SingleKanji> singleKanjiList) {
        this.singleKanjiList = singleKanjiList;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
