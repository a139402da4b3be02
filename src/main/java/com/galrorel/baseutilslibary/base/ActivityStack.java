/*
 * Process-wide singleton holding a static list of activities. addActivity appends, allowing
 * duplicates, and removeActivity drops the first match. Both are synchronized on the instance.
 */
package com.galrorel.baseutilslibary.base;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 用栈管理Activity
 */

public class ActivityStack {
	
	private static ActivityStack instance = null;
	private static List<Activity> activities = new LinkedList<Activity>();
	
	private ActivityStack(){}
	
	public static ActivityStack getInstance() {
		// Double-checked locking creates the single instance lazily and takes the lock only while
		// it is still null.
		if (instance == null) {
			synchronized (ActivityStack.class) {
				if (instance == null) {
					instance = new ActivityStack();
				}
			}
		}
		return instance;
	}
	
	public synchronized void addActivity(Activity activity) {
		activities.add(activity);		
	}
	
	public synchronized void removeActivity(Activity activity) {
		if (activities.contains(activity))
		  activities.remove(activity);
	}

}
