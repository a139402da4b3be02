package com.renvetor.atourong.ui.more;

/**
 * One red packet of the activity zone's list.
 */
public class ZoneItem {
    public String title;
    public String money;
    public String time;
    public String status;
}
