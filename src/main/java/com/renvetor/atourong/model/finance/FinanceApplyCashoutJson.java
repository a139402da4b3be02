/*
 * Response type with no fields of its own beyond BaseJson; unknown keys in the payload are
 * ignored.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.renvetor.atourong.model.BaseJson;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FinanceApplyCashoutJson extends BaseJson {
}
