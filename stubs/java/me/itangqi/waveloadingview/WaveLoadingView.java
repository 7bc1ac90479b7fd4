// Stand-in for WaveLoadingView: a View that draws its level (0..100, setProgressValue) as a
// filled rectangle from the bottom; no wave, so setAnimDuration does nothing.
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {
    private final Paint paint = new Paint();
    private int progress;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(33, 150, 243));
    }

    public void setProgressValue(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setAnimDuration(long duration) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, getHeight() * (100 - progress) / 100f, getWidth(), getHeight(), paint);
    }
}
