/*
 * Shows a full-screen, swipeable guide of four images with a row of dot indicators, then routes
 * the user onward when the enter button is tapped. initView builds the page and dot views. A page
 * listener keeps the selected dot and the button's visibility matched to the current page. On
 * entry, the gesture-lock state and the remaining attempt count decide whether gesture login,
 * password login or the main screen opens next.
 */
package com.renvetor.atourong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.c.b_2;

import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.LoginUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.router.routerlib.Router;
import com.renvetor.atourong.R;
import com.renvetor.atourong.adapter.MultiPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */

public class GuideActivity extends BaseActivity {
    @BindView(R.id.vpGuide)
    ViewPager vpGuide;
    @BindView(R.id.llGuideDots)
    LinearLayout llGuideDots;
    @BindView(R.id.btnEnter)
    TextView btnEnter;
    private List<View> pages;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Done before super.onCreate, because requestWindowFeature has to be called before any
        // content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setAttributes(new WindowManager.LayoutParams(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean showTransluentStatus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        initPager();
    }

    @OnClick(R.id.btnEnter)
    public void onClick() {
        enterApp();
    }

    private void enterApp() {
        // Remaining gesture attempts: above zero allows gesture login, exactly zero means they are
        // used up, and a negative value goes to the main screen.
        final int state = AppUtils.getGestureRemainingTimes();
        boolean isGestureLockSet = LoginUtils.isGestureLockSet(this);
        if (isGestureLockSet) {
            if (state > 0) {
                Router.build("skip://GestureLoginActivity").create().navigate(this,true);
            } else if (state == 0) {
                // After the toast, the count is set to -1, so a later entry takes the main-screen
                // branch instead of repeating this. The bundle tells login to return to
                // MainActivity.
                ToastUtils.showToast(this, getResources().getString(R.string.recommend_toast_all_wrong_relogin));
                AppUtils.setGestureRemainingTimes(-1);
                Bundle bundle = new Bundle();
                bundle.putString("goClass", MainActivity.class.getName());
                bundle.putBoolean("is_back_to_main",true);
                Router.build("skip://LoginActivity").create().with(bundle).navigate(this,true);
            } else {
                Router.build("skip://MainActivity").create().navigate(this,true);
            }
        } else {
            // Without a gesture lock, the stored version code is raised to the value from
            // b_2.d.a(this), never lowered, before the main screen opens.
            if(AppUtils.getSavedVersionCode() < b_2.d.a(this)) {
                AppUtils.setSavedVersionCode(b_2.d.a(this));
            }
            Router.build("skip://MainActivity").create().navigate(this,true);
        }
    }

    private void initPager() {
        initPages();
        vpGuide.setAdapter(new MultiPagerAdapter<>(pages));
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the dot at the new position is selected; the enter button appears only on
                // the last page, for example position 3 with 4 dots.
                for (int i = 0; i < llGuideDots.getChildCount(); i++) {
                    if (i == position) {
                        llGuideDots.getChildAt(i).setSelected(true);
                    } else {
                        llGuideDots.getChildAt(i).setSelected(false);
                    }
                }
                if (position == llGuideDots.getChildCount() - 1) {
                    btnEnter.setVisibility(View.VISIBLE);
                } else {
                    btnEnter.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initPages() {
        pages = new ArrayList<>();
        // The length of this array sets both the page count and the dot count.
        int[] resIds = {R.mipmap.common_iv_src_guide_first, R.mipmap.common_iv_src_guide_sec, R.mipmap.common_iv_src_guide_third, R.mipmap.common_iv_src_guide_four};
        for (int resId : resIds) {
            pages.add(createPageView(resId));
        }
        addDots(resIds.length);
    }

    private void addDots(int len) {
        for (int i = 0; i < len; i++) {
            llGuideDots.addView(createDotView());
        }
        // The first dot starts selected because no page change has happened yet; an empty image
        // array would make getChildAt return null here.
        llGuideDots.getChildAt(0).setSelected(true);
    }

    private View createDotView() {
        // Inflated with no parent, so the root layout parameters of the dot layout are not applied
        // until the view is added to llGuideDots.
        return LayoutInflater.from(this).inflate(R.layout.layout_guide_dot, null);
    }

    private View createPageView(int resId) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_guide_item, null);
        ImageView imgGuide = (ImageView) view.findViewById(R.id.imgGuide);
        imgGuide.setImageResource(resId);
        return view;
    }

}
