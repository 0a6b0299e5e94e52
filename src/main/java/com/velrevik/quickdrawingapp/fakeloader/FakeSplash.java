/*
 * A RelativeLayout that pulses a given view's alpha between opaque and transparent, then on
 * request fades that view out from wherever the pulse stopped, and finally hides itself. The pulse
 * and fade listeners share currentAlpha, so the fade starts at the last value drawn.
 * AnimateAlphaForeGoround must run before SetForegroundAlphaToMin, which uses pulseAnimator and
 * foregroundMask.
 */
package com.velrevik.quickdrawingapp.fakeloader;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class FakeSplash extends RelativeLayout {
    ValueAnimator pulseAnimator;
    View foregroundMask;
    Context context;
    ValueAnimator fadeAnimator;
    /**
     * Last alpha applied by either listener; the fade reads it as its start value.
     */
    float currentAlpha = 1;
    public FakeSplash(Context context) {
        super(context);
        this.context=context;
        init();
    }

    public FakeSplash(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init();
    }

    public FakeSplash(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    private void init() {

    }

    public void AnimateAlphaForeGoround(final View view) {
        foregroundMask = view;
        pulseAnimator = ValueAnimator.ofFloat(1f, 0);
        pulseAnimator.setDuration(2000);
        pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                currentAlpha = (float)animation.getAnimatedValue();
                view.setAlpha(currentAlpha);
            }
        });
        // With REVERSE and infinite repeats, each cycle runs 1 to 0 over 2000 ms and back to 1
        // over another 2000 ms.
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.start();
    }
    public void SetForegroundAlphaToMin()
    {
        // Stopping the pulse first keeps its listener from overwriting the alpha the fade sets.
        pulseAnimator.cancel();
        // For example, if the pulse stopped at 0.6, the fade runs from 0.6 to 0 in 500 ms.
        fadeAnimator = ValueAnimator.ofFloat(currentAlpha, 0);
        fadeAnimator.setDuration(500);
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                currentAlpha = (float)animation.getAnimatedValue();
                foregroundMask.setAlpha(currentAlpha);
            }
        });
        fadeAnimator.start();
    }
    public void Hide()
    {
        // The catch covers Hide being called before any pulse or fade was started.
        try {
            pulseAnimator.cancel();
            fadeAnimator.cancel();
        }
        catch (Exception e){}
        this.setVisibility(GONE);
    }
}
