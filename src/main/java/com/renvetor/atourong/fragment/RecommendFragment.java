/*
 * Drives a home screen that shows a banner carousel, a rolling news line, a grid of entry icons,
 * two expandable product groups, a video card and two activity images, and routes taps on them to
 * web pages or other screens. Pull-to-refresh calls loadData, which asks getP() for projects, the
 * home content and, for a logged-in user, the password tip. Results come back through
 * showProjects, showHome and showPwdTip, and onRefreshComplete closes the spinner only on every
 * second report. showHome and showPwdTip both feed dialogs into DialogQueueManager under key
 * 10003. Video playback is paused on scroll, pause, stop and hide, and onResume and the sticky
 * requestData subscriber exchange IndexedItem events with other screens over EventBus.
 */
package com.renvetor.atourong.fragment;

import android.app.Dialog;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galrorel.baseutilslibary.model.IndexedItem;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.baseutilslibary.widget.VerticalRollingTextView;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.callback.ObjectCallback;
import com.galrorel.common.bean.DialogManagerBean;
import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.DialogQueueManager;
import com.galrorel.common.utils.DialogUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.UpdateView;
import com.galrorel.common.widget.ConfirmTipDialog;
import com.galrorel.common.widget.MyExpandableListView;
import com.renvetor.atourong.widget.MyGridView;
import com.galrorel.common.widget.recycleview.SuperSwipeRefreshLayout;
import com.galrorel.common.widget.video.CustomMediaController;
import com.galrorel.common.widget.video.CustomVideoView;
import com.galrorel.finance.adapter.RecommendItemAdapter;
import com.galrorel.finance.model.FinanceTabItemProductItem;
import com.galrorel.router.routerlib.Router;
import com.renvetor.atourong.R;
import com.renvetor.atourong.adapter.AccountGridAdapter;
import com.renvetor.atourong.presenter.RecommendPresenter;
import com.renvetor.atourong.bean.BannerBean;
import com.renvetor.atourong.model.AccountModel;
import com.renvetor.atourong.model.RecommendModel;
import com.renvetor.atourong.model.RecommendPrjModel;
import com.renvetor.atourong.model.UpdatePwdTipModel;
import com.renvetor.atourong.widget.CardViewPager;
import com.renvetor.atourong.widget.FadingScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendFragment extends BaseFragment<RecommendPresenter> {
    @BindView(R.id.bannerView)
    CardViewPager bannerView;

    @BindView(R.id.verticalRollingView)
    VerticalRollingTextView mVerticalRollingView;

    @BindView(R.id.recommendGrid)
    MyGridView recommendGrid;

    @BindView(R.id.layout_swipe_refresh)
    SuperSwipeRefreshLayout layoutSwipeRefresh;

    @BindView(R.id.projectList)
    MyExpandableListView projectList;

    @BindView(R.id.videoCard)
    CardView VideoCard;
    @BindView(R.id.tvActivityA)
    ImageView tvActivityA;
    @BindView(R.id.tvActivityB)
    ImageView tvActivityB;
    @BindView(R.id.videoView)
    CustomVideoView mVideoView;
    @BindView(R.id.scrollView)
    FadingScrollView scrollView;
    @BindView(R.id.llActivity)
    LinearLayout llActivity;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.errorBanner)
    ImageView errorBanner;
    @BindView(R.id.llCustomBar)
    LinearLayout llCustomBar;
    @BindView(R.id.video_layout)
    FrameLayout mVideoLayout;

    @BindView(R.id.media_controller)
    CustomMediaController mMediaController;

    @BindView(R.id.rlRollAd)
    RelativeLayout rlRollAd;

    private AccountGridAdapter gridAdapter;
    private RecommendItemAdapter projectAdapter;
    /**
     * Reassigned for each group in showProjects, so after a refresh it refers to the list of the
     * last group added.
     */
    private ArrayList<FinanceTabItemProductItem> productItems;
    /**
     * One list is shared with gridAdapter. initGridData and showHome change it in place and then
     * notify the adapter, so swapping in a new list object would leave the adapter showing the old
     * one.
     */
    private List<AccountModel.DataBean.AccountGridItemData> gridItems;
    /**
     * Anchored to layoutSwipeRefresh. handleGridClick uses it to show the tip for blocked entries.
     */
    private ConfirmTipDialog dialogHelper;
    /**
     * Counts onRefreshComplete calls within one refresh and is reset to 0 on the second call.
     */
    private int loadCount = 0;

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public RecommendPresenter newP() {
        return new RecommendPresenter();
    }

    String videoUrl = "http://cdn.video.example/sample.mp4";
    /**
     * Stays empty until showHome gets a non-null link. onView ignores taps while a link is empty,
     * and a link from an earlier load is kept when a later load has none.
     */
    private String activityAHref = "";
    private String activityBHref = "";

    @Override
    public void initView() {
        super.initView();
        dialogHelper = new ConfirmTipDialog(getActivity(), layoutSwipeRefresh, null);
        // The refresh listener only starts loadData. Finishing the spinner is left to
        // onRefreshComplete.
        layoutSwipeRefresh.setTargetScrollWithLayout(true);
        layoutSwipeRefresh.setOnPullRefreshListener(new PullRefreshListener());
        layoutSwipeRefresh.setHeaderBackgroundColor(getResources().getColor(R.color.finance_bg_white_one));
        scrollView.bindViews(llCustomBar, tvTitle);
    }

    /**
     * Sets the video frame to a 16:9 height based on its own width, then loads path into the video
     * view. The work is posted to mVideoLayout so it runs after layout, when getWidth reports the
     * measured width instead of 0.
     */
    private void playVideo(final String path, final String previewImg) {
        mVideoLayout.post(new Runnable() {
            @Override
            public void run() {
                int width = mVideoLayout.getWidth();
                int w = 16;
                int h = 9;
                // Multiplying before dividing keeps integer precision. Width 1080 gives 1080 * 9 /
                // 16 = 9720 / 16 = 607 after truncation, while dividing first would give 1080 * (9
                // / 16) = 1080 * 0 = 0.
                int heightSize = width * h / w;
                ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = heightSize;
                mVideoLayout.setLayoutParams(layoutParams);
                // A non-empty preview image becomes the thumbnail. An empty one makes the
                // controller take a frame from the video itself at the computed size.
                if (!"".equals(previewImg)) {
                    mMediaController.setThumbnail(previewImg);
                } else {
                    mMediaController.loadVideoFrame(path, RelativeLayout.LayoutParams.MATCH_PARENT, heightSize);
                }
                mVideoView.setVideoPath(path);
                mVideoView.requestFocus();
            }
        });
    }

    /**
     * Runs from pull-to-refresh and again whenever requestData receives position 10003.
     */
    private void loadData() {
        getP().loadProjects();
        getP().loadRecommend();
        requestUserInfo();
    }

    private void requestUserInfo() {
        // GlobalState is read at call time, so the password tip is requested only while a user is
        // logged in.
        if (GlobalState.current.isLogin) {
            getP().loadPwdTip();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The display size is read once here and captured by the scroll listener below, so a later
        // rotation or window resize does not change the threshold.
        Point outSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(outSize);
        showNoticeIfNeeded();
        // The list must exist before initGridData, which clears it and refills it with eight fixed
        // entries. showHome later replaces them when the server returns an icon list.
        gridItems = new ArrayList<AccountModel.DataBean.AccountGridItemData>();
        initGridData();
        gridAdapter = new AccountGridAdapter(getActivity(), gridItems);
        gridAdapter.recommendMode = true;
        recommendGrid.setAdapter(gridAdapter);
        // An entry whose wap_url equals the empty string is ignored. Any other entry goes to
        // handleGridClick together with the item, so its id decides the login and user-type
        // checks.
        gridAdapter.setClickListener(new ObjectCallback() {
            @Override
            public void onResult(Object result) {
                AccountModel.DataBean.AccountGridItemData data = (AccountModel.DataBean.AccountGridItemData) result;
                if (!"".equals((data.getWap_url()))) {
                    handleGridClick(data.getWap_url(), data);
                }

            }

            @Override
            public void onResultPair(Object result1, Object result2) {

            }
        });

        projectAdapter = new RecommendItemAdapter(getActivity());
        projectList.setAdapter(projectAdapter);
        projectAdapter.setItemClickListener(new ObjectCallback() {
            @Override
            public void onResult(Object result) {

            }

            // The adapter reports the product as result1 and a boolean as result2. The product id
            // and an isSMXX flag go to the detail route, and the flag is true only when
            // getIs_xjh() is exactly "1".
            @Override
            public void onResultPair(Object result1, Object result2) {
                FinanceTabItemProductItem tmpModel = (FinanceTabItemProductItem) result1;
                boolean isFiltNew = (boolean) result2;
                boolean isMSProject = "1".equals(tmpModel.getIs_xjh());
                Bundle bundle = new Bundle();
                bundle.putString("prj_id", tmpModel.getId());
                if (isMSProject) {
                    bundle.putBoolean("isSMXX", true);
                } else {
                    bundle.putBoolean("isSMXX", false);
                }
                Router.build("skip://ManageFinanceInfoActivity")

                        .create().with(bundle).navigate(getActivity());
            }
        });

        mVideoView.setMediaController(mMediaController);
        // On completion the controller's pausePlayback is called, the same call that onPause and
        // onStop make.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mMediaController.pausePlayback();
            }
        });
        scrollView.setOnScrollListener(new FadingScrollView.OnScrollListener() {
            @Override
            public void onScrolled(int horizontalDistance, int verticalDistance, int oldHorizontalDistance, int oldVerticalDistance) {
                // Pause the video once its bottom edge leaves the screen.
                mVideoView.getLocationInWindow(location);
                // location[1] is the top of the view in window coordinates. With a screen height
                // of 1920 and a 600-pixel view, a top at 1400 gives 2000 > 1920 and pauses the
                // video, while a top at 1200 gives 1800 and playback continues.
                if (location[1] + mVideoView.getHeight() > outSize.y) {
                    if (null != mVideoView) {
                        if (mVideoView.isVideoPlaying()) {
                            mVideoView.pauseVideo();
                        }
                    }
                }

            }
        });
    }

    /**
     * Reused by every scroll callback, so getLocationInWindow writes into one array instead of a
     * new array per event. Index 0 holds x and index 1 holds y.
     */
    int[] location = new int[2];

    @Override
    public void onPause() {
        super.onPause();
        // onStop repeats the same check, so a video that is still playing when the fragment stops
        // is paused there too.
        if (mMediaController != null && mVideoView.isVideoPlaying()) {
            mMediaController.pausePlayback();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMediaController != null && mVideoView.isVideoPlaying()) {
            mMediaController.pausePlayback();
        }
    }

    /**
     * Fills the grid with eight default entries whose ids drive handleGridClick. Ids 1014 and 1015
     * open without a login check; 1006, 1004, 1017 and 1005 are blocked for user type "2"; and for
     * other users 1017 goes to the credit route. None of these defaults sets a wap_url.
     */
    private void initGridData() {
        gridItems.clear();
        AccountModel.DataBean.AccountGridItemData itemData1 = new AccountModel.DataBean.AccountGridItemData();
        itemData1.setId("1014");
        itemData1.setModelName(getResources().getString(R.string.recommend_txt_safety_guarantee));
        gridItems.add(itemData1);

        AccountModel.DataBean.AccountGridItemData itemData2 = new AccountModel.DataBean.AccountGridItemData();
        itemData2.setId("1015");
        itemData2.setModelName(getResources().getString(R.string.recommend_txt_pilu));
        gridItems.add(itemData2);

        AccountModel.DataBean.AccountGridItemData itemData3 = new AccountModel.DataBean.AccountGridItemData();
        itemData3.setId("1016");
        itemData3.setModelName(getResources().getString(R.string.recommend_txt_xinbake));
        gridItems.add(itemData3);

        AccountModel.DataBean.AccountGridItemData itemData4 = new AccountModel.DataBean.AccountGridItemData();
        itemData4.setId("1006");
        itemData4.setModelName(getResources().getString(R.string.common_txt_partner_title));
        gridItems.add(itemData4);

        AccountModel.DataBean.AccountGridItemData itemData5 = new AccountModel.DataBean.AccountGridItemData();
        itemData5.setId("1004");
        itemData5.setModelName(getResources().getString(R.string.account_txt_vip_club));
        gridItems.add(itemData5);

        AccountModel.DataBean.AccountGridItemData itemData6 = new AccountModel.DataBean.AccountGridItemData();
        itemData6.setId("1017");
        itemData6.setModelName(getResources().getString(R.string.recommend_txt_integral_shop));
        gridItems.add(itemData6);

        AccountModel.DataBean.AccountGridItemData itemData7 = new AccountModel.DataBean.AccountGridItemData();
        itemData7.setId("1005");
        itemData7.setModelName(getResources().getString(R.string.account_txt_growth_task));
        gridItems.add(itemData7);

        AccountModel.DataBean.AccountGridItemData itemData8 = new AccountModel.DataBean.AccountGridItemData();
        itemData8.setId("1002");
        itemData8.setModelName(getResources().getString(R.string.account_txt_my_reward));
        gridItems.add(itemData8);
    }

    /**
     * Asks UpdateView to check for an update only when AppUtils.needCheckUpdate() allows it.
     * initData calls this before the grid is built.
     */
    protected void showNoticeIfNeeded() {
        if (AppUtils.needCheckUpdate()) {
            UpdateView view = UpdateView.getInstance(getActivity());
            view.checkUpdate(getActivity(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (GlobalState.current.recommendPending) {
            GlobalState.current.recommendPending = false;
        }
        // Post the refresh events that other pages left pending.
        if (GlobalState.current.pendingFirstEvent) {
            // Each flag is cleared right after its post, so its event is sent only on the first
            // resume after the flag was set.
            EventBus.getDefault().post(new IndexedItem<>(10000));
            GlobalState.current.pendingFirstEvent = false;
        }
        if (GlobalState.current.pendingSecondEvent) {
            EventBus.getDefault().post(new IndexedItem<>(10001));
            GlobalState.current.pendingSecondEvent = false;
        }
        if (GlobalState.current.pendingThirdEvent) {
            EventBus.getDefault().post(new IndexedItem<>(10002));
            GlobalState.current.pendingThirdEvent = false;
        }
        // Unlike the three flags above, stickySecondEvent is not cleared here, so 10001 is posted
        // again on every resume while the flag stays true.
        if (GlobalState.current.stickySecondEvent) {
            EventBus.getDefault().post(new IndexedItem<>(10001));
        }
    }

    /**
     * Connects the refresh layout to loadData. The same load also runs when requestData receives
     * position 10003.
     */
    class PullRefreshListener implements SuperSwipeRefreshLayout.OnPullRefreshListener {
        @Override
        public void onRefresh() {
            loadData();
        }
    }

    /**
     * Rebuilds the expandable list from scratch. The groups are cleared, then up to two groups are
     * added, daily recommendations first and guess-you-like second, each only when its list is
     * non-null and non-empty. Every group is then expanded. datas and datas.getData() must be
     * non-null, and if both lists are empty the list ends with no groups.
     */
    public void showProjects(RecommendPrjModel datas) {
        projectAdapter.clearGroups();

        List<FinanceTabItemProductItem> recommendItems = datas.getData().getDaily_recommend();

        String title = "";
        if (recommendItems != null && recommendItems.size() > 0) {
            // Each group gets a new copy, so the adapter's lists are separate from the model's
            // lists and from each other.
            productItems = new ArrayList<FinanceTabItemProductItem>();
            productItems.addAll(recommendItems);
            title = getResources().getString(R.string.finance_txt_today_recommend);
            projectAdapter.addGroup(title, productItems);

        }


        List<FinanceTabItemProductItem> guessLikeItems = datas.getData().getGuess_you_like();

        if (guessLikeItems != null && guessLikeItems.size() > 0) {
            productItems = new ArrayList<FinanceTabItemProductItem>();
            productItems.addAll(guessLikeItems);
            title = getResources().getString(R.string.finance_txt_guess_you_like);
            projectAdapter.addGroup(title, productItems);
        }

        // Expansion runs after both addGroup calls, so with two groups both index 0 and index 1
        // exist. With one group only index 0 is expanded.
        for (int i = 0; i < projectAdapter.getGroupCount(); i++) {
            projectList.expandGroup(i);
        }
        projectAdapter.notifyDataSetChanged();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding pauses the video. Showing the fragment again does not resume it.
        if (hidden) {
            if (null != mVideoView) {
                if (mVideoView.isVideoPlaying()) {
                    mVideoView.pauseVideo();
                }
            }
        }
    }

    /**
     * Closes the pull-to-refresh only on the second call, passing 0 when both flags of that call
     * are true and 1 otherwise. The flags of the first call are not kept: (true, true) then
     * (false, true) finishes with 1, while (false, true) then (true, true) finishes with 0.
     */
    public void onRefreshComplete(boolean pro_result, boolean adv_result) {
        loadCount++;
        if (loadCount == 2) {
            loadCount = 0;
            if (pro_result && adv_result) {
                layoutSwipeRefresh.finishRefresh(0);
            } else {
                layoutSwipeRefresh.finishRefresh(1);
            }
        }
    }

    /**
     * Applies one home-content response in order: banners, rolling news, grid icons, video card,
     * activity images and up to two queued dialogs, then shows the queue for key 10003.
     * model.getData() must be non-null. The carousel is made visible before the banner list is
     * checked, so an earlier error state is cleared once banners arrive.
     */
    public void showHome(RecommendModel model) {
        errorBanner.setVisibility(View.GONE);
        bannerView.setVisibility(View.VISIBLE);
        List<RecommendModel.DataBean.BannerListBean> banners = model.getData().getBannerList();
        List<BannerBean> headerList = new ArrayList<BannerBean>();
        if (banners != null && banners.size() > 0) {
            for (int i = 0; i < banners.size(); i++) {
                RecommendModel.DataBean.BannerListBean banner = banners.get(i);
                RecommendModel.DataBean.BannerListBean.BannerImgUrlBean banners_url = banner.getBannerImgUrl();
                String banner_url = "";
                // Picks the image by screen width. A width of 320 uses the s300 image, 540 uses
                // the s700 image, and 700 or more uses the banner's getUrl value.
                if (ScreenUtils.getScreenWidth(getActivity()) < 480) {
                    banner_url = banners_url.getBannerImgUrl_s300();
                } else if (ScreenUtils.getScreenWidth(getActivity()) >= 480 && ScreenUtils.getScreenWidth(getActivity()) < 700) {
                    banner_url = banners_url.getBannerImgUrl_s700();
                } else {
                    banner_url = banner.getUrl();
                }

                String banner_href = banner.getBannerHref();
                String banner_title = banner.getTitle();
                String banner_id = banner.getBannerId();

                // The chosen value is prefixed with "https:", so a value that begins with two
                // slashes becomes a full https address. An empty value yields just "https:".
                headerList.add(new BannerBean(banner_href, banner_title, banner_id, "https:" + banner_url));
            }
        } else {
            // With no banners the error image replaces the carousel, and setBanners below still
            // receives the empty list.
            showBannerError();
        }
        bannerView.setBanners(getActivity(), headerList);
        bannerView.setOnRvBannerClickListener(new CardViewPager.OnRvBannerClickListener() {
            @Override
            public void onClick(BannerBean item) {
                // Every banner tap is saved as a click event with the banner id appended. Only
                // http or https urls are opened, and other values are ignored.
                mDatabaseDao.saveEvent(getActivity(), "click", "pageRecom_banner_" + item.getId());
                String url = item.getUrl();

                boolean isWeb = URLUtil.isNetworkUrl(url);
                if (isWeb) {
                    MainWebActivity.launch(item.getUrl(), item.getTitle());
                }
            }
        });
        final RecommendModel.DataBean.NewsDataBean newsDatas = model.getData().getNewsData();
        // The news row is shown only when isShowNews is exactly "1" and the list has items.
        // Otherwise rlRollAd is hidden.
        if (newsDatas != null && "1".equals(newsDatas.getIsShowNews())) {
            rlRollAd.setVisibility(View.VISIBLE);
            final List<RecommendModel.DataBean.NewsDataBean.NewsListBean> newsList = newsDatas.getNewsList();
            if (newsList != null && newsList.size() > 0) {
                VerticalRollingTextView.DataSetAdapter<RecommendModel.DataBean.NewsDataBean.NewsListBean> mDataSetAdapter = new VerticalRollingTextView.DataSetAdapter<RecommendModel.DataBean.NewsDataBean.NewsListBean>(newsList) {
                    @Override
                    protected String getText(RecommendModel.DataBean.NewsDataBean.NewsListBean item) {
                        return item.getTitle();
                    }
                };
                mVerticalRollingView.setDataSetAdapter(mDataSetAdapter);
                mVerticalRollingView.setOnItemClickListener(new VerticalRollingTextView.OnItemClickListener() {

                    @Override
                    public void onItemClick(VerticalRollingTextView rollingTextView, int position) {
                        MainWebActivity.launch(newsList.get(position).getUrl());
                    }

                });

                // A single headline stays still. Rolling starts only when there are two or more
                // headlines.
                if (newsList.size() > 1) {
                    mVerticalRollingView.startRolling();
                }
            } else {
                rlRollAd.setVisibility(View.GONE);
            }
        } else {
            rlRollAd.setVisibility(View.GONE);
        }

        // A non-empty icon list replaces the grid contents, including the eight defaults from
        // initGridData. An empty or missing list keeps whatever the grid already shows.
        if (model.getData().getIconList() != null && model.getData().getIconList().size() > 0) {
            gridItems.clear();
            gridItems.addAll(model.getData().getIconList());
            gridAdapter.notifyDataSetChanged();
        }
        RecommendModel.DataBean.VideoBean video = model.getData().getVideo();
        if (video != null && "1".equals(video.getIsShowVideo())) {
            VideoCard.setVisibility(View.VISIBLE);
            // An empty preview url makes playVideo take the thumbnail from the video itself.
            String previewImg = "".equals(video.getVideoImageUrl()) ? "" : video.getVideoImageUrl();
            playVideo(video.getVideoHref(), previewImg);
        } else {
            VideoCard.setVisibility(View.GONE);
        }
        RecommendModel.DataBean.ActivityBean activity = model.getData().getActivity();
        // Each image and link is applied only when non-null, so an image or href from an earlier
        // response stays in place when the new response lacks it.
        if (activity != null) {
            llActivity.setVisibility(View.VISIBLE);
            if (activity.getActivityAImageUrl() != null) {
                Glide.with(context).load("https:" + activity.getActivityAImageUrl()).crossFade()
                        .placeholder(R.mipmap.recommend_iv_src_banner_loading)
                        .error(R.mipmap.recommend_iv_src_banner_loading)
                        .into(tvActivityA);
            }
            if (activity.getActivityAHref() != null) {
                activityAHref = activity.getActivityAHref();
            }
            if (activity.getActivityBImageUrl() != null) {
                Glide.with(context).load("https:" + activity.getActivityBImageUrl()).crossFade()
                        .placeholder(R.mipmap.recommend_iv_src_banner_loading)
                        .error(R.mipmap.recommend_iv_src_banner_loading)
                        .into(tvActivityB);
            }
            if (activity.getActivityBHref() != null) {
                activityBHref = activity.getActivityBHref();
            }
        } else {
            llActivity.setVisibility(View.GONE);
        }
        final RecommendModel.DataBean.AlertBean alert = model.getData().getAlert();
        // The push alert is queued only when isAlert equals 1. Tapping its image opens alertGoUrl.
        if (alert != null && alert.getIsAlert() == 1) {
            Dialog customDialog = DialogUtils.createPushAlertDialogWithListener(getActivity(), "https:" + alert.getAlertImgUrl(), new DialogUtils.PushAlertListener() {
                @Override
                public void onImageClick(View dialog) {
                    MainWebActivity.launch(alert.getAlertGoUrl());
                }
            });
            DialogManagerBean dialogPopu = new DialogManagerBean(true, customDialog, 4);
            DialogQueueManager.getInstance(getActivity()).addDialog(dialogPopu, 10003, false);
        }

        // This dialog uses a fixed local image. Both dialogs in this method go to key 10003 with
        // false as the last addDialog argument, while showPwdTip passes true for the same key.
        if (model.getData().getShow_cg_guide() == 1) {
            Dialog customDialog = DialogUtils.createPushAlertDialog(getActivity(), R.mipmap.recommend_iv_src_open_cg_tip, "https://m.finance-app.example/#/depository/register");
            DialogManagerBean dialogPopu = new DialogManagerBean(true, customDialog, 2, true);
            DialogQueueManager.getInstance(getActivity()).addDialog(dialogPopu, 10003, false);
        }
        // Called even when this response added nothing, so the queue for key 10003 is asked to
        // show whatever it already holds.
        DialogQueueManager.getInstance(getActivity()).showDialogs(10003, true);
    }

    /**
     * Activity image taps reach handleGridClick without a grid item, so they open as plain web
     * pages with no login check. A tap is ignored while its link is empty.
     */
    @OnClick({R.id.tvActivityA, R.id.tvActivityB, R.id.errorBanner})
    public void onView(View view) {
        switch (view.getId()) {
            case R.id.tvActivityA:
                if (!"".equals(activityAHref)) {
                    handleGridClick(activityAHref, null);
                }
                break;
            case R.id.tvActivityB:
                if (!"".equals(activityBHref)) {
                    handleGridClick(activityBHref, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Decides how an entry opens. Links without an item, and ids 1014 and 1015, open right away.
     * Any other entry sends a logged-out user to the login route. For a logged-in user of type
     * "2", ids 1006, 1004, 1017 and 1005 show a tip instead. For other logged-in users, id 1017
     * goes to the credit route and everything else opens url in the web activity.
     */
    private void handleGridClick(String url, AccountModel.DataBean.AccountGridItemData gridItem) {
        // Links without a grid item and the two public entries open without a login check.
        if (gridItem == null || "1014".equals(gridItem.getId()) || "1015".equals(gridItem.getId())) {
            MainWebActivity.launch(url);
            return;
        }
        // The url is not opened for a logged-out user. Only the login route is started.
        if (!GlobalState.current.isLogin) {
            Router.build("skip://LoginActivity")
                    .create().navigate(getActivity());
        } else {
            // For user type "2", the four listed ids get a tip built from the entry name and every
            // other entry opens its url. The return keeps this type away from the credit route
            // below.
            if ("2".equals(AppUtils.getUserType())) {
                if (gridItem != null && ("1006".equals(gridItem.getId()) || "1004".equals(gridItem.getId())
                        || "1017".equals(gridItem.getId()) || "1005".equals(gridItem.getId()))) {
                    dialogHelper.showTip(
                            gridItem.getModelName() + getResources().getString(R.string.common_txt_dialog_msg),
                            "0");
                } else {
                    MainWebActivity.launch(url);
                }
                return;
            }
            if (gridItem != null && "1017".equals(gridItem.getId())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", gridItem.getWap_url());
                // getString returns the value just stored, so a null wap_url skips the credit
                // route and the tap does nothing.
                if (bundle.getString("url") != null) {
                    Router.build("skip://CreditActivity")

                            .create().with(bundle).navigate(getActivity());
                }
            } else {
                MainWebActivity.launch(url);
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the carousel's space in the layout while the error image is
     * shown.
     */
    public void showBannerError() {
        bannerView.setVisibility(View.INVISIBLE);
        errorBanner.setVisibility(View.VISIBLE);
    }


    /**
     * Queues a password-tip entry under key 10003. A bean is always added. It carries isShow true
     * and a dialog only when content and replace are non-null and status is 1. Otherwise it
     * carries false and a null dialog.
     */
    public void showPwdTip(UpdatePwdTipModel model) {
        boolean isShow = false;
        String title = model.getData().getContent();
        String desc = model.getData().getReplace();
        int pswstatus = model.getData().getStatus();
        Dialog customDialog = null;
        if (title != null && desc != null && pswstatus == 1) {
            isShow = true;
            customDialog = DialogUtils.createPwdTipDialog(getActivity(), title, desc);
        }
        DialogManagerBean dialogAlert = new DialogManagerBean(isShow, customDialog, 5, true);
        DialogQueueManager.getInstance(getActivity()).addDialog(dialogAlert, 10003, true);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Sticky delivery means an IndexedItem posted with postSticky before this fragment registers
     * still reaches it on registration, on the main thread. Only position 10003 reloads the data,
     * and any other position is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void requestData(IndexedItem t) {
        if (t.getPosition() == 10003) {
            loadData();
        }
    }

}
