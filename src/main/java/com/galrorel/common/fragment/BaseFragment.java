/*
 * Base fragment for the app's MVP screens: it sets up shared helpers across the fragment lifecycle
 * and builds a family of custom dialogs. onCreate fetches mPreferences from the activity,
 * onCreateView creates the EventPresenter, and bindUI stores the root view that getActionbar later
 * searches. The guide dialogs call mPreferences from their listeners, so they rely on onCreate
 * having run first. Progress dialogs, network errors and login jumps are passed to the hosting
 * BaseActivity when the host is one, and are ignored otherwise. The dialog factories inflate a
 * layout, size it against the screen, attach listeners and return the Dialog without showing it,
 * so the caller must call show().
 */
package com.galrorel.common.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.mvp.a_2;

import com.squareup.leakcanary.RefWatcher;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.baseutilslibary.netstatus.NetworkUtils;
import com.galrorel.baseutilslibary.view.actionbar.ActionBar;
import com.galrorel.common.R;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.base.BaseAtrApplication;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.utils.RetryDialogManager;
import com.galrorel.common.utils.ToastUtils;

/**
 * The type parameter is passed straight to XFragment. newP here returns null, so a subclass that
 * needs a presenter of type P must override it.
 */
public abstract class BaseFragment<P extends a_2> extends XFragment<P> {

