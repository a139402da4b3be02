/*
 * Deserializes a list payload made of one selected FinaceInfoDetailData, a list of
 * FinaceInfoDetailData entries, and three top-level strings, each bound by an annotated setter.
 * Both FinaceInfoListJson and FinaceInfoInvestorListJson carry it as their data object.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FinaceInfoList extends BaseData {

  FinaceInfoDetailData select_data;
  /**
   * This list is null when "x_list" is absent. Jackson would derive the name "xlist" from
   * setXList, so the annotation on that setter is what maps the "x_list" key.
   */
  private List<FinaceInfoDetailData> x_list;
  String amount;
  String amount_view;
  String protocol_name;

  public FinaceInfoList() {
  }

  /**
   * Builds the same empty object as the no-argument constructor, whatever string is passed.
   */
  public FinaceInfoList(String ignoreThisParam) {
  }

  public String getAmount() {
    return amount;
  }

  public String getAmount_view() {
    return amount_view;
  }

  public String getProtocol_name() {
    return protocol_name;
  }

  public FinaceInfoDetailData getSelect_data() {
    return select_data;
  }

  public List<FinaceInfoDetailData> getXList() {
    return x_list;
  }  
  
  @JsonProperty("amount")
  public void setAmount(String amount) {
    this.amount = amount;
  }

  @JsonProperty("amount_view")
  public void setAmount_view(String amount_view) {
    this.amount_view = amount_view;
  }
    
  @JsonProperty("protocol_name")
  public void setProtocol_name(String protocol_name) {
    this.protocol_name = protocol_name;
  }
  
  @JsonProperty("select_data")
  public void setSelect_data(FinaceInfoDetailData select_data) {
    this.select_data = select_data;
  }
  
  @JsonProperty("x_list")
  public void setXList(List<FinaceInfoDetailData> x_list) {
    this.x_list = x_list;
  }
}
