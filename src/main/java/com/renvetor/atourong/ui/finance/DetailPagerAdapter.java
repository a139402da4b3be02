/*
 * Returns two fragments that both belong to the activity, so the pager never builds its own; the
 * second page's project id is attached only when that page is first asked for.
 */
package com.renvetor.atourong.ui.finance;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The two vertical pages of the savings-plan detail: the detail and, below it, the product
 * introduction (ManageFinanceInfoActivity_1) of the same project.
 */
public class DetailPagerAdapter extends FragmentPagerAdapter {

    private final ManageFinanceInfoActivity_2 activity;

    public DetailPagerAdapter(ManageFinanceInfoActivity_2 activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return activity.detailFragment;
        }
        // This is the activity's single intro instance, so a fragment that already has arguments
        // is returned unchanged and its id is set only once.
        Fragment intro = activity.previousActivity;
        if (intro.getArguments() == null) {
            Bundle args = new Bundle();
            Bundle own = activity.getIntent().getExtras();
            // xprj_id takes precedence over prj_id, and no extras gives a null id; for example,
            // extras holding only prj_id "12" yield "12".
            String id = own == null ? null : own.getString("xprj_id", own.getString("prj_id"));
            args.putString("prj_id", id);
            intro.setArguments(args);
        }
        return intro;
    }

    @Override
    public int getCount() {
        // The page count is fixed.
        return 2;
    }
}
