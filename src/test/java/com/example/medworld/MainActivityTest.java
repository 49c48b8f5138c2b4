/*
 * Launches MainActivity under Robolectric and calls the external channel's handler directly,
 * recording each answer in a RecordingReply. send builds and delivers one call. refusal expects an
 * answer carrying an error code. assertOpened expects a success and checks the ACTION_VIEW intent
 * that the activity started. The tests check that both channels are registered, which class and
 * support links open, and the save flow: the picker starts with request code 8124, its result is
 * fed back through receiveResult, and the bytes end up in the chosen file or a refusal starts
 * nothing.
 */
package com.example.medworld;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ChannelCall;
import unnamed.ChannelCallHandler;
import unnamed.MainActivityMethodHandler;

/**
 * Starts the app and plays the host on the external channel.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * These are the bytes every save sends, and the saved file must match them exactly.
     */
    private static final byte[] DOCUMENT = "hello world".getBytes(StandardCharsets.UTF_8);
    /**
     * This is the hash sent with DOCUMENT in the saves the tests expect to be accepted.
     */
    private static final String DOCUMENT_SHA256 = "b94d27b9934d3e08a52e52d7da7dabfac484efe37a5380ee9088f7ace2efcde9";
    /**
     * The DOCX MIME type, sent with every save.
     */
    private static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";

    private MainActivity activity;

    @Before
    public void launch() {
        // setup runs the activity through create, start and resume, so onCreate has filled
        // channels before any test runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Builds a map from alternating keys and values. An odd number of arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    static Map arguments(Object... pairs) {
        Map map = new HashMap();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * Calls the external handler on the test thread, in the host's place.
     */
    private RecordingReply send(String method, Map arguments) {
        RecordingReply reply = new RecordingReply();
        ((ChannelCallHandler) activity.channels.get("com.example.medworld/external")).onMethodCall(new ChannelCall(method, arguments), reply);
        return reply;
    }

    /**
     * Expects answered to be counted down already when send returns, then returns the error code
     * that was recorded.
     */
    private String refusal(String method, Map arguments) {
        RecordingReply reply = send(method, arguments);
        assertEquals(0, reply.answered.getCount());
        return reply.errorCode;
    }

    /**
     * Besides the answer, checks that the activity started a view intent for exactly the given
     * URL.
     */
    private void assertOpened(RecordingReply reply, String url) {
        assertEquals(0, reply.answered.getCount());
        assertNull(reply.errorCode);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void startsWithBothChannels() {
        assertTrue(activity.channels.get("com.example.medworld/external") instanceof MainActivityMethodHandler);
        assertTrue(activity.channels.get("com.example.medworld/pdf") instanceof MainActivityMethodHandler);
    }

    @Test
    public void opensOnlyAllowedClassLinks() {
        // A host in mixed case with an explicit port 443 is still opened, and the intent carries
        // the URL unchanged.
        assertOpened(send("openClassroom", arguments("url", "https://Meet.Google.com:443/abc")), "https://Meet.Google.com:443/abc");
        // Each refusal changes one thing from an accepted link: plain http, then user info in the
        // authority, then port 8443, then no arguments at all.
        assertEquals("EXTERNAL_UNAVAILABLE", refusal("openClassroom", arguments("url", "http://classroom.google.com/c")));
        assertEquals("EXTERNAL_UNAVAILABLE", refusal("openClassroom", arguments("url", "https://user@classroom.google.com/c")));
        assertEquals("EXTERNAL_UNAVAILABLE", refusal("openClassroom", arguments("url", "https://classroom.google.com:8443/c")));
        assertEquals("EXTERNAL_UNAVAILABLE", refusal("openClassroom", null));
        // None of the refused links started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void opensOnlyThePaymentSupportLink() {
        // Only the exact support link opens; one differing in its last digit is refused.
        assertOpened(send("openPaymentSupport", arguments("url", "https://wa.me/15550000000")), "https://wa.me/15550000000");
        assertEquals("EXTERNAL_UNAVAILABLE", refusal("openPaymentSupport", arguments("url", "https://wa.me/15550000001")));
        // A method the external handler doesn't know answers notImplemented, not an error.
        assertTrue(send("openSettings", null).notImplemented);
    }

    @Test
    public void savesADocumentThroughThePicker() throws Exception {
        // The name's extension is in upper case here, and the picker still gets the name
        // unchanged.
        RecordingReply reply = send("saveDocument", arguments("bytes", DOCUMENT, "name", "Report.DOCX", "mime", DOCX, "sha256", DOCUMENT_SHA256));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // This must match the request code that onActivityResult checks, or the result would be
        // ignored.
        assertEquals(8124, picker.requestCode);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        assertEquals("Report.DOCX", picker.intent.getStringExtra(Intent.EXTRA_TITLE));
        // A second save is refused while the first waits for the picker.
        assertEquals("EXTERNAL_UNAVAILABLE", refusal("saveDocument", arguments("bytes", DOCUMENT, "name", "b.docx", "mime", DOCX, "sha256", DOCUMENT_SHA256)));

        File file = new File(activity.getCacheDir(), "Report.docx");
        // Feeding the result back runs onActivityResult, which writes the bytes to the file Uri
        // and answers true on the first reply.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(Boolean.TRUE, reply.value);
        assertArrayEquals(DOCUMENT, Files.readAllBytes(file.toPath()));
        // The pending bytes are released once the save finishes.
        assertNull(activity.pendingSaveBytes);
    }

    @Test
    public void answersFalseWhenThePickerIsCancelled() {
        RecordingReply reply = send("saveDocument", arguments("bytes", DOCUMENT, "name", "a.docx", "mime", DOCX, "sha256", DOCUMENT_SHA256));
        // A cancelled result with no data answers false rather than an error.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(Boolean.FALSE, reply.value);
    }

    @Test
    public void refusesSavesThatBreakARule() {
        // From an accepted save, the first call changes only the hash, the second only the name's
        // extension, and the third both the bytes and the hash.
        assertEquals("EXTERNAL_UNAVAILABLE", refusal("saveDocument", arguments("bytes", DOCUMENT, "name", "a.docx", "mime", DOCX, "sha256", "00")));
        assertEquals("EXTERNAL_UNAVAILABLE", refusal("saveDocument", arguments("bytes", DOCUMENT, "name", "a.xlsx", "mime", DOCX, "sha256", DOCUMENT_SHA256)));
        assertEquals("EXTERNAL_UNAVAILABLE", refusal("saveDocument", arguments("bytes", new byte[4], "name", "a.docx", "mime", DOCX,
                "sha256", "df3f619804a92fdb4057192dc43dd748ea778adc52bc498ce80524c014b81119")));
        // No refused save reached the picker.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