    /**
     * Holds the dialog last returned by BaseActivity.showProgressDialog. When the context is not a
     * BaseActivity it keeps its previous value.
     */
    private Dialog mLoadingDialog;
    /**
     * Rebuilt on every onCreateView, so a fragment whose view is destroyed and recreated gets a
     * new EventPresenter each time.
     */
    protected EventPresenter mDatabaseDao;
    /**
     * Filled lazily by getActionbar on the first successful lookup and reused afterwards.
     */
    private ActionBar actionBar;
    /**
     * Assigned in onCreate from getActivity(). The guide dialogs below call its a method from
     * their click, key and dismiss listeners.
     */
    private cn.droidlover.xdroidmvp.a.a_2 mPreferences;
    /**
     * Set in bindUI; getActionbar searches only inside this view, so it returns null before bindUI
     * has run.
     */
    protected View vRoot;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the inherited context field and is created before the superclass builds the view.
        mDatabaseDao = new EventPresenter(context);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        this.vRoot = rootView;
        // 4.4以下隐藏状态栏占位视图
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // findById returns null when the layout has no vStatusBar, hence the null check. On
            // KITKAT and later the view keeps the visibility set in its layout.
            View vStatusBar = ButterKnife.findById(rootView, R.id.vStatusBar);
            if (vStatusBar != null) {
                vStatusBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public P newP() {
        return null;
    }

    /**
     * Searches vRoot for R.id.actionbar only while nothing is cached. If the view is missing or is
     * not an ActionBar, the field stays null and the search repeats on the next call.
     */
    public ActionBar getActionbar() {
        if (null == actionBar) {
            View actionbarView = ButterKnife.findById(vRoot, R.id.actionbar);
            if (actionbarView instanceof ActionBar) {
                actionBar = (ActionBar) actionbarView;
            }
        }
        if (null == actionBar) {
        }

        return actionBar;
    }

    /**
     * Does nothing when the layout has no ActionBar; the int overload below behaves the same for
     * string resources.
     */
    public void setTitle(String title) {
        if (getActionbar() != null) {
            getActionbar().setTitle(title);
        }
    }

    public void setTitle(int resId) {
        if (getActionbar() != null) {
            getActionbar().setTitle(resId);
        }
    }

    @Override
    public void request() {
    }

    @Override
    public void showToast(String msg) {
        // Both null and "" are ignored, so callers can pass server messages unchecked.
        if (!TextUtils.isEmpty(msg))
            ToastUtils.show(context, msg);
    }

    /**
     * The login jump is resolved through the outermost fragment's activity. If that fragment is
     * detached, getActivity() returns null, the instanceof test fails and nothing happens; a host
     * that is not a BaseActivity is also ignored.
     */
    public void jumpToLogin(String msg) {
        Fragment topFragment = getTopFragment();
        FragmentActivity activity = topFragment.getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).jumpToLogin(msg);
        }
    }

    /**
     * 获取顶层的fragment.
     */
    private Fragment getTopFragment() {
        // Climbs getParentFragment until it returns null. Example: this is C, nested in B, nested
        // in A; the loop moves C to B to A, A has no parent, and A is returned. A fragment that is
        // not nested returns itself.
        Fragment fragment = this;
        do {
            Fragment candidate = fragment.getParentFragment();
            if (null == candidate)
                break;
            fragment = candidate;
        } while (true);

        return fragment;
    }

    public Dialog showProgressDialog(String msg) {
        // Defaults to a cancelable dialog.
        return showProgressDialog(true, msg);
    }

    @Override
    public Dialog showProgressDialog(boolean cancelable, String msg) {
        // Tests the context field rather than getActivity(). For a non-BaseActivity context the
        // method returns the previous mLoadingDialog, which is null if none was ever shown.
        if (context instanceof BaseActivity) {
            mLoadingDialog = ((BaseActivity) context).showProgressDialog(cancelable, msg);
        }
        return mLoadingDialog;
    }

    @Override
    public void dismissProgressDialog() {
        // Only delegates the dismissal; mLoadingDialog is not cleared here.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).dismissProgressDialog();
        }
    }

    public void onNetException() {
    }

    @Override
    public void onNetError() {
    	// A detached fragment or a host that is not a BaseActivity makes this a no-op.
    	FragmentActivity activity = this.getActivity();
        if (activity != null && activity instanceof BaseActivity) {
        	((BaseActivity) activity).onNetError();
        }
    }

    public void jumpToDisableAccount(Class<?> loginClass) {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView in the fragment lifecycle, so mPreferences is available to
        // everything built from the view onward.
        mPreferences = cn.droidlover.xdroidmvp.a.a_2.a(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The watch runs after super.onDestroy so LeakCanary starts tracking only once the
        // fragment is torn down. It is skipped when no RefWatcher is available.
        RefWatcher refWatcher = BaseAtrApplication.getRefWatcher(context);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        // Called on every fragment destroy, whether or not a RefWatcher exists.
        RetryDialogManager.clearPendingSubjects();
    }

    public void cleanCookie() {
    }

    protected Dialog createVerticalButtonDialog(final Activity activity, String content, final String terminateType, final String url, final Class<?> loginClass) {
        // Builds a risk-assessment prompt from dlg_user_pwd_tip. Only content, terminateType and
        // url vary; the title and button texts are fixed resources. terminateType "1" gives a
        // forced prompt with no cancel button and no cancel by outside touch, where Back finishes
        // the activity. Any other value, including null, gives a skippable prompt.
        View mView = LayoutInflater.from(activity).inflate(R.layout.dlg_user_pwd_tip, null);
        TextView mTvTitle = (TextView) mView.findViewById(R.id.tvTitle);
        TextView mTvGoTo = (TextView) mView.findViewById(R.id.tvGoTo);
        TextView mTvCancel = (TextView) mView.findViewById(R.id.tvCancel);
        TextView mTv = (TextView) mView.findViewById(R.id.tvTip);
        ImageView mIv = (ImageView) mView.findViewById(R.id.ivTip);
        View mVLine = mView.findViewById(R.id.vLine);

        // The image view is hidden, so the prompt shows text only.
        mTvTitle.setText(R.string.account_txt_risk_assessment);
        mTvGoTo.setText(R.string.finance_txt_to_assess);
        mTvCancel.setText(R.string.common_txt_next);
        mIv.setVisibility(View.GONE);
        mTv.setText(content);
        mTvCancel.setTextColor(getResources().getColor(R.color.common_txt_blue_five));

        final Dialog dialog = new Dialog(getActivity(), R.style.style_loading_dialog);
        dialog.setContentView(mView);
        // "1".equals is used so a null terminateType simply falls into the skippable branch.
        if ("1".equals(terminateType)) {
            dialog.setCanceledOnTouchOutside(false);
            mVLine.setVisibility(View.GONE);
            mTvCancel.setVisibility(View.GONE);
            // With the cancel button and divider gone, the go-to button gets its own background
            // drawable.
            mTvGoTo.setBackgroundDrawable(getResources().getDrawable(R.drawable.recommend_tv_bg_corner_two));
        } else {
            dialog.setCanceledOnTouchOutside(true);
            mTvCancel.setVisibility(View.VISIBLE);
            mTvGoTo.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_common_bg_one));
        }

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is 80% of the screen, truncated by the cast: a 1080 px screen gives 864, and 1081
        // px gives 864.8, which becomes 864.
        int dialogWidth = (int) (ScreenUtils.getScreenWidth((Context) activity) * 0.8);
        lp.width = dialogWidth;
        dialog.getWindow().setAttributes(lp);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing guard makes a second tap on an already closed dialog harmless.
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
        mTvGoTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web page through the static MainWebActivity.launch, not through this
                // fragment, then closes the prompt.
                MainWebActivity.launch(url);
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
        // The listener returns true for every key, so the Dialog's default Back handling never
        // runs. Only the ACTION_DOWN of Back acts, so one press is handled once, not again on
        // release.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 按下键类型判断
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // In forced mode Back closes the whole passed activity rather than just the
                    // prompt.
                    if ("1".equals(terminateType)) {
                        activity.finish();
                    } else {
                        dialog.dismiss();
                    }
                }
                return true;
            }
        });

        return dialog;
    }

    /**
     * 前往按钮通过Intent打开网页
     */
    protected Dialog createVerticalButtonDialog(final Activity activity, String content, final String terminateType, final String url) {
        // Same layout, texts, width and terminateType rules as the five-argument overload. Only
        // the go-to action differs.
        View mView = LayoutInflater.from(activity).inflate(R.layout.dlg_user_pwd_tip, null);
        TextView mTvTitle = (TextView) mView.findViewById(R.id.tvTitle);
        TextView mTvGoTo = (TextView) mView.findViewById(R.id.tvGoTo);
        TextView mTvCancel = (TextView) mView.findViewById(R.id.tvCancel);
        TextView mTv = (TextView) mView.findViewById(R.id.tvTip);
        ImageView mIv = (ImageView) mView.findViewById(R.id.ivTip);
        View mVLine = mView.findViewById(R.id.vLine);

        mTvTitle.setText(R.string.account_txt_risk_assessment);
        mTvGoTo.setText(R.string.finance_txt_to_assess);
        mTvCancel.setText(R.string.common_txt_next);
        mIv.setVisibility(View.GONE);
        mTv.setText(content);
        mTvCancel.setTextColor(getResources().getColor(R.color.common_txt_blue_five));

        final Dialog dialog = new Dialog(getActivity(), R.style.style_loading_dialog);
        dialog.setContentView(mView);
        if ("1".equals(terminateType)) {
            dialog.setCanceledOnTouchOutside(false);
            mVLine.setVisibility(View.GONE);
            mTvCancel .setVisibility(View.GONE);
            mTvGoTo.setBackgroundDrawable(getResources().getDrawable(R.drawable.recommend_tv_bg_corner_two));
        } else {
            dialog.setCanceledOnTouchOutside(true);
            mTvCancel.setVisibility(View.VISIBLE);
            mTvGoTo.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_common_bg_one));
        }

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        int dialogWidth = (int) (ScreenUtils.getScreenWidth((Context) activity) * 0.8);
        lp.width = dialogWidth;
        dialog.getWindow().setAttributes(lp);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
        mTvGoTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the url as the "web_url" extra. startActivity is the fragment's own, so
                // the fragment must still be attached when the button is tapped.
                Intent intent = new Intent(activity, MainWebActivity.class);
                intent.putExtra("web_url", url);
                startActivity(intent);
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 按下键类型判断
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // As in the other overload, forced mode finishes the activity and otherwise
                    // only the dialog is closed.
                    if ("1".equals(terminateType)) {
                        activity.finish();
                    } else {
                        dialog.dismiss();
                    }
                }
                return true;
            }
        });

        return dialog;
    }

    protected Dialog createDialog(Activity activity
            , String title, String msg, String msg2
            , String strPositive, View.OnClickListener positiveListener
            , String strNegative, View.OnClickListener negativeListener) {

        // Two-message, two-button dialog. The caller's listeners are attached as they are, and
        // nothing here dismisses the dialog, so those listeners must close it themselves.
        View mView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_one_bt_two_msg, null);
        TextView mTvTitle = (TextView) mView.findViewById(R.id.tvTitle);
        TextView mTvMessage = (TextView) mView.findViewById(R.id.tvMessage);
        TextView mTvMessage2 = (TextView) mView.findViewById(R.id.tvMessage2);
        Button mBtnNegative = (Button) mView.findViewById(R.id.btnNegative);
        Button mBtnPositive = (Button) mView.findViewById(R.id.btnPositive);

        int widthPixels = ScreenUtils.getScreenWidth((Context) activity);
        // Replaces the title's layout params with an explicit pixel width of 80% of the screen;
        // for example, 720 px gives 576.
        LinearLayout.LayoutParams titleLayoutPrams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleLayoutPrams.width = (int) (widthPixels * 0.8);
        mTvTitle.setLayoutParams(titleLayoutPrams);
        // Below API 12 (HONEYCOMB_MR1) the buttons get the corner_four and corner_seven
        // backgrounds; otherwise they get corner_five and corner_eight.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            mBtnPositive.setBackgroundResource(R.drawable.common_btn_bg_corner_four);
            mBtnNegative.setBackgroundResource(R.drawable.common_btn_bg_corner_seven);
        } else {
            mBtnPositive.setBackgroundResource(R.drawable.common_btn_bg_corner_five);
            mBtnNegative.setBackgroundResource(R.drawable.common_btn_bg_corner_eight);
        }
        mTvTitle.setText(title);
        mTvMessage.setText(msg);
        mTvMessage2.setText(msg2);
        mBtnPositive.setText(strPositive);
        mBtnNegative.setText(strNegative);
        // Lets the first message scroll by touch when its text is taller than the view; the second
        // message gets no scrolling.
        mTvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        mBtnPositive.setOnClickListener(positiveListener);
        mBtnNegative.setOnClickListener(negativeListener);

        // Cancelable settings are left at the Dialog defaults, so Back and outside touch can close
        // it.
        final Dialog dialog = new Dialog(activity, R.style.style_loading_dialog);
        dialog.setContentView(mView);
        return dialog;
    }

    /**
     * Static, so it can build a loading dialog from any Context without a fragment instance.
     * isCancelable decides whether Back can close it.
     */
    protected static Dialog createLoadingDialog(Context context, String msg, boolean isCancelable) {
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_custmor_loading, null);
        TextView mTvMessage = (TextView) mView.findViewById(R.id.tvMessage);
        mTvMessage.setText(msg);

        Dialog dialog = new Dialog(context, R.style.style_loading_dialog);
        dialog.setContentView(mView);
        dialog.setCancelable(isCancelable);
        return dialog;
    }

    protected Dialog createDialog(Activity activity
            , String title, String msg, String strPositive, View.OnClickListener positiveListener) {

        // One-button variant; its title width is 88% of the screen, so 1080 px gives 950.4,
        // truncated to 950.
        View mView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_one_button_fragment, null);
        TextView mTvTitle = (TextView) mView.findViewById(R.id.tvTitle);
        TextView mTvMessage = (TextView) mView.findViewById(R.id.tvMessage);
        Button mBtnPositive = (Button) mView.findViewById(R.id.btnPositive);

        // 设置title的明确大小(单位px)
        int widthPixels = ScreenUtils.getScreenWidth((Context) activity);
        LinearLayout.LayoutParams titleLayoutPrams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleLayoutPrams.width = (int) (widthPixels * 0.88);
        mTvTitle.setLayoutParams(titleLayoutPrams);

        // Only the single positive button needs a background that depends on the API level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            mBtnPositive.setBackgroundResource(R.drawable.common_btn_bg_corner_four);
        } else {
            mBtnPositive.setBackgroundResource(R.drawable.common_btn_bg_corner_five);
        }

        mTvTitle.setText(title);
        mTvMessage.setText(msg);
        mBtnPositive.setText(strPositive);
        mTvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        mBtnPositive.setOnClickListener(positiveListener);

        final Dialog dialog = new Dialog(activity, R.style.style_loading_dialog);
        dialog.setContentView(mView);
        return dialog;
    }

    /**
     * 首次开启时的引导提示框
     */
    protected Dialog createSmxxTipDialog(final int prjTipTopMargin, final int cursorTipTopMargin) {
        // Two-step first-run guide. rlPrjTip shows first; a tap on mainView or Back switches to
        // rlCursorTip, and the next one dismisses the dialog and calls mPreferences.a with
        // "first_start_smxx_pop" and 1. Both margins are pixel offsets supplied by the caller.
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_first_opensmxx, null);
        final RelativeLayout mainView = (RelativeLayout) mView.findViewById(R.id.mainView);
        final RelativeLayout rlPrjTip = (RelativeLayout) mView.findViewById(R.id.rlPrjTip);
        final RelativeLayout rlCursorTip = (RelativeLayout) mView.findViewById(R.id.rlCursorTip);

        // A separate LayoutParams object is made for each tip, because setLayoutParams keeps the
        // object it is given, and changing a shared one would move both views.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, cursorTipTopMargin, 0, 0);
        rlCursorTip.setLayoutParams(params);
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, prjTipTopMargin, 0, 0);
        rlPrjTip.setLayoutParams(params);
        rlPrjTip.setVisibility(View.VISIBLE);
        rlCursorTip.setVisibility(View.GONE);

        final Dialog dialog = new Dialog(getActivity(), R.style.style_loading_dialog);
        dialog.setContentView(mView);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // 按下键类型判断
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The pair of visibilities encodes the step: prj visible and cursor gone is
                    // step one, the reverse is step two. Any other pair is ignored.
                    if ((rlPrjTip.getVisibility() == View.VISIBLE) && (rlCursorTip.getVisibility() == View.GONE)) {
                        rlPrjTip.setVisibility(View.GONE);
                        rlCursorTip.setVisibility(View.VISIBLE);
                    } else if ((rlPrjTip.getVisibility() == View.GONE) && (rlCursorTip.getVisibility() == View.VISIBLE)) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                            // mPreferences.a is reached only when the dialog was actually showing,
                            // so a repeated key press after dismissal does not call it again.
                            mPreferences.a("first_start_smxx_pop", 1);
                        }
                    }
                }
                // Every key is consumed, so Back never closes the guide directly; it only advances
                // through the steps.
                return true;
            }
        });
        // Sized to the full screen width and height so the guide covers the whole window.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth((Context) getActivity());
        lp.height = ScreenUtils.getScreenHeight(getActivity());
        dialog.getWindow().setAttributes(lp);

        // When no network is available, the guide starts at the cursor step, so a single tap or
        // Back closes it.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            rlPrjTip.setVisibility(View.GONE);
            rlCursorTip.setVisibility(View.VISIBLE);
        }
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((rlPrjTip.getVisibility() == View.VISIBLE) && (rlCursorTip.getVisibility() == View.GONE)) {
                    rlPrjTip.setVisibility(View.GONE);
                    rlCursorTip.setVisibility(View.VISIBLE);
                } else if ((rlPrjTip.getVisibility() == View.GONE) && (rlCursorTip.getVisibility() == View.VISIBLE)) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        mPreferences.a("first_start_smxx_pop", 1);
                    }
                }
            }
        });
        return dialog;
    }

    /**
     * 提前退出引导弹窗
     */
    public Dialog createAdvanceQuitPopWindow(int resId) {
        // Returns null when the fragment has no activity, so callers must check the result before
        // calling show().
        if (getActivity() == null) {
            return null;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_prj_detail_guide, null);
        LinearLayout mainView = (LinearLayout) view.findViewById(R.id.mainView);
        ImageView mIanImage = (ImageView) view.findViewById(R.id.ivPriDetailGuide);
        final Dialog dialog = new Dialog(getActivity(), R.style.style_loading_dialog);
        // Width comes from the context field, while the dialog itself is built on getActivity().
        int widthPixels = ScreenUtils.getScreenWidth(context);
        dialog.setContentView(view);
        mIanImage.setImageResource(resId);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = widthPixels;
        dialog.getWindow().setAttributes(lp);

        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // The listener fires on every dismissal, whether by a tap on mainView, by Back (still
        // cancelable by default) or by code, so mPreferences.a("advanceQuitPop_show", true) runs
        // whichever way the image is closed.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mPreferences.a("advanceQuitPop_show", true);
            }
        });

        return dialog;
    }

    /**
     * 自动复投弹窗
     */
    public Dialog createAutoReInvestPopWindow(int resId) {
        // Same single-image dialog as the advance-quit one, but with no getActivity() null check,
        // so it must be called only while the fragment is attached.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_prj_detail_guide, null);
        LinearLayout mainView = (LinearLayout) view.findViewById(R.id.mainView);
        ImageView mIvDsp = (ImageView) view.findViewById(R.id.ivPriDetailGuide);
        final Dialog dialog = new Dialog(getActivity(), R.style.style_loading_dialog);
        int widthPixels = ScreenUtils.getScreenWidth(context);
        dialog.setContentView(view);
        mIvDsp.setImageResource(resId);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = widthPixels;
        dialog.getWindow().setAttributes(lp);

        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on any dismissal, as in createAdvanceQuitPopWindow, but with the key
                // "autoReInvestPop_show".
                mPreferences.a("autoReInvestPop_show", true);
            }
        });

        return dialog;
    }

    public Dialog createDialog(Activity activity, String title, String msgPositive, String negativeText
            , View.OnClickListener positiveListener, View.OnClickListener negativeListener, boolean cancel) {
        // Title-only two-button dialog. The width is taken from getActivity() rather than the
        // activity argument. cancel affects only outside touches; Back can still close it.
        View view = LayoutInflater.from(activity).inflate(R.layout.dlg_no_title_two_btn, null);
        TextView mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
        Button mBtnNegative = (Button) view.findViewById(R.id.btnNegative);
        Button mBtnPositive = (Button) view.findViewById(R.id.btnPositive);

        // 设置title的明确大小(单位px)
        int widthPixels = ScreenUtils.getScreenWidth((Context) getActivity());
        LinearLayout.LayoutParams titleLayoutPrams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleLayoutPrams.width = (int) (widthPixels * 0.88);
        mTvTitle.setLayoutParams(titleLayoutPrams);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            mBtnNegative.setBackgroundResource(R.drawable.common_btn_bg_corner_four);
            mBtnPositive.setBackgroundResource(R.drawable.common_btn_bg_corner_seven);
        } else {
            mBtnNegative.setBackgroundResource(R.drawable.common_btn_bg_corner_five);
            mBtnPositive.setBackgroundResource(R.drawable.common_btn_bg_corner_eight);
        }

        mTvTitle.setText(title);
        // The mapping crosses over: msgPositive and positiveListener go to btnNegative, while
        // negativeText and negativeListener go to btnPositive, so callers must pass arguments to
        // match.
        mBtnNegative.setText(msgPositive);
        mBtnPositive.setText(negativeText);
        mBtnNegative.setOnClickListener(positiveListener);
        mBtnPositive.setOnClickListener(negativeListener);

        final Dialog dialog = new Dialog(activity, R.style.style_loading_dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(cancel);
        return dialog;
    }

    /**
     * 标产品详情 关闭弹窗引导提示
     */
    public Dialog createPrjDetailGuidePopWindow(int resId, final String key) {
        // Single-image guide whose preference key is chosen by the caller; the call with that key
        // and true marks the guide as seen.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_prj_detail_guide, null);
        LinearLayout mainView = (LinearLayout) view.findViewById(R.id.mainView);
        ImageView mIanImage = (ImageView) view.findViewById(R.id.ivPriDetailGuide);
        final Dialog dialog = new Dialog(getActivity(), R.style.style_loading_dialog);
        dialog.setContentView(view);
        mIanImage.setImageResource(resId);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth((Context) getActivity());
        dialog.getWindow().setAttributes(lp);

        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap calls mPreferences.a twice, once here and once from the dismiss listener
                // below; Back reaches only the listener.
                mPreferences.a(key, true);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mPreferences.a(key, true);
            }
        });
        return dialog;
    }

    public Dialog createDialogNoTitle(Activity activity
            , String title, String msg
            , String strPositive, String strNegative
            , View.OnClickListener positiveListener, View.OnClickListener negativeListener) {

        // Message dialog with two buttons that cannot be closed by Back or by outside touch. Only
        // the caller's listeners can close it, so they must call dismiss().
        View mView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_have_msg_no_title, null);
        TextView mTvTitle = (TextView) mView.findViewById(R.id.tvTitle);
        TextView mTvMessage = (TextView) mView.findViewById(R.id.tvMessage);
        Button mBtnAbsolute = (Button) mView.findViewById(R.id.btnAbsolute);
        Button mBtnNegative = (Button) mView.findViewById(R.id.btnNegative);

        // 设置title的明确大小(单位px)
        int widthPixels = ScreenUtils.getScreenWidth((Context) activity);
        LinearLayout.LayoutParams titleLayoutPrams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleLayoutPrams.width = (int) (widthPixels * 0.88);
        mTvTitle.setLayoutParams(titleLayoutPrams);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            mBtnAbsolute.setBackgroundResource(R.drawable.common_btn_bg_corner_three);
            mBtnNegative.setBackgroundResource(R.drawable.common_btn_bg_corner_two);
        } else {
            mBtnAbsolute.setBackgroundResource(R.drawable.common_btn_bg_corner_three);
            mBtnNegative.setBackgroundResource(R.drawable.common_btn_bg_corner_two);
        }

        mTvTitle.setText(title);
        mTvMessage.setText(msg);
        mBtnAbsolute.setText(strPositive);
        // Unlike its background, the negative button's text colour does not depend on the API
        // level.
        mBtnNegative.setTextColor(activity.getResources().getColor(R.color.common_txt_gray_two));
        mBtnNegative.setText(strNegative);
        mBtnAbsolute.setOnClickListener(positiveListener);
        mBtnNegative.setOnClickListener(negativeListener);

        final Dialog dialog = new Dialog(activity, R.style.style_loading_dialog);
        dialog.setContentView(mView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        return dialog;
    }

    public Dialog createDialogCheckboxTwoBt(final Activity activity
            , String title, String msg
            , String strPositive, String strNegative, final String url
            , View.OnClickListener positiveListener, View.OnClickListener negativeListener, boolean checked, CompoundButton.OnCheckedChangeListener changeListener) {

        // Message dialog with a checkbox. The checkbox's caption opens a web page at url with a
        // fixed risk title, then closes the dialog. The buttons get the caller's listeners and do
        // not dismiss by themselves; outside touch is disabled, but Back can still close the
        // dialog.
        View mView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_message_checkbox_one_bt, null);
        TextView mTvTitle = (TextView) mView.findViewById(R.id.tvTitle);
        TextView mTvCheckbox = (TextView) mView.findViewById(R.id.tvMsgCheckbox);
        TextView mTvMessage = (TextView) mView.findViewById(R.id.tvMessage);
        final CheckBox mCbProtocol = (CheckBox) mView.findViewById(R.id.chbProtocol);
        Button mBtnAbsolute = (Button) mView.findViewById(R.id.btnAbsolute);
        Button mBtnNegative = (Button) mView.findViewById(R.id.btnNegative);

        // 设置title的明确大小(单位px)
        int widthPixels = ScreenUtils.getScreenWidth((Context) activity);
        LinearLayout.LayoutParams titleLayoutPrams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleLayoutPrams.width = (int) (widthPixels * 0.8);
        mTvTitle.setLayoutParams(titleLayoutPrams);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            mBtnAbsolute.setBackgroundResource(R.drawable.common_btn_bg_corner_two);
            mBtnNegative.setBackgroundResource(R.drawable.common_btn_bg_corner_three);
        } else {
            mBtnAbsolute.setBackgroundResource(R.drawable.common_btn_bg_corner_three);
            mBtnNegative.setBackgroundResource(R.drawable.common_btn_bg_corner_two);
        }

        // The checked state is set before the listener is attached, so the initial value does not
        // trigger the caller's changeListener.
        mCbProtocol.setChecked(checked);
        mCbProtocol.setOnCheckedChangeListener( changeListener);

        mTvTitle.setText(title);
        mTvMessage.setText(msg);
        mBtnAbsolute.setText(strPositive);
        mBtnNegative.setText(strNegative);
        mBtnAbsolute.setOnClickListener(positiveListener);
        mBtnNegative.setOnClickListener(negativeListener);

        mBtnNegative.setTextColor(activity.getResources().getColor(R.color.common_txt_gray_two));

        final Dialog dialog = new Dialog(activity, R.style.style_loading_dialog);
        dialog.setCanceledOnTouchOutside(false);
        mTvCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes both "web_url" and a "title" extra. It uses the fragment's startActivity,
                // so the fragment must be attached when the caption is tapped.
                Intent intent = new Intent(activity, MainWebActivity.class);
                intent.putExtra("web_url", url);
                intent.putExtra("title", activity.getResources().getString(R.string.finance_txt_finance_risk_title));
                startActivity(intent);
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
        dialog.setContentView(mView);
        return dialog;
    }
}
