/*
 * Mutable record of a study plan for one word book, holding word counts, a day count, three long
 * timestamps and a learning flag. RecitePlanDao stores each field in a RECITE_PLAN column keyed by
 * wordBookId. It rebuilds instances through the eleven-argument constructor, whose parameter order
 * matches the column order.
 */
package com.selverel.cookbook.module.word.entity;

import com.alsania.base.CloudObject;

public class RecitePlan extends CloudObject{

	/**
	 * Primary key of RECITE_PLAN; RecitePlanDao.hasKey reports false while this is null.
	 */
	private String wordBookId;
	
	private String wordBookName;
	
	private int totalWordNum;
	
	private int dailyWordNum;
	
	private int totalRecitedNum;
	
	private int todayRecitedNum;
	
	private int days;
	
	/**
	 * todayTime, startTime and endTime are stored as INTEGER columns; nothing here fixes their
	 * unit.
	 */
	private long todayTime;
	
	private long startTime;
	
	private long endTime;
	
	/**
	 * One field behind two getter names (getIsLearning, isLearning) and two setter names
	 * (setIsLearning, setLearning); the DAO uses the getIsLearning/setIsLearning pair, but either
	 * pair reads or writes the same value.
	 */
	private boolean isLearning;
	
	/**
	 * Leaves every count and time at 0, both strings null and the flag false; RecitePlanDao's
	 * in-place readEntity fills instances like this.
	 */
	public RecitePlan(){
	}
	
	/**
	 * Parameter order equals column offsets 0 to 10 in RecitePlanDao.readEntity; since five ints
	 * and three longs sit next to each other, swapping two of them still compiles but silently
	 * stores values in the wrong fields.
	 */
	public RecitePlan(String wordBookId, String wordBookName, int totalWordNum,
			int dailyWordNum, int totalRecitedNum, int todayRecitedNum,
			int days, long todayTime, long startTime, long endTime, boolean isLearning) {
		super();
		this.wordBookId = wordBookId;
		this.wordBookName = wordBookName;
		this.totalWordNum = totalWordNum;
		this.dailyWordNum = dailyWordNum;
		this.totalRecitedNum = totalRecitedNum;
		this.todayRecitedNum = todayRecitedNum;
		this.days = days;
		this.todayTime = todayTime;
		this.startTime = startTime;
		this.endTime = endTime;
		this.isLearning = isLearning;
	}

	public int getDailyWordNum() {
		return dailyWordNum;
	}

	public int getDays() {
		return days;
	}

	public long getEndTime() {
		return endTime;
	}

	public boolean getIsLearning() {
		return isLearning;
	}

	public long getStartTime() {
		return startTime;
	}

	public int getTodayRecitedNum() {
		return todayRecitedNum;
	}

	public long getTodayTime() {
		return todayTime;
	}

	public int getTotalRecitedNum() {
		return totalRecitedNum;
	}

	public int getTotalWordNum() {
		return totalWordNum;
	}

	public String getWordBookId() {
		return wordBookId;
	}

	public String getWordBookName() {
		return wordBookName;
	}

	public boolean isLearning() {
		return isLearning;
	}

	public void setDailyWordNum(int dailyWordNum) {
		this.dailyWordNum = dailyWordNum;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setIsLearning(boolean isLearning) {
		this.isLearning = isLearning;
	}

	/**
	 * Same effect as setIsLearning.
	 */
	public void setLearning(boolean isLearning) {
		this.isLearning = isLearning;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setTodayRecitedNum(int todayRecitedNum) {
		this.todayRecitedNum = todayRecitedNum;
	}

	public void setTodayTime(long todayTime) {
		this.todayTime = todayTime;
	}

	public void setTotalRecitedNum(int totalRecitedNum) {
		this.totalRecitedNum = totalRecitedNum;
	}

	public void setTotalWordNum(int totalWordNum) {
		this.totalWordNum = totalWordNum;
	}

	public void setWordBookId(String wordBookId) {
		this.wordBookId = wordBookId;
	}

	public void setWordBookName(String wordBookName) {
		this.wordBookName = wordBookName;
	}
	
	
}
