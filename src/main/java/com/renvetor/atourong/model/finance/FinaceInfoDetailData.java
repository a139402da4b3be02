/*
 * Holds the detail of one finance item as Jackson reads it from JSON. Each rate, amount, limit,
 * time and status is kept as the raw string received, and one primitive boolean flag sits beside
 * them. Jackson builds the object and fills it through the setters, most of which name their
 * snake_case key with @JsonProperty. When writing JSON, Jackson reads the object back through the
 * getters. FinaceInfoList uses this one type both for its select_data entry and for every element
 * of its x_list.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

import java.io.Serializable;

/**
 * JSON keys with no matching property are skipped rather than failing deserialization, so the
 * response may carry more fields than this class declares.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FinaceInfoDetailData extends BaseData implements Serializable {

  /**
   * These fields are package-private and have no initializers, so a key missing from the JSON
   * leaves its field null. Because amounts and rates stay strings, any code that does arithmetic
   * on them must parse them and handle null or non-numeric text.
   */
  String total_rate;
  String award_rate;
  String id;
  String time_limit;
  String time_limit_unit;
  String year_rate;
  String addon_rate;
  String base_rate;
  String moneyInvest;
  String yield;
  /**
   * This flag is primitive, so it is false unless the JSON sets it. Jackson names the property
   * after the accessors isCalcutor() and setCalcutor(), so the key it binds is "calcutor", not the
   * field name "isCalcutor".
   */
  boolean isCalcutor;
  String dateline_limit;
  String benxi;
  String default_amount;
  String min_amount;
  String low_amount_limit;
  String total_amount;
  String time_limit_day;
  String amount;
  String max_bid_amount;
  String min_bid_amount;
  /**
   * This field is public, unlike the fields around it, so code can read or assign it directly as
   * well as through its getter and setter.
   */
  public String is_available;
  String status;
  String amount_view;
  String total_amount_view;
  String yieldAmount;

  String high_amount_limit;
  String protocol_name;
  String max_amount_view;
  String min_amount_view;
  String start_bid_time;
  String order_status;
  String remaining_amount;
  String possible_yield;
  String remaining_amount_show;
  String remaining_amount_view;
  String remind_seconds;
  String remind_id;
  /**
   * This field is private, so even classes in this package reach it only through its getter and
   * setter.
   */
  private String remind_available;
  String max_amount;

  /**
   * Each getter returns the stored string unchanged, null included. When an instance is written to
   * JSON, Jackson takes the key from the text after get with the first letter lowered. So
   * getAddon_rate() writes "addon_rate", matching the key the setter reads.
   */
  public String getAddon_rate() {
    return addon_rate;
  }

  public String getAmount() {
    return amount;
  }

  public String getAmount_view() {
    return amount_view;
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

  public String getDateline_limit() {
    return dateline_limit;
  }

  public String getDefault_amount() {
    return default_amount;
  }

  public String getHigh_amount_limit() {
    return high_amount_limit;
  }

  public String getId() {
    return id;
  }

  public String getIs_available() {
    return is_available;
  }

  public String getLow_amount_limit() {
    return low_amount_limit;
  }

  public String getMax_amount() {
    return max_amount;
  }

  public String getMax_amount_view() {
    return max_amount_view;
  }

  public String getMax_bid_amount() {
    return max_bid_amount;
  }

  public String getMin_amount() {
    return min_amount;
  }

  public String getMin_amount_view() {
    return min_amount_view;
  }

  public String getMin_bid_amount() {
    return min_bid_amount;
  }

  public String getMoneyInvest() {
    return moneyInvest;
  }

  public String getOrder_status() {
    return order_status;
  }

  public String getPossible_yield() {
    return possible_yield;
  }

  public String getProtocol_name() {
    return protocol_name;
  }

  public String getRemaining_amount() {
    return remaining_amount;
  }

  public String getRemaining_amount_show() {
    return remaining_amount_show;
  }

  public String getRemaining_amount_view() {
    return remaining_amount_view;
  }

  public String getRemind_available() {
    return remind_available;
  }

  public String getRemind_id() {
    return remind_id;
  }

  public String getRemind_seconds() {
    return remind_seconds;
  }

  public String getStart_bid_time() {
    return start_bid_time;
  }

  public String getStatus() {
    return status;
  }

  public String getTime_limit() {
    return time_limit;
  }

  public String getTime_limit_day() {
    return time_limit_day;
  }

  public String getTime_limit_unit() {
    return time_limit_unit;
  }

  public String getTotal_amount() {
    return total_amount;
  }

  public String getTotal_amount_view() {
    return total_amount_view;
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

  public boolean isCalcutor() {
    return isCalcutor;
  }

  @JsonProperty("addon_rate")
  public void setAddon_rate(String addon_rate) {
    this.addon_rate = addon_rate;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  /**
   * This setter is also unannotated; the name after set, Amount_view, gives the key "amount_view".
   */
  public void setAmount_view(String amount_view) {
    this.amount_view = amount_view;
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

  /**
   * This binds the key "calcutor" and writes the field isCalcutor, whose name differs from the
   * property name.
   */
  public void setCalcutor(boolean calcutor) {
    isCalcutor = calcutor;
  }

  @JsonProperty("dateline_limit")
  public void setDateline_limit(String dateline_limit) {
    this.dateline_limit = dateline_limit;
  }

  @JsonProperty("default_amount")
  public void setDefault_amount(String default_amount) {
    this.default_amount = default_amount;
  }

  @JsonProperty("high_amount_limit")
  public void setHigh_amount_limit(String high_amount_limit) {
    this.high_amount_limit = high_amount_limit;
  }

  @JsonProperty("id")
  public void setId(String id) {
    this.id = id;
  }

  @JsonProperty("is_available")
  public void setIs_available(String is_available) {
    this.is_available = is_available;
  }

  @JsonProperty("low_amount_limit")
  public void setLow_amount_limit(String low_amount_limit) {
    this.low_amount_limit = low_amount_limit;
  }

  @JsonProperty("max_amount")
  public void setMax_amount(String max_amount) {
    this.max_amount = max_amount;
  }

  @JsonProperty("max_amount_view")
  public void setMax_amount_view(String max_amount_view) {
    this.max_amount_view = max_amount_view;
  }

  @JsonProperty("max_bid_amount")
  public void setMax_bid_amount(String max_bid_amount) {
    this.max_bid_amount = max_bid_amount;
  }

  @JsonProperty("min_amount")
  public void setMin_amount(String min_amount) {
    this.min_amount = min_amount;
  }

  @JsonProperty("min_amount_view")
  public void setMin_amount_view(String min_amount_view) {
    this.min_amount_view = min_amount_view;
  }

  @JsonProperty("min_bid_amount")
  public void setMin_bid_amount(String min_bid_amount) {
    this.min_bid_amount = min_bid_amount;
  }

  /**
   * This setter is unannotated, so Jackson binds the camelCase key "moneyInvest", unlike the
   * snake_case keys of the other setters. A key spelled money_invest would be skipped under
   * ignoreUnknown.
   */
  public void setMoneyInvest(String moneyInvest) {
    this.moneyInvest = moneyInvest;
  }

  @JsonProperty("order_status")
  public void setOrder_status(String order_status) {
    this.order_status = order_status;
  }

  @JsonProperty("possible_yield")
  public void setPossible_yield(String possible_yield) {
    this.possible_yield = possible_yield;
  }

  @JsonProperty("protocol_name")
  public void setProtocol_name(String protocol_name) {
    this.protocol_name = protocol_name;
  }

  @JsonProperty("remaining_amount")
  public void setRemaining_amount(String remaining_amount) {
    this.remaining_amount = remaining_amount;
  }

  @JsonProperty("remaining_amount_show")
  public void setRemaining_amount_show(String remaining_amount_show) {
    this.remaining_amount_show = remaining_amount_show;
  }

  @JsonProperty("remaining_amount_view")
  public void setRemaining_amount_view(String remaining_amount_view) {
    this.remaining_amount_view = remaining_amount_view;
  }

  @JsonProperty("remind_available")
  public void setRemind_available(String remind_available) {
    this.remind_available = remind_available;
  }

  @JsonProperty("remind_id")
  public void setRemind_id(String remind_id) {
    this.remind_id = remind_id;
  }

  @JsonProperty("remind_seconds")
  public void setRemind_seconds(String remind_seconds) {
    this.remind_seconds = remind_seconds;
  }

  @JsonProperty("start_bid_time")
  public void setStart_bid_time(String start_bid_time) {
    this.start_bid_time = start_bid_time;
  }

  @JsonProperty("status")
  public void setStatus(String status) {
    this.status = status;
  }

  @JsonProperty("time_limit")
  public void setTime_limit(String time_limit) {
    this.time_limit = time_limit;
  }

  @JsonProperty("time_limit_day")
  public void setTime_limit_day(String time_limit_day) {
    this.time_limit_day = time_limit_day;
  }

  @JsonProperty("time_limit_unit")
  public void setTime_limit_unit(String time_limit_unit) {
    this.time_limit_unit = time_limit_unit;
  }

  @JsonProperty("total_amount")
  public void setTotal_amount(String total_amount) {
    this.total_amount = total_amount;
  }

  @JsonProperty("total_amount_view")
  public void setTotal_amount_view(String total_amount_view) {
    this.total_amount_view = total_amount_view;
  }

  @JsonProperty("total_rate")
  public void setTotal_rate(String total_rate) {
    this.total_rate = total_rate;
  }

  @JsonProperty("year_rate")
  public void setYear_rate(String year_rate) {
    this.year_rate = year_rate;
  }

  /**
   * This setter is unannotated; Jackson binds it to the key "yield", the same key
   * FinaceInfoInvestDetailXData names explicitly on its own setter.
   */
  public void setYield(String yield) {
    this.yield = yield;
  }
}
