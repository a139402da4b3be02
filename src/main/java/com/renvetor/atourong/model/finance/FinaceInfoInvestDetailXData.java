/*
 * Carries seven yield and rate values of an investment detail as raw JSON strings, all of them
 * keys that FinaceInfoDetailData also binds. Jackson fills the fields through setters that each
 * name their snake_case key, and FinaceInfoInvestDetailXJson holds an instance under its "data"
 * key.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

/**
 * Extra keys are ignored, so this type can read a fuller detail object and keep only these values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FinaceInfoInvestDetailXData extends BaseData {
  
  /**
   * An absent key leaves its field null; nothing here parses or checks the strings as numbers.
   */
  String yield;
  
  String addon_rate;
  
  String benxi;
  
  String award_rate;
  
  String base_rate;
  
  String year_rate;
  
  String total_rate;

  public String getAddon_rate() {
    return addon_rate;
  }

  public String getAward_rate() {
    return award_rate;
  }

  public String getBase_rate() {
    return base_rate;
  }

  public String getBenxi() {
    return benxi;
  }

  public String getTotal_rate() {
    return total_rate;
  }

  public String getYear_rate() {
    return year_rate;
  }

  public String getYield() {
    return yield;
  }

  @JsonProperty("addon_rate")
  public void setAddon_rate(String addon_rate) {
    this.addon_rate = addon_rate;
  }
  
  @JsonProperty("award_rate")
  public void setAward_rate(String award_rate) {
    this.award_rate = award_rate;
  }
  
  @JsonProperty("base_rate")
  public void setBase_rate(String base_rate) {
    this.base_rate = base_rate;
  }
  
  @JsonProperty("benxi")
  public void setBenxi(String benxi) {
    this.benxi = benxi;
  }
  
  @JsonProperty("total_rate")
  public void setTotal_rate(String total_rate) {
    this.total_rate = total_rate;
  }
  
  @JsonProperty("year_rate")
  public void setYear_rate(String year_rate) {
    this.year_rate = year_rate;
  }
  
  @JsonProperty("yield")
  public void setYield(String yield) {
    this.yield = yield;
  }
}
