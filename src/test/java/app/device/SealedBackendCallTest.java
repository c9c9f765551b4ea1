package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.fenvaren.forex.data.api.response.APIResponse;
import org.fenvaren.forex.data.api.response.SendOTPResponse;
import org.fenvaren.forex.data.api.response.VerifyOTPResponse;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendServer;

/** The app's request sealing and reply opening against the stand-in backend, on the login by OTP. */
@RunWith(RobolectricTestRunner.class)
public class SealedBackendCallTest {
    private final CryptoHelper crypto = new CryptoHelper();
    private final BackendServer server = new BackendServer(0);

    public SealedBackendCallTest() throws IOException {
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loginOtpRoundTripsSealedUnderTheServersKey() throws Exception {
        APIResponse<ArrayList<SendOTPResponse>> sent = call("Save.ashx/ProcessRequest",
                "{\"MethodName\":\"MFSendOTP\",\"MOBILE\":\"9876543210\",\"IsLogin\":true}",
                new TypeToken<APIResponse<ArrayList<SendOTPResponse>>>() { }.getType());
        assertEquals("0", sent.getResponse().get(0).getERROR_CODE());

        APIResponse<ArrayList<VerifyOTPResponse>> verified = call("Retrieve.ashx/ProcessRequest",
                "{\"MethodName\":\"MFVerifyOTP\",\"MOBILE\":\"9876543210\",\"OTP\":\"" + server.otp("9876543210") + "\"}",
                new TypeToken<APIResponse<ArrayList<VerifyOTPResponse>>>() { }.getType());
        VerifyOTPResponse login = verified.getResultSet().get(0);
        assertEquals(Integer.valueOf(1), login.getOTP_STATUS());
        assertEquals(Double.valueOf(sent.getResultSet().get(0).getIS_REG_MOBILE()), Double.valueOf(login.getUSER_ID()));
        assertFalse(login.getToken().isEmpty());
    }

    /** Seals the body as EncryptionInterceptor does, posts it, and opens the reply with the same session key. */
    private <T> T call(String path, String json, Type type) throws Exception {
        String sessionKey = crypto.generateAesKey();
        String body = crypto.encrypt(json, sessionKey) + "." + crypto.encryptRsa(server.rsaModulus(), sessionKey).trim();
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        byte[] sealed = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim().getBytes(StandardCharsets.UTF_8);
        return new Gson().fromJson(crypto.decrypt(sealed, sessionKey), type);
    }
}
