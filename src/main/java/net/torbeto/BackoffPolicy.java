/*
 * Tracks failed responses and when a retry is next allowed. onResponse counts failures and sets
 * retryAfter, and canRetry lets calls through when no failure is pending or that time has passed.
 */
package net.torbeto;

import java.util.concurrent.TimeUnit;

import time.Clock;

public final class BackoffPolicy {

    public static final long DEFAULT_DELAY = TimeUnit.HOURS.toMillis(24);
    public static final long MAX_DELAY = TimeUnit.MINUTES.toMillis(30);

    public final Clock clock = Clock.create();
    public int failureCount;
    public long retryAfter;

    public synchronized void onResponse(int code) {
        // 401 and 404 also reset the failure count
        boolean success = code >= 200  && code < 300 || code == 401 || code == 404;

        if (success) {
            failureCount = 0;
        } else {
            failureCount++;
            long delay;
            synchronized (this) {
                if (code == 429 || code >= 500 && code < 600) {
                    // Example: the third 503 in a row gives 2 to the 3, or 8 ms, plus 0 to 999
                    // random ms, capped at MAX_DELAY. Other failing codes wait DEFAULT_DELAY.
                    delay = (long) Math.min(Math.pow(2, failureCount) + (long) (Math.random() * 1000), MAX_DELAY);
                } else {
                    delay = DEFAULT_DELAY;
                }
            }
            retryAfter = clock.now() + delay;
        }
    }

    public synchronized boolean canRetry() {
        return failureCount == 0 || clock.now() > retryAfter;
    }
}
