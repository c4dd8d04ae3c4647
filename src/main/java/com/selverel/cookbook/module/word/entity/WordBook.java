/*
 * Mutable description of a word book: name, word count, offline size, description, download URL
 * and an int state. The STATE_ constants list the values state may take, but the setters store any
 * int as given and nothing here checks it against those constants.
 */
package com.selverel.cookbook.module.word.entity;

import com.alsania.base.CloudObject;

public class WordBook extends CloudObject{
	/**
	 * The codes are not contiguous: 0, then 1 to 7, then 10 to 12, so a range check like 1 to 7
	 * misses STATE_NEED_ACTIVE, STATE_VIP_2, STATE_NEED_ACTIVE_VERSION_163 and STATE_VIP_3.
	 */
	public final static int STATE_ENABLE = 1;
	public final static int STATE_LEARNING = 2;
	public final static int STATE_SELECTED = 3;
	public final static int STATE_COMPLETED = 4;
	public final static int STATE_DISABLE = 5;//disable
	public final static int STATE_VIP = 6;
	public final static int STATE_NEED_ACTIVE_VERSION_160 = 7;
	public final static int STATE_VIP_2 =10;
	/**
	 * Zero is a named state, so a WordBook whose state was never set reads as STATE_NEED_ACTIVE.
	 */
	public final static int STATE_NEED_ACTIVE = 0;
	public final static int STATE_NEED_ACTIVE_VERSION_163 =11;
	public final static int STATE_VIP_3 =12;
	
	private String name;
	
	/**
	 * Independent of any RecitePlan.totalWordNum; nothing here copies one into the other.
	 */
	private int wordNum;
	
	private int offlineSize;
	
	private String desc;
	
	private int state;
	
	/**
	 * Stored as an opaque string; nothing here downloads from it or checks that it is well formed.
	 */
	private String downloadUrl;
	
	public String getDesc() {
		return desc;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getName() {
		return name;
	}

	public int getOfflineSize() {
		return offlineSize;
	}

	public int getState() {
		return state;
	}

	public int getWordNum() {
		return wordNum;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOfflineSize(int offlineSize) {
		this.offlineSize = offlineSize;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setWordNum(int wordNum) {
		this.wordNum = wordNum;
	}

}
