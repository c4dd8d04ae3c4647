/*
 * Holds one segmentation result: Gson annotations map the JSON key "input" to src and "tokens" to
 * the token list, and each token carries a part of speech, a reading and a surface form. segment
 * is a plain field that callers may fill themselves, for example by joining the token words.
 */
package com.selverel.cookbook.module.segment;

import com.google.gson.annotations.SerializedName;
import com.alsania.base.CloudObject;

import java.io.Serializable;
import java.util.List;

public class JapaneseSegmentEntity extends CloudObject {

  private int mode;
  private String segment;
  /**
   * Uses the same key, "input", that the request body uses for the text sent.
   */
  @SerializedName("input") private String src;
  @SerializedName("tokens") private List<TokenEntity> tokenEntityList;

  public int getMode() {
    return mode;
  }

  public String getSegment() {
    return segment;
  }

  public String getSrc() {
    return src;
  }

  public List<TokenEntity> getTokenEntityList() {
    return tokenEntityList;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public void setSegment(String segment) {
    this.segment = segment;
  }

  public void setSrc(String src) {
    this.src = src;
  }

  public void setTokenEntityList(List<TokenEntity> tokenEntityList) {
    this.tokenEntityList = tokenEntityList;
  }

  /**
   * One token of the result; its JSON key "surface" fills word.
   */
  public static class TokenEntity implements Serializable {
    private String partOfSpeech;
    private String reading;
    @SerializedName("surface") private String word;

    public String getPartOfSpeech() {
      return partOfSpeech;
    }

    public String getReading() {
      return reading;
    }

    public String getWord() {
      return word;
    }

    public void setPartOfSpeech(String partOfSpeech) {
      this.partOfSpeech = partOfSpeech;
    }

    public void setReading(String reading) {
      this.reading = reading;
    }

    public void setWord(String word) {
      this.word = word;
    }
  }
}
