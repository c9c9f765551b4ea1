/*
 * Stand-in for the app's backend server, which can't be had: its own program on 127.0.0.1 serving the
 * three endpoints the app calls. Retrieve.ashx and Save.ashx take "<AES body>.<RSA-sealed session key>"
 * and answer with the JSON envelope sealed under the same session key, as app/network/EncryptionInterceptor
 * expects; FileUploadHandler.ashx takes the app's plain multipart upload and answers plain JSON.
 * Uploaded files are served back under /Uploads/ (the IMAGE_URL the config gives the app).
 * The A2 forms that MFA2FormDownload names are served as PDFs under /A2formDownlaod/, where the app
 * fetches them from its remittance host (forex.api.remittanceUrl).
 * The data and the rules of each MethodName are in Backend. The server makes its own RSA key pair at start;
 * point the app at it with -Dforex.api.baseUrl=<baseUrl()> -Dforex.api.rsaModulus=<rsaModulus()>
 * -Dforex.api.remittanceUrl=<baseUrl()>.
 * Run: java -cp target/test-classes:<gson jar> standin.BackendServer <port>   (0 = any free port)
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {
    /** The app's fixed AES initialisation vector. */
    private static final byte[] IV = "UDATxHVGzBjELLK3".getBytes(UTF_8);

    private final KeyPair keys;
    private final HttpServer http;
    private final Backend backend;

    /** Binds 127.0.0.1:port (0 = any free port) and starts serving. */
    public BackendServer(int port) throws IOException {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend = new Backend(baseUrl());
        http.createContext("/", this::serve);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Base64 of the RSA modulus bytes, the form of the app's own key literal (exponent AQAB). */
    public String rsaModulus() {
        byte[] modulus = ((RSAPublicKey) keys.getPublic()).getModulus().toByteArray();
        if (modulus[0] == 0) modulus = Arrays.copyOfRange(modulus, 1, modulus.length);
        return Base64.getEncoder().encodeToString(modulus);
    }

    /** The OTP last sent to this mobile number and not yet used, or null. */
    public String otp(String mobile) {
        synchronized (backend) {
            return backend.otps.get(mobile);
        }
    }

    /** Sets the current and the oldest still supported app version the server announces. */
    public void appVersion(String version, String supportVersion) {
        synchronized (backend) {
            backend.version = version;
            backend.supportVersion = supportVersion;
        }
    }

    /** Puts the server under maintenance (every request answers 503 with the message), or back with null. */
    public void maintenance(String message) {
        synchronized (backend) {
            backend.maintenance = message;
        }
    }

    /** Points the app at this server through the system properties it reads. */
    public void useForApp() {
        System.setProperty("forex.api.baseUrl", baseUrl());
        System.setProperty("forex.api.rsaModulus", rsaModulus());
        System.setProperty("forex.api.remittanceUrl", baseUrl());
    }

    /** The saved order with this ORDER_ID as JSON, with what the app sent for it, or null. */
    public String order(String orderId) {
        JsonObject order = backend.savedOrder(orderId);
        return order == null ? null : order.toString();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath(), method = exchange.getRequestMethod();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (method.equals("GET") && path.startsWith("/Uploads/")) {
                byte[] file;
                synchronized (backend) {
                    file = backend.files.get(path.substring("/Uploads/".length()));
                }
                reply(exchange, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
            } else if (method.equals("GET") && path.startsWith("/A2formDownlaod/")) {
                byte[] form = backend.a2FormPdf(path.substring("/A2formDownlaod/".length()));
                reply(exchange, form == null ? 404 : 200, "application/pdf", form == null ? new byte[0] : form);
            } else if (method.equals("POST") && (path.equals("/Retrieve.ashx/ProcessRequest") || path.equals("/Save.ashx/ProcessRequest"))) {
                sealed(exchange, new String(body, UTF_8).trim());
            } else if (method.equals("POST") && path.equals("/FileUploadHandler.ashx/ProcessRequest")) {
                upload(exchange, body);
            } else {
                reply(exchange, 404, "text/plain", "Not found".getBytes(UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private void sealed(HttpExchange exchange, String text) throws IOException {
        String sessionKey;
        JsonObject request;
        try {
            int dot = text.indexOf('.');
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            sessionKey = new String(rsa.doFinal(Base64.getDecoder().decode(text.substring(dot + 1).replaceAll("\\s", ""))), UTF_8);
            byte[] clear = aes(Cipher.DECRYPT_MODE, sessionKey, Base64.getDecoder().decode(text.substring(0, dot)));
            request = JsonParser.parseString(new String(clear, UTF_8)).getAsJsonObject();
        } catch (GeneralSecurityException | RuntimeException e) {
            reply(exchange, 400, "text/plain", ("Request is not sealed for this server: " + e).getBytes(UTF_8));
            return;
        }
        String json = envelope(() -> backend.handle(request));
        try {
            reply(exchange, 200, "text/plain; charset=utf-8", Base64.getEncoder().encode(aes(Cipher.ENCRYPT_MODE, sessionKey, json.getBytes(UTF_8))));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** AES/CBC/PKCS5 under the session key, which is the Base64 text of the key bytes, with the app's IV. */
    private static byte[] aes(int mode, String sessionKey, byte[] input) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Base64.getDecoder().decode(sessionKey), "AES"), new IvParameterSpec(IV));
        return cipher.doFinal(input);
    }

    /** Text parts become fields; the part with a file name is the uploaded file. */
    private void upload(HttpExchange exchange, byte[] body) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        Map<String, String> fields = new HashMap<>();
        String[] fileName = {""};
        byte[][] file = {null};
        if (boundary.find()) {
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("[ ;]name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
                if (!name.find()) continue;
                String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                Matcher named = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
                if (named.find()) {
                    fileName[0] = named.group(1);
                    file[0] = value.getBytes(ISO_8859_1);
                } else {
                    fields.put(name.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
                }
            }
        }
        reply(exchange, 200, "application/json; charset=utf-8",
                envelope(() -> backend.upload(fields, fileName[0], file[0])).getBytes(UTF_8));
    }

    /** {"Response":[{"ERROR_CODE","ERROR_MSG"}],"ResultSet":[...]}; nulls are kept (a null USER_ID means a new user). */
    private static String envelope(Supplier<JsonArray> work) {
        JsonObject status = new JsonObject(), envelope = new JsonObject();
        JsonArray rows = new JsonArray();
        try {
            rows = work.get();
            status.addProperty("ERROR_CODE", "0");
            status.addProperty("ERROR_MSG", "");
        } catch (Backend.Fail fail) {
            status.addProperty("ERROR_CODE", fail.code);
            status.addProperty("ERROR_MSG", fail.getMessage());
        } catch (RuntimeException e) {
            status.addProperty("ERROR_CODE", "500");
            status.addProperty("ERROR_MSG", e.toString());
        }
        JsonArray response = new JsonArray();
        response.add(status);
        envelope.add("Response", response);
        envelope.add("ResultSet", rows);
        return envelope.toString();
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) exchange.getResponseBody().write(body);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.backend.onOtp = (mobile, otp) -> System.out.println("OTP for " + mobile + ": " + otp);
        System.out.println("Stand-in backend listening on port " + server.port());
        System.out.println("-Dforex.api.baseUrl=" + server.baseUrl());
        System.out.println("-Dforex.api.rsaModulus=" + server.rsaModulus());
        System.out.println("-Dforex.api.remittanceUrl=" + server.baseUrl());
    }
}
