/*
 * Lets the user set up or change a security question and its answer. onCreate reads the intent
 * extras, builds three presenters with this activity as both context and callback, then calls
 * initViews, which binds the views, wires clicks, builds the dialogs and applies the starting mode
 * through applyMode. Tapping the question row opens SafeQuestionSelectActivity, and
 * onActivityResult stores the chosen code and name in questionCode and questionName. Submit checks
 * the inputs according to pageMode, shows the loading dialog and hands off to a presenter. The
 * callbacks then dismiss the loading dialog and either finish with a result code, show the timeout
 * dialog on "-1", or toast the server message.
 */
package com.renvetor.atourong.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.callback.account.BaseJsonCallback;
import com.renvetor.atourong.callback.account.ModifyCallback;
import com.renvetor.atourong.callback.account.VerifyCallback;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.presenter.account.AccountPresenter;
import com.renvetor.atourong.presenter.account.SafeQuestionModifyPresenter;
import com.renvetor.atourong.presenter.account.SafeQuestionSubmitPresenter;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.widget.text.CustomEditText;

/**
 * 安全问题
 */
public class SafeQuestionActivity extends BaseActivity2 implements View.OnClickListener, VerifyCallback, ModifyCallback, BaseJsonCallback
{
	/**
	 * 上下文
	 */
	private Context context;

	// 标题栏-----------------------------------------
	/**
	 * 标题栏 标题
	 */
	private TextView titleText;
	/**
	 * 标题栏 返回键
	 */
	private Button backButton;
	/**
	 * 标题栏 右键
	 */
	private Button rightButton;

	// 内容区域--------------------------------------
	/**
	 * 主界面选择提交框
	 */
	private LinearLayout mainLayout;

	/**
	 * 密码 Edit
	 */
	private CustomEditText passwordEdit;
	/**
	 * 密码设置布局
	 */
	private LinearLayout setupLayout;

	// 答案编辑框 可以输入文字和数字
	private CustomEditText answerEdit;
	// 提交按钮
	private Button submitButton;
	/**
	 * 安全保护问题标题
	 */
	private TextView questionText;
	/**
	 * 问题选择布局
	 */
	private LinearLayout questionLayout;

	/**
	 * 跳转到设置问题 请求码
	 */
	private static final int REQ_CODE_SELECT_QUE = 10;

	/**
	 * 原答案布局对象
	 */
	private View answerLayout;

	// 从哪里跳转而来
	private int intentFlag = -1;
	/**
	 * 问题编号
	 */
	String questionCode = "";

	/**
	 * 问题内容
	 */
	String questionName = "";

	/**
	 * 原答案
	 */
	String originalAnswer = "";

	/**
	 * 设置界面模式
	 *
	 * @param boolen 0=设置  1=修改
	 */
	private void applyMode(String boolen)
	{
		// The literal comes first, so a null mode (for example, when the "boolen" extra is
		// missing) falls through to the last branch instead of throwing.
		if ("0".equals(boolen))
		{ // 设置 0
			// pageMode 0 makes onClick require the password, question and answer, and then call
			// submitSetup.
			pageMode = 0;

			titleText.setText("\u5b89\u5168\u4fdd\u62a4\u95ee\u9898\u8bbe\u7f6e");
			// 选择问题/提交按钮
			questionText.setText("\u9009\u62e9\u5b89\u5168\u4fdd\u62a4\u95ee\u9898");

			submitButton.setText("\u63d0\u4ea4");
			setupLayout.setVisibility(View.VISIBLE); // 可见
			answerLayout.setVisibility(View.GONE); // 隐藏
		}
		else if ("1".equals(boolen))
		{ // 修改 1

			// pageMode 1 makes onClick skip the password check and call submitUpdate.
			pageMode = 1;

			titleText.setText("\u5b89\u5168\u4fdd\u62a4\u95ee\u9898\u4fee\u6539");
			questionText.setText("\u9009\u62e9\u5b89\u4fdd\u95ee\u9898");
			questionText.setTextColor(Color.parseColor("#7E7E7E"));
			setupLayout.setVisibility(View.GONE); // 隐藏
			submitButton.setText("\u63d0\u4ea4");
			answerLayout.setVisibility(View.VISIBLE);
		}
		else
		{ // 其他模式
			// Any other value, including null, also gives pageMode 0, so submitting still requires
			// passwordEdit to be non-empty and goes through submitSetup.
			pageMode = 0;

			// 标题栏
			titleText.setText("\u5b89\u5168\u4fdd\u62a4\u95ee\u9898\u4fee\u6539");
			// 选择问题标题
			questionText.setText("\u9009\u62e9\u95ee\u9898");
			questionText.setTextColor(Color.parseColor("#7E7E7E"));

			submitButton.setText("\u4fdd\u5b58");
			setupLayout.setVisibility(View.GONE); // 隐藏
			answerLayout.setVisibility(View.GONE);
		}
		// Every branch ends here, so the main layout becomes visible only once a mode has been
		// applied.
		mainLayout.setVisibility(View.VISIBLE); // 界面可见
	}

