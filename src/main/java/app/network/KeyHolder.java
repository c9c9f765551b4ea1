/*
 * Shared crypto state for the encryption interceptor: the cipher helper, a dot separator, and the
 * latest RSA and session keys.
 */
package app.network;

import javax.inject.Inject;

import app.device.CryptoHelper;

public final class KeyHolder {
    public final CryptoHelper cipher;

    public final String separator;
    public String publicKey;
    public String sessionKey;

    @Inject
    public KeyHolder(CryptoHelper cipher) {
        this.cipher = cipher;
        this.separator = ".";
    }
}
