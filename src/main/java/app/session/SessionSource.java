package app.session;

import com.google.android.gms.tasks.Task;

/**
 * Id and clearing are synchronous; the token arrives as a Task.
 */
public interface SessionSource {

    String getSessionId();

    void clearSession();

    Task<String> getSessionToken();
}
