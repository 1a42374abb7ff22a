/*
 * Runs the user-guide activity under Robolectric, checks that the guide text shows the Arabic
 * heading, then clicks share and checks that a chooser wrapping a send intent with that same text
 * was started.
 */
package com.lanlador.balad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserGuideTest {

    @Test
    public void showsTheGuideAndSharesIt() {
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before the lookups below.
        User_Guide_Activity activity = Robolectric.buildActivity(User_Guide_Activity.class).setup().get();
        String shown = ((TextView) activity.findViewById(R.id.tv_user_guide)).getText().toString();
        assertTrue(shown.contains("تعريف التطبيق"));

        activity.findViewById(R.id.btn_share_guide).performClick();
        // Robolectric records started intents rather than launching them.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("تعريف التطبيق"));
    }
}
