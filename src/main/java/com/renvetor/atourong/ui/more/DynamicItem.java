package com.renvetor.atourong.ui.more;

/**
 * One entry of the latest news: its id, title, text and time.
 */
public class DynamicItem {

    public String id;
    public String title;
    public String content;
    public String time;
}