	/**
	 * 初始化控件
	 */
	private void initViews()
	{
		// Set first because createLoadingDialog and the Intent built in onClick both use context.
		context = SafeQuestionActivity.this;
		// Must run before any findViewById call, or the lookups find nothing.
		setContentView(R.layout.simple_container_layout); // 布局文件
		TitleBarUtils.styleBackText((TextView) findViewById(R.id.tv_bar_back));
		TitleBarUtils.styleTitleBar((RelativeLayout) findViewById(R.id.rl_title_bar));
		((RelativeLayout) findViewById(R.id.rl_action_back)).setOnClickListener(new BackClickListener(this));

		// 返回按键
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		// 标题
		titleText = ((TextView) findViewById(R.id.action_title));
		titleText.setText("\u5b89\u5168\u4fdd\u62a4\u95ee\u9898");
		// 右键按钮
		rightButton = ((Button) findViewById(R.id.btn_next));
		// INVISIBLE keeps the button's space in the title bar layout, unlike GONE.
		rightButton.setVisibility(View.INVISIBLE);

		// 原答案区
		answerLayout = findViewById(R.id.act_accountsta_safequestion_answer_layout);

		// 主布局
		mainLayout = ((LinearLayout) findViewById(R.id.act_accountsta_safequestion_layout));
		// 密码设置布局
		setupLayout = ((LinearLayout) findViewById(R.id.act_accountsta_safequestion_set_layout));
		// 问题选择
		questionLayout = ((LinearLayout) findViewById(R.id.ll_question));

		// 安全保护问题答案编辑区
		answerEdit = (CustomEditText) findViewById(R.id.act_accountsta_safequestion_answer_edit);
		answerEdit.setHint("\u95ee\u9898\u7b54\u6848");
		// 默认 [输入文字和数字]
		answerEdit.setInputType(InputType.TYPE_CLASS_TEXT);

		// 支付密码编辑区
		passwordEdit = (CustomEditText) findViewById(R.id.act_accountsta_safequestion_pass_edit);
		// 提交按钮
		submitButton = (Button) findViewById(R.id.btn_pswd_submit);
		// 问题标题
		questionText = ((TextView) findViewById(R.id.act_accountsta_que_title));

		// TYPE_TEXT_VARIATION_PASSWORD is combined with TYPE_CLASS_TEXT so the typed characters
		// are masked.
		passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // 默认隐密
		passwordEdit.setHint("\u652f\u4ed8\u5bc6\u7801");
		// The question row and the submit button share onClick, which tells them apart by view id.
		questionLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		// 超时提示
		timeoutDialog = createDialog("\u63d0\u793a", "\u64cd\u4f5c\u8d85\u65f6\uff0c\u8bf7\u91cd\u65b0\u9a8c\u8bc1\u60a8\u7684\u539f\u5b89\u5168\u4fdd\u62a4\u95ee\u9898\u3002", "\u786e    \u5b9a", new TimeoutConfirmListener(this));
		// 加载对话框
		loadingDialog = createLoadingDialog(context, "\u6570\u636e\u52a0\u8f7d\u4e2d", true);
		// 设置界面模式
		applyMode(initialMode);
	}

	/**
	 * Shown when a callback receives "-1"; each show is guarded by isShowing so the dialog is not
	 * shown twice.
	 */
	Dialog timeoutDialog;
	private Dialog loadingDialog;
	/**
	 * Created in onCreate before initViews, each with this activity passed as both arguments.
	 */
	AccountPresenter passwordVerifyPresenter;
	SafeQuestionSubmitPresenter submitPresenter;
	SafeQuestionModifyPresenter modifyPresenter;

