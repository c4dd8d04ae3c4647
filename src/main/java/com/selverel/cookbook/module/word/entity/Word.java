/*
 * Mutable data holder for one vocabulary word. It holds the word text, kana, tone, interpretation,
 * part of speech and a list of Example sentences, plus level, state and familiarity ints. It also
 * holds an owning word book id, voice, picture and video URIs, split forms, and nullable review,
 * collect, time and error values. The FAMILIARITY_ constants define an ordered 0 to 5 scale for
 * the familiarity field, but no method here checks the value or moves a word along that scale.
 */
package com.selverel.cookbook.module.word.entity;

import com.alsania.base.CloudObject;

import java.util.List;

/**
 * The FAMILIARITY_ constants below run from FAMILIARITY_NOT_STUDY at 0 up to FAMILIARITY_EASY at 5
 * in single steps, so comparisons such as familiarity >= FAMILIARITY_FAMILIAR follow their order.
 */
public class Word extends CloudObject{
	/**状态:未学习*/
	public final static int FAMILIARITY_NOT_STUDY = 0;
	/**状态:刚学习*/
	public final static int FAMILIARITY_NEW_1 = 1;
	/**状态:初熟悉*/
	public final static int FAMILIARITY_NEW_2 = 2;
	/**状态:再熟悉*/
	public final static int FAMILIARITY_NEW_3 = 3;
	/**状态:熟悉*/
	public final static int FAMILIARITY_FAMILIAR = 4;
	/**状态:熟知*/
	public final static int FAMILIARITY_EASY = 5;

	/**
	 * Key of this word, separate from the word text held in word.
	 */
	private String wordId;
	private String word;
	
	private String kana;
	private String tone;
	
	private String interpretation;
	private PartOfSpeech partOfSpeech;
	/**
	 * Stored and returned as the same reference given to the constructor or setter, so a caller
	 * who changes the list changes this word's examples; it is null after new Word().
	 */
	private List<Example> exampleList;
	
	/**
	 * level, state and familiarity are primitive ints defaulting to 0, so a word from the
	 * no-argument constructor starts at FAMILIARITY_NOT_STUDY.
	 */
	private int level;
	private int state;
	private int familiarity;
	
	/**
	 * Holds a word-book id in the same form as RecitePlan.wordBookId, though nothing here links
	 * the two objects.
	 */
	private String wordbookId;
	
	/**
	 * Each of voice and video has a network URI and a local URI stored independently; either may
	 * be null.
	 */
	private String voiceNetUri;
	private String voiceLocalUri;//local
	
	private String pictureUri;
	
	private String videoNetUri;
	private String videoLocalUri;//local
	
	/**
	 * Split forms sit beside word and kana and are set separately, so keeping them in step is the
	 * caller's job.
	 */
	private String wordSplit;
	private String kanaSplit;
	
	/**
	 * Unlike the int fields, these boxed Integer and Long fields start as null, and unboxing a
	 * null one into an int or long throws NullPointerException.
	 */
	private Integer review;
	private Integer collect;
	
	private Long startTime;
	private Long endTime;
	private Integer errorTimes;

	public Word() {
	}
	
	/**
	 * Argument order follows the field declarations; several neighbours share a type (three String
	 * URIs, two Long times), so swapped arguments compile without any error.
	 */
	public Word(String wordId, String word, String kana, String tone,
			String interpretation, PartOfSpeech partOfSpeech,
			List<Example> exampleList, int level, int state, int familiarity,
			String wordbookId, String voiceNetUri, String voiceLocalUri,
			String pictureUri, String videoNetUri, String videoLocalUri,
			String wordSplit, String kanaSplit, Integer review, Integer collect,
			Long startTime, Long endTime, Integer errorTimes) {
		super();
		this.wordId = wordId;
		this.word = word;
		this.kana = kana;
		this.tone = tone;
		this.interpretation = interpretation;
		this.partOfSpeech = partOfSpeech;
		this.exampleList = exampleList;
		this.level = level;
		this.state = state;
		this.familiarity = familiarity;
		this.wordbookId = wordbookId;
		this.voiceNetUri = voiceNetUri;
		this.voiceLocalUri = voiceLocalUri;
		this.pictureUri = pictureUri;
		this.videoNetUri = videoNetUri;
		this.videoLocalUri = videoLocalUri;
		this.wordSplit = wordSplit;
		this.kanaSplit = kanaSplit;
		this.review = review;
		this.collect = collect;
		this.startTime = startTime;
		this.endTime = endTime;
		this.errorTimes = errorTimes;
	}

	public Integer getCollect() {
		return collect;
	}

	public Long getEndTime() {
		return endTime;
	}

	public Integer getErrorTimes() {
		return errorTimes;
	}

	/**
	 * May return null, since nothing here fills the list by default.
	 */
	public List<Example> getExampleList() {
		return exampleList;
	}

	public int getFamiliarity() {
		return familiarity;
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

	public int getLevel() {
		return level;
	}

	public PartOfSpeech getPartOfSpeech() {
		return partOfSpeech;
	}

	public String getPictureUri() {
		return pictureUri;
	}

	public Integer getReview() {
		return review;
	}

	public Long getStartTime() {
		return startTime;
	}

	public int getState() {
		return state;
	}

	public String getTone() {
		return tone;
	}

	public String getVideoLocalUri() {
		return videoLocalUri;
	}

	public String getVideoNetUri() {
		return videoNetUri;
	}

	public String getVoiceLocalUri() {
		return voiceLocalUri;
	}

	public String getVoiceNetUri() {
		return voiceNetUri;
	}

	public String getWord() {
		return word;
	}

	public String getWordId() {
		return wordId;
	}

	public String getWordSplit() {
		return wordSplit;
	}

	public String getWordbookId() {
		return wordbookId;
	}

	public void setCollect(Integer collect) {
		this.collect = collect;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public void setErrorTimes(Integer errorTimes) {
		this.errorTimes = errorTimes;
	}

	public void setExampleList(List<Example> exampleList) {
		this.exampleList = exampleList;
	}

	/**
	 * Stores any int as given; nothing keeps it between FAMILIARITY_NOT_STUDY and
	 * FAMILIARITY_EASY.
	 */
	public void setFamiliarity(int familiarity) {
		this.familiarity = familiarity;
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

	public void setLevel(int level) {
		this.level = level;
	}

	public void setPartOfSpeech(PartOfSpeech partOfSpeech) {
		this.partOfSpeech = partOfSpeech;
	}

	public void setPictureUri(String pictureUri) {
		this.pictureUri = pictureUri;
	}

	public void setReview(Integer review) {
		this.review = review;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTone(String tone) {
		this.tone = tone;
	}

	public void setVideoLocalUri(String videoLocalUri) {
		this.videoLocalUri = videoLocalUri;
	}

	public void setVideoNetUri(String videoNetUri) {
		this.videoNetUri = videoNetUri;
	}

	public void setVoiceLocalUri(String voiceLocalUri) {
		this.voiceLocalUri = voiceLocalUri;
	}

	public void setVoiceNetUri(String voiceNetUri) {
		this.voiceNetUri = voiceNetUri;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public void setWordId(String wordId) {
		this.wordId = wordId;
	}

	public void setWordSplit(String wordSplit) {
		this.wordSplit = wordSplit;
	}

	public void setWordbookId(String wordbookId) {
		this.wordbookId = wordbookId;
	}
}
