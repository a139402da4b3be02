/*
 * Requests repayment-calendar data for one time value and passes the CalendarDayModel it gets to
 * onDataLoaded on b(). The request goes through g.c(), g.d() and the lifecycle binding before the
 * subscriber is attached. Only onSuccess is overridden, so every other outcome keeps the inherited
 * ProgressSubscriber handling.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.RepaymentActivity;
import com.galrorel.account.model.CalendarDayModel;
import com.galrorel.common.net.ProgressSubscriber;

public class RepaymentCalendarPresenter extends e<RepaymentActivity> {

    /**
     * time is passed to getRepaymentCalendar unchanged, with no parsing or checks.
     */
    public void loadCalendarDay(String time) {
        AccountApiProvider.getDefaultApi().getRepaymentCalendar(time)
                          .compose(g.c())
                          .compose(g.d())
                          .compose(b().bindToLifecycle())
                          .subscribe(new ProgressSubscriber<CalendarDayModel>(b()) {
                              @Override
                              public void onSuccess(CalendarDayModel calendarDayModel) {
                                  RepaymentCalendarPresenter.this.b().onDataLoaded(calendarDayModel);
                              }
                          });
    }

}