	/**
	 * 设置界面模式
	 */
	@Override
	public void onModeLoaded(BaseJson obj)
	{
		if (obj != null)
		{
			try
			{
				// The mode from the response replaces the one from the intent, so views and
				// pageMode can change after creation; any exception is only printed.
				applyMode(obj.getBoolen());
				if (loadingDialog.isShowing())
					loadingDialog.dismiss();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Dismisses only while the dialog is showing, so repeated calls do nothing.
	 */
	@Override
	public void hideSpinner()
	{
		if (this.loadingDialog.isShowing())
		{
			this.loadingDialog.dismiss();
		}
	}

	/**
	 * 页面模式 0=需输入支付密码 1=不输入支付密码
	 */
	private int pageMode;
	/**
	 * 初始化界面模式
	 */
	String initialMode;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only result code 20 for this request code is accepted; any other result keeps the
		// current question.
		if (requestCode == REQ_CODE_SELECT_QUE && resultCode == 20)
		{
			questionCode = data.getStringExtra("select_quetion_code_no");
			// An empty code still overwrites questionCode, but questionName and the displayed
			// title stay as they were.
			if (!"".equals(questionCode))
			{
				questionName = data.getStringExtra("question_name");
				questionText.setText(questionName);
				// Darker colour marks that a question has been picked, replacing the grey set in
				// applyMode.
				questionText.setTextColor(Color.parseColor("#333333"));
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 跳转标志
		intentFlag = getIntent().getIntExtra("intent_flag", -1);
		// Missing extra gives null, which applyMode treats like any unknown mode.
		initialMode = getIntent().getStringExtra("boolen"); // 设置界面模式
		// originalAnswer keeps its default "" unless the caller supplied an answer.
		if (getIntent().getStringExtra("answer") != null)
		{
			originalAnswer = getIntent().getStringExtra("answer");
		}
		passwordVerifyPresenter = new AccountPresenter(this, this);
		// 安全保护问题添加
		submitPresenter = new SafeQuestionSubmitPresenter(this, this);
		// 安全保护问题修改
		modifyPresenter = new SafeQuestionModifyPresenter(this, this);
		// Runs last because applyMode(initialMode) inside it needs initialMode already read.
		initViews();
	}

	@Override
	public void onAnswerChanged(BaseJson obj)
	{
		// A null response returns at once and leaves the loading dialog as it is.
		if (obj == null)
			return;
		try
		{
			// 获取提交结果
			String boolen = obj.getBoolen();
			if (loadingDialog.isShowing())
				loadingDialog.dismiss();
			// "1" clears the selection, sets result 22 and closes; for example, a response of "1"
			// finishes with 22, while "0" falls to the toast.
			if ("1".equals(boolen))
			{
				// 问题编号
				questionCode = "";
				questionName = "";
				setResult(22);
				finish();
			}
			else if ("-1".equals(boolen))
			{
				// Guard against stacking the dialog if several "-1" responses arrive.
				if (!timeoutDialog.isShowing())
					timeoutDialog.show();
			}
			else
			{
				// 提示失败信息
				showToast(obj.getMessage());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void dismissLoadingQuietly()
	{
		if (loadingDialog.isShowing())
			loadingDialog.dismiss();
	}

	@Override
	public void dismissLoading()
	{
		if (loadingDialog.isShowing())
			loadingDialog.dismiss();
	}

	@Override
	public void onPasswordVerified(BaseJson baseJson)
	{
		if (baseJson == null)
			return;
		try
		{
			String stringExtra = baseJson.getBoolen();
			if (loadingDialog.isShowing())
				loadingDialog.dismiss();
			if ("1".equals(stringExtra))
			{
				// After a "1" response, the result depends on the password field: result 22 with
				// the selection cleared, otherwise result 18.
				if (passwordEdit.getText().equals(""))
				{
					questionCode = "";
					questionName = "";
					setResult(22);
					// 关闭当前页面
					finish();
				}
				else
				{
					setResult(18);
					// 关闭当前页面
					finish();
				}
			}
			else if ("-1".equals(stringExtra))
			{
				if (!timeoutDialog.isShowing())
					timeoutDialog.show();
			}
			else
			{
				// 其他信息
				showToast(baseJson.getMessage());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.ll_question: // 选择问题
			// The current code and name are passed along; the reply returns through
			// onActivityResult under REQ_CODE_SELECT_QUE.
			final Intent intent = new Intent(context, SafeQuestionSelectActivity.class);
			intent.putExtra("select_quetion_code_no", questionCode);
			intent.putExtra("question_name", questionName);
			startActivityForResult(intent, REQ_CODE_SELECT_QUE);
			break;
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_pswd_submit:
			// Checks run in order: password, question, then answer. The first failure toasts and
			// returns before the loading dialog appears.
			if (pageMode == 0)
			{ // 安全保护问题和答案/支付密码
				if ("".equals(passwordEdit.getText()))
				{
					showToast("\u8bf7\u8f93\u5165\u652f\u4ed8\u5bc6\u7801");
					return;
				}
				if ("".equals(questionCode))
				{
					showToast("\u8bf7\u9009\u62e9\u95ee\u9898");
					return;
				}
				if ("".equals(answerEdit.getText()))
				{
					showToast("\u8bf7\u586b\u5199\u95ee\u9898\u7b54\u6848");
					return;
				}
				// Shown only once all checks pass; the presenter callbacks dismiss it.
				if (!this.loadingDialog.isShowing())
				{
					this.loadingDialog.show();
				}
				submitSetup();
			}
			else
			{ // 不输入支付密码
				// In this mode the password is not checked, only the question and answer.
				if ("".equals(questionCode))
				{
					showToast("\u8bf7\u9009\u62e9\u95ee\u9898");
					return;
				}
				if ("".equals(answerEdit.getText().toString()))
				{
					showToast("\u8bf7\u586b\u5199\u95ee\u9898\u7b54\u6848");
					return;
				}
				if (!this.loadingDialog.isShowing())
				{
					this.loadingDialog.show();
				}
				submitUpdate();
			}
			break;
		}
	}

	/**
	 * 提交设置安全保护问题
	 */
	private void submitSetup()
	{
		// The edit widgets themselves are passed, not their text, so the presenter reads the
		// inputs.
		submitPresenter.submit(questionCode, answerEdit, passwordEdit);
	}

	/**
	 * 提交修改安全保护问题
	 */
	private void submitUpdate()
	{
		// Same arguments as submitSetup, including passwordEdit, but sent through modifyPresenter.
		modifyPresenter.submit(questionCode, answerEdit, passwordEdit);
	}
}
