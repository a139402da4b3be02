/*
 * Holds a summary of one finance item, namely an id, two rates and a time limit with its unit, as
 * raw JSON strings. The strings sit in public fields that the annotated setters also fill. The
 * keys match those of the same-named fields in FinaceInfoDetailData, and both types ignore unknown
 * keys, so the same JSON object can be read as either type.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FinaceInfoListData extends BaseData {
  
  /**
   * These fields are public, so code can read or overwrite them without the setters; each stays
   * null when its key is missing.
   */
  public String award_rate;
  
  public String id;
  
  public String time_limit;
  
  public String time_limit_unit;
  
  public String year_rate;

  public FinaceInfoListData() {
  }

  /**
   * Builds the same empty object as the no-argument constructor, whatever string is passed.
   */
  public FinaceInfoListData(String ignoreThisParam) {
  }

  public String getAward_rate() {
    return award_rate;
  }

  public String getId() {
    return id;
  }

  public String getTime_limit() {
    return time_limit;
  }
  
  public String getTime_limit_unit() {
    return time_limit_unit;
  }

  public String getYear_rate() {
    return year_rate;
  }

  @JsonProperty("award_rate")
  public void setAward_rate(String award_rate) {
    this.award_rate = award_rate;
  }
  
  @JsonProperty("id")
  public void setId(String id) {
    this.id = id;
  }
  
  @JsonProperty("time_limit")
  public void setTime_limit(String time_limit) {
    this.time_limit = time_limit;
  }
  
  @JsonProperty("time_limit_unit")
  public void setTime_limit_unit(String time_limit_unit) {
    this.time_limit_unit = time_limit_unit;
  }
  
  @JsonProperty("year_rate")
  public void setYear_rate(String year_rate) {
    this.year_rate = year_rate;
  }
}
