/*
 * Plays an animated resource through android.graphics.Movie when the layout's src attribute
 * decodes as one; otherwise it draws as a plain ImageView. initFromAttributes, run by the two
 * attribute constructors, decodes the movie, reads its pixel size and the autoplay flag, and
 * onMeasure then sizes the view to the movie. onDraw loops the movie in autoplay mode; in click
 * mode it shows frame 0 with staticFrame centred on it until a click plays one pass.
 */
package com.renvetor.atourong.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.renvetor.atourong.R;

import java.io.IOException;
import java.io.InputStream;

public class ImageLoadingView extends ImageView implements View.OnClickListener {
    private Movie movie;
    private long startTime;
    private int movieWidth;
    private int movieHeight;
    private boolean playing;
    private boolean autoPlay;
    private Bitmap staticFrame;
    /**
     * This is the resource id of the bitmap drawn over the idle frame; setSource decodes it into
     * staticFrame at once.
     */
    int source;
    public int getSource() {
        return source;
    }
    public void setSource(int source) {
        this.source = source;
        staticFrame = BitmapFactory.decodeResource(getResources(), source);
    }
    public ImageLoadingView(Context context) {
        super(context);
        Log.d("ImageLoadingView", "ImageLoadingView     1");
    }
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public ImageLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Log.d("ImageLoadingView", "ImageLoadingView     3");
        initFromAttributes(context, attrs);
    }

    public ImageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.d("ImageLoadingView", "ImageLoadingView     2");
        initFromAttributes(context, attrs);
    }
   /**
    * Finds the first attribute named src in any namespace, and returns 0 when there is none or its
    * value is not a resource reference.
    */
   private int  readSourceResId(AttributeSet attrs) {
        int id = 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attrName = attrs.getAttributeName(i);
            if (attrName.equals("src")) {
                id = attrs.getAttributeResourceValue(i, 0);
                break;
            }
        }
        return id;
    }

	private void initFromAttributes(Context context, AttributeSet attrs) {
        // Movie drawing does not work on hardware-accelerated canvases, so the view uses a
        // software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImageLoadingView);
        int resId = readSourceResId(attrs);
        Log.d("ImageLoadingView", "ImageLoadingView resID:" + resId);
        if (resId != 0) {
            InputStream is = getResources().openRawResource(resId);
            movie = Movie.decodeStream(is);
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (movie != null) {
                // Index 0 of the ImageLoadingView styleable is read as the autoplay flag, with
                // false as the default.
                autoPlay = array.getBoolean(0, false);
                // Movie.decodeStream consumed the first stream, so a second one is opened only to
                // read the pixel size.
                InputStream is2 = getResources().openRawResource(resId);
                Bitmap bitmap = BitmapFactory.decodeStream(is2);
                movieHeight = bitmap.getHeight();
                movieWidth = bitmap.getWidth();
                bitmap.recycle();
                if (!autoPlay) {
                    // staticFrame is decoded from source as it stands during construction, and
                    // setSource replaces it later.
                    staticFrame = BitmapFactory.decodeResource(getResources(), source);
                    setOnClickListener(this);
                }
                try {
                    is2.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        array.recycle();
    }

    /**
     * @return true if the animation is complete
     */
    private boolean drawMovieFrame(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        // A startTime of 0 means no pass is running, so the first frame of a pass records the
        // time.
        if (startTime == 0)
            startTime = now;
        int duration = movie.duration();
        if (duration == 0)
            duration = 1000;
        int relTime = (int) ((now - startTime) % duration);
        movie.setTime(relTime);
        movie.draw(canvas, 0f, 0f);
        boolean over = false;
        // For example, with duration 800, start 1000 and now 2900, frame 1900 % 800 = 300 is
        // drawn; since 1900 >= 800, the pass ends and startTime is cleared.
        if (now - startTime >= duration) {
            startTime = 0;
            over = true;
        }
        return over;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == this.getId()) {
            playing = true;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            super.onDraw(canvas);
        } else {
            if (autoPlay) {
                drawMovieFrame(canvas);
                // Invalidating from onDraw requests the next frame at once, so autoplay never
                // stops.
                invalidate();
            } else {
                if (playing) {
                    if (drawMovieFrame(canvas))
                        playing = false;
                    invalidate();
                } else {
                    movie.setTime(0);
                    movie.draw(canvas, 0f, 0f);
                    if (staticFrame != null) {
                        // Centres staticFrame on the movie; for example, a 200x100 movie and a
                        // 40x40 frame give offsets (80, 30).
                        int xOffset = (movieWidth - staticFrame.getWidth()) / 2;
                        int yOffset = (movieHeight - staticFrame.getHeight()) / 2;
                        canvas.drawBitmap(staticFrame, xOffset, yOffset, null);
                    }
                }

            }
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size comes only from the decoded resource and ignores the parent's specs;
        // without a movie, the ImageView's own measurement stands.
        if (movie != null)
            setMeasuredDimension(movieWidth, movieHeight);
    }
}
