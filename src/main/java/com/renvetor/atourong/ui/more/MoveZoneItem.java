package com.renvetor.atourong.ui.more;

/**
 * One activity of the activity zone: name, summary, picture, page and dates, status 0 not
 * started, 1 running, 2 ended.
 */
public class MoveZoneItem {

    public String id;
    public String name;
    public String summary;
    public String picUrl;
    public String url;
    public String startTime;
    public String endTime;
    public String status;
}
