// Stand-in for the OnekeyShare share sheet (ShareSDK), under the shortened name the code uses.
// The setters keep the share values: a(platform) the platform name ("" for the sheet), b(title),
// c(title url), d(text), e(comment), f(image url), g(url), a(silent), a(listener), a(logo, label,
// click) an extra sheet entry, a(hook) the per-platform content hook. a(context) shows the sheet
// (a plain list of platforms and extra entries) or, with a platform named, shares to it at once.
// No network: a share reports onComplete(platform, ACTION_SHARE, {}) to the listener; closing
// the sheet reports onCancel.
package onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class b_2 {

    /** Platforms offered by the sheet. */
    public static final String[] PLATFORMS = {"Wechat", "WechatMoments", "QQ", "SinaWeibo", "ShortMessage"};

    private String platform;
    private final Platform.ShareParams params = new Platform.ShareParams();
    private boolean silent;
    private PlatformActionListener listener;
    private f hook;
    private final List<String> extraLabels = new ArrayList<>();
    private final List<View.OnClickListener> extraActions = new ArrayList<>();

    public void a(String platformName) {
        this.platform = platformName;
    }

    public void b(String title) {
        params.setTitle(title);
    }

    public void c(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void d(String text) {
        params.setText(text);
    }

    public void e(String comment) {
        params.setComment(comment);
    }

    public void f(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void g(String url) {
        params.setUrl(url);
    }

    public void a(boolean silent) {
        this.silent = silent;
    }

    public void a(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void a(f hook) {
        this.hook = hook;
    }

    /** Adds an extra entry to the sheet. */
    public void a(Bitmap logo, String label, View.OnClickListener onClick) {
        extraLabels.add(label);
        extraActions.add(onClick);
    }

    public Platform.ShareParams a() {
        return params;
    }

    /** Shows the sheet, or shares at once when a platform is named. */
    public void a(final Context context) {
        if (!TextUtils.isEmpty(platform)) {
            share(platform);
            return;
        }
        final int n = PLATFORMS.length;
        String[] items = new String[n + extraLabels.size()];
        System.arraycopy(PLATFORMS, 0, items, 0, n);
        for (int i = 0; i < extraLabels.size(); i++) {
            items[n + i] = extraLabels.get(i);
        }
        new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which < n) {
                            share(PLATFORMS[which]);
                        } else {
                            View.OnClickListener action = extraActions.get(which - n);
                            if (action != null) {
                                action.onClick(new View(context));
                            }
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel(new Platform(PLATFORMS[0]), Platform.ACTION_SHARE);
                        }
                    }
                })
                .show();
    }

    private void share(final String name) {
        final Platform target = new Platform(name);
        if (hook != null) {
            hook.a(target, params);
        }
        target.setPlatformActionListener(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.share(params);
            }
        });
    }
}
