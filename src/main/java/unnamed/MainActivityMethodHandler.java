/*
 * Answers platform channel calls for MainActivity in one of two modes chosen by kind. Kind 0
 * checks arguments for opening a class link, saving a document or opening payment support. It
 * turns any exception, including its own failed checks, into one fixed error reply. Any other kind
 * accepts only open, render and close, binds the PDF render service when needed, and hands the
 * call to a PdfCallTask on the activity's background executor. A save stores the pending result
 * and bytes in activity fields and returns without replying.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.medworld.MainActivity;
import com.example.medworld.PdfRenderService;

import java.security.MessageDigest;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class MainActivityMethodHandler implements ChannelCallHandler {
    /**
     * 0 selects the link-and-save handler; any other value selects the PDF call handler.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityMethodHandler(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onMethodCall(ChannelCall call, CallResult result) {
        switch (kind) {
            case 0:
                {
                    // Uri.getPort returns -1 when the URL names no port, so both an omitted port
                    // and an explicit 443 pass the port checks below.
                    Integer httpsPort = 443;
                    Integer defaultPort = -1;
                    // A null call fails here with NullPointerException, before the try, so it gets
                    // no error reply.
                    call.getClass();
                    try {
                        String method = call.method;
                        if (method.equals("openClassroom")) {
                            // Only https links without user info to the allowed hosts and ports are opened.
                            String url = (String) call.argument("url");
                            Uri uri = Uri.parse(url != null ? url : "");
                            if (Checks.areEqual(uri.getScheme(), "https") && uri.getUserInfo() == null) {
                                Collection hosts = ListHelpers.listOf(new String[]{"classroom.google.com", "meet.google.com"});
                                String host = uri.getHost();
                                String lowerHost;
                                if (host != null) {
                                    // Locale.ROOT keeps lower-casing independent of the device
                                    // language. A missing host stays null and is never in the
                                    // list.
                                    lowerHost = host.toLowerCase(Locale.ROOT);
                                } else {
                                    lowerHost = null;
                                }
                                // For an allowed host written with port 8443, the port check fails
                                // and control falls through to the throw below.
                                if (hosts.contains(lowerHost)
                                        && ListHelpers.listOf(new Integer[]{defaultPort, httpsPort}).contains(uri.getPort())) {
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                    result.success(null);
                                    return;
                                }
                            }
                            // Reached by any link that misses a check; the catch below turns it
                            // into the shared error reply.
                            throw new IllegalArgumentException("Failed requirement.");
                        } else if (method.equals("saveDocument")) {
                            // Only one save may be pending at a time: a result still stored from
                            // an earlier call makes this one fail.
                            if (activity.pendingSaveResult != null) {
                                throw new IllegalStateException("Check failed.");
                            }
                            byte[] bytes = (byte[]) call.argument("bytes");
                            if (bytes == null) {
                                throw new IllegalArgumentException();
                            }
                            String name = (String) call.argument("name");
                            if (name == null) {
                                throw new IllegalArgumentException();
                            }
                            String mime = (String) call.argument("mime");
                            if (mime == null) {
                                throw new IllegalArgumentException();
                            }
                            Map mimeTypes = MapHelpers.mapOf(new KeyValue("pptx",
                                    "application/vnd.openxmlformats-officedocument.presentationml.presentation"),
                                    new KeyValue("docx",
                                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
                                    new KeyValue("xlsx",
                                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"));
                            // The name must be short, without path separators, and its extension must match the mime type.
                            if (name.length() <= 300 && name.indexOf('/') < 0 && name.indexOf('\\') < 0) {
                                // Example: "Notes.DOCX" lower-cases to "docx", whose mapped type
                                // must equal the mime argument. An extension missing from the map
                                // gives null and cannot match.
                                String extension = StringHelpers.substringAfterLast(name, '.', name).toLowerCase(Locale.ROOT);
                                if (Checks.areEqual(mimeTypes.get(extension), mime)) {
                                    int length = bytes.length;
                                    // The size must be 5 to 26214400 bytes inclusive; a 4-byte or
                                    // a 26214401-byte array falls through to the throw.
                                    if (5 <= length && length < 26214401) {
                                        // The digest is joined with no separator through
                                        // ByteFormatter, and the caller's sha256 argument must
                                        // equal that text exactly.
                                        byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
                                        String digestText = ByteArrays.joinToString(digest, "", new ByteFormatter(3), 30);
                                        if (!Checks.areEqual(call.argument("sha256"), digestText)) {
                                            throw new IllegalArgumentException("Failed requirement.");
                                        }
                                        // Result and bytes are stored before the create-document
                                        // activity is launched, and the method returns without
                                        // replying to result here.
                                        activity.pendingSaveResult = (CallReply) result;
                                        activity.pendingSaveBytes = bytes;
                                        try {
                                            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                                            intent.setType(mime);
                                            intent.putExtra(Intent.EXTRA_TITLE, name);
                                            activity.startActivityForResult(intent, 8124);
                                            return;
                                        } catch (Exception startError) {
                                            // Clearing both fields on a launch failure keeps the
                                            // pending-save check above from blocking later saves;
                                            // the rethrown error then reaches the shared catch.
                                            activity.pendingSaveResult = null;
                                            activity.pendingSaveBytes = null;
                                            throw startError;
                                        }
                                    }
                                }
                            }
                            throw new IllegalArgumentException("Failed requirement.");
                        } else if (method.equals("openPaymentSupport")) {
                            String url = (String) call.argument("url");
                            Uri uri = Uri.parse(url != null ? url : "");
                            // Unlike the class link check, the host is compared as given rather
                            // than lower-cased, and the path must equal the fixed value exactly.
                            if (!Checks.areEqual(uri.getScheme(), "https") || !Checks.areEqual(uri.getHost(), "wa.me")
                                    || uri.getUserInfo() != null
                                    || !ListHelpers.listOf(new Integer[]{defaultPort, httpsPort}).contains(uri.getPort())
                                    || !Checks.areEqual(uri.getPath(), "/15550000000")) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            result.success(null);
                            return;
                        }
                        // Unknown method names get notImplemented rather than the error reply.
                        result.notImplemented();
                    } catch (Exception error) {
                        // Every exception inside the try ends here with the same code and message,
                        // whether it is a failed check, a digest error or a failed activity start.
                        result.error("EXTERNAL_UNAVAILABLE", "Could not open the class link or save this document.", null);
                    }
                    return;
                }
            default:
                {
                    call.getClass();
                    // Calls outside these three names get notImplemented and never reach the
                    // executor.
                    List methods = ListHelpers.listOf(new String[]{"open", "render", "close"});
                    String method = call.method;
                    if (!methods.contains(method)) {
                        result.notImplemented();
                    } else {
                        // Bind the render service first unless only closing.
                        if (!activity.serviceBound && !method.equals("close")) {
                            // A fresh latch with count 1 replaces any earlier one just before
                            // binding. serviceBound takes the return value of bindService, so a
                            // failed bind is tried again on the next open or render.
                            activity.serviceLatch = new CountDownLatch(1);
                            activity.serviceBound = activity.bindService(new Intent(activity, PdfRenderService.class), activity.serviceConnection, Context.BIND_AUTO_CREATE);
                        }
                        // The call and result go to a PdfCallTask on backgroundExecutor, and this
                        // method returns without replying. A close is queued even when the service
                        // was never bound.
                        activity.backgroundExecutor.execute(new PdfCallTask(call, activity, (CallReply) result, 0));
                    }
                    return;
                }
        }
    }
}
