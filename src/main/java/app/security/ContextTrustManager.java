/*
 * Exposes the l_2 constructor that takes an Android Context as a public, deprecated
 * X509TrustManager type. Both socket factories build their context-based SSLContext with it.
 */
package app.security;

import android.content.Context;

import com.huawei.secure.android.common.ssl.l_2;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

@Deprecated
public class ContextTrustManager extends l_2 {
    @Deprecated
    public ContextTrustManager(Context context)
            throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException,
            IllegalAccessException {
        super(context);
    }
}
