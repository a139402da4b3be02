/*
 * Wraps a response whose "data" object deserializes into FinaceInfoList, the same payload type
 * FinaceInfoListJson uses; keys with no matching property are skipped.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FinaceInfoInvestorListJson extends BaseJson {

  private FinaceInfoList data;

  public FinaceInfoList getData() {
    return data;
  }

  @JsonProperty("data")
  public void setData(FinaceInfoList data) {
    this.data = data;
  }
}
