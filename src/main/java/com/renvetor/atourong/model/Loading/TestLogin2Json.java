package com.renvetor.atourong.model.Loading;

import com.galrorel.finance.model.TestLogin2JsonModel;

/**
 * Answer of the login check before a recharge, with whether a bank card is bound (the new
 * version's TestLogin2JsonModel) under the old screens' name.
 */
public class TestLogin2Json extends TestLogin2JsonModel {
}
