package com.renvetor.atourong.model;

import com.galrorel.common.model.BaseModel;

/**
 * Answer to marking the coupon hint read; the main screen hides the tip whatever it holds.
 */
public class SetCouponsHintReadModel extends BaseModel {
}
