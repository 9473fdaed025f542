/*
 * Robolectric tests that start a fresh MainActivity, click its button in two display rotations and
 * check where the text lands and where the toast sits, then feed touch events to onTouchEvent. A
 * temporary security manager turns System.exit into a catchable exception, so the test can see
 * which move exits and with what status.
 */
package com.example.student.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new instance per test method, so each test gets its own activity.
     */
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    @Test
    public void supportWritesTheTextViewOfTheRotationAndShowsTheToast() {
        assertTrue(activity.getSupportActionBar().isShowing());
        activity.findViewById(R.id.button).performClick();
        assertEquals("Jordan Blake is here to help!", activity.<TextView>findViewById(R.id.textView2).getText());
        assertEquals("You're doing great!", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ShadowToast.getLatestToast().getGravity());
        assertEquals(640, ShadowToast.getLatestToast().getYOffset());
        // After rotation 1, the text is expected in textView rather than textView2, and the toast
        // offset drops from 640 to 360.
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setRotation(1);
        activity.findViewById(R.id.button).performClick();
        assertEquals("Jordan Blake is here to help!", activity.<TextView>findViewById(R.id.textView).getText());
        assertEquals(360, ShadowToast.getLatestToast().getYOffset());
    }

    @Test
    public void onlyAStraightSwipeDownFarEnoughCloses() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 100, 460);
        touch(MotionEvent.ACTION_MOVE, 150, 500);
        touch(MotionEvent.ACTION_MOVE, 50, 500);
        System.setSecurityManager(new SecurityManager() {
            // The exit status becomes the exception message so it can be compared. The empty
            // checkPermission lets other checks pass, including clearing the manager in finally.
            public void checkExit(int status) { throw new SecurityException("" + status); }
            public void checkPermission(Permission permission) {}
        });
        try {
            touch(MotionEvent.ACTION_MOVE, 149, 461);
            fail();
        } catch (SecurityException e) {
            assertEquals("1", e.getMessage());
        } finally {
            // Restores normal exit handling for later tests.
            System.setSecurityManager(null);
        }
    }

    private void touch(int action, int x, int y) {
        // Every event must report itself consumed. The down time, event time and meta state are
        // all 0.
        assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0)));
    }
}
