/*
 * Singleton holder of the injected encryption interceptor, with one instance per DI component.
 */
package app.network;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class SecureApiClient {

    public final EncryptionInterceptor encryptionInterceptor;

    @Inject
    public SecureApiClient(EncryptionInterceptor encryptionInterceptor) {
        this.encryptionInterceptor = encryptionInterceptor;
    }
}
