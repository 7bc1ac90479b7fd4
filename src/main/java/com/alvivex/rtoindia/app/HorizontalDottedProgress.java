package com.alvivex.rtoindia.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * Draws a row of dotCount dots. The dot at index activeDot uses activeRadius and the rest use
 * dotRadius.
 */
public class HorizontalDottedProgress extends View {

    private int dotRadius = 8;          // radius of dot
    private int activeRadius = 12;
    int dotCount = 6;
    int activeDot;                  // index of the active (larger) dot

    public HorizontalDottedProgress(Context context) {
        super(context);
    }

    public HorizontalDottedProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalDottedProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void beginDotAnimation() {

        DotAnimation anim = new DotAnimation();
        anim.setDuration(100);
        // The 100 ms animation repeats forever. Its only effect is to call invalidate() on each
        // frame. Each repeat also reaches the listener, which is given this view.
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        anim.setAnimationListener(new DottedProgressAnimationListener(this));
        startAnimation(anim);
    }

    private void drawDots(Canvas canvas, Paint paint) {
        for (int i = 0; i < dotCount; i++) {
            if (i == activeDot) {
                // Dot centres step 30 px from x = 10, so six dots sit at 10, 40, ..., 160. Using y
                // = activeRadius puts the large dot against the top edge.
                canvas.drawCircle(10 + i * 30, activeRadius, activeRadius, paint);
            } else {
                canvas.drawCircle(10 + i * 30, activeRadius, dotRadius, paint);
            }
        }
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        /**
         * starts the repeating dot animation, which redraws the view
         * on every frame
         */
        beginDotAnimation();
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint dotPainter = new Paint();
        dotPainter.setColor(Color.WHITE);

        /**
         * drawDots will draw the active dot larger than the inactive dots
         * according to position of active dot
         */
        drawDots(canvas, dotPainter);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // just to make sure that, view will have enough space to draw
        int rqWidth = 180;
        // The size is fixed and ignores the measure specs. Height fits the large dot: 12 * 2 = 24
        // px. Width 180 covers the last centre plus radius: 160 + 12 = 172.
        int rqHeight = activeRadius*2;

        // set measured dimensions for view
        setMeasuredDimension(rqWidth, rqHeight);
    }

    private class DotAnimation extends Animation {

        public DotAnimation() {
        }

        protected void applyTransformation(float interpolatedTime,
                                           Transformation transformation) {

            super.applyTransformation(interpolatedTime, transformation);

            // Forces onDraw on every frame so activeDot changes show up.
            invalidate();
        }
    }
}
