package com.galrorel.common.widget.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.widget.MediaController;

/**
 * Media controller of the home page video: besides the play controls it keeps the preview picture
 * (a URL, or a frame taken from the video) and can pause the player (pausePlayback).
 */
public class CustomMediaController extends MediaController {

    private MediaPlayerControl player;
    private String thumbnailUrl;
    private Bitmap thumbnailFrame;

    public CustomMediaController(Context context) {
        super(context);
    }

    public CustomMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        super.setMediaPlayer(player);
        this.player = player;
    }

    public void setThumbnail(String url) {
        this.thumbnailUrl = url;
    }

    /** Takes the first frame of the video at path as the preview, scaled to width x height when both are positive. */
    public void loadVideoFrame(String path, int width, int height) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path, new java.util.HashMap<String, String>());
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame != null && width > 0 && height > 0) {
                frame = Bitmap.createScaledBitmap(frame, width, height, true);
            }
            thumbnailFrame = frame;
        } catch (RuntimeException e) {
            thumbnailFrame = null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    /** Pauses the video and shows the controls in their paused state. */
    public void pausePlayback() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        show(0);
    }
}
