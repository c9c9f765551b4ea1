package app.net;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

/**
 * Signals that a stream was reset, carrying the error code of the reset.
 */
public final class StreamResetException extends IOException {

  public final ErrorCode errorCode;

  public StreamResetException(ErrorCode errorCode) {
    // The error code is part of the message; a null code shows as "null".
    super("stream was reset: " + errorCode);
    this.errorCode = errorCode;
  }
}
