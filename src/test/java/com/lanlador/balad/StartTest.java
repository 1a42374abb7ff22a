/*
 * Launches SplashActivity with no saved login and checks that it moves on to Login_Activity and
 * finishes itself. The login screen is then built from the splash's intent. The test prints the
 * visible texts that collectTexts gathers in a depth-first walk, asserts that the main fields and
 * links are shown, and follows the forgot-password link to its screen.
 */
package com.lanlador.balad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher SplashActivity with no stored login opens the login screen. Also the
 * README's start command, which prints the screen reached and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.freshBackend();
    }

    @After
    public void tearDown() {
        TestSupport.letScreensFinish();
    }

    @Test
    public void withNoStoredLoginTheSplashOpensTheLoginScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the paused main looper's clock by 1.5 s, so any work the splash posts with a
        // delay of up to that long has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Login_Activity.class.getName(), next.getComponent().getClassName());
        // The splash finishes, so it does not stay behind the login screen.
        assertTrue(splash.isFinishing());

        Login_Activity login = Robolectric.buildActivity(Login_Activity.class, next).setup().get();
        List<String> texts = new ArrayList<>();
        collectTexts(login.getWindow().getDecorView(), texts);
        System.out.println("Screen reached: " + login.getClass().getSimpleName());
        for (String text : texts) System.out.println("  " + text);
        for (int id : new int[]{R.id.et_username, R.id.et_password, R.id.login_btn, R.id.tv_Registration,
                R.id.tv_forgot_password, R.id.tv_AsVisitor}) {
            // isShown is true only when the view and every one of its ancestors are visible and
            // attached.
            assertTrue(login.findViewById(id).isShown());
        }
        login.findViewById(R.id.tv_forgot_password).performClick();
        assertEquals(ForgotPasswordActivity.class.getName(),
                shadowOf((Activity) login).getNextStartedActivity().getComponent().getClassName());
    }

    private static void collectTexts(View view, List<String> out) {
        // Skipping a hidden view also skips its whole subtree, since its children are never
        // visited.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty text falls back to the hint in brackets, so an empty username field prints
            // as its bracketed hint. A view with neither text nor hint adds nothing.
            String text = tv.getText().length() > 0 ? tv.getText().toString()
                    : tv.getHint() != null ? "[" + tv.getHint() + "]" : "";
            if (!text.isEmpty()) out.add(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
