package com.renvetor.atourong.widget.refreshlinear;

/**
 * Content of a PullToRefreshLayout: tells the layout whether a pull may start.
 */
interface Pullable {
	/** True when the content may be pulled down (refresh). */
	boolean canPullDown();

	/** True when the content may be pulled up (load more). */
	boolean canPullUp();
}
