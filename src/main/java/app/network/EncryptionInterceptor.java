package app.network;

import android.util.Base64;

import http.Interceptor;
import http.MediaType;
import http.Request;
import http.RequestBody;
import http.Response;
import http.ResponseBody;

import httpcall.RealInterceptorChain;

import app.device.CryptoHelper;
import app.device.ServerUnreachableException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import okio.Buffer;

import text.CharsetConstants;
import text.StringUtils2;

import runtime.Intrinsics;

/**
 * Encrypts each request body and decrypts the reply with the session key created for that request.
 */
public final class EncryptionInterceptor implements Interceptor {
    public final KeyHolder keyHolder;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request;

        RequestBody body = request.body;
        Buffer requestBuffer = new Buffer();

        // A request without a body fails here, so only requests carrying a body can pass through.
        Intrinsics.checkNotNull(body);
        body.writeTo(requestBuffer);
        String requestBodyString = requestBuffer.readUtf8();

        MediaType result = MediaType.Companion.parse("text/plain; charset=utf-8");

        Intrinsics.checkNotNull(result);

        KeyHolder keyHolder = this.keyHolder;
        // Surrounding whitespace is dropped before encryption, so the server receives the trimmed
        // text.
        String trimmed = StringUtils2.trim(requestBodyString)
                .toString();
        Intrinsics.checkNotNullParameter(trimmed, "message");
        keyHolder.publicKey = "sU7bvz70cBYN398Pwr27JJDor/eQKo0qHOjf96/fU7AhoaTgprKAsP4061UtxpGxFc2Twqa4lQkPIJ1/CfvLmQ==";

        String cipherText = "";
        try {
            if (false) throw new UnsupportedEncodingException();

            // A fresh session key is made for every request.
            String sessionKey = keyHolder.cipher.generateAesKey();
            Intrinsics.checkNotNull(sessionKey);

            String encrypted = keyHolder.cipher.encrypt(trimmed, sessionKey);
            Intrinsics.checkNotNull(encrypted);
            
            // The payload has the form "<encrypted body>.<RSA-encrypted session key>", joined by
            // keyHolder.separator.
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
            
            // The key is stored only after both encryptions succeed; the response path reads it
            // back.
            keyHolder.sessionKey = sessionKey;
            cipherText = ((StringBuilder) serverPayload.get()).toString();

        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            // Crypto failures surface as IOException, so the call fails like any other network
            // error.
            throw new IOException(e);
        }

        RequestBody encryptedRequest = null;
        if (cipherText != null) {
            String ciphertextTrimmed = StringUtils2.trim(cipherText).toString();

            if (ciphertextTrimmed != null) {
                encryptedRequest = RequestBody.Companion.create(ciphertextTrimmed, result);
            }
        }

        Request.Builder builder = new Request.Builder(realChain.request);
        // The server is asked for the version 2 format this interceptor expects back.
        builder.header("Accept", "application/vnd.dbl; version=2");
        // The method is kept, and the body becomes the ciphertext as UTF-8 plain text.
        builder.method(request.method, encryptedRequest);

        Request encryptedResponse = builder.build();

        Response response = realChain.proceed(encryptedResponse);

        ResponseBody encryptedResponseBody = response.body;
        Intrinsics.checkNotNull(encryptedResponseBody);

        // The body can be read only once, so this one string serves both the check and the
        // decryption.
        String cipherTextRaw = StringUtils2.trim(encryptedResponseBody.string())
                .toString();

        // Flag 2 is Base64.NO_WRAP. A reply that does not decode is reported as
        // ServerUnreachableException; the decoded bytes are discarded.
        try {
            byte[] bytes = cipherTextRaw.getBytes(CharsetConstants.CHARSET);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            Base64.decode(bytes, 2);
        } catch (Exception e) {
            throw new ServerUnreachableException();
        }

        byte[] serverPayload = cipherTextRaw.getBytes(CharsetConstants.CHARSET);
        Intrinsics.checkNotNullExpressionValue(serverPayload, "this as java.lang.String).getBytes(charset)");

        String sessionKey = keyHolder.sessionKey;

        // Without a stored session key, the reply body becomes an empty string.
        String clearText = "";
        if (sessionKey != null) {
            try {
                if (false) throw new GeneralSecurityException();
                if (false) throw new UnsupportedEncodingException();

                clearText = keyHolder.cipher.decrypt(serverPayload, sessionKey);
            } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                throw new ServerUnreachableException();
            }
        }

        // Status and headers are kept. Only the body is replaced with the clear text, under the
        // server's content type.
        Response.Builder clearTextBuilder = new Response.Builder(response);
        ResponseBody.Factory bodyFactory = ResponseBody.Companion;

        Intrinsics.checkNotNull(encryptedResponseBody);

        clearTextBuilder.body = bodyFactory.create(
                clearText,
                encryptedResponseBody.contentType()
        );

        return clearTextBuilder.build();
    }

    @Inject
    public EncryptionInterceptor(KeyHolder keyHolder) {
        this.keyHolder = keyHolder;
    }
}
