/*
 * Callback that receives the FlowTagLayout, the tapped tag view and its position.
 */
package com.galrorel.common.widget.flowtag;

import android.view.View;

public interface OnTagClickListener {
    void onTagClick(FlowTagLayout parent, View view, int position);
}
