/*
 * Fills four fields of the success activity with views found in the source view. unbind clears
 * them and the stored target, so it can run only once. The source must contain every listed id
 * with the matching widget type.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class AccountBalanceMoveSuccessActivity_ViewBinding<T extends AccountBalanceMoveSuccessActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AccountBalanceMoveSuccessActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is a required lookup, so a missing id or a view of another type fails here
        // rather than leaving a null field.
        target.btnCheckAccountInfo = Utils.findRequiredViewAsType(source, R.id.btnCheckAccountInfo, "field 'btnCheckAccountInfo'", Button.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        target.ivMoveFlagImage = Utils.findRequiredViewAsType(source, R.id.ivMoveFlagImage, "field 'ivMoveFlagImage'", ImageView.class);
        target.tvMoveFlagText = Utils.findRequiredViewAsType(source, R.id.tvMoveFlagText, "field 'tvMoveFlagText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnCheckAccountInfo = null;
        target.tvMessage = null;
        target.ivMoveFlagImage = null;
        target.tvMoveFlagText = null;

        this.target = null;
    }
}
