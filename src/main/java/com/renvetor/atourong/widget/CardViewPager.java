/*
 * Shows a horizontally paged, auto-scrolling strip of banner cards with a row of page indicators
 * underneath. setBanners is the entry point: it wraps the list with a copy of the last banner in
 * front and a copy of the first at the back, builds the indicators and a fresh BannerPagerAdapter,
 * and starts the timer. The page-change listener keeps the indicators in step and snaps off the
 * copies. autoScrollTask, touch dispatch and window attach/detach share one Handler, whose queue
 * they clear and refill. Card clicks are reported through OnRvBannerClickListener with the
 * BannerBean behind the card.
 */
package com.renvetor.atourong.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.baseutilslibary.widget.RoundImageView;
import com.renvetor.atourong.R;
import com.renvetor.atourong.bean.BannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 *  卡片式轮播广告栏
 */

public class CardViewPager extends LinearLayout {
    ViewPager viewPager;
    LinearLayout indicatorContainer;

    /**
     * This Handler only ever carries autoScrollTask, so removeCallbacksAndMessages(null) stops
     * every pending scroll at once.
     */
    private Handler handler = new Handler();
    /**
     * Set from touch dispatch; autoScrollTask checks it and stops re-posting itself while it is
     * true.
     */
    private boolean userTouching = false;
    /**
     * Delay in milliseconds between automatic page advances; read from the layout attributes, with
     * 6000 as the default.
     */
    private int autoScrollInterval;
    // card elevation scale will be multiply by this factor
    int elevationScale = 2;
    private List<ImageView> indicators;
    /**
     * The list the adapter shows. With more than one banner it includes the two wrap-around
     * copies, so its size is the real count plus 2.
     */
    private List<BannerBean> banners;
    private final Drawable selectedDrawable;
    private final Drawable unselectedDrawable;
    private BannerPagerAdapter pagerAdapter;
    private int indicatorMargin;

    public CardViewPager(Context context) {
        this(context, null);
    }

