/*
 * Holds one Japanese song's lyric record as plain mutable fields behind getters and setters, with
 * no checks on any value. The search fragment gets lists of it from the lyrics search API, and it
 * hands single items on to the detail screen.
 */
package com.selverel.cookbook.module.lyrics;

import com.alsania.base.CloudObject;

/**
 * 日语歌词
 */
public class Lyrics2 extends CloudObject {
	private String song;  // 歌名
	private String singer;  // 歌手
	private String album; // 专辑
	private String lyricist;  // 作词
	private String composer; // 作曲
	/**
	 * Lyric text as stored. The kana rendering is kept apart in lyricKana, and the split form in
	 * lyricSplit.
	 */
	private String lyric;
	private String lyricKana;  // 假名歌词
	private String lyricSplit;
	private String cover; // 专辑图片
	/**
	 * A plain int that setState stores without a range check. Nothing in these files gives meaning
	 * to its values.
	 */
	private int state;

	public String getAlbum() {
		return album;
	}

	public String getComposer() {
		return composer;
	}

	public String getCover() {
		return cover;
	}

	public String getLyric() {
		return lyric;
	}

	public String getLyricKana() {
		return lyricKana;
	}

	public String getLyricSplit() {
		return lyricSplit;
	}

	public String getLyricist() {
		return lyricist;
	}

	public String getSinger() {
		return singer;
	}

	public String getSong() {
		return song;
	}

	public int getState() {
		return state;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public void setComposer(String composer) {
		this.composer = composer;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setLyric(String lyric) {
		this.lyric = lyric;
	}

	public void setLyricKana(String lyricKana) {
		this.lyricKana = lyricKana;
	}

	public void setLyricSplit(String lyricSplit) {
		this.lyricSplit = lyricSplit;
	}

	public void setLyricist(String lyricist) {
		this.lyricist = lyricist;
	}

	public void setSinger(String singer) {
		this.singer = singer;
	}

	public void setSong(String song) {
		this.song = song;
	}

	public void setState(int state) {
		this.state = state;
	}
}
