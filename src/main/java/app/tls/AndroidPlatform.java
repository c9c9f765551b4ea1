/*
 * OkHttp Platform for Android that routes TLS socket setup through a list of socket adapters
 * chosen at construction. The constructor keeps only the adapters whose support check passes, in a
 * fixed order. configureTlsExtensions and getSelectedProtocol both use the first kept adapter that
 * matches the given socket. Certificate chain cleaning prefers the platform's
 * X509TrustManagerExtensions and falls back to OkHttp's basic cleaner, and cleartext decisions
 * come from the platform's network security policy.
 */
package app.tls;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.internal.tls.CertificateChainCleaner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.tls.adapters.AndroidCertificateChainCleaner;
import app.tls.adapters.BouncyCastleSocketAdapter;
import app.tls.adapters.ConscryptSocketAdapter;

public final class AndroidPlatform extends Platform {
    public static final Companion companion = new Companion();
    /**
     * True only when OkHttp detects Android and the API level is 29 or higher.
     */
    public static final boolean isAlpnSupported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;

    /**
     * Supported adapters in priority order; this order decides which adapter wins when several
     * match a socket.
     */
    public final ArrayList providers;

    public AndroidPlatform() {
        // Candidate order: this package's own adapter, created only on a Dalvik VM at API level 29
        // or higher and otherwise null and dropped by listOfNotNull, then deferred adapters for
        // the Play provider, Conscrypt and BouncyCastle.
        List listOfNonNull = CollectionsKt.listOfNotNull(new SocketAdapter[]{Intrinsics.areEqual("Dalvik", System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29 ? new app.tls.adapters.AndroidSocketAdapter() : null, new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory()), new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFACTORY()), new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFACTORY())});
        // Keep only the adapters the current runtime supports
        ArrayList arrayList = new ArrayList();
        Iterator it = listOfNonNull.iterator();
        while (it.hasNext()) {
            SocketAdapter socketAdapter = (SocketAdapter) it.next();
            // isSupported is asked once here, so an adapter dropped now is never tried for later
            // sockets.
            if (socketAdapter.isSupported()) {
                arrayList.add(socketAdapter);
            }
        }
        this.providers = arrayList;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        X509TrustManagerExtensions x509TrustManagerExtensions;
        try {
            // A trust manager this wrapper cannot handle raises IllegalArgumentException, which
            // leads to the basic cleaner below.
            x509TrustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException unused) {
            x509TrustManagerExtensions = null;
        }
        AndroidCertificateChainCleaner androidCertificateChainCleaner = x509TrustManagerExtensions != null ? new AndroidCertificateChainCleaner(trustManager, x509TrustManagerExtensions) : null;
        // The fallback builds its cleaner from the trust manager's trust root index.
        return androidCertificateChainCleaner == null ? new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager)) : androidCertificateChainCleaner;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String str, List<Protocol> protocols) {
        Object obj;
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        Iterator it = this.providers.iterator();
        // Linear search for the first adapter whose matchesSocket accepts this socket.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (((SocketAdapter) obj).matchesSocket(sslSocket)) {
                    break;
                }
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) obj;
        // When no adapter matches, nothing is configured and the socket keeps its defaults.
        if (socketAdapter != null) {
            socketAdapter.configureTlsExtensions(sslSocket, str, protocols);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        Object obj;
        Iterator it = this.providers.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((SocketAdapter) obj).matchesSocket(sslSocket)) {
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) obj;
        if (socketAdapter != null) {
            return socketAdapter.getSelectedProtocol(sslSocket);
        }
        // A null result here means no adapter matched the socket.
        return null;
    }

    @Override
    @SuppressLint({"NewApi"})
    public final boolean isCleartextTrafficPermitted(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        // The answer comes from the platform's per-host network security policy; lint's API-level
        // warning for this call is suppressed.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    public static final class Companion {
    }
}
