/*
 * Describes a token fetch outcome as a status, a token string and an expiry. builder returns the
 * AutoValue_TokenResult builder with expiry already set to 0.
 */
package net.torbeto;

public abstract class TokenResult {

    public static TokenResultBuilder builder() {
        AutoValue_TokenResult.Builder builder = new AutoValue_TokenResult.Builder();
        builder.setExpiry(0L);
        return builder;
    }

    public abstract AuthStatus getStatus();

    public abstract String getToken();

    public abstract long getExpiry();

    public abstract static class TokenResultBuilder {

        public abstract TokenResultBuilder setExpiry(long expiry);

        public abstract TokenResult build();
    }

    public enum AuthStatus {
        OK, BAD_CONFIG,
        AUTH_ERROR
    }
}
