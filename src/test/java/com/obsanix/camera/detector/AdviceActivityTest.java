/*
 * Runs the feedback form of AdviceActivity against a local FeedbackServer, which writes each
 * accepted submission as one line to a file. Each test fills the form, clicks submit and waits for
 * a toast. It then checks the toast text, whether the screen finished and what the server stored.
 * The last test checks the 140-character cap and its counter.
 */
package com.obsanix.camera.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import feedback.FeedbackServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdviceActivityTest {

    private HttpServer server;
    private Path records;
    private AdviceActivity activity;

    @Before
    public void setUp() throws Exception {
        // A fresh temporary name is taken and the file deleted, so the file exists later only if
        // the server stored something.
        records = Files.createTempFile("advice", ".txt");
        Files.delete(records);
        // Port 0 lets the system pick a free port, which is read back for the proxy setting.
        server = FeedbackServer.start(0, records);
        // The app's address stays as it is: the JVM's proxy settings send it to the replacement.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        activity = Robolectric.buildActivity(AdviceActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Both proxy properties are cleared so later tests in the same JVM connect directly.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
        Files.deleteIfExists(records);
    }

    /**
     * Returns the latest toast text, or null if none appears in time. The loop sleeps and idles
     * the main looper so that work posted back from another thread can run.
     */
    private String submit(String content, String contact) throws InterruptedException {
        activity.et_content.setText(content);
        activity.et_contact.setText(contact);
        activity.btn_submit.performClick();
        // Lets ButterKnife's click debouncing take the next click again.
        shadowOf(Looper.getMainLooper()).idle();
        // Ten seconds is the longest wait for the round trip; after that the test sees a null
        // toast.
        long deadline = System.currentTimeMillis() + 10_000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void filledFormReachesTheServerAndCloses() throws Exception {
        assertEquals("提交成功", submit("有个插座很可疑", "13800000000"));

        assertTrue(activity.isFinishing());
        List<String> lines = Files.readAllLines(records, StandardCharsets.UTF_8);
        assertEquals(1, lines.size());
        // The stored line is the form body as sent: UTF-8 URL-encoded fields in alphabetical
        // order, ending with an empty remark.
        assertEquals("advice=%E6%9C%89%E4%B8%AA%E6%8F%92%E5%BA%A7%E5%BE%88%E5%8F%AF%E7%96%91"
                + "&appname=%E6%91%84%E5%83%8F%E5%A4%B4%E6%A3%80%E6%B5%8B&apptype=136&contact=13800000000&remark=",
                lines.get(0));
    }

    @Test
    public void blankContentIsRefusedByTheServerAndTheScreenStays() throws Exception {
        // Whitespace-only text gets past the app's empty check and is sent. The server rejects it,
        // so the failure toast shows and the screen stays.
        assertEquals("提交失败", submit("   ", "13800000000"));

        assertFalse(activity.isFinishing());
        // setUp deleted the file, so its absence shows nothing was written.
        assertFalse(Files.exists(records));
    }

    @Test
    public void emptyContentSendsNothing() throws Exception {
        assertEquals("说点什么吧!", submit("", "13800000000"));

        // Empty text is refused before any request, and no dialog is opened at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void longTextIsCutTo140Characters() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 150; i++) {
            text.append('中');
        }

        // 150 characters are set at once; the field ends up with 140, and the counter shows length
        // over limit.
        activity.et_content.setText(text);

        assertEquals(140, activity.et_content.getText().length());
        assertEquals("140/140", activity.tv_wordxz.getText().toString());
    }
}
