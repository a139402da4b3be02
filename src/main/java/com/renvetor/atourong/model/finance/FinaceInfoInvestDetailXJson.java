/*
 * Envelope for a response whose "data" object is read into FinaceInfoInvestDetailXData through
 * setData; keys with no matching property are skipped instead of failing the read.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FinaceInfoInvestDetailXJson extends BaseJson {
  
  private FinaceInfoInvestDetailXData data;

  public FinaceInfoInvestDetailXData getData() {
    return data;
  }

  @JsonProperty("data")
  public void setData(FinaceInfoInvestDetailXData data) {
    this.data = data;
  }
  
}
