package time;

/**
 * Wall clock read by BackoffPolicy, written from its callers: create() and now() in milliseconds.
 */
public final class Clock {

    public static Clock create() {
        return new Clock();
    }

    public long now() {
        return System.currentTimeMillis();
    }
}
