/*
 * Starts AboutActivity under Robolectric and checks two things: the version text reads 1.1.0, and
 * tapping the policy link starts WebviewActivity with the policy address in its "url" extra.
 */
package com.obsanix.camera.detector;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndOpensThePolicy() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.1.0", activity.tv_version.getText().toString());

        activity.findViewById(R.id.tv_fwxyystk).performClick();
        // Runs any work the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://www.app-host.example/yingsi.jsp", started.getStringExtra("url"));
    }
}
