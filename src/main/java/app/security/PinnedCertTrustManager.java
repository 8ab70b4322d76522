/*
 * Exposes the l_2 stream-and-password constructor as a public X509TrustManager type with no
 * behavior of its own. The stream-based factory constructors install it as their only trust
 * manager.
 */
package app.security;

import com.huawei.secure.android.common.ssl.l_2;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

@Deprecated
public class PinnedCertTrustManager extends l_2 {
    @Deprecated
    public PinnedCertTrustManager(final InputStream inputStream, final String password)
            throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
        super(inputStream, password);
    }
}
