package app.network;

/**
 * The backend's address and the modulus of its RSA public key. Each is read from a Java system
 * property, forex.api.baseUrl and forex.api.rsaModulus (Base64, like the literal), and falls back
 * to the app's own value; tests and runs set them to reach the stand-in server. The remittance
 * host the A2 forms are downloaded from is read the same way (forex.api.remittanceUrl).
 */
public final class ApiSettings {
    private ApiSettings() {
    }

    public static String baseUrl() {
        return System.getProperty("forex.api.baseUrl", "https://api.backend.example:16110/");
    }

    public static String remittanceUrl() {
        return System.getProperty("forex.api.remittanceUrl", "https://remittance.example:16110/");
    }

    public static String rsaModulus() {
        return System.getProperty("forex.api.rsaModulus",
                "sU7bvz70cBYN398Pwr27JJDor/eQKo0qHOjf96/fU7AhoaTgprKAsP4061UtxpGxFc2Twqa4lQkPIJ1/CfvLmQ==");
    }
}
