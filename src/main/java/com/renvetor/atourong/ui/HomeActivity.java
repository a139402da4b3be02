/*
 * Shows the home screen inside a MainTabActivity tab: up to five product rows, a newbie banner,
 * several entry buttons and an embedded HomeFragment. onCreate binds the views and creates the
 * presenters. Each onResume either follows one navigation flag from AppConfig.state or asks
 * HomePresenter for home data, which comes back through onHomeDataLoaded and fills the rows.
 * Pull-to-refresh calls refreshData, which reloads both the presenter data and the fragment. The
 * invite button starts a PartnerJudgeLoader check and disables itself until onPartnerJudged or
 * onPause enables it again; tab switches cast getParent() to MainTabActivity.
 */
package com.renvetor.atourong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.login.activity.LoginActivity;
import com.renvetor.atourong.R;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.model.finance.FinanceTabItemJson;
import com.renvetor.atourong.model.finance.FinanceTabItemProductItem;
import com.renvetor.atourong.model.partner.PartnerJudgeButtonData;
import com.renvetor.atourong.model.partner.PartnerJudgeData;
import com.renvetor.atourong.model.partner.PartnerJudgeJson;
import com.renvetor.atourong.presenter.finance.HomePresenter;
import com.renvetor.atourong.presenter.partner.PartnerJudgeLoader;
import com.renvetor.atourong.ui.account.AccountNewActivity;
import com.renvetor.atourong.ui.base.BaseActivity;
import com.renvetor.atourong.ui.base.MainTabActivity;
import com.renvetor.atourong.ui.finance.ManageFinanceInfoActivity_2;
import com.renvetor.atourong.ui.finance.ManageFinanceInfoNewActivity;
import com.renvetor.atourong.ui.partner.PartnerActivity;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.LoginRedirectUtils;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.utils.UpdateManager;
import com.renvetor.atourong.view.finance.HomeView;
import com.renvetor.atourong.view.partner.PartnerView;
import com.renvetor.atourong.widget.FadingScrollView;
import com.renvetor.atourong.widget.cacheiv.ImageLoader;
import com.renvetor.atourong.widget.refreshlinear.PullToRefreshLayout;
import com.renvetor.atourong.widget.refreshlinear.PullableLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 理财列表
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener,
		HomeView,PartnerView {

		//底部弹出popupwindow		
		private com.renvetor.atourong.widget.popup.BankPopup bankPopup;
		//----------------------------------------------------------------------
		
		private int screenHeight;
		/**
		 * Read from the display in onCreate; it sets the banner height and decides whether the
		 * smaller text sizes for product rows apply.
		 */
		private int screenWidth;
		/**
		 * Starts at 0 and becomes 1 after the first refresh start or data callback; finishRefresh
		 * is only called once it is already 1.
		 */
		private int loadState=0;
		
		/**
		 * 弹窗依附的视图
		 */
		private View popupAnchor;
		
		
		//实例化HomeFragment
		com.renvetor.atourong.ui.fragment.HomeFragment homeFragment=new com.renvetor.atourong.ui.fragment.HomeFragment();
		

		
		private RelativeLayout titleRightLayout,titleBarLayout;
		private FrameLayout fundEntryLayout,inviteLayout;
		private ImageView newbieImage;
		
		private TextView periodText0,periodText1,periodText2,periodText3,periodText4,unitText0,unitText1,unitText2,unitText3,unitText4,rateText0,rateText1,rateText2,rateText3,rateText4;
		private ImageView hotImage0,hotImage1,hotImage2,hotImage3,hotImage4;
		private RelativeLayout productLayout0,productLayout1,productLayout2,productLayout3,productLayout4;
		
		private TextView titleText;
		/**
		 * bindViews fills these five lists in the same index order, so index i of each one names a
		 * part of product row i; onHomeDataLoaded relies on this match.
		 */
		private List<TextView> periodTexts;
		private List<TextView> unitTexts;
		private List<TextView> rateTexts;
		private List<RelativeLayout> productLayouts;
		private List<ImageView> hotImages;
				
		
		/**
		 * 包含ScrollView或ListView的Linear
		 */
		private PullableLinearLayout pullableLayout;
		
		/**
		 * 整个的滚动控件
		 */
		private PullToRefreshLayout refreshLayout;
		
		private HomePresenter homePresenter;//Presenter
		
		
		/**
		 * 导航条有透明变化的滚动控件
		 */
		FadingScrollView fadingScrollView;
		
		EventTracker eventTracker;
		/**
		 * Replaced on each successful home-data load and read when the newbie image is tapped;
		 * null or empty opens the native newbie screen.
		 */
		private String noviceUrl;//新手专区url
		private PartnerJudgeLoader partnerJudgeLoader;
		private LinearLayout newbieLayout,safeLayout;
		
		@Override
		public void onEmptyData() {
			
		}


		/**
		 * Type 3 opens the special finance tab; any other type is stored as the "type" extra on
		 * this activity's own intent before the finance tab is shown.
		 */
		private void openTab(int type){
			if(type==3){
				((MainTabActivity) getParent()).showSpecialFinanceTab();
			}else{
				getIntent().putExtra("type", type);
				((MainTabActivity) getParent()).showFinanceTab();
			}
		}

		@Override
		protected void doGestureEnd() {
			super.doGestureEnd();
		}

		private void openProductWeb(FinanceTabItemProductItem item){
			Intent intent=new Intent(this,MainWebActivity.class);
				intent.putExtra("title", item.getActivity_ext_info().getName());
				intent.putExtra("web_url", "https://www.platform.example/"+item.getActivity_ext_info().getUrl()+"?prj_id="+item.getId());
			this.startActivity(intent);
				
			}

		@Override
		public void onRefreshStart() {
			// The first call only marks loading as started; later calls end the running pull
			// animation with code 1.
			if(this.loadState!=0)
				refreshLayout.finishRefresh(1);
			this.loadState=1;
		}

		@Override
		public void onRefreshEnd() {
			super.onRefreshEnd();
		}

		@Override
		public void onHomeDataLoaded(FinanceTabItemJson td) {
			// Like onRefreshStart, this ends the pull animation only after the first load, here
			// with code 0.
			if(this.loadState!=0)
				refreshLayout.finishRefresh(0);
			this.loadState=1;
			if(td!=null){
				// Any exception in here, including a null flag or data, is caught and logged, which
				// can leave the rows partly updated.
				try {
					// Only a flag of "1" updates the screen; any other flag leaves the rows as
					// they were.
					if(td.getBoolen().equals("1")){
						
						List<FinanceTabItemProductItem> prjList=td.getData().getPrjList();
						String newbieurl=td.getData().getNewbieurl();
						int is_newbie=td.getData().getIs_newbie();
						noviceUrl=td.getData().getNoviceurl();
						if(newbieurl!=null){
							ImageLoader.getInstance().displayImage("https:"+newbieurl, newbieImage);
						}
						if(is_newbie==0){
							newbieLayout.setVisibility(View.GONE);
						}else{
							newbieLayout.setVisibility(View.VISIBLE);
						}
						
						if(prjList!=null&&prjList.size()>0){
							for(int i=0;i<prjList.size();i++){
								final FinanceTabItemProductItem item=prjList.get(i);
								
								// On displays 600 px wide or narrower, rows 1 to 4 get smaller
								// text, while row 0 keeps its layout sizes.
								if(screenWidth<=600){
									if(i!=0){
										periodTexts.get(i).setTextSize(38);
										unitTexts.get(i).setTextSize(12);
										rateTexts.get(i).setTextSize(12);
										
									}
								}
								
								
									periodTexts.get(i).setText(item.getTime_limit());
									unitTexts.get(i).setText(item.getTime_limit_unit_view());
									rateTexts.get(i).setText("收益"+item.getYear_rate()+"%");
									
									
									// The hot badge can only show on the first row, whatever
									// is_hot says for the others.
									if(item.getIs_hot()==1&&i==0){
										hotImages.get(i).setVisibility(View.VISIBLE);
									}else{
										hotImages.get(i).setVisibility(View.GONE);
									}
								
									
								
								
								// Turns the row back on in case an earlier, shorter list disabled
								// it, and replaces any older click listener, which captured an
								// item from that load.
								productLayouts.get(i).setEnabled(true);
								productLayouts.get(i).setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View arg0) {
										// Items with a non-empty activity URL open in the web
										// view; all others open the native detail screen by id.
										if(hasActivityUrl(item)){
											openProductWeb(item);
										}else{
											Intent intent=new Intent(HomeActivity.this,ManageFinanceInfoActivity_2.class);
											intent.putExtra("id", item.getId());
											startActivity(intent);
										}
									}
								});
								
								
								
							}
							
							
							// Blanks and disables the rows that have no item, e.g. three items
							// clear and disable rows 3 and 4.
							if(prjList.size()!=5){
								for(int j = prjList.size(); j < 5		; j++){
									periodTexts.get(j).setText("");
									unitTexts.get(j).setText("");
									rateTexts.get(j).setText("");
									hotImages.get(j).setVisibility(View.GONE);
									productLayouts.get(j).setEnabled(false);
								}
							}
							
						}else{
							// An empty or missing list clears and disables all five rows.
							for(int k = 0; k <periodTexts.size(); k++){
								periodTexts.get(k).setText("");
								unitTexts.get(k).setText("");
								rateTexts.get(k).setText("");
								hotImages.get(k).setVisibility(View.GONE);
								productLayouts.get(k).setEnabled(false);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		}

		@Override
		public void onPartnerJudged(PartnerJudgeJson td) {
			// Undoes the disabling done in onClick as soon as any result arrives, even a null or
			// failed one.
			inviteLayout.setClickable(true);
			try {
				if(td!=null){
					if(td!=null){
						if("1".equals(td.getBoolen())){
							PartnerJudgeData data=td.getData();
							int isP=data.getIsXinPartner();
							PartnerJudgeButtonData buttonData=data.getXpd_status_box();
							String content=data.getContent();
							int toBeXpd=data.getToBeXpd();
							int isPerson=data.getIsPerson();
							boolean isActivity=data.isActivity();
							// Only personal users (1) reach the partner screen; 0 shows a popup
							// message, and any other value does nothing.
							if(isPerson==1){
								Intent intent=new Intent(this,PartnerActivity.class);
								intent.putExtra("content",content);
								intent.putExtra("toBeXpd",toBeXpd);
								intent.putExtra("isActivity",isActivity);
								intent.putExtra("isPartner",isP);
								intent.putExtra("buttonData",buttonData);
								startActivity(intent);
							}else if(isPerson==0){
								bankPopup.showMessage("抱歉，非个人用户无法邀请好友","0");
							}

						}
					}
				}
			}catch (Exception e) {
				e.printStackTrace();
			}

		}
		
		/**
		 * True only when the activity info exists and its URL is neither null nor empty.
		 */
		public boolean hasActivityUrl(FinanceTabItemProductItem item){
			return item.getActivity_ext_info()==null?false:(item.getActivity_ext_info().getUrl()==null?false:item.getActivity_ext_info().getUrl().equals("")?false:true);
		}
		

		
		/**
		 * Called by pull-to-refresh; the presenter result arrives later through onHomeDataLoaded.
		 */
		public void refreshData(){
			homePresenter.loadHomeData();
			homeFragment.refresh();
		}


		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			
			// Only request 104 is handled: result 101 switches to the login tab, and any other
			// result switches to the invest tab.
			if(requestCode==104&&resultCode==101){
				((MainTabActivity) getParent()).showLoginTab();
			}else if(requestCode==104&&resultCode!=101){
				((MainTabActivity) getParent()).showInvestTab();
			}
		}
		
		/**
		 * Must run after onCreate has created the five lists, or the add calls fail; rows start
		 * with blank text and hidden badges until data arrives.
		 */
		public void bindViews(){
			
			periodText0=(TextView)findViewById(R.id.layoutTextView);
			periodText1=(TextView)findViewById(R.id.layoutTextView1);
			periodText2=(TextView)findViewById(R.id.layoutTextView2);
			periodText3=(TextView)findViewById(R.id.layoutTextView3);
			periodText4=(TextView)findViewById(R.id.layoutTextView4);
			unitText0=(TextView)findViewById(R.id.layoutTextViewLimit);
			unitText1=(TextView)findViewById(R.id.layoutTextViewLimit1);
			unitText2=(TextView)findViewById(R.id.layoutTextViewLimit2);
			unitText3=(TextView)findViewById(R.id.layoutTextViewLimit3);
			unitText4=(TextView)findViewById(R.id.layoutTextViewLimit4);
			rateText0=(TextView)findViewById(R.id.layoutTextViewEarnings);
			rateText1=(TextView)findViewById(R.id.layoutTextViewEarnings1);
			rateText2=(TextView)findViewById(R.id.layoutTextViewEarnings2);
			rateText3=(TextView)findViewById(R.id.layoutTextViewEarnings3);
			rateText4=(TextView)findViewById(R.id.layoutTextViewEarnings4);
	
			productLayout0=(RelativeLayout)findViewById(R.id.layout_layoutRelativeLayout);
			productLayout1=(RelativeLayout)findViewById(R.id.layout_layoutRelativeLayout1);
			productLayout2=(RelativeLayout)findViewById(R.id.layout_layoutRelativeLayout2);
			productLayout3=(RelativeLayout)findViewById(R.id.layout_layoutRelativeLayout3);
			productLayout4=(RelativeLayout)findViewById(R.id.layout_layoutRelativeLayout4);
	
			hotImage0=(ImageView)findViewById(R.id.layoutNewsImageView);
			hotImage1=(ImageView)findViewById(R.id.layoutNewsImageView1);
			hotImage2=(ImageView)findViewById(R.id.layoutNewsImageView2);
			hotImage3=(ImageView)findViewById(R.id.layoutNewsImageView3);
			hotImage4=(ImageView)findViewById(R.id.layoutNewsImageView4);
	
			periodTexts.add( periodText0);
			periodTexts.add( periodText1);
			periodTexts.add( periodText2);
			periodTexts.add( periodText3);
			periodTexts.add( periodText4);
	
			unitTexts.add( unitText0);
			unitTexts.add( unitText1);
			unitTexts.add( unitText2);
			unitTexts.add( unitText3);
			unitTexts.add( unitText4);
	
			rateTexts.add( rateText0);
			rateTexts.add( rateText1);
			rateTexts.add( rateText2);
			rateTexts.add( rateText3);
			rateTexts.add( rateText4);
	
			productLayouts.add( productLayout0);
			productLayouts.add( productLayout1);
			productLayouts.add( productLayout2);
			productLayouts.add( productLayout3);
			productLayouts.add( productLayout4);
	
			hotImages.add( hotImage0);
			hotImages.add( hotImage1);
			hotImages.add( hotImage2);
			hotImages.add( hotImage3);
			hotImages.add( hotImage4);
			
			for(int m = 0; m<productLayouts.size(); m++){//初始化控件的默认值
				periodTexts.get(m).setText("");
				unitTexts.get(m).setText("");
				rateTexts.get(m).setText("");
				hotImages.get(m).setVisibility(View.GONE);
			}
	
		}
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_home);
			DisplayMetrics dm = new DisplayMetrics();
			this.eventTracker=new EventTracker(this);
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			screenHeight = dm.heightPixels;
			screenWidth = dm.widthPixels;
			partnerJudgeLoader =new PartnerJudgeLoader(this, this);
			newbieLayout=(LinearLayout)findViewById(R.id.layoutHomeNew);
			newbieImage=(ImageView)findViewById(R.id.layoutImageViewNewbie);
			newbieImage.setOnClickListener(this);
			// The banner keeps a 1080:236 width-to-height ratio, e.g. 720 px wide gives
			// 720*236/1080 = 157 px after integer division.
			LinearLayout.LayoutParams ll1  = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth*236/1080);
			newbieImage.setLayoutParams(ll1);
			
			fundEntryLayout=(FrameLayout)findViewById(R.id.layoutFrameLayout);
			fundEntryLayout.setOnClickListener(this);
			
			//标题
			TextView textView=(TextView) findViewById(R.id.viewTitleBar);
			
			pullableLayout=(PullableLinearLayout)findViewById(R.id.delete_scroll_view);
			
			refreshLayout = (PullToRefreshLayout) findViewById(R.id.layoutPullToRefreshLayout);
			refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
				
				@Override
				public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
					refreshData();
				}
				
				@Override
				public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				}
			});
			// These callbacks use fadingScrollView, which is assigned a few lines below; this
			// works because they only fire after onCreate has returned.
			refreshLayout.setOnRefreshAnimationFinishedListener(new PullToRefreshLayout.OnRefreshAnimationFinishedListener() {
				
				@Override
				public void onRefreshStart() {
					fadingScrollView.setTitleAlpha(0);
				}
				
				@Override
				public void onRefreshEnd() {
					
				}
				
				@Override
				public void onGestureEnd() {
					fadingScrollView.setTitleAlpha(0);
				}
			});

			fadingScrollView=(FadingScrollView)findViewById(R.id.viewFadingScrollView);
			fadingScrollView.setParentView(pullableLayout);
			
			TitleBarUtils.adjust(textView);
			
			
			titleBarLayout=(RelativeLayout) findViewById(R.id.viewTitleBarContent);
			titleText=(TextView) findViewById(R.id.viewTitleBarTextView);

			fadingScrollView.bindTitleBar(titleBarLayout,titleText);
			
			//默认透明度
			fadingScrollView.setTitleAlpha(0);
			
			
			// The popup opened by onPartnerJudged is anchored to the refresh layout.
			popupAnchor=findViewById(R.id.layoutPullToRefreshLayout);
			bankPopup=new com.renvetor.atourong.widget.popup.BankPopup(this, popupAnchor,null);
			
			// These lists have to exist before bindViews fills them at the end of onCreate.
			periodTexts=new ArrayList<TextView>();
			unitTexts=new ArrayList<TextView>();
			rateTexts=new ArrayList<TextView>();
			productLayouts=new ArrayList<RelativeLayout>();
			hotImages=new ArrayList<ImageView>();
			homePresenter=new HomePresenter(this,this);
			
			
			
			// The fragment is added only when the layout contains its container, so refreshData
			// still calls refresh on a fragment that may not be attached.
			if(findViewById(R.id.viewFrameLayoutContent) != null) {
				// 放置Fragment
				getSupportFragmentManager().beginTransaction().add(R.id.viewFrameLayoutContent, homeFragment).commit();
			}
			
			titleRightLayout=(RelativeLayout)findViewById(R.id.viewTitleBarRightRelative);
			titleRightLayout.setOnClickListener(this);
			
			inviteLayout=(FrameLayout)findViewById(R.id.layoutFrameLayoutFuli);
			inviteLayout.setOnClickListener(this);
			
			safeLayout=(LinearLayout)findViewById(R.id.layoutLinearLayout);
			safeLayout.setOnClickListener(this);
			

			bindViews();
			
			// UpdateManager decides whether this start should check for a new version.
			if(UpdateManager.shouldCheckUpdate(this)){
				//自动检查有没有新版本
				checkAppUpdate();
			}
			
		}
		
		@Override
		public void onDestroy() {
			super.onDestroy();
		}
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// The back key is always consumed and passed to handleBackKey; every other key goes to
			// the default handling.
			boolean retValue;

			switch (keyCode) {
			// 监控/拦截/屏蔽返回键
			case KeyEvent.KEYCODE_BACK:
				handleBackKey();
				retValue = true;
				break;
			default:
				retValue = super.onKeyDown(keyCode, event);
				break;
			}
			return retValue;
		}
		
		@Override
		protected void onPause() {
			super.onPause();
			// Makes sure the invite button can be tapped again if the screen was left before the
			// partner check returned.
			inviteLayout.setClickable(true);
		}
		
		@Override
		protected void onResume() {
			super.onResume();
			// These three flags are simply reset here; none of them triggers a reload from this
			// screen.
			if(AppConfig.state.needRefresh||AppConfig.state.needReload||AppConfig.state.needUpdate){
				AppConfig.state.needRefresh=false;
				AppConfig.state.needReload=false;
				AppConfig.state.needUpdate=false;
			}
			// Only the first flag that is set is acted on, in this order: login, tab, account,
			// then finance, mine, keepFinance and project detail; home data loads only when none
			// of them is set.
			if(AppConfig.state.gotoLogin){
				LoginRedirectUtils.redirect(this);
				AppConfig.state.gotoLogin=false;
			}else if(AppConfig.state.gotoTab){
				// gotoTab is not cleared here, so every resume reopens that tab for as long as it
				// stays set.
				openTab(AppConfig.state.tabType);
			}else if(AppConfig.state.gotoAccount){
				( (MainTabActivity) getParent()).startInTab(new Intent(this,AccountNewActivity.class));
				AppConfig.state.gotoAccount=false;
			}
			else{
				if(AppConfig.state.switchContent){
					AppConfig.state.switchContent=false;
				}
				if(AppConfig.state.gotoFinance){
					( (MainTabActivity) getParent()).showFinanceTab();
					AppConfig.state.gotoFinance=false;
				}else if(AppConfig.state.gotoMine){
					( (MainTabActivity) getParent()).showMineTab();
					AppConfig.state.gotoMine=false;
				}else if(AppConfig.state.keepFinance){
					( (MainTabActivity) getParent()).showFinanceTab();
				}else if(AppConfig.state.gotoProjectDetail){
					// Clears the request and records that the detail screen was opened before
					// starting it with the stored project id.
					AppConfig.state.gotoProjectDetail=false;
					AppConfig.state.projectDetailOpened=true;
					Intent intent=new Intent();
					intent.setClass(this,ManageFinanceInfoNewActivity.class);
					Bundle bundle=new Bundle();
					bundle.putString("prj_id",AppConfig.state.projectId);
					intent.putExtras(bundle);
					startActivity(intent);
				}else{
					// This is the only path in onResume that reloads the product rows.
					homePresenter.loadHomeData();
				}
			}
			
		}

		
		@Override
		public void onClick(View v) {
			
			// Each tap is logged to eventTracker under a fixed event name before the matching
			// screen opens.
			switch (v.getId()){
				case R.id.layoutFrameLayout:
					eventTracker.onEvent(this,"click","pageRecom_btnSiMaXiaoXin");//首页-私募列表
					startActivity(new Intent(this,ManageFinanceInfoActivity_2.class));
					break;
				
				//我的邀请
				case R.id.layoutFrameLayoutFuli:
					eventTracker.onEvent(this,"click","pageRecom_btnInviteFriends");//首页-邀请好友
					// Logged-in users get the partner check, whose result comes back through
					// onPartnerJudged; everyone else is sent to login.
					if(AppConfig.state.isLogin){
						partnerJudgeLoader.judgePartner();
					}else{
						Intent i=new Intent(this,LoginActivity.class);
						startActivity( i);
					}

					// Blocks repeated taps until the judge result arrives or onPause makes it
					// clickable again.
					inviteLayout.setClickable(false);
					break;
				case R.id.viewTitleBarRightRelative:
					eventTracker.onEvent(this,"click","pageRecom_btnRight");//首页右上角
					startActivity(new Intent(this,MoreActivity.class));
					break;
				case R.id.layoutImageViewNewbie:
					eventTracker.onEvent(this,"click","pageRecom_btnNoviceZone");
					// Uses the URL from the last home-data load; when it is missing, the native
					// newbie screen opens instead.
					if(noviceUrl!=null&&!"".equals(noviceUrl)){
						Intent i=new Intent(this,MainWebActivity.class);
						i.putExtra("title","示例理财");
						i.putExtra("web_url", noviceUrl);
						startActivity(i);
					}else {
						startActivity(new Intent(this,NewbieAreaActivity.class));
					}
					break;
				case R.id.layoutLinearLayout:
					Intent intent=new Intent(this,MainWebActivity.class);
					intent.putExtra("title","安全保障");
					intent.putExtra("web_url","https://m.platform.example/#!/help/security");
					startActivity(intent);
					break;
			}
		}
}
