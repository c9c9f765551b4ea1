package app.session;

import app.async.AsyncResult;

/**
 * Id and clearing are synchronous; the token arrives as an AsyncResult.
 */
public interface SessionSource {

    String getSessionId();

    void clearSession();

    AsyncResult<String> getSessionToken();
}
