package com.renvetor.atourong.bdpush;

/**
 * The push service's ids of this device, as its last bind gave them (BDPushMessageReciever.onBind):
 * the user id and the channel id, one holder for the process.
 */
public class PushInfoHolder {

    private static final PushInfoHolder instance = new PushInfoHolder();

    private String userId;
    private String channelId;

    private PushInfoHolder() {
    }

    public static PushInfoHolder getInstance() {
        return instance;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
