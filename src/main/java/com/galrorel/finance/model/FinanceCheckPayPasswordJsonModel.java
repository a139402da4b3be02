/*
 * Adds no fields or methods, so an instance carries only what BaseModel defines.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class FinanceCheckPayPasswordJsonModel extends BaseModel {
}
