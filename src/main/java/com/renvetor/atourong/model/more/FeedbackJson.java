package com.renvetor.atourong.model.more;

import com.renvetor.atourong.model.BaseJson;

/**
 * Answer of sending feedback.
 */
public class FeedbackJson extends BaseJson {
}
