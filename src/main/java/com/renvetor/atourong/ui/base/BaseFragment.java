package com.renvetor.atourong.ui.base;

import android.support.v4.app.Fragment;

/**
 * Base of the old version's fragments (support library fragment hosted by BaseActivity2 screens).
 */
public class BaseFragment extends Fragment {
}
