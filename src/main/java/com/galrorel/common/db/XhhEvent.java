/*
 * Column names shared by the table schemas in DatabaseHelper and by EventPresenter's inserts and
 * reads of event_xhh and event_xhh_bak.
 */
package com.galrorel.common.db;

public class XhhEvent {
    private static final String _ID = "_id";
    public static final String LOGINID = "uid";//用户id
    public static final String ACTION = "action";//事件
    public static final String OBJ_NAME = "name";//属性
    public static final String CLIENT = "client";//客户端
    public static final String UUID = "uuid";//事件唯一标识
    public static final String TIME = "operate_time";//事件操作时间
    public static final String PAGEURL = "pageUrl";//当前页面
    public static final String TRACKTIME = "trackTime";//客户端埋点时间
    public static final String BEGINTIME = "begintime";//页面开始时间
    public static final String ENDTIME = "endtime";//页面结束时间
    public static final String MODULE = "module"; // 模块名称

    /**
     * Lists every column of both event tables; each query passes it, and reads look columns up by
     * name.
     */
    public static final String[] PROJECTION = new String[]{_ID, LOGINID, ACTION, OBJ_NAME, CLIENT, UUID, TIME, PAGEURL, TRACKTIME, BEGINTIME, ENDTIME, MODULE};

}
