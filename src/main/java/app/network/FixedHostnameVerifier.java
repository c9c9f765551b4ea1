package app.network;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import runtime.Intrinsics;

public final class FixedHostnameVerifier implements HostnameVerifier {
    public final SecureApiClient client;

    public FixedHostnameVerifier(SecureApiClient client) {
        this.client = client;
    }

    /**
     * Only the exact host name "service.example" is accepted; any other name is rejected.
     */
    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String str, SSLSession sSLSession) {
        Intrinsics.checkNotNullParameter(client, "this$0");
        return TextUtils.equals(str, "service.example");
    }
}
