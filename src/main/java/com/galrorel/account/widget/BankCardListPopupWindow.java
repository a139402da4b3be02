/*
 * Shows a full-screen bottom sheet that lists bank cards so the user can pick one, or can leave to
 * add a new card through a routed web page. Both constructors store the list and flags first, and
 * then initView inflates the layout. initView also sets up the new-card row from the account type,
 * hideNewCard and checkMode. It attaches a BankCardAdapter whose click callback records the chosen
 * index, hands it to the PositionListener through notifySelection and dismisses. showAnimated
 * places the window at the bottom of a parent view and slides the panel in. The close row calls
 * CloseListener before dismissing, while a tap above the panel dismisses without it.
 */
package com.galrorel.account.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.account.R;
import com.galrorel.account.adapter.BankCardAdapter;
import com.galrorel.account.model.BankInfo;
import com.galrorel.baseutilslibary.widget.popup.BasePopupWindow;
import com.galrorel.common.callback.ObjectCallbackAdapter;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.widget.MyListView;
import com.galrorel.router.routerlib.Router;

import java.util.List;

public class BankCardListPopupWindow extends BasePopupWindow {
    private MyListView listView;
    private Activity activity;
    private LinearLayout closeLayout;
    private View popLayout;
    private TextView bankTitle;
    private RelativeLayout newCardLayout;
    private CloseListener listener;
    private BankCardAdapter adapter;
    private PositionListener selectListener;
    private List<BankInfo> bankList;
    private EventPresenter eventTracker;
    private View rootView;

    private TextView useNewCardText;
    private ImageView rightArrow;

    /**
     * The list and flags are assigned before initView because initView reads them when building
     * the adapter and the rows. This constructor leaves selectedPosition at 0 and hideNewCard
     * false.
     */
    public BankCardListPopupWindow(Activity activity, List<BankInfo> bankList,boolean checkMode) {
        super(activity);
        this.bankList = bankList;
        this.checkMode = checkMode;
        eventTracker = new EventPresenter(activity);
        initView(activity);
    }
    /**
     * This is declared after the first constructor, but field initializers run before any
     * constructor body, so the value the constructor assigns is not overwritten. The same holds
     * for hideNewCard and selectedPosition.
     */
    private boolean checkMode = false;

    private  boolean hideNewCard = false;
    public BankCardListPopupWindow(Activity activity, List<BankInfo> bankList,boolean checkMode, int selectedPosition, boolean hideNewCard) {
        super(activity);
        this.bankList = bankList;
        this.selectedPosition = selectedPosition;
        this.checkMode = checkMode;
        this.hideNewCard = hideNewCard;
        eventTracker = new EventPresenter(activity);
        initView(activity);
    }

