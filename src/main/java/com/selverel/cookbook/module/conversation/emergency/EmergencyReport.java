/*
 * Carries a report about one sentence as a CloudObject: its sentenceId, a description and an int
 * state, each with a plain getter and setter.
 */
package com.selverel.cookbook.module.conversation.emergency;

import com.alsania.base.CloudObject;

public class EmergencyReport extends CloudObject {

    private String desc;
    private String sentenceId;
    /**
     * State stays 0 until setState is called.
     */
    private int state;

    public String getDesc() {
        return desc;
    }

    public String getSentenceId() {
        return sentenceId;
    }

    public int getState() {
        return state;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSentenceId(String sentenceId) {
        this.sentenceId = sentenceId;
    }

    public void setState(int state) {
        this.state = state;
    }
}
