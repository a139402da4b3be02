/*
 * Customer-service screen with a title bar whose only visible control is the back button, plus a
 * row that opens a confirmation dialog for calling the service number. initViews builds the dialog
 * once through createDialog, and CallConfirmListener and CallCancelListener handle its two
 * buttons.
 */
package com.renvetor.atourong.ui.more;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.ui.base.BaseActivity2;

/**
 * 客服界面
 */
public class HelpActivity extends BaseActivity2 implements View.OnClickListener{
	private Button backButton;
	private TextView titleView;

	private Button rightButton;
	private TextView rightTextView;

	private LinearLayout callLayout;

	Dialog callDialog;
	
	@Override
	public void onCreate(Bundle bundle) {
		// Passes null instead of the received bundle, so the base class never sees saved instance
		// state.
		super.onCreate(null);
		setContentView(R.layout.help_view);
		initViews();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("联系客服");

		rightTextView = (TextView) findViewById(R.id.title_right_text);
		rightTextView.setVisibility(View.GONE);

		backButton = (Button)findViewById(R.id.title_left_button);
		backButton.setOnClickListener(this);

		rightButton=(Button) findViewById(R.id.title_right_button);
		rightButton.setVisibility(View.GONE);

		callLayout=(LinearLayout) findViewById(R.id.customerservice_linear);
		callLayout.setOnClickListener(this);

		makeCallDlg();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.customerservice_linear:
			if(!callDialog.isShowing()){
				callDialog.show();
			}
			break;
		case R.id.title_left_button:
			finish();
			break;
		default:
			break;
		}
	}

	private void makeCallDlg() {
		// The message wraps the call_phone resource as a question. The dialog is created once here
		// and shown again on each tap of the row.
		String content = "拨打" + getResources().getString(R.string.call_phone) + "？";
		String title = "拨打";
		String cancel = "取消";

		callDialog = createDialog(content, title, cancel, new CallConfirmListener(this), new CallCancelListener(this));
	}
	

	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		// Back finishes the screen directly and consumes the key. Every other key goes to the
		// superclass.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			finish();
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
	
}
