/*
 * Adapts the Apache HTTP client's SSLSocketFactory so that its sockets come from a separately
 * built SSLContext rather than the superclass's own. Each public or singleton constructor gets
 * that context from g_2.i() and initializes it with a single trust manager. That trust manager is
 * either a PinnedCertTrustManager fed from a stream and password, or a ContextTrustManager built
 * from an Android Context. getInstance and getInstanceWithRandom share one lazily created
 * instance. Every socket passes through applySecuritySettings, and layered sockets are also
 * hostname-checked.
 */
package app.security;

import android.content.Context;

import com.huawei.secure.android.common.ssl.g_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

@Deprecated
public class SecureSocketFactory extends SSLSocketFactory {
    /**
     * Public verifiers that callers can install with setHostnameVerifier. createSocket reads
     * whichever verifier the superclass currently holds.
     */
    public static final X509HostnameVerifier strictVerifier = new StrictHostnameVerifier();
    public static final X509HostnameVerifier browserCompatVerifier = new BrowserCompatHostnameVerifier();
    /**
     * Volatile, so a thread that skips the synchronized block on a non-null read sees a fully
     * constructed factory.
     */
    private static volatile SecureSocketFactory instance = null;
    private SSLContext sslContext;
    private Context context;

    private SecureSocketFactory(KeyStore keyStore)
        throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(keyStore);
    }

    @Deprecated
    public SecureSocketFactory(final KeyStore keyStore, final InputStream inputStream, final String password)
            throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException,
            CertificateException, IOException {
        super(keyStore);
        sslContext = g_2.i();

        X509TrustManager[] tm = new X509TrustManager[] {new PinnedCertTrustManager(inputStream, password)};
        // Only trust managers are supplied. Null key managers and a null random leave those parts
        // to the SSLContext provider's defaults.
        this.sslContext.init(null, tm, null);
    }

    @Deprecated
    public SecureSocketFactory(final KeyStore keyStore, final InputStream inputStream, final String password,
            final SecureRandom random) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException,
            UnrecoverableKeyException, CertificateException, IOException {
        super(keyStore);
        this.sslContext = g_2.i();
        X509TrustManager[] tm = new X509TrustManager[] {new PinnedCertTrustManager(inputStream, password)};
        this.sslContext.init(null, tm, random);
    }

    @Deprecated
    public static SecureSocketFactory getInstance(final KeyStore keyStore, final Context context)
            throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException,
            CertificateException, IOException, IllegalAccessException {
        // Double-checked locking. The unlocked test avoids synchronizing once the instance exists,
        // and the locked test stops two racing threads from both constructing it. If the
        // constructor throws, instance stays null and the next call tries again.
        if (instance == null) {
            synchronized (SecureSocketFactory.class) {
                if (instance == null) {
                    // Once set, this instance is returned to every later call of either
                    // getInstance method, whatever key store, context or random those calls pass.
                    instance = new SecureSocketFactory(keyStore, context, null);
                }
            }
        }
        return instance;
    }

    @Deprecated
    public static SecureSocketFactory getInstanceWithRandom(final KeyStore keyStore, final Context context,
            final SecureRandom random) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException,
            UnrecoverableKeyException, CertificateException, IOException, IllegalAccessException {
        if (instance == null) {
            synchronized (SecureSocketFactory.class) {
                if (instance == null) {
                    instance = new SecureSocketFactory(keyStore, context, random);
                }
            }
        }
        return instance;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // The layered socket wraps an existing connection, so the host is known and is checked
        // right after the settings are applied. verify throws an IOException when the peer does
        // not match host.
        Socket sc = sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        applySecuritySettings(sc);
        getHostnameVerifier().verify(host, (SSLSocket) sc);
        return sc;
    }

    private SecureSocketFactory(final KeyStore keyStore, final Context context, final SecureRandom random)
            throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException,
            CertificateException, IOException, IllegalAccessException {
        super(keyStore);
        this.context = context;
        this.sslContext = g_2.i();

        X509TrustManager[] tm = new X509TrustManager[] {new ContextTrustManager(this.context)};
        this.sslContext.init(null, tm, random);
    }

    @Override
    public Socket createSocket() throws IOException {
        // An unconnected socket has no host yet, so no hostname check is made here.
        Socket sc = sslContext.getSocketFactory().createSocket();
        applySecuritySettings(sc);
        return sc;
    }

    // Applies the SSL utility's socket settings to a newly created socket.
    private void applySecuritySettings(Socket sc) {
        SSLSocket socket = (SSLSocket) sc;
        g_2.g(socket);
        g_2.f(socket);
    }
}
