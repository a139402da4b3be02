/*
 * Base activity for the app's screens, built on an MVP activity class. onCreate may make the
 * status bar translucent and registers the activity with AppContext, and onDestroy unregisters it
 * and releases the login popup manager. It finds the action bar view by id, caches it, and adds
 * back, title, toast, loading-dialog and keyboard helpers. A net error opens a popup window
 * manager; onStop dismisses it, like the login popup, only when it belongs to this activity.
 */
package com.galrorel.baseutilslibary.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.galrorel.baseutilslibary.R;
import com.galrorel.baseutilslibary.app.AppContext;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.baseutilslibary.view.actionbar.ActionBar;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.baseutilslibary.widget.TipDialog;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.galrorel.common.utils.LoadingDialogUtils;
import com.galrorel.baseutilslibary.widget.popup.SingleLoginPopManager;
import com.galrorel.baseutilslibary.widget.popup.SingleNetErrorWindowManager;

/**
 * Activity 基类
 */
public abstract class BaseAppActivity<P extends cn.droidlover.xdroidmvp.mvp.a_2> extends XActivity<P> {

    protected Dialog mLoadingDialog;
    private View vRoot;
    private SingleNetErrorWindowManager singleNetErrorWindowManager;
    /**
     * Public so other code can attach the login popup manager shown for this activity; onStop
     * dismisses it.
     */
    public SingleLoginPopManager singleLoginPopManager;


    /**
     * 配置是否显示透明状态栏
     *
     * @return true 显示，false 不显示
     */
    protected boolean showTransluentStatus() {
            return true;
    }

    /**
     * 网络异常时的处理，子类可重写
     */
    public void onNetException() {
    }

    /**
     * 创建后处理
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both steps run before super.onCreate, so they are in place before the parent class's own
        // setup runs.
        if (showTransluentStatus()) {
            ScreenUtils.setTranslucentStatus(this);
        }
        AppContext.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        this.vRoot = rootView;
        // Translucent status bar flags exist only from KITKAT, so on older versions the vStatusBar
        // placeholder is hidden if the layout has one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View vStatusBar = ButterKnife.findById(this, R.id.vStatusBar);
            if (vStatusBar != null) {
                vStatusBar.setVisibility(View.GONE);
            }
        }
    }


    public void setBackAction(){
        if(getActionbar()!=null){
            // Has no effect unless the layout contains an ActionBar view.
            getActionbar().setHomeAction(new BackAction(this));
        }

    }

    /**
     * Zero selects the default back drawable, and subclasses return their own drawable id to
     * replace it.
     */
    protected int backActionImageResId(){
        return 0;
    }

    private ActionBar actionBar;

    public ActionBar getActionbar(){
        // The view with id actionbar is cached only when it is an ActionBar. Otherwise the lookup
        // repeats on every call and null is returned.
        if(actionBar==null){
            View view = ButterKnife.findById(this, R.id.actionbar);
            if(view instanceof ActionBar){
                actionBar=(ActionBar)view;
            }
        }
        if (actionBar==null){

        }
        return actionBar;
    }

    private class BackAction extends ActionBarItem {

        public BackAction(BaseAppActivity activity) {
            // A result of zero selects the default selector_iv_back_bg drawable.
            super(activity.backActionImageResId()==0?R.drawable.selector_iv_back_bg:activity.backActionImageResId());

        }

        @Override
        public void onAction(View view) {
            // With useBackPressed true, back goes through onBackPressed, which subclasses may
            // override. Otherwise the activity finishes directly.
            if (useBackPressed()){
                context.onBackPressed();
            }else {
                finish();
            }

        }
    }

    protected boolean useBackPressed(){
        return true;
    }


    /**
     * Both title setters do nothing when the layout has no ActionBar view.
     */
    public void setTitle(String title){
        if(getActionbar()!=null){
            getActionbar().setTitle(title);

        }
    }

    @Override
    public void setTitle(int title){
        if(getActionbar()!=null){
            getActionbar().setTitle(title);

        }
    }

    /**
     * 优先返回 Application 的资源，获取失败时返回自身的资源
     */
    @Override
    public Resources getResources() {
        Resources res;
        try {
            res = getApplication().getResources();
        } catch (Exception e) {
            res = super.getResources();
        }
        return res;
    }

    public void cleanCookie(){

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a popup shown for this activity is dismissed, so stopping another activity leaves a
        // popup that belongs elsewhere open.
        if (singleLoginPopManager != null && this == singleLoginPopManager.getActivity()) {
            singleLoginPopManager.dismiss();
        }
        if (singleNetErrorWindowManager != null && this == singleNetErrorWindowManager.getActivity()) {
            singleNetErrorWindowManager.dismiss();
        }
    }


    @Override
    public void showToast(String msg) {
        // Null or empty messages are ignored. Toasts use BaseApplication.getInstance() as their
        // context instead of this activity.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(BaseApplication.getInstance(), msg);
        }
    }



    protected void showToast(int strId) {
        showToast(getString(strId));
    }




    @Override
    public Dialog showProgressDialog(boolean isCancelAble, String content) {
        // Only the last dialog shown is kept. A second call replaces the reference, so
        // dismissProgressDialog closes the latest one.
        mLoadingDialog = LoadingDialogUtils.showLoading(context, content, isCancelAble);
        return mLoadingDialog;
    }

    public Dialog showProgressDialog(String content) {
        // This overload always makes the dialog cancelable.
        return showProgressDialog(true, content);
    }

    @Override
    public void dismissProgressDialog() {
        LoadingDialogUtils.dismissLoading(mLoadingDialog);
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyBord() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // The window token comes from the focused view, so nothing happens when no view has focus.
        if (inputManager != null && view != null)
            inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }


    public Dialog getLoadingDialog() {
        return mLoadingDialog;
    }

    @Override
    public void onNetError() {
        // A new manager is created on each net error and stored so onStop can dismiss it. Its
        // confirm callback only runs the default behaviour.
        singleNetErrorWindowManager = SingleNetErrorWindowManager.newInstance(this, getString(R.string.common_txt_net_error_check_connection), new TipDialog.SimpleCallback() {
            @Override
            public void onConfirm(View v) {
                super.onConfirm(v);

            }
        });
        singleNetErrorWindowManager.show();
    }

    //跳转到被禁用的账户
    public void jumpToDisableAccount(Class<?> clazz){
        cn.droidlover.xdroidmvp.f.a_2.a(context).a(clazz).a();
    }

    @Override
    protected void onDestroy() {
        // Unregistration follows the parent's teardown. The static release runs for every
        // destroyed activity.
        super.onDestroy();
        AppContext.getInstance().removeActivity(this);
        SingleLoginPopManager.release();

    }






}
