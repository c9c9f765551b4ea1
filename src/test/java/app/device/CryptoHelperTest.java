/*
 * Robolectric tests for CryptoHelper. One checks that a string encrypted with a freshly generated
 * AES key decrypts back to itself. The other checks that encryptRsa, given only a Base64 RSA
 * modulus, seals that key so the matching private key can open it with RSA/ECB/PKCS1Padding.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoHelperTest {
    private final CryptoHelper crypto = new CryptoHelper();

    @Test
    public void aesRoundTripsWithAFreshKey() throws Exception {
        String key = crypto.generateAesKey();
        // encrypt returns a String while decrypt takes bytes, so the round trip converts the
        // sealed text with UTF-8.
        String sealed = crypto.encrypt("{\"MethodName\":\"MFGetState\"}", key);
        // This guards against encrypt handing back its input unchanged.
        assertNotEquals("{\"MethodName\":\"MFGetState\"}", sealed);
        assertEquals("{\"MethodName\":\"MFGetState\"}",
                crypto.decrypt(sealed.getBytes(StandardCharsets.UTF_8), key));
    }

    @Test
    public void rsaSealsTheSessionKeyForTheModulusHolder() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        // BigInteger.toByteArray is two's complement, so a 2048-bit modulus with its top bit set
        // comes out as 257 bytes with a leading zero.
        byte[] modulus = ((RSAPublicKey) pair.getPublic()).getModulus().toByteArray();
        String key = crypto.generateAesKey();

        String sealed = crypto.encryptRsa(Base64.encodeToString(modulus, Base64.NO_WRAP), key);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        byte[] opened = cipher.doFinal(Base64.decode(sealed, Base64.DEFAULT));
        // The opened bytes equal the key string's UTF-8 text, so the session key is sealed in its
        // string form.
        assertEquals(key, new String(opened, StandardCharsets.UTF_8));
    }
}
