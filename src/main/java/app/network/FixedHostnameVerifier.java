package app.network;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;

public final class FixedHostnameVerifier implements HostnameVerifier {
    public final SecureApiClient client;

    public FixedHostnameVerifier(SecureApiClient client) {
        this.client = client;
    }

    /**
     * Only the exact host name of the API base URL (ApiSettings) is accepted; any other name is
     * rejected.
     */
    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String str, SSLSession sSLSession) {
        Intrinsics.checkNotNullParameter(client, "this$0");
        return TextUtils.equals(str, HttpUrl.get(ApiSettings.baseUrl()).host())
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
    }
}