    /**
     * Keeps the activity for the click handlers and the animator, then inflates the layout and
     * wires every child view. The checkMode adjustments come last, so they take precedence over
     * the account-type setup above.
     */
    private void initView(Activity activity) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.ppw_bank_card_list, null);
        rightArrow = (ImageView)rootView.findViewById(R.id.ivRightArrow);
        closeLayout = (LinearLayout) rootView.findViewById(R.id.llClose);
        // The close row tells the CloseListener before dismissing. A tap outside the panel or a
        // card choice dismisses without telling it.
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (listener != null) {
                    listener.onDismissRequested();
                }
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        popLayout = rootView.findViewById(R.id.alPopLayout);
        bankTitle = (TextView) rootView.findViewById(R.id.tvBankTitle);
        newCardLayout = (RelativeLayout) rootView.findViewById(R.id.rlUseNewCard);
        useNewCardText = (TextView)rootView.findViewById(R.id.tvUseNewCard);
        // The row is configured only when GlobalState.current.userInfo is non-null; otherwise it
        // keeps the layout's own state. For account type "2" the row is disabled, gets the
        // alternate text and loses its arrow.
        if(GlobalState.current.userInfo != null){
            if ("2".equals(AppUtils.getAccountType())){
                newCardLayout.setEnabled(false);
                useNewCardText.setText(activity.getResources().getString(R.string.finance_txt_bind_new_card_to_website));
                rightArrow.setVisibility(View.GONE);
            }else {
                // With hideNewCard the text is still set, but the whole row is removed from the
                // layout.
                if(hideNewCard){
                    newCardLayout.setEnabled(true);
                    useNewCardText.setText(activity.getResources().getString(R.string.finance_txt_use_new_card_receipt));
                    newCardLayout.setVisibility(View.GONE);
                }else{
                    newCardLayout.setEnabled(true);
                    useNewCardText.setText(activity.getResources().getString(R.string.finance_txt_use_new_card_receipt));
                    rightArrow.setVisibility(View.VISIBLE);
                }
            }
        }
        // Logs the click, opens the web page in MainWebActivity with a withdraw title and the
        // dialog flag, and then dismisses the popup.
        newCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                eventTracker.saveEventAsync(BankCardListPopupWindow.this.activity, "click", "pageWithDrawal_btnUseNewCard");
                Bundle bundle = new Bundle();
                bundle.putString("title", BankCardListPopupWindow.this.activity.getResources().getString(R.string.common_txt_withdraw));
                bundle.putString("web_url", "https://m.lender.example/#/addBank");
                bundle.putString("fromPage", "goDrawCash");
                bundle.putBoolean("isShowDialog",true);
                // Request code 101 means the result comes back to the hosting activity's
                // onActivityResult, not to this popup.
                Router.build("skip://MainWebActivity").create().with(bundle).requestCode(101).navigate(activity);

                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        listView = (MyListView)rootView.findViewById(R.id.lvBankCard);
        // The adapter starts out highlighting selectedPosition, which is 0 unless the second
        // constructor passed a value.
        adapter = new BankCardAdapter(activity, bankList,selectedPosition,checkMode);
        listView.setAdapter(adapter);
        adapter.setClickListener(new ObjectCallbackAdapter() {
            @Override
            public void onResult(Object data) {
                // The adapter delivers the tapped index as an Integer. It is stored and
                // re-highlighted before notifySelection so that the listener and the list agree.
                selectedPosition = (Integer) data;
                adapter.setSelectedIndex(selectedPosition);
                adapter.notifyDataSetChanged();
                notifySelection();
                dismiss();
            }
        });
        // set the view as the content view
        setContentView(rootView);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A translucent dark backdrop covers the screen behind the panel, because the window fills
        // the full width and height.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setOutsideTouchable(true);
        // Returning true consumes every event that reaches the root. Only an ACTION_UP above the
        // panel's top dismisses. For example, with the panel's top at 600 px, a release at y = 300
        // dismisses and one at y = 800 does not.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
               int height = rootView.findViewById(R.id.alPopLayout).getTop();
               int y = (int) event.getY();
               if (event.getAction() == MotionEvent.ACTION_UP) {
                   if (y < height) {
                       dismiss();
                   }
               }
               return true;
            }
        });
        // In check mode the title changes and the new-card row is hidden, whatever the account
        // type or hideNewCard set earlier.
        if(checkMode){
            bankTitle.setText(activity.getResources().getString(R.string.finance_txt_choose_check_bank_card));
            newCardLayout.setVisibility(View.GONE);
        }
    }

    public void setListener(CloseListener listener) {
        this.listener = listener;
    }

    public void setSelectListener(PositionListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface CloseListener{
        void onDismissRequested();
    }

    public interface PositionListener {
        void onPositionSelected(int position);
    }

    /**
     * Holds the selected card index. It is set by the adapter callback, by showAnimated and by the
     * handler, and read by notifySelection.
     */
    private int selectedPosition = 0;

    /**
     * Used only on platforms older than HONEYCOMB_MR1. It receives message 1 from showAnimated and
     * stores the position carried in its bundle.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    selectedPosition = msg.getData().getInt("position");
                    break;
            }
        }
    };

    /**
     * A selectedPosition of -1 is reported as 0, so the listener always receives a non-negative
     * index.
     */
    private void notifySelection() {
        if (selectListener != null) {
            if (selectedPosition != -1) {
                selectListener.onPositionSelected(selectedPosition);
            } else {
                selectListener.onPositionSelected(0);
            }
        }
    }



    /**
     * Shows the window at the bottom centre of parentView and then records position as the
     * selection once the panel has appeared. The selection is recorded 100 ms later on old
     * platforms, or when the slide animation ends on newer ones.
     */
    public void showAnimated(View parentView, final int position) {
        showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Older platforms get no animation. A delayed message stores the position instead, so the
        // order matches the animated path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            Message msg = new Message();
            msg.what = 1;
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            msg.setData(bundle);
            handler.sendMessageDelayed(msg, 100);
        } else {
            // Animates the panel along the property named by a string resource from 1 to 0 over
            // 400 ms. The listener only uses onAnimationEnd.
            ObjectAnimator animator = ObjectAnimator.ofFloat(popLayout, activity.getResources().getString(R.string.YFraction), 1f, 0f);
            animator.setDuration(400);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    selectedPosition = position;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.start();
        }
    }


}
