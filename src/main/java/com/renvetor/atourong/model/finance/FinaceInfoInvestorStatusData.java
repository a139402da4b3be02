/*
 * Holds one order's id, status, two project names, an icon value and a two-dimensional string
 * table read from a "data" object. Jackson builds it with the no-argument constructor and fills it
 * through the annotated setters. FinaceInfoInvestorStatusJson is the wrapper that carries it.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FinaceInfoInvestorStatusData extends BaseData {
  
  /**
   * These fields are public, so code can read or overwrite them without going through the setters;
   * they stay null when their key is absent.
   */
  public String order_id;
  
  public String status;
  
  public String prj_business_type_name;
  
  public String prj_name;
  
  private String show_security_icon;
  
  /**
   * Rows of strings taken from a JSON array of arrays; rows may differ in length. The setter keeps
   * the array it is given, and the getter returns that same array, so changes by a caller show
   * here.
   */
  private String[][] content;

  public FinaceInfoInvestorStatusData() {
  }

  /**
   * Builds the same empty object as the no-argument constructor, whatever string is passed.
   */
  public FinaceInfoInvestorStatusData(String ignoreThisParam) {
  }

  public String[][] getContent() {
    return content;
  }

  public String getOrder_id() {
    return order_id;
  }

  public String getPrj_business_type_name() {
    return prj_business_type_name;
  }

  public String getPrj_name() {
    return prj_name;
  }

  public String getShow_security_icon() {
    return show_security_icon;
  }

  public String getStatus() {
    return status;
  }

  @JsonProperty("content")
  public void setContent(String[][] content) {
    this.content = content;
  }

  @JsonProperty("order_id")
  public void setOrder_id(String order_id) {
    this.order_id = order_id;
  }
  
  @JsonProperty("prj_business_type_name")
  public void setPrj_business_type_name(String prj_business_type_name) {
    this.prj_business_type_name = prj_business_type_name;
  }
  
  @JsonProperty("prj_name")
  public void setPrj_name(String prj_name) {
    this.prj_name = prj_name;
  }

  @JsonProperty("show_security_icon")
  public void setShow_security_icon(String show_security_icon) {
    this.show_security_icon = show_security_icon;
  }
  
  @JsonProperty("status")
  public void setStatus(String status) {
    this.status = status;
  }
}
