/*
 * Lets the user set a username. Save reads and trims the edit text, hands non-empty input to
 * SetUnamePresenter, and shows a progress view until the presenter answers through the
 * SetUnameCallback methods. On success the name is written to preferences and the screen closes;
 * on failure or any other answer the progress view is hidden and the screen stays open. The click
 * listeners are static nested classes that each hold the activity and call back into it.
 */
package com.renvetor.atourong.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.callback.account.SetUnameCallback;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.presenter.account.SetUnamePresenter;
import com.renvetor.atourong.ui.base.BaseActivity;
import com.renvetor.atourong.utils.PreferenceUtils;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.widget.text.CustomEditText;

public class AccountChangeUnameActivity extends BaseActivity implements SetUnameCallback{
	private TextView titleView;
	private Button actionButton;
 
	/**
	 * Holds the trimmed name as it was submitted, so onSetUnameResult saves exactly what was sent
	 * rather than whatever the field holds by then.
	 */
	private String unameText = "";
	private Button saveButton;
	private CustomEditText unameEdit;
	private View progressView;

	/**
	 * Created in onCreate with this activity passed for both constructor arguments; submitUname
	 * relies on it already existing.
	 */
	SetUnamePresenter presenter;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_title_action_activity);
		
		presenter = new SetUnamePresenter(this, this);	
	
		TitleBarUtils.initTitleText((TextView) findViewById(R.id.common_title_status_text));
		TitleBarUtils.initTitleBar((RelativeLayout) findViewById(R.id.common_title_rl));
		RelativeLayout goback= (RelativeLayout) findViewById(R.id.common_title_back_a1);
		goback.setOnClickListener(new BackClickListener2(this));
		
		actionButton = (Button) findViewById(R.id.common_title_cancel_btn);
		actionButton.setOnClickListener(new CancelClickListener2(this));
		titleView = (TextView) findViewById(R.id.common_title_text);
		titleView.setText("用户名设置");

		saveButton = (Button) findViewById(R.id.common_title_action_btn);
		saveButton.setText( "保存"); 
		unameEdit = (CustomEditText) findViewById(R.id.uname_edit);
		unameEdit.setHint("输入用户名"); 
		progressView = findViewById(R.id.fpc_tv_loading);
		
		progressView.setVisibility(View.GONE);
	 
		saveButton.setOnClickListener(new SaveClickListener(this));  
	}
 
	public void submitUname(){
		// Trimming turns input made only of spaces, such as "  ", into "", which is rejected below
		// without sending a request.
		unameText = unameEdit.getText().trim();
		
		if(unameText.equals("")){
			ToastUtils.show(this, "请填写用户名!");
		}else{
			// Shown before the request starts; onSetUnameFailed or onSetUnameResult hides it
			// again.
			progressView.setVisibility(View.VISIBLE);
			presenter.setUname(unameText);
		}
	}
	private static class SaveClickListener implements View.OnClickListener {
		private final AccountChangeUnameActivity ref;

		private SaveClickListener(AccountChangeUnameActivity context) {
			this.ref = context;
		}

		@Override
		public void onClick(View view) {
			ref.submitUname();
		}
	}

 
	private static class BackClickListener2 implements View.OnClickListener {
		private final AccountChangeUnameActivity ref;
		private BackClickListener2(AccountChangeUnameActivity context) {
			this.ref = context;
		}

		@Override
		public void onClick(View v) {
		 
			ref.finish();
		}
	}
	 
	private static class CancelClickListener2 implements View.OnClickListener{
		private final AccountChangeUnameActivity ref;
		private CancelClickListener2(AccountChangeUnameActivity context){
			this.ref = context;
		}

		@Override
		public void onClick(View view){
		}
	}


	/**
	 * Hides the progress view and shows a message; the entered text stays in the field, so the
	 * user can retry.
	 */
	@Override
	public void onSetUnameFailed() {
		progressView.setVisibility(View.GONE);
		
		ToastUtils.show(this, "用户名设置失败!");
		
	}

	@Override
	public void onSetUnameResult(BaseJson mJson) {
		// Any exception, such as a null flag from getBoolen reaching equals, is caught and
		// printed, and the screen stays open.
		try {
			progressView.setVisibility(View.GONE);
		if(mJson!=null){ 
				
				// Only the flag "1" counts as success; any other value closes the progress view
				// and shows no message.
				if(mJson.getBoolen().equals("1")){
					
					ToastUtils.show(this, "用户名设置成功!");
					PreferenceUtils.saveUname(this, unameText);
					AccountChangeUnameActivity.this.finish();	
				}
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
