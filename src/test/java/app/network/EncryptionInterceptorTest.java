/*
 * Runs a real OkHttp call through JsonAcceptInterceptor and EncryptionInterceptor, with a last
 * interceptor acting as the server that never calls proceed, so nothing is sent to the loopback
 * URL. Before each test a fresh 1024-bit RSA pair is made and its public modulus is published,
 * Base64-encoded, in the forex.api.rsaModulus system property; the property is cleared after the
 * test. The server interceptor checks the headers and splits the sent body at its first dot. It
 * opens the second part with the private key to get a session key, then uses the same CryptoHelper
 * to decrypt the request and encrypt its reply.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Base64;

import app.device.CryptoHelper;
import app.device.ServerUnreachableException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The client's interceptors against a server played by the last interceptor of the chain, which
 * holds the private key of the modulus set in forex.api.rsaModulus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EncryptionInterceptorTest {
    /**
     * Used by the client's KeyHolder and by the server interceptor, so both sides encrypt and
     * decrypt with the same helper.
     */
    private final CryptoHelper crypto = new CryptoHelper();
    private KeyPair serverKeys;

    @Before
    public void useTheServersKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        serverKeys = generator.generateKeyPair();
        // BigInteger.toByteArray gives the two's-complement form, so a 1024-bit modulus, whose top
        // bit is always set, comes out as 129 bytes with a leading zero that keeps it positive.
        byte[] modulus = ((RSAPublicKey) serverKeys.getPublic()).getModulus().toByteArray();
        System.setProperty("forex.api.rsaModulus", Base64.encodeToString(modulus, Base64.NO_WRAP));
    }

    @After
    public void clearTheKey() {
        System.clearProperty("forex.api.rsaModulus");
    }

    /**
     * Interceptors run in the order they are added, so the server lambda sees the request as both
     * earlier interceptors left it, and its returned Response becomes the call's result.
     */
    private Response call(Interceptor server) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new JsonAcceptInterceptor())
                .addInterceptor(new EncryptionInterceptor(new KeyHolder(crypto)))
                .addInterceptor(server)
                .build();
        Request request = new Request.Builder()
                .url("http://127.0.0.1:1/Retrieve.ashx/ProcessRequest")
                .post(RequestBody.create("  {\"MethodName\":\"MFGetStates\"}\n",
                        MediaType.get("application/json; charset=utf-8")))
                .build();
        return client.newCall(request).execute();
    }

    /**
     * Reverses the key sealing: Base64-decodes, RSA-decrypts with PKCS#1 v1.5 padding and the
     * private key, and reads the bytes as UTF-8. Crypto failures become AssertionError, so callers
     * such as the lambda need no checked exception.
     */
    private String unseal(String sealedKey) {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, serverKeys.getPrivate());
            return new String(rsa.doFinal(Base64.decode(sealedKey, Base64.DEFAULT)),
                    StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Response.Builder needs a request, protocol, code and message before build, so all four are
     * set even though the tests only read the code and body.
     */
    private static Response reply(Request request, int code, String body) {
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code)
                .message("OK").body(ResponseBody.create(body, MediaType.get("text/plain"))).build();
    }

    @Test
    public void theRequestIsSealedForTheServerAndTheReplyOpenedWithItsKey() throws Exception {
        AtomicReference<String> received = new AtomicReference<>();
        Response response = call(chain -> {
            Request request = chain.request();
            assertEquals("application/vnd.dbl; version=2", request.header("Accept"));
            assertEquals("text/plain; charset=utf-8", request.body().contentType().toString());
            Buffer sent = new Buffer();
            request.body().writeTo(sent);
            // The sealed body is ciphertext, a dot, then the RSA-sealed key. A limit of 2 keeps
            // everything after the first dot in the key part.
            String[] parts = sent.readUtf8().split("\\.", 2);
            String key = unseal(parts[1]);
            received.set(crypto.decrypt(parts[0].getBytes(StandardCharsets.UTF_8), key));
            String json = "{\"Response\":[{\"ERROR_CODE\":\"0\",\"ERROR_MSG\":\"\"}]}";
            // The sealed reply is wrapped in newlines, so the client must accept whitespace around
            // it when opening it.
            return reply(request, 200, "\n" + crypto.encrypt(json, key) + "\n");
        });

        assertEquals("{\"MethodName\":\"MFGetStates\"}", received.get());
        assertEquals(200, response.code());
        assertEquals("{\"Response\":[{\"ERROR_CODE\":\"0\",\"ERROR_MSG\":\"\"}]}",
                response.body().string());
    }

    @Test
    public void aReplyThatIsNotSealedMeansTheServerIsUnreachable() throws Exception {
        try {
            // A 200 status is not enough: the HTML page is not sealed, so the call must throw
            // ServerUnreachableException. Its message starts with the same text that
            // SafeApiCallTest expects for code 2.
            call(chain -> reply(chain.request(), 200, "<html>gateway error</html>"));
            fail("an unsealed reply was accepted");
        } catch (ServerUnreachableException expected) {
            assertTrue(expected.getMessage().startsWith("Unable to contact server"));
        }
    }
}
