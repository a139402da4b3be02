package com.renvetor.atourong.widget.refreshlinear;

import android.os.AsyncTask;

/**
 * Refresh started from code: pulls the header down step by step (one step each params[0] ms) to
 * 4/3 of the threshold, then switches to REFRESHING, calls the refresh listener and lets the
 * header settle at the threshold.
 */
class RefreshTask extends AsyncTask<Integer, Float, String> {
	private static final float STEP = 8;

	private final PullToRefreshLayout layout;

	RefreshTask(PullToRefreshLayout layout) {
		this.layout = layout;
	}

	@Override
	protected void onPreExecute() {
		if (layout.refreshAnimationFinishedListener != null) {
			layout.refreshAnimationFinishedListener.onRefreshStart();
		}
	}

	@Override
	protected String doInBackground(Integer... params) {
		while (layout.pullDownY < 4 / 3f * layout.pullDownMax) {
			layout.pullDownY += STEP;
			publishProgress(layout.pullDownY);
			try {
				Thread.sleep(params[0]);
			} catch (InterruptedException e) {
				break;
			}
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Float... values) {
		if (layout.pullDownY > layout.pullDownMax && layout.state == PullToRefreshLayout.INIT) {
			layout.changeState(PullToRefreshLayout.RELEASE_TO_REFRESH);
		}
		layout.requestLayout();
	}

	@Override
	protected void onPostExecute(String result) {
		layout.changeState(PullToRefreshLayout.REFRESHING);
		if (layout.refreshListener != null) {
			layout.refreshListener.onRefresh(layout);
		}
		layout.startAutoScroll();
	}
}
