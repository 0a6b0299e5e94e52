/*
 * Robolectric tests for a splash container, driving its animators by hand through the
 * pulseAnimator and fadeAnimator fields. They check that it shows its child in a layout, that the
 * pulse loops forever, dipping alpha to zero and back, that fading stops the pulse and runs on
 * from the current alpha to zero, and that hiding stops both animators and leaves the view GONE.
 */
package com.velrevik.quickdrawingapp.fakeloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FakeSplashTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts with a fresh splash and
     * logo.
     */
    FakeSplash splash = new FakeSplash(RuntimeEnvironment.getApplication());
    View logo = new View(RuntimeEnvironment.getApplication());

    @Test
    public void showsInALayoutWithItsContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built from an attribute set to exercise the constructor used when inflating from XML.
        FakeSplash fromXml = new FakeSplash(activity, Robolectric.buildAttributeSet().build());
        fromXml.addView(logo);
        activity.setContentView(fromXml);
        assertTrue(logo.isShown());
    }

    @Test
    public void pulseSwingsAlphaDownAndBackWithoutEnd() {
        splash.AnimateAlphaForeGoround(logo);
        assertEquals(ValueAnimator.INFINITE, shadowOf(splash.pulseAnimator).getActualRepeatCount());
        // Setting play time directly checks the trough near 2000 ms, then recovery above 0.8 by
        // 3500 ms.
        splash.pulseAnimator.setCurrentPlayTime(2000);
        assertEquals(0f, logo.getAlpha(), 0.01f);
        splash.pulseAnimator.setCurrentPlayTime(3500);
        assertTrue(logo.getAlpha() > 0.8f);
    }

    @Test
    public void fadeStopsPulseAndGoesOnFromItsAlphaToZero() {
        splash.AnimateAlphaForeGoround(logo);
        splash.pulseAnimator.setCurrentPlayTime(1000);
        // The fade starts mid-pulse at 1000 ms, where alpha is about 0.5, so the test can see it
        // starts there rather than jumping.
        splash.SetForegroundAlphaToMin();
        assertFalse(splash.pulseAnimator.isRunning());
        assertEquals(0.5f, logo.getAlpha(), 0.01f);
        assertEquals(500, splash.fadeAnimator.getDuration());
        splash.fadeAnimator.end();
        assertEquals(0f, logo.getAlpha(), 0f);
    }

    @Test
    public void hideStopsPulseAndFadeAndLeavesSplashGone() {
        // Hide runs before any animation has started, so it must cope with animators that never
        // ran.
        splash.Hide();
        splash.AnimateAlphaForeGoround(logo);
        splash.Hide();
        assertFalse(splash.pulseAnimator.isRunning());
        assertEquals(View.GONE, splash.getVisibility());
        // Shown again so the final Hide is checked against a running fade alone.
        splash.setVisibility(View.VISIBLE);
        splash.SetForegroundAlphaToMin();
        splash.Hide();
        assertEquals(View.GONE, splash.getVisibility());
        assertFalse(splash.fadeAnimator.isRunning());
    }
}
