/*
 * Adds no fields to BaseModel, so a response read into it keeps only what BaseModel holds.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;
import java.io.Serializable;

public class SendSwitchAutoInvestJsonModel extends BaseModel implements Serializable {
}
