/*
 * Checks the consent flow and navigation of the start screen. Agreeing stores the flag, so a
 * second start shows no dialog. Refusing finishes the screen. Each of the four buttons starts its
 * own screen. The dialog's policy link opens the policy page in WebviewActivity, which closes on
 * its return arrow.
 */
package com.obsanix.camera.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.obsanix.camera.detector.view.YingsizcDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the latest dialog only if it is a YingsizcDialog still on screen, and null
     * otherwise. The tests read null as no consent prompt.
     */
    private static YingsizcDialog consentDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof YingsizcDialog && dialog.isShowing() ? (YingsizcDialog) dialog : null;
    }

    @Test
    public void agreeingStoresConsentAndTheNextStartAsksNoMore() {
        Robolectric.buildActivity(MainActivity.class).setup();
        YingsizcDialog dialog = consentDialog();
        assertNotNull(dialog);

        dialog.findViewById(R.id.btn_go).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(App.getYHXY(RuntimeEnvironment.getApplication()));
        // Forgets the first start's dialog so that consentDialog sees only what the second start
        // opens.
        ShadowDialog.reset();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(consentDialog());
        assertFalse(second.isFinishing());
    }

    @Test
    public void refusingConsentCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        consentDialog().findViewById(R.id.btn_cancel).performClick();

        assertTrue(activity.isFinishing());
        // Refusing must leave the flag unset, so the next start would ask again.
        assertFalse(App.getYHXY(activity));
    }

    @Test
    public void eachEntryStartsItsScreen() {
        // Consent is stored first so the screen starts without the dialog.
        App.setYHXY(RuntimeEnvironment.getApplication(), true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] entries = {R.id.btn_wired, R.id.btn_wireless, R.id.btn_advice, R.id.btn_about};
        Class<?>[] screens = {DetectWiredActivity.class, WifiAndBloothActivity.class, AdviceActivity.class, AboutActivity.class};

        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            // getNextStartedActivity hands back intents in order, so each click is matched to the
            // intent it just started.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void policyLinkOpensItsPageInWebviewActivity() {
        // Robolectric gives each test a fresh application, so consent stored in other tests isn't
        // seen here and the dialog appears.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        consentDialog().findViewById(R.id.tv_ysxy).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        // Opening the policy page leaves the dialog showing, so the user returns to the same
        // choice.
        assertNotNull(consentDialog());
        // The captured intent starts the page screen, so its "url" extra reaches loadUrl as it
        // would in real use.
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, started).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        assertEquals("http://www.app.example/yingsi.jsp", shadowOf(webView).getLastLoadedUrl());
        page.findViewById(R.id.iv_return).performClick();
        assertTrue(page.isFinishing());
    }
}
