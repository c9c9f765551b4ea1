package net.torbeto;

/**
 * The value class and builder that AutoValue generates for TokenResult, written out by hand (the
 * build runs no annotation processing). Only the builder setters that callers use are here.
 */
final class AutoValue_TokenResult extends TokenResult {

    private final AuthStatus status;
    private final String token;
    private final long expiry;

    private AutoValue_TokenResult(AuthStatus status, String token, long expiry) {
        this.status = status;
        this.token = token;
        this.expiry = expiry;
    }

    @Override
    public AuthStatus getStatus() {
        return status;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public long getExpiry() {
        return expiry;
    }

    static final class Builder extends TokenResult.TokenResultBuilder {
        private Long expiry;

        @Override
        public TokenResult.TokenResultBuilder setExpiry(long expiry) {
            this.expiry = expiry;
            return this;
        }

        @Override
        public TokenResult build() {
            if (expiry == null) {
                throw new IllegalStateException("Missing required properties: expiry");
            }
            // No caller sets a status or token, so both stay unset (null).
            return new AutoValue_TokenResult(null, null, expiry);
        }
    }
}
