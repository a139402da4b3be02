/*
 * Callback that receives the FlowTagLayout and the list of selected tag positions.
 */
package com.galrorel.common.widget.flowtag;

import java.util.List;

public interface OnTagsSelectedListener {
    void onTagsSelected(FlowTagLayout parent, List<Integer> positions);
}
