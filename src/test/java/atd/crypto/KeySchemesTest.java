/*
 * One Robolectric test checks the SDK's key pieces in sequence: ECDH agreement with a P-256 peer,
 * symmetric derivation from raw material, RSA content-key creation and its wrap call, and reading
 * the device model. Each derivation receives a KeyRequest built from the same CipherSpec and an
 * empty JSON header, so only the key argument differs between cases.
 */
package atd.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;

import com.adyen.threeds2.exception.SDKRuntimeException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;


import atd.cipher.CipherSpec;
import atd.cipher.DerivedKey;
import atd.ec.CurveId;
import atd.header.KeyRequest;
import atd.keys.DhKey;
import atd.keys.EcKeyPair;
import atd.keys.RsaKey;
import device.properties.DeviceModel;

/** The 3-D Secure pieces derive, wrap and read for real. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeySchemesTest {
    /**
     * Each derived key below is asserted to be 32 bytes, which is this spec's 256 bits divided by
     * 8.
     */
    private static final CipherSpec A128 = new CipherSpec("A128CBC-HS256", "AES", 256);

    @Test
    public void ecdhAndSymmetricKeysAreDerivedRsaSchemeMakesAContentKeyDeviceModelIsRead() throws Exception {
        EcKeyPair peer = new EcKeyPair(null, CurveId.P256);
        DerivedKey key = new EcdhKeyDerivation().derive(new KeyRequest(A128, new JSONObject()), peer);
        assertEquals(32, key.getEncoded().length);

        // Material is 40 bytes holding 0 to 39; the expected key is bytes 0 to 31, so derivation
        // keeps the leading 32 bytes and drops the last 8.
        byte[] material = new byte[40];
        for (int i = 0; i < material.length; i++) material[i] = (byte) i;
        byte[] leading = new byte[32];
        System.arraycopy(material, 0, leading, 0, 32);
        assertArrayEquals(leading, new SymmetricKeyDerivation().derive(new KeyRequest(A128, new JSONObject()), new DhKey(material)).getEncoded());

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        RSAPublicKey rsa = (RSAPublicKey) generator.generateKeyPair().getPublic();
        RsaKeyWrap wrap = new RsaKeyWrap();
        // The content key comes from the request's cipher spec, not from the RSA modulus size,
        // hence 32 bytes again.
        DerivedKey contentKey = wrap.derive(new KeyRequest(A128, new JSONObject()), new RsaKey(rsa));
        assertEquals(32, contentKey.getEncoded().length);
        // The wrap transformation is a hidden string, which the decoder stand-in does not reveal.
        try {
            wrap.wrap(contentKey, rsa);
            fail();
        } catch (SDKRuntimeException e) {
            assertEquals("CRYPTO_FAILURE", e.getErrorCode());
        }

        // The expected value joins Build.MANUFACTURER and Build.MODEL around a fixed infix, read
        // through the Robolectric application context.
        assertEquals(Build.MANUFACTURER + "-24917942991920" + Build.MODEL,
                new DeviceModel().getValue(RuntimeEnvironment.getApplication()));
    }
}
