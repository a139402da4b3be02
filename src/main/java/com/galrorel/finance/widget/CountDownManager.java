/*
 * Keeps one Android countdown per key in a single shared instance, so a caller that calls start
 * again for the same key resumes the time that was left instead of starting over. start builds the
 * key from an object's string form plus an index. It then either creates an entry whose task ticks
 * every second, or cancels the entry's running task and starts a new one from the saved remaining
 * time. Each tick writes the remaining time back into the shared entry and forwards it to the
 * listener. cancelAll cancels and removes every entry.
 */
package com.galrorel.finance.widget;

import android.os.CountDownTimer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CountDownManager {

    private static final CountDownManager instance = new CountDownManager();

    /**
     * The iterator of a ConcurrentHashMap tolerates removal during iteration, which cancelAll
     * relies on.
     */
    private Map<String, CountDownEntry> timers;

    private CountDownManager() {
        timers = new ConcurrentHashMap<>();
    }

    public static CountDownManager getInstance() {
        return instance;
    }

    class CountDownTask extends CountDownTimer {

        private CountDownEntry timerEntry;

        CountDownTask(long millisInFuture, CountDownEntry entry) {
            // The 1000 ms interval makes onTick fire about once per second.
            super(millisInFuture, 1000);
            timerEntry = entry;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (timerEntry != null) {
                // This saved value is what start reads when the same key is started again.
                timerEntry.remainingMillis = millisUntilFinished;
                if (timerEntry.listener != null) {
                    timerEntry.listener.onTick2(millisUntilFinished);
                }
            }
        }

        @Override
        public void onFinish() {
            if (timerEntry != null && timerEntry.listener != null) {
                timerEntry.listener.onFinish2();
            }
        }
    }

    public void start(Object object, int dataIndex, long millsToFinish, CountDownListener listener) {
        // For example, an object printing as "list" with index 3 gives the key "list3", and a null
        // object with index 5 gives "5".
        String timerKey = (object != null ? object.toString() : "") + dataIndex;
        CountDownEntry countDownTask = timers.get(timerKey);
        if (countDownTask == null) {
            // 尚未存在该定时器, 新建
            countDownTask = createEntry(millsToFinish, listener);
        } else {
            // ==定时器已存在==
            // 先取消原定时器
            cancelTimer(countDownTask.timer);
            // 重新为定时器设值
            countDownTask.listener = listener;
            // A remainingMillis of 0 is treated as nothing saved, so the passed duration is used
            // instead.
            if (countDownTask.remainingMillis != 0) {
                millsToFinish = countDownTask.remainingMillis;
            }
            // The new task points at the same entry, so its ticks keep updating the stored
            // remaining time.
            countDownTask.timer = new CountDownTask(millsToFinish, countDownTask);
            countDownTask.timer.start();
        }

        // For a new entry this registers it; for an existing one it stores the same object again.
        timers.put(timerKey, countDownTask);

    }

    public synchronized void cancelAll() {
        for (Map.Entry<String, CountDownEntry> entry : timers.entrySet()) {
            // The removed entry is used so its running task can be cancelled and its reference
            // dropped.
            CountDownEntry remove = timers.remove(entry.getKey());
            cancelTimer(remove.timer);
            remove.timer = null;
        }

    }

    private CountDownEntry createEntry(long millsToFinish, CountDownListener listener) {
        CountDownEntry entry = new CountDownEntry();
        entry.remainingMillis = millsToFinish;
        entry.listener = listener;
        entry.timer = new CountDownTask(millsToFinish, entry);
        entry.timer.start();
        return entry;
    }

    private void cancelTimer(CountDownTask timer) {
        if (timer != null) {
            timer.cancel();
        }
    }

    private static class CountDownEntry {

        CountDownTask timer;
        long remainingMillis;
        CountDownListener listener;
    }

    public static class NoOpCountDownListener implements CountDownListener {

        @Override
        public void onTick2(long millisUntilFinished) {
        }

        @Override
        public void onFinish2() {
        }
    }

    public interface CountDownListener {
        void onTick2(long millisUntilFinished);

        void onFinish2();
    }
}
