/*
 * Starts the animation screen, clicks every button in its container and lets the main looper run
 * for 3.5 seconds. It then expects the ball, which starts at x 0, to end at the point (200, 300).
 */
package com.example.ldb.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.example.ldb.R;
import com.example.ldb.donghuatest.DongHuaActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class DongHuaTest extends LoginTestBase {

    @Test
    public void ballMovesAlongItsPath() {
        DongHuaActivity a = start(DongHuaActivity.class, null);
        ViewGroup container = a.findViewById(R.id.id_container);
        View ball = a.findViewById(R.id.id_ball);
        assertEquals(0f, ball.getX(), 0.01f);
        for (int i = 0; i < container.getChildCount(); i++) {
            // Only Button children are clicked; other views in the container, such as the ball
            // itself, are skipped.
            if (container.getChildAt(i) instanceof Button) container.getChildAt(i).performClick();
        }
        // Advancing the paused main looper by 3500 ms lets the started animations run to their end
        // before the position is read.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertEquals(200f, ball.getX(), 0.01f);
        assertEquals(300f, ball.getY(), 0.01f);
    }
}
