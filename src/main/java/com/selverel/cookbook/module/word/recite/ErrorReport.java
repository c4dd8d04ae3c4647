/*
 * Holds one error report about a word: a free-text description, an integer state and the id of the
 * word concerned, stored as a CloudObject subclass with plain getters and setters.
 */
package com.selverel.cookbook.module.word.recite;

import com.alsania.base.CloudObject;

/**
 * 错误反馈
 */
public class ErrorReport extends CloudObject {


    private String desc; //描述

    private int state;

    /**
     * Id of the word the report is about; nothing here checks that it is set.
     */
    private String wordId;

    


    public String getDesc() {
        return desc;
    }

    public int getState() {
        return state;
    }

    public String getWordId() {
        return wordId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }
}
