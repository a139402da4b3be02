package com.galrorel.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * What a pay, bid, cash-out or quit answer carries to its result screen (handed on as the
 * "FinancePayResultData" extra). Field names are the server's keys.
 */
public class FinancePayResultData implements Serializable {

}
