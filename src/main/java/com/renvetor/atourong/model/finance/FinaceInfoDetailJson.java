/*
 * Wraps a response whose "data" object Jackson deserializes into FinaceInfoDetail through setData,
 * skipping any top-level key with no matching property.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FinaceInfoDetailJson extends BaseJson {

  FinaceInfoDetail data;

  public FinaceInfoDetail getData() {
    return data;
  }

  @JsonProperty("data")
  public void setData(FinaceInfoDetail data) {
    this.data = data;
  }
}
