/*
 * Wraps VideoView so callers can ask whether it is playing and pause it. pauseVideo does nothing
 * when the video is already paused or stopped.
 */
package com.galrorel.common.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView with the play state under the names the home page uses.
 */
public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isVideoPlaying() {
        return isPlaying();
    }

    public void pauseVideo() {
        // The isPlaying check means pause is only called on a player that is playing.
        if (isPlaying()) {
            pause();
        }
    }
}
