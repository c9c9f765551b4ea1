/*
 * Accepts a TLS peer only when its host name equals one fixed name and the platform's default
 * verifier also accepts that name for the session.
 */
package app.network;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import runtime.Intrinsics;

public final class FixedHostnameVerifierCopy implements HostnameVerifier {
    public final SecureApiClient client;

    public FixedHostnameVerifierCopy(SecureApiClient client) {
        this.client = client;
    }

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String str, SSLSession sSLSession) {
        Intrinsics.checkNotNullParameter(client, "this$0");
        // Both checks must pass; a different name is rejected before the default verifier runs.
        return TextUtils.equals(str, "service.example")
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
    }
}
