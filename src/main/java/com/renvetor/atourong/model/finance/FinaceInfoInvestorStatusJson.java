/*
 * Envelope for a response whose "data" object is deserialized into FinaceInfoInvestorStatusData
 * through setData; keys with no matching property are skipped rather than failing the read.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FinaceInfoInvestorStatusJson extends BaseJson {
  
  private FinaceInfoInvestorStatusData data;

  public FinaceInfoInvestorStatusData getData() {
    return data;
  }

  @JsonProperty("data")
  public void setData(FinaceInfoInvestorStatusData data) {
    this.data = data;
  }
}
