/*
 * Screen where the user types feedback text and a contact phone number and submits them through
 * FeedbackPresenter. initViews runs once from onCreate: it finds the views, routes clicks and text
 * changes back to this activity, and builds the contact dialog, the loading dialog and the
 * presenter. A submit click reads both fields. validateAndSubmit checks them in order, and submit
 * shows the loading dialog before calling the presenter. The presenter answers through hideLoading
 * and onFeedbackResult, which dismiss that dialog and report success or the server's message.
 */
package com.renvetor.atourong.ui.more;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.contract.more.FeedbackView;
import com.renvetor.atourong.model.more.FeedbackJson;
import com.renvetor.atourong.presenter.more.FeedbackPresenter;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.widget.text.CustomEditTextLeftIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈界面
 */
public class FeedbackActivity extends BaseActivity2 implements TextWatcher,View.OnClickListener,FeedbackView{

	/**
	 * Created with this activity as both context and view, so its results come back through
	 * hideLoading and onFeedbackResult.
	 */
	private FeedbackPresenter feedbackPresenter;
	private Button backButton;
	private TextView titleView;

	private Button rightButton;
	private TextView rightTextView;
	
	private EditText feedbackEdit;
	private CustomEditTextLeftIcon phoneInput;
	private RelativeLayout contactLayout;
	private TextView counterText;
	private Button submitButton;
	
	/**
	 * Created empty in initViews. Its window content, size and list are installed each time
	 * showContactDialog opens it.
	 */
	AlertDialog contactDialog;
	
	private Dialog loadingDialog;
	
	private ListView contactListView;
	List<ContactItem> contacts;
	int selectedIndex = -1;
	
	TextView hintText;	
	/**
	 * Display width in pixels, read once in initScreenWidth. showContactDialog sizes the contact
	 * dialog to 80% of it.
	 */
	private int screenWidth;
	
	/**
	 * Texts placed before and after the remaining-character number in counterText, loaded once
	 * from string resources.
	 */
	private String counterPrefix;
	private String counterSuffix;
	
