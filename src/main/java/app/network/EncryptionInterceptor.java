/*
 * Encrypts each outgoing request body and decrypts the reply before the rest of the client sees
 * it. The trimmed body is encrypted with a fresh AES session key, and that key is encrypted with
 * RSA using the key from ApiSettings. Both go into one text/plain body, joined by the KeyHolder
 * separator. The reply is trimmed, checked as Base64, decrypted with the same session key and
 * passed on as a new body. Crypto failures become IOException on the way out and
 * ServerUnreachableException on the way back.
 */
package app.network;

import android.util.Base64;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.device.CryptoHelper;
import app.device.ServerUnreachableException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import okio.Buffer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptionInterceptor implements Interceptor {
    public final KeyHolder keyHolder;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        RequestBody body = request.body();
        Buffer requestBuffer = new Buffer();

        // The body is read in full as UTF-8, so a request without a body fails here.
        Intrinsics.checkNotNull(body);
        body.writeTo(requestBuffer);
        String requestBodyString = requestBuffer.readUtf8();

        MediaType result = MediaType.Companion.parse("text/plain; charset=utf-8");

        Intrinsics.checkNotNull(result);

        KeyHolder keyHolder = this.keyHolder;
        // Surrounding whitespace is stripped before encryption and is not sent.
        String trimmed = StringsKt.trim(requestBodyString)
                .toString();
        Intrinsics.checkNotNullParameter(trimmed, "message");
        // The RSA key is refreshed from ApiSettings on every request and stored on the shared
        // holder.
        keyHolder.publicKey = ApiSettings.rsaModulus();

        String cipherText = "";
        String sessionKey;
        try {
            if (false) throw new UnsupportedEncodingException();

            // Each request gets a new session key, which encrypts this body and later decrypts
            // this reply.
            sessionKey = keyHolder.cipher.generateAesKey();
            Intrinsics.checkNotNull(sessionKey);

            String encrypted = keyHolder.cipher.encrypt(trimmed, sessionKey);
            Intrinsics.checkNotNull(encrypted);
            
            // Payload layout is the AES ciphertext, then the separator, then the RSA-encrypted
            // session key, e.g. "<cipher>.<rsaKey>" with the dot separator.
            AtomicReference serverPayload = new AtomicReference<>(new StringBuilder(encrypted));
            ((StringBuilder) serverPayload.get()).append(keyHolder.separator);
            
            CryptoHelper cipher = keyHolder.cipher;

            String publicKey = keyHolder.publicKey;
            if (publicKey == null) {
                Intrinsics.throwUninitializedPropertyAccessException("publicKey");
                throw null;
            }

            String encryptedSessionKey = cipher.encryptRsa(publicKey, sessionKey);
            ((StringBuilder) serverPayload.get()).append(encryptedSessionKey);
            
            // The key is stored only after both encryptions succeed; the reply to this request is
            // opened with this request's own key, so parallel calls do not swap keys.
            keyHolder.sessionKey = sessionKey;
            cipherText = ((StringBuilder) serverPayload.get()).toString();

        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            // Wrapping the error in IOException lets OkHttp report it through its normal call
            // failure path.
            throw new IOException(e);
        }

        RequestBody encryptedRequest = null;
        if (cipherText != null) {
            String ciphertextTrimmed = StringsKt.trim(cipherText).toString();

            if (ciphertextTrimmed != null) {
                encryptedRequest = RequestBody.Companion.create(ciphertextTrimmed, result);
            }
        }

        Request.Builder builder = request.newBuilder();
        // header() replaces any existing Accept value; the method is kept while the body is
        // swapped for the ciphertext.
        builder.header("Accept", "application/vnd.dbl; version=2");
        builder.method(request.method(), encryptedRequest);

        Request encryptedResponse = builder.build();

        Response response = chain.proceed(encryptedResponse);

        ResponseBody encryptedResponseBody = response.body();
        Intrinsics.checkNotNull(encryptedResponseBody);

        String cipherTextRaw = StringsKt.trim(encryptedResponseBody.string())
                .toString();

        try {
            byte[] bytes = cipherTextRaw.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // The decoded bytes are discarded, so this step only rejects a reply that is not
            // Base64.
            Base64.decode(bytes, 2);
        } catch (Exception e) {
            throw new ServerUnreachableException();
        }

        byte[] serverPayload = cipherTextRaw.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(serverPayload, "this as java.lang.String).getBytes(charset)");

        String clearText = "";
        if (sessionKey != null) {
            try {
                if (false) throw new GeneralSecurityException();
                if (false) throw new UnsupportedEncodingException();

                // Decryption receives the Base64 text bytes and this request's own session key.
                clearText = keyHolder.cipher.decrypt(serverPayload, sessionKey);
            } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                throw new ServerUnreachableException();
            }
        }

        Response.Builder clearTextBuilder = response.newBuilder();
        ResponseBody.Companion bodyFactory = ResponseBody.Companion;

        Intrinsics.checkNotNull(encryptedResponseBody);

        // string() above consumed the body, so a fresh body carries the clear text, while status
        // and headers come from the original response.
        clearTextBuilder.body(bodyFactory.create(
                clearText,
                encryptedResponseBody.contentType()
        ));

        return clearTextBuilder.build();
    }

    @Inject
    public EncryptionInterceptor(KeyHolder keyHolder) {
        this.keyHolder = keyHolder;
    }
}
