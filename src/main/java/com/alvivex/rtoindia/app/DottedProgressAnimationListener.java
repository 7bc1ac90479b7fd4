package com.alvivex.rtoindia.app;

import android.view.animation.Animation;

/**
 * Moves the active dot of a HorizontalDottedProgress forward by one each time its animation
 * repeats. It wraps back to the first dot after the last. The start and end callbacks do nothing.
 */
class DottedProgressAnimationListener implements Animation.AnimationListener {
    final HorizontalDottedProgress progress;

    DottedProgressAnimationListener(HorizontalDottedProgress dottedProgress) {
        this.progress = dottedProgress;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        this.progress.activeDot++;
        // This is an equality test. With dotCount 3 the index runs 0, 1, 2, then 3 resets to 0.
        if (this.progress.activeDot == this.progress.dotCount) {
            this.progress.activeDot = 0;
        }

    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
