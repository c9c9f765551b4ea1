/*
 * Rebuilds each request with an extra Accept: application/json header and passes it on. The URL,
 * method, body and tags are copied by hand through the Request constructor.
 */
package app.network;

import collections.EmptyMap;

import http.Headers;
import http.HttpUrl;
import http.Interceptor;
import http.Request;
import http.RequestBody;
import http.Response;

import httpcall.RealInterceptorChain;

import httputil.HttpUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import runtime.Intrinsics;

/**
 * Interceptor that adds a JSON "Accept" header to the request
 */
public final class JsonAcceptInterceptorCopy implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The cast ties this interceptor to RealInterceptorChain; any other chain type fails here.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;

        Request original = realChain.request;
        Intrinsics.checkNotNullParameter(original, "request");

        new LinkedHashMap();

        HttpUrl url = original.url;
        String method = original.method;

        RequestBody body = original.body;
        LinkedHashMap tagsMap;
        // Tags are copied into a mutable map, so the original request's map is not shared.
        if (original.tags.isEmpty()) {
            tagsMap = new LinkedHashMap();
        } else {
            Map originalTags = original.tags;
            Intrinsics.checkNotNullParameter(originalTags, "<this>");
            tagsMap = new LinkedHashMap(originalTags);
        }

        Headers.Builder headersBuilder = original.headers.newBuilder();
        // add appends, so an Accept header already present stays alongside the new one.
        headersBuilder.add("Accept", "application/json");

        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }

        Headers headers = headersBuilder.build();

        byte[] bytes = HttpUtil.BYTES;
        Map tags;
        // With no tags the request gets the shared empty map; otherwise it gets a read-only copy
        // that later changes to tagsMap cannot reach.
        if (tagsMap.isEmpty()) {
            tags = EmptyMap.INSTANCE;
        } else {
            LinkedHashMap copy = new LinkedHashMap(tagsMap);
            tags = Collections.unmodifiableMap(copy);
            Intrinsics.checkNotNullExpressionValue(tags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }

        Request newRequest = new Request(url, method, headers, body, tags);

        return realChain.proceed(newRequest);
    }
}
