package app.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Interceptor that adds a JSON "Accept" header to the request
 */
public final class JsonAcceptInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Intrinsics.checkNotNullParameter(original, "request");

        // URL, method, body and tags carry over unchanged; only the headers differ. add()
        // appends, so any Accept header already present stays alongside application/json.
        Request newRequest = original.newBuilder()
                .addHeader("Accept", "application/json")
                .build();

        return chain.proceed(newRequest);
    }
}
