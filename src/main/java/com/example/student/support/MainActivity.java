/*
 * Shows an encouraging message in one of two text views and a toast, choosing the view and toast
 * position from the display rotation. It also tracks touch gestures and ends the process on a
 * long, nearly vertical downward drag, keeping the start point in fields between touch events.
 */
package com.example.student.support;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {

    /**
     * Drag thresholds in pixels, compared with the displacement since the finger went down.
     */
    private int MAX_DOWN = 360;
    private int MAX_LEFT = -50;
    private int MAX_RIGHT = 50;

    /**
     * Set on each ACTION_DOWN; until then both stay 0.
     */
    private int oldX;
    private int oldY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void provideSupport(View view){
        Context appContext = getApplicationContext();

        Display display = ((WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        // Rotation 0 or 2 means the display is in its natural (portrait) orientation
        int rotation = display.getRotation();
        TextView text;
        // Both portrait rotations fill textView2, and both landscape rotations fill textView.
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            text = findViewById(R.id.textView2);
        }
        else {
            text = findViewById(R.id.textView);
        }
        text.setText("Jordan Blake is here to help!");

        Toast toast = Toast.makeText(appContext, "You're doing great!", Toast.LENGTH_SHORT);
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            // The offset is measured down from the top edge, so the toast sits lower in portrait
            // (640) than in landscape (360).
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 640);
        }
        else {
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 360);
        }
        toast.show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int totalX;
        int totalY;
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                oldX = x;
                oldY = y;
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // Touching down at (100,200) and moving to (130,600) gives totalX 30 and totalY
                // 400, which passes all three checks.
                totalX = x - oldX;
                totalY = y - oldY;
                // A mostly vertical downward swipe closes the app
                if (totalY > MAX_DOWN && totalX < MAX_RIGHT && totalX > MAX_LEFT) {
                    System.exit(1);
                }
                break;
        }
        // Returning true consumes ACTION_DOWN, so the later move events reach this handler.
        return true;
    }

}