    public CardViewPager(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CardViewPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_card_page, this, true);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // The pager is half the screen width tall, e.g. 540 px on a 1080 px wide screen.
        LayoutParams vpLayoutPaRams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(context) / 2);
        vpLayoutPaRams.setMargins(0, 0, 0, dp2px(8));
        viewPager.setLayoutParams(vpLayoutPaRams);
        // Keeps three pages on each side of the current one alive, so neighbouring cards stay laid
        // out during the wrap-around jumps.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(dp2px(5));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // Indicator i belongs to adapter position i + 1, because position 0 holds the copy
                // of the last banner. With banners A, B, C the list is C, A, B, C, A, so position
                // 1 lights indicator 0. On a copy position (0 or 4) no index matches; the jump in
                // onPageScrollStateChanged then selects the real page.
                if (banners.size() > 1) {
                    for (int i = 0; i < indicators.size(); i++) {
                        // Drawables are used only when both attributes were given. Otherwise the
                        // indicators are plain colour bars, with one colour resource for the
                        // current page and another for the rest.
                        if (unselectedDrawable != null && selectedDrawable != null) {
                            if (position - 1 == i) {
                                indicators.get(i).setImageDrawable(selectedDrawable);
                            } else {
                                indicators.get(i).setImageDrawable(unselectedDrawable);
                            }
                        } else {
                            if (position - 1 == i) {
                                indicators.get(i).setBackgroundColor(getResources().getColor(R.color.common_common_app_theme_blue));

                            } else {
                                indicators.get(i).setBackgroundColor(getResources().getColor(R.color.account_bg_gray_five));

                            }
                        }
                    }
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (banners.size() > 1) {
                    // Once a scroll settles on a copy, jump without animation to the real page it
                    // duplicates. With a count of 5, item 4 goes to 1 and item 0 goes to 3.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1) {
                            viewPager.setCurrentItem(1, false);
                        } else if (viewPager.getCurrentItem() == 0) {
                            viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 2, false);
                        }
                    }
                }
            }
        });

        indicatorContainer = (LinearLayout) view.findViewById(R.id.indicatorContainer);
        LayoutParams indicatorLayoutPaRams = new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(20));
        indicatorContainer.setLayoutParams(indicatorLayoutPaRams);

        // 根据属性设置自动滚动间隔和指示器图标
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardViewPager);
        // Styleable indices are read directly; a missing attribute gives null drawables and a zero
        // margin.
        autoScrollInterval = a.getInt(5, 6000);
        selectedDrawable = a.getDrawable(1);
        unselectedDrawable = a.getDrawable(4);
        indicatorMargin = a.getDimensionPixelSize(0, 0);
        a.recycle();

        indicators = new ArrayList<>();
        banners = new ArrayList<>();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Handling dispatch rather than onTouchEvent sees every event of a gesture, even the ones
        // the pager consumes. Each down or move cancels the pending scroll, and lifting or
        // cancelling schedules a fresh one a full interval later.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                userTouching = true;
                handler.removeCallbacksAndMessages(null);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                userTouching = false;
                handler.postDelayed(autoScrollTask, autoScrollInterval);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Both internal lists are cleared first, so a second call replaces the banners rather than
     * appending. An empty list gives an adapter with no pages and no indicators. A single banner
     * gets one indicator and no copies, and this method starts no timer for it.
     */
    public void setBanners(Context context, List<BannerBean> banners) {
        this.banners.clear();
        this.indicators.clear();
        this.banners.addAll(banners);
        if (banners.size() > 1) {
            // Order matters: the first banner is appended before the last is inserted at index 0,
            // giving last, b0 … bn-1, first.
            this.banners.add(banners.get(0));
            this.banners.add(0, banners.get(banners.size() - 1));
            initIndicators(context);
            pagerAdapter = new BannerPagerAdapter();
            pagerAdapter.setBanners(this.banners);
            viewPager.setAdapter(pagerAdapter);
            // Item 1 is the first real banner.
            viewPager.setCurrentItem(1);
            // Clears any timer from an earlier list before starting a new one.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(autoScrollTask, autoScrollInterval);
        } else {
            initIndicators(context);
            pagerAdapter = new BannerPagerAdapter();
            pagerAdapter.setBanners(this.banners);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Advances one page and re-posts itself only when the user is not touching; a touch ends the
     * chain and the up event starts it again. Landing on the trailing copy is resolved by the idle
     * snap back to item 1.
     */
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (!userTouching) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                handler.postDelayed(this, autoScrollInterval);
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cleared before posting, so a re-attach never leaves two chains running.
        handler.removeCallbacksAndMessages(null);
        if (banners.size() > 1) {
            handler.postDelayed(autoScrollTask, autoScrollInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so nothing keeps paging the detached view.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * Builds one indicator per real banner: the list size minus the two copies when there are
     * several, otherwise the size itself (0 or 1).
     */
    private void initIndicators(Context context) {
        indicatorContainer.removeAllViews();
        int indicatorsNum;
        if (banners.size() > 1) {
            indicatorsNum = banners.size() - 2;
        } else {
            indicatorsNum = banners.size();
        }

        for (int i = 0; i < indicatorsNum; i++) {
            AppCompatImageView imageView;
            if (indicatorsNum > 1 && i == 0) {
                imageView = createIndicatorView(context, getResources().getColor(R.color.account_bg_gray_five));
            } else {
                imageView = createIndicatorView(context, getResources().getColor(R.color.common_common_app_theme_blue));

            }
            indicators.add(imageView);
            indicatorContainer.addView(imageView);
        }
    }

    @NonNull
    private AppCompatImageView createIndicatorView(Context context, int color) {
        AppCompatImageView imageView = new AppCompatImageView(context);
        // Each indicator is a 30 × 5 dp bar, with the attribute margin on both sides.
        LayoutParams params = new LayoutParams(dp2px(30), dp2px(5));
        params.setMargins(indicatorMargin, 0, indicatorMargin, 0);
        imageView.setLayoutParams(params);
        if (unselectedDrawable != null && selectedDrawable != null) {
            imageView.setImageDrawable(unselectedDrawable);
        } else {
            imageView.setBackgroundColor(color);
        }
        return imageView;
    }

    /**
     * Uses the system display metrics rather than this view's context; at a density of 2, dp2px(8)
     * is 16.
     */
    private int dp2px(int dpValue) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, dm));
    }

    /**
     * A new adapter is created on every setBanners call, so its own list starts empty and its
     * setBanners only appends.
     */
    class BannerPagerAdapter extends PagerAdapter {
        private float cardElevation;
        private List<BannerBean> banners = new ArrayList<>();

        public void setBanners(List<BannerBean> banners) {
            this.banners.addAll(banners);
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated page view itself as the key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_card, container, false);
            container.addView(itemView);
            // The modulo returns the position unchanged for every position below getCount. It is
            // never reached with an empty list, because getCount is then 0.
            final BannerBean banner = banners.get(position % banners.size());
            RoundImageView imageView = (RoundImageView) itemView.findViewById(R.id.imageView);
            Glide.with(container.getContext()).load(banner.getImgUrl()).crossFade().placeholder(R.mipmap.recommend_iv_src_banner_loading).error(R.mipmap.recommend_iv_src_banner_default).into(imageView);
            CardView cardView = (CardView) itemView.findViewById(R.id.cardView);
            // The banner is captured per page, so a copy page reports the same BannerBean as the
            // real page. The listener field is read at click time, so it may be set after
            // setBanners.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (bannerClickListener != null) {
                        bannerClickListener.onClick(banner);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // The elevation of the first inflated card is remembered and reused; max elevation
            // becomes that value times elevationScale, e.g. 4 gives 8.
            if (cardElevation == 0) {
                cardElevation = cardView.getCardElevation();
            }
            cardView.setMaxCardElevation(cardElevation * elevationScale);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private OnRvBannerClickListener bannerClickListener;

    /**
     * 对外监听BannerBean的点击
     */
    public interface OnRvBannerClickListener {
        void onClick(BannerBean recommentBannerBean);
    }

    public void setOnRvBannerClickListener(OnRvBannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }


}
