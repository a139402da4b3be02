package com.galrorel.finance.model;

import java.io.Serializable;

/**
 * Common base of the repayment plan row types.
 */
public class FinaceItemRepaymentPlayInItem implements Serializable {
}