	Context context;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}
	
	private AlertDialog createAlertDialog( Context context) {
		return new AlertDialog.Builder(context).create();
	}

	private void initViews() {
		context = this;
		// Must run before any findViewById below, or every lookup returns null.
		setContentView(R.layout.user_feedback_view);

		// Must run before showContactDialog can be reached, since that method sizes its window
		// from screenWidth.
		initScreenWidth();
		
		
		counterPrefix = getResources().getString(R.string.feedback_counter_prefix);
		counterSuffix = getResources().getString(R.string.feedback_counter_suffix);
		
		backButton = (Button) findViewById(R.id.title_left_button);
		backButton.setOnClickListener(this);
		
		rightButton = (Button) findViewById(R.id.title_right_button);
		rightButton.setVisibility(View.INVISIBLE);
		
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText(getResources().getString(R.string.yr_feedback_text));
		
		rightTextView = (TextView) findViewById(R.id.title_right_text);
		rightTextView.setVisibility(View.GONE);
		
		phoneInput = (CustomEditTextLeftIcon) findViewById(R.id.feedback_contact_phone_number_text);
		feedbackEdit = (EditText) findViewById(R.id.feedback_content_text);
		counterText=(TextView) findViewById(R.id.feedback_counter);
		submitButton = (Button) findViewById(R.id.feedback_post);
		
		contactLayout = (RelativeLayout) findViewById(R.id.feedback_contact_phone_layout);
		hintText = (TextView) findViewById(R.id.contact_hint_text);
		
		
		//设置手机输入框为电话号码输入
		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		
		/*
		 * click listeners
		 */

		
		submitButton.setOnClickListener(this);
		// Taps on the contact row go to onClick, which opens the contact dialog.
		contactLayout.setOnClickListener(this);

		// Every edit of the feedback text refreshes the remaining-character counter through
		// onTextChanged.
		feedbackEdit.addTextChangedListener(this);
		/*
		 * setup dialogs
		 */
		contactDialog = createAlertDialog(context);
		
		/*
		 * hint the user what to enter
		 */
		feedbackEdit.setHint(getResources().getString(R.string.feedback_hint));
		
		phoneInput.setIcon(getResources().getDrawable(R.drawable.contact));
		// Text styling goes to the inner EditText returned by getET, while the icon and hint are
		// set on the wrapper itself.
		phoneInput.getET().setTextColor(Color.parseColor("#747474"));
		phoneInput.getET().setTextSize(16f);
		phoneInput.getET().setHintTextColor(Color.parseColor("#949494"));
		phoneInput.getET().setSingleLine(true);
		phoneInput.setHint(getResources().getString(R.string.contact_phone));
		// Created once here and reused for every submission. submit, hideLoading and
		// onFeedbackResult only show or dismiss it.
		loadingDialog = createLoadingDialog(context, getResources().getString(R.string.posting_feedback), true);
		
		
		contacts = new ArrayList<ContactItem>();
		feedbackPresenter = new FeedbackPresenter(this,this);
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * Checks run in order and stop at the first failure, each showing one toast: empty phone, then
	 * phone length not 11, then empty content. Example: a 10-character phone gives the
	 * invalid-phone toast even if the content is also empty. Only a non-empty 11-character phone
	 * with non-empty content reaches submit. Only the length is checked, not whether the
	 * characters are digits.
	 */
	private void validateAndSubmit(String phone, String content) {
		if (phone == null || "".equals(phone)) {
			showToast(getResources().getString(R.string.phone_not_entered));
		}
		else if (phone.length() != 11) {
			showToast(getResources().getString(R.string.phone_not_valid));
		}
		else if (content == null || "".equals(content)) {
			showToast(getResources().getString(R.string.feedback_not_entered));
		}
		else {
			submit(phone,content);		
		}
	}
	/**
	 * Skips show() if the loading dialog is already up, then hands both values to the presenter.
	 */
	private void submit(String phone,String content){
		if(!loadingDialog.isShowing()){
			loadingDialog.show();
		}
		feedbackPresenter.submit(phone,content);
	}
	
	private void initScreenWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.screenWidth = dm.widthPixels;		
	}

	
	/**
	 * Does nothing while the dialog is already showing. The layout is set after show() so that it
	 * replaces the content the dialog sets up when shown. Width is 80% of the screen (1080 px
	 * gives 864 px) and the height wraps the content. Each opening attaches a new ContactAdapter
	 * and click listener.
	 */
	private void showContactDialog() {
		if (!contactDialog.isShowing()) {
			contactDialog.show();
			Window window = contactDialog.getWindow(); 
			window.setContentView(R.layout.feedback_contact_dialog);
			window.setLayout((int) (0.8*screenWidth),ViewGroup.LayoutParams.WRAP_CONTENT); 
			contactListView = (ListView) window.findViewById(R.id.contact_list);
			ContactAdapter adapter = new ContactAdapter(this);
			contactListView.setAdapter(adapter);
			
			contactListView.setOnItemClickListener(new ContactClickListener(this));
		}
	}
	
	

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Shows 200 minus the current length. For example, 35 characters display the prefix, then
		// 165, then the suffix.
		counterText.setText(counterPrefix + (200 - s.length()) + counterSuffix);
	}
	@Override
	public void afterTextChanged(Editable s) {	
	}
	

	
	
	
	
	@Override
	public void onClick(View v) {
		// Dispatches by view id. Ids without a case are ignored.
		switch (v.getId()) {
		case R.id.title_left_button:
			finish();
			break;
		case R.id.feedback_post:
			// The phone is read through the custom field's getEdtText, and the content from the
			// plain EditText.
			String phone =phoneInput.getEdtText().toString();
			String content = feedbackEdit.getText().toString();
			validateAndSubmit(phone, content);
			break;
		case R.id.feedback_contact_phone_layout:
			showContactDialog();
			break;
		}		
	}

	@Override
	public void hideLoading() {
		if(loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}

	/**
	 * 提交反馈的返回结果
	 */
	@Override
	public void onFeedbackResult(FeedbackJson data) {
		// Dismissing happens before the null check, so the dialog closes even when data is null
		// and the method returns early.
		if(loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		if(data==null){
			return;
		}
		try {
			// Only the string "1" from getBoolen counts as success. Any other value, including
			// null, shows the server message as a toast. Exceptions thrown while showing either
			// result are printed and swallowed.
			boolean status = "1".equals(data.getBoolen()) ? true : false;
			if(status){
				createDialogDismissAuto(getResources().getString(R.string.feedback_success),R.drawable.ic_succ);
			}else {
				showToast(data.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
