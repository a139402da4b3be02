/*
 * Builds the reminder dialog that asks the user to mark this phone as a common device or to go
 * manage existing ones, and wraps it in a DialogManagerBean for DialogQueueManager. The value i
 * picks the text and the click action: 1 asks the DeviceAddPresenter to add the device, and any
 * other non-zero value opens the equipment manager route. Both dismiss callbacks clear
 * GlobalState.current.pendingDialogType and set the shared enabled flag back to true.
 * showAddResult toasts a DeviceAddModel's message and may open a tip dialog.
 */
package com.galrorel.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.R;
import com.galrorel.common.base.ActivityDelegate;
import com.galrorel.common.bean.DialogManagerBean;
import com.galrorel.common.model.DeviceAddModel;
import com.galrorel.common.presenter.DeviceAddPresenter;
import com.galrorel.common.widget.DeviceTipDialog;
import com.galrorel.router.routerlib.Router;

/**
 * 设备号添加
 */

public class DeviceAddView extends ActivityDelegate {
    /**
     * Overwritten by every createDeviceDialog and createDialogBean call, so showAddResult toasts
     * on the most recent context given.
     */
    private Context context;
    private DialogManagerBean dialogBean;
    /**
     * Built with the first context passed to getInstance; contexts passed on later calls are
     * ignored.
     */
    private static DeviceAddView instance;
    /**
     * Starts true, and both dismiss callbacks set it back to true.
     */
    private boolean enabled = true;
    /**
     * Holds the last dialog built; for i of 0 nothing new is built, and this earlier dialog, or
     * null, is returned.
     */
    private Dialog dialog;

    @Override
    public e createPresenter() {
        return createDevicePresenter();
    }

    @Override
    public Object newP() {
        return createDevicePresenter();
    }

    public DeviceAddView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 获取单例对象
     */
    public static DeviceAddView getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceAddView(context);
        }
        return instance;
    }


    /**
     * 创建常用设备设置提醒对话框
     */
    public Dialog createDeviceDialog(final Context context, final int i) {
        this.context = context;
        // A value of i other than 1 or 2 builds a dialog with empty text and button, whose click
        // takes the manager-route branch.
        if (i != 0) {
            String content = "";
            String button = "";
            if (i == 1) {
                content = "此手机不是您的常用设备，为了您的账户安全，每次登录均需短信安全验证；若设为常用设备后则无需此验证";
                button = "设为常用设备";
            } else if (i == 2) {
                content = "您当前已有3部常用设备，设置前请先去常用设备管理中删除一部常用设备";
                button = "去管理常用设备";
            }
            // The click listener is created before the builder returns the dialog, so it reaches
            // the dialog through this one-slot array, which is filled right after the builder
            // returns.
            final Dialog[] created = new Dialog[1];
            dialog = DialogUtils.createOneBlueButtonDialog(context, "常用设备设置提醒", content, button, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // i of 1 asks the presenter to add the device; every other value opens the
                    // manager screen with the captured context.
                    if (i == 1) {
                        ((DeviceAddPresenter) getPresenter()).loadDeviceAddState();
                    } else {
                        Router.build("skip://EquipmentManagerActivity").create().start(context);
                    }
                    // Refers to the dialog this listener was created for.
                    if (created[0].isShowing()) {
                        created[0].dismiss();
                    }

                }
            });

            created[0] = dialog;
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // However the dialog closes, pendingDialogType is cleared and this view is enabled again.
                    GlobalState.current.pendingDialogType = 0;
                    enabled = true;
                }
            });

        }
        return dialog;
    }

    public DialogManagerBean createDialogBean(Context context, final int i) {
        this.context = context;
        // i == 0 marks the bean false and passes a null dialog. Priority is fixed at
        // 5. When DialogQueueManager shows the dialog it replaces the dialog's own dismiss
        // listener, so this callback then does the reset.
        dialogBean = new DialogManagerBean(i == 0 ? false : true, i == 0 ? null : createDeviceDialog(context, i), 5, new DialogManagerBean.DialogDismissListener() {
            @Override
            public void doOnDismiss() {
                GlobalState.current.pendingDialogType = 0;
                enabled = true;

            }
        });
        // Marks the bean as login-only: DialogQueueManager shows it only when AppUtils.isLoggedIn
        // is true, and otherwise drops it from the queue.
        dialogBean.setNeedLogin(true);
        // For i of 0 the bean has no dialog, so DialogQueueManager.enqueue does not queue it and
        // only calls showNext.
        return dialogBean;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        // Each change is logged through the library helper before it is stored.
        cn.droidlover.xdroidmvp.d.b_2.b("addddddddddd", enabled);
        this.enabled = enabled;
    }

    /**
     * 创建设备操作Presenter
     */
    public DeviceAddPresenter createDevicePresenter() {
        // Returns a fresh presenter on each call; both presenter factories route here, which is
        // why the click handler can cast getPresenter to DeviceAddPresenter.
        return new DeviceAddPresenter();
    }

    public void showAddResult(DeviceAddModel data) {
        Toast.makeText(context, data.getMessage(), Toast.LENGTH_SHORT).show();
        // A tipsWindow of 1 also shows the device tip dialog; data.getData() must not be null
        // here.
        if (data.getData().getTipsWindow() == 1) {
            new DeviceTipDialog(context, R.mipmap.iv_src_device_tip).show();
        }
    }

    // The same switches and dialogs under the names the screens use.

    public boolean isShowEnabled() {
        return isEnabled();
    }

    public void setShowEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public boolean canShow() {
        return isEnabled();
    }

    public void setCanShow(boolean enabled) {
        setEnabled(enabled);
    }

    public Dialog createDialog(Context context, int type) {
        return createDeviceDialog(context, type);
    }

    public DialogManagerBean buildDialogBean(Context context, int type) {
        return createDialogBean(context, type);
    }
}
