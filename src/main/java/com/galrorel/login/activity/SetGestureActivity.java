/*
 * Lets the user set a gesture unlock pattern by drawing it twice on a 3x3 LockPatternView,
 * lighting a matching 3x3 preview grid as the first drawing is made. The field recordedPattern
 * holds the stage: while it is null, onPatternDetected treats a drawing as the first one, and once
 * it holds a copy, the next drawing is compared with it. A matching second drawing is saved
 * through LockPatternUtils for the current user, the gesture lock is switched on, and the screen
 * moves to the main screen or to goClass before it finishes. The reset handlers clear the stage
 * and the preview, so the user draws from the start again.
 */
package com.galrorel.login.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.LockPatternUtils;
import com.galrorel.common.widget.LockPatternView;
import com.galrorel.login.R;
import com.galrorel.router.routerlib.Router;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SetGestureActivity extends BaseActivity implements LockPatternView.OnPatternListener, TraceFieldInterface {

    /**
     * Size of the preview grid; it matches the 3x3 cells of the lock view, since previewItems is
     * indexed directly with a Cell's row and column.
     */
    private static final int frameColumnNum = 3;
    private static final int frameRowNum = 3;
    private View[][] previewItems = new View[frameRowNum][frameColumnNum];
    private Animation wrongAlertAnim;
    /**
     * Null means the first drawing is still expected; otherwise it holds a copy of the accepted
     * first drawing (at least 4 cells) for the confirmation.
     */
    private List<LockPatternView.Cell> recordedPattern;
    /**
     * From the "isReg" extra; after a successful save it decides between routing to the main
     * screen and calling goClass().
     */
    private boolean isReg;
    /**
     * From the "isUpdate" extra; only used to show or hide ivBack.
     */
    private boolean isUpdate;
    private Drawable normalPreviewDrawable, selectedPreviewDrawable;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.vGesturePreviewItem0)
    View vGesturePreviewItem0;
    @BindView(R.id.vGesturePreviewItem1)
    View vGesturePreviewItem1;
    @BindView(R.id.vGesturePreviewItem2)
    View vGesturePreviewItem2;
    @BindView(R.id.vGesturePreviewItem3)
    View vGesturePreviewItem3;
    @BindView(R.id.vGesturePreviewItem4)
    View vGesturePreviewItem4;
    @BindView(R.id.vGesturePreviewItem5)
    View vGesturePreviewItem5;
    @BindView(R.id.vGesturePreviewItem6)
    View vGesturePreviewItem6;
    @BindView(R.id.vGesturePreviewItem7)
    View vGesturePreviewItem7;
    @BindView(R.id.vGesturePreviewItem8)
    View vGesturePreviewItem8;
    @BindView(R.id.tvGesturePreviewInfomation)
    TextView tvGesturePreviewInfomation;
    @BindView(R.id.lockviewGestureSetting)
    LockPatternView lockviewGestureSetting;
    @BindView(R.id.tvGestureSettingReset)
    TextView tvGestureSettingReset;


    /**
     * Clears the drawn pattern; its callbacks are removed from the lock view whenever a drawing
     * starts, is cleared, or is rejected, so a pending run cannot wipe a drawing in progress.
     */
    private Runnable clearPatternTask = new Runnable() {
        public void run() {
            lockviewGestureSetting.clearPattern();
        }
    };

    @Override
    public void initView() {
        // Runs before the drawables below are loaded, so at this point normalPreviewDrawable is
        // still null and initPreviewItems falls back to loading the resource itself.
        initPreviewItems();
        selectedPreviewDrawable = this.getResources().getDrawable(R.mipmap.recommend_bg_gesture_preview_selected);
        normalPreviewDrawable = this.getResources().getDrawable(R.mipmap.recommend_bg_gesture_preview_nor);
        tvGesturePreviewInfomation.setTextColor(this.getResources().getColor(R.color.common_txt_gray_one));
        tvGesturePreviewInfomation.setText(this.getResources().getString(R.string.recommend_txt_paint_design));
        lockviewGestureSetting.setTactileFeedbackEnabled(true);
        lockviewGestureSetting.setOnPatternListener(this);
        // Shake animation reused on the prompt text for every error state.
        wrongAlertAnim = AnimationUtils.loadAnimation(this, R.anim.wrong_alert_shake);
    }

    private void initPreviewItems() {
        // Row-major mapping, item index = row * 3 + column; for example vGesturePreviewItem5 is
        // row 1, column 2.
        previewItems[0][0] = vGesturePreviewItem0;
        previewItems[0][1] = vGesturePreviewItem1;
        previewItems[0][2] = vGesturePreviewItem2;
        previewItems[1][0] = vGesturePreviewItem3;
        previewItems[1][1] = vGesturePreviewItem4;
        previewItems[1][2] = vGesturePreviewItem5;
        previewItems[2][0] = vGesturePreviewItem6;
        previewItems[2][1] = vGesturePreviewItem7;
        previewItems[2][2] = vGesturePreviewItem8;
        //设置默认预览图案
        setPreviewBackground(normalPreviewDrawable == null ? this.getResources().getDrawable(R.mipmap.recommend_bg_gesture_preview_nor) : normalPreviewDrawable);
    }

    private void setPreviewBackground(Drawable drawable) {

        // Applies one Drawable instance to all nine preview cells.
        for (View[] viewArr : previewItems) {
            for (int i = 0; i < viewArr.length; i++) {
                viewArr[i].setBackgroundDrawable(drawable);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {

            @Override
            public void onAction(View view) {
                SetGestureActivity.this.finish();
            }
        });

        setTitle(getResources().getString(R.string.recommend_txt_set_gesture));
        Intent intent = getIntent();
        // Both flags stay false when the intent is null or the extras are missing.
        if (intent != null) {
            isReg = intent.getBooleanExtra("isReg", false);
            isUpdate = intent.getBooleanExtra("isUpdate", false);
        }
        if(isUpdate){
            ivBack.setVisibility(View.VISIBLE);
        }else{
            ivBack.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_gesture;
    }

    /**
     * Bound to a click on the lock view itself: it returns to the first-drawing stage like the
     * reset text, but hides the lock view rather than the reset text.
     */
    @OnClick(R.id.lockviewGestureSetting)
    public void onClick() {
        mDatabaseDao.saveEvent(this, "click", "pageLogin_btnToResetShMiMa");
        recordedPattern = null;
        //重置预览
        setPreviewBackground(normalPreviewDrawable == null ? this.getResources().getDrawable(R.mipmap.recommend_bg_gesture_preview_nor) : normalPreviewDrawable);
        tvGesturePreviewInfomation.setTextColor(this.getResources().getColor(R.color.common_txt_gray_one));
        tvGesturePreviewInfomation.setText(this.getResources().getString(R.string.recommend_txt_paint_design));
        lockviewGestureSetting.clearPattern();
        lockviewGestureSetting.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPatternStart() {
        lockviewGestureSetting.removeCallbacks(clearPatternTask);
    }

    @Override
    public void onPatternCleared() {
        lockviewGestureSetting.removeCallbacks(clearPatternTask);
    }

    /**
     * Runs for each new cell while recordedPattern is null; the last element is the cell just
     * added, so a cell at row 2, column 0 lights vGesturePreviewItem6. Lit cells stay lit until
     * the preview is reset.
     */
    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
        //当用户首次绘制密码时，时时给用户界面反馈绘制成功的图案位置
        if (recordedPattern == null) {
            int row = pattern.get(pattern.size() - 1).getRow();
            int col = pattern.get(pattern.size() - 1).getColumn();
            previewItems[row][col].setBackgroundDrawable(this.selectedPreviewDrawable == null ? this.getResources().getDrawable(R.mipmap.recommend_bg_gesture_preview_selected) : this.selectedPreviewDrawable);
        }
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        // A first drawing of fewer than 4 cells, for example 3, is rejected and the preview is
        // reset. In the confirmation stage a short drawing skips this branch and fails the
        // equality check below, since the stored drawing has at least 4 cells.
        if ((pattern.size() < 4) && (recordedPattern == null)) {
//			计算密码时，密码长度少于4位，则提示。
            tvGesturePreviewInfomation.setTextColor(this.getResources().getColor(R.color.recommend_txt_red_one));
            tvGesturePreviewInfomation.setText(this.getResources().getString(R.string.recommend_txt_least_four_repaint));
            tvGesturePreviewInfomation.startAnimation(wrongAlertAnim);
            lockviewGestureSetting.removeCallbacks(clearPatternTask); // 清除定时器
            lockviewGestureSetting.clearPattern();
            setPreviewBackground(normalPreviewDrawable == null ? this.getResources().getDrawable(R.mipmap.recommend_bg_gesture_preview_nor) : normalPreviewDrawable);
        } else if (recordedPattern == null) {
//			不少于4位密码计算成功时，提示下一步
            tvGesturePreviewInfomation.setTextColor(this.getResources().getColor(R.color.common_txt_gray_one));
            tvGesturePreviewInfomation.setText(this.getResources().getString(R.string.recommend_txt_paint_again));
            // Keeps a separate copy so later changes to the list passed in by the view do not
            // alter the stored first drawing.
            recordedPattern = new ArrayList<LockPatternView.Cell>(pattern);
            // Clears only the lock view; the preview still shows the first drawing while the user
            // repeats it.
            lockviewGestureSetting.clearPattern();
        } else if (recordedPattern.equals(pattern)) {
//			复绘手势密码
            try {
                // Stored for the current user's uid; any exception from here on lands in the catch
                // block, which restarts from the first drawing.
                LockPatternUtils.getInstance(context, AppUtils.getUserUid()).savePattern(pattern);
                tvGesturePreviewInfomation.setTextColor(this.getResources().getColor(R.color.common_txt_gray_one));
                tvGesturePreviewInfomation.setText(this.getResources().getString(R.string.recommend_txt_gesture_set_success));
                Toast.makeText(this, getResources().getString(R.string.recommend_toast_set_success), Toast.LENGTH_SHORT).show();
                AppUtils.setGestureLockOpen(true);
                // Stores 5 as the remaining gesture count for the newly set pattern.
                AppUtils.setGestureSurplusTimes(5);
                // After registration a global flag is set and the router opens the main screen;
                // otherwise goClass() runs when an intent exists. The activity finishes in both
                // cases.
                if (isReg) {
                    GlobalState.current.fromRegister = true;
                    Router.build("skip://MainActivity").create().navigate(this);
                } else if (getIntent() != null) {
                    goClass();
                }
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                // Dropping the stored drawing sends the next attempt back to the first-drawing
                // stage.
                recordedPattern = null;
                lockviewGestureSetting.clearPattern();
                setPreviewBackground(normalPreviewDrawable == null ? this.getResources().getDrawable(R.mipmap.recommend_bg_gesture_preview_nor) : normalPreviewDrawable);
                tvGesturePreviewInfomation.setTextColor(this.getResources().getColor(R.color.recommend_txt_red_one));
                tvGesturePreviewInfomation.setText(this.getResources().getString(R.string.recommend_txt_paint_design));
                tvGesturePreviewInfomation.startAnimation(wrongAlertAnim);
            }
        } else {
//			两次绘图不一致，清空lockviewGestureSettingg,并给出提示
            lockviewGestureSetting.removeCallbacks(clearPatternTask); // 清除定时器
            lockviewGestureSetting.clearPattern();
            tvGesturePreviewInfomation.setTextColor(this.getResources().getColor(R.color.recommend_txt_red_one));
            tvGesturePreviewInfomation.setText(this.getResources().getString(R.string.recommend_txt_set_difference_repaint));
            tvGesturePreviewInfomation.startAnimation(wrongAlertAnim);
            if(tvGestureSettingReset.getVisibility() != View.VISIBLE){
                tvGestureSettingReset.setVisibility(View.VISIBLE);  //显示“重新绘制”
            }

        }
    }


    /**
     * Handler for the reset text: returns to the first-drawing stage and hides the reset text
     * until the next mismatch shows it again.
     */
    @OnClick(R.id.tvGestureSettingReset)
    public void onClick(View v) {
        // The enter and exit calls to NBSEventTraceEngine bracket the handler body so the agent
        // can trace this click.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        mDatabaseDao.saveEvent(this, "click", "pageLogin_btnToResetShMiMa");
        recordedPattern = null;
        //重置预览
        setPreviewBackground(normalPreviewDrawable == null ? this.getResources().getDrawable(R.mipmap.recommend_bg_gesture_preview_nor) : normalPreviewDrawable);
        tvGesturePreviewInfomation.setTextColor(this.getResources().getColor(R.color.common_txt_gray_one));
        tvGesturePreviewInfomation.setText(this.getResources().getString(R.string.recommend_txt_paint_design));
        lockviewGestureSetting.clearPattern();
        v.setVisibility(View.INVISIBLE);
        //点击事件 end
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        // References are released before super.onDestroy(); clearing recordedPattern empties the
        // copied list as well.
        normalPreviewDrawable = null;
        selectedPreviewDrawable = null;
        if (recordedPattern != null) {
            recordedPattern.clear();
            recordedPattern = null;
        }
        System.gc();
        super.onDestroy();
    }


    /**
     * Each of these lifecycle overrides reports the event to the NBS agent by class name before
     * calling super.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
