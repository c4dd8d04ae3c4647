/*
 * Holds one example sentence with its interpretation, its kana reading, split forms of the
 * sentence and kana, and local and network voice URIs as plain get/set fields. It implements
 * Serializable so instances can pass through Java serialization, and nothing here validates the
 * fields or keeps them consistent with each other.
 */
package com.selverel.cookbook.module.word.entity;

import java.io.Serializable;

public class Example implements Serializable{
	
	/**
	 * Fixed at 1L; changing this value makes previously serialized Example instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String sentence;
	private String interpretation;
	
	/**
	 * Kept beside the whole sentence and set independently of it, so a caller that updates one
	 * must update the other itself.
	 */
	private String sentenceSplit;
	
	private String kana;
	private String kanaSplit;
	
	/**
	 * Two separate voice locations are stored; either may be null, and nothing here prefers one
	 * over the other.
	 */
	private String voiceLocalUri;
	private String voiceNetUri;
	/**
	 * Static accessor that only exposes the fixed serialization version constant.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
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
	public String getSentence() {
		return sentence;
	}
	public String getSentenceSplit() {
		return sentenceSplit;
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
	public void setKanaSplit(String kanaSplit) {
		this.kanaSplit = kanaSplit;
	}
	public void setSentence(String sentence) {
		this.sentence = sentence;
	}
	public void setSentenceSplit(String sentenceSplit) {
		this.sentenceSplit = sentenceSplit;
	}
	public void setVoiceLocalUri(String voiceLocalUri) {
		this.voiceLocalUri = voiceLocalUri;
	}
	public void setVoiceNetUri(String voiceNetUri) {
		this.voiceNetUri = voiceNetUri;
	}
}
