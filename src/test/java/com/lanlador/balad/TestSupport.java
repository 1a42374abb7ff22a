package com.lanlador.balad;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.Backend;

/** What the job tests share: the stand-in backend, and waiting for Volley's main-thread answers. */
final class TestSupport {

    private TestSupport() {}

    /** Starts the stand-in backend (once per JVM) and empties its tables. */
    static void freshBackend() {
        try {
            Backend.start();
        } catch (Exception e) {
            throw new IllegalStateException("stand-in backend did not start", e);
        }
        Backend.reset();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
