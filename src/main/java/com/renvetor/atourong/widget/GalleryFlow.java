/*
 * Gives each Gallery child a matrix that moves it along the camera's Z axis by how far its centre
 * lies from the gallery's centre. Enabling static transformations in each constructor makes the
 * Gallery call getChildStaticTransformation for every child. That method turns the distance into a
 * clamped offset, and applyTransformation turns the offset into a Z shift through the shared
 * Camera, using centerX cached in onSizeChanged.
 */
package com.renvetor.atourong.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/***
 * Android内的支持3D的Gallery
 */
public class GalleryFlow extends Gallery {
    private Camera camera = new Camera();

    /**
     * 圖片的縮放因子
     */
    private int maxRotationAngle = 150;
    /**
     * 表示图片缩放时的Z轴坐标
     */
    private int maxZoom = -100;

    private int centerX;

    /**
     * 设置圖片的縮放因子
     */
    public void setMaxRotationAngle(int maxRotationAngle) {
        // This value serves both as the clamp on a child's offset and as the offset of a child
        // whose centre is one child width from the gallery centre; nothing is actually rotated.
        this.maxRotationAngle = maxRotationAngle;
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    public int getMaxRotationAngle() {
        return maxRotationAngle;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    private static int getViewCenter(View view) {
        return view.getLeft() + view.getWidth() / 2;
    }

    public GalleryFlow(Context context) {
        super(context);
        setStaticTransformationsEnabled(true);
    }

    public GalleryFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);

    }

    public GalleryFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setStaticTransformationsEnabled(true);
    }

    // 根据偏移量沿Z轴移动摄像头，实现缩放效果
    private void applyTransformation(View view, Transformation t, int offset) {
        // The Camera is shared by all children, so its state is saved and restored around each
        // use.
        camera.save();
        Matrix imageMatrix = t.getMatrix();
        // The pivot is the child's centre only when the layout params hold pixel sizes;
        // MATCH_PARENT or WRAP_CONTENT are negative and give a pivot near the top-left.
        int imageHeight = view.getLayoutParams().height;
        int imageWidth = view.getLayoutParams().width;
        int rotate = Math.abs(offset);

        camera.translate(0.0f, 0.0f, 100.0f);

        // With the defaults, a centred child gets 100 - 100 = 0 and keeps its size, while an
        // offset of 100 gives 100 - 100 + 150 = 150 and draws smaller. At 150 or more, only the
        // base shift of 100 applies.
        if (rotate < maxRotationAngle) {
            float zoomAmount = (float) (maxZoom + (rotate * 1.5));
            camera.translate(0.0f, 0.0f, zoomAmount);
        }

        camera.getMatrix(imageMatrix);
        imageMatrix.preTranslate(-(imageWidth / 2), -(imageHeight / 2));
        imageMatrix.postTranslate((imageWidth / 2), (imageHeight / 2));
        camera.restore();
    }

    /**
     * gallery在手机屏幕中心位置的x坐标
     */
    private int getCenterOfCoverflow() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
    }

    /**
     * 按子View与gallery中心的距离计算变换。
     */
    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        // 当打开的图片处于中心位置时，偏移量是0，否则则是与中心位置的差值  
        /**
         * 当前图片中心位置的x坐标
         */
        int childCenter = getViewCenter(child);
        int childWidth = child.getWidth();

        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);

        //gallery的中心位置等于图片的中心位置
        if (childCenter == centerX) {
            //偏移量设置为0
            applyTransformation(child, t, 0);
        } else {
            //按与中心的距离计算偏移量，并限制在最大值以内
            int rotationAngle = (int) ((float) (centerX - childCenter)
                    / childWidth * maxRotationAngle);
            // For example, a child of width 200 whose centre is 100 px left of centerX gets 100 /
            // 200 * 150 = 75.
            if (Math.abs(rotationAngle) > maxRotationAngle) {
                rotationAngle = (rotationAngle < 0) ? -maxRotationAngle
                        : maxRotationAngle;
            }
            applyTransformation(child, t, rotationAngle);
        }

        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        centerX = getCenterOfCoverflow();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // Returning false without calling super leaves flings without the Gallery's fling scroll.
        return false;
    }

}
