/*
 * Captures one answer to a host call as its value, error code or not-implemented flag, and counts
 * a one-shot latch down so a test thread can block in await until any of the three callbacks has
 * run.
 */
package com.example.medworld;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.CallReply;

/**
 * Plays the host's side of one call: keeps the answer and tells when it came.
 */
public final class RecordingReply implements CallReply {
    public final CountDownLatch answered = new CountDownLatch(1);
    public Object value;
    public String errorCode;
    public boolean notImplemented;

    @Override
    public void success(Object result) {
        value = result;
        answered.countDown();
    }

    @Override
    public void error(String code, String message, Object details) {
        errorCode = code;
        answered.countDown();
    }

    @Override
    public void notImplemented() {
        notImplemented = true;
        answered.countDown();
    }

    public RecordingReply await() throws InterruptedException {
        // Fails the test after 30 seconds without an answer.
        assertTrue("no answer", answered.await(30, TimeUnit.SECONDS));
        return this;
    }
}
