/*
 * Supplies a javax.net.ssl.SSLSocketFactory whose sockets come from an SSLContext obtained from
 * g_2.i(). That context is initialized with one trust manager: a PinnedCertTrustManager read from
 * a stream and password, or a ContextTrustManager built from an Android Context. The Context
 * constructor is private and reached only through the two getInstance methods, which share one
 * lazily created instance. Every createSocket overload ends in one of two methods that apply
 * applySecuritySettings to SSL sockets. No hostname check is made here.
 */
package app.security;

import android.content.Context;

import com.huawei.secure.android.common.ssl.g_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

@Deprecated
public class SecureSocketFactoryLegacy extends SSLSocketFactory {
    public static final X509HostnameVerifier strictVerifier = new StrictHostnameVerifier();

    public static final X509HostnameVerifier browserCompatVerifier = new BrowserCompatHostnameVerifier();

    /**
     * Volatile for the double-checked locking in the two getInstance methods, so a thread that
     * reads a non-null value sees the finished object.
     */
    private static volatile SecureSocketFactoryLegacy instance = null;

    private SSLContext sslContext;

    private Context context;

    @Deprecated
    public SecureSocketFactoryLegacy(InputStream inputStream, String password)
            throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException,
            KeyManagementException {
        // 初始化
        sslContext = g_2.i();

        // 单向认证
        X509TrustManager[] tm = new X509TrustManager[] {new PinnedCertTrustManager(inputStream, password)};
        // Only the trust side is configured here; null key managers and a null random fall back to
        // the SSLContext provider's defaults.
        this.sslContext.init(null, tm, null);
    }

    @Deprecated
    public SecureSocketFactoryLegacy(InputStream inputStream, String password, SecureRandom secureRandom)
            throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException,
            KeyManagementException {
        // 初始化
        sslContext = g_2.i();
        // 单向认证
        X509TrustManager[] tm = new X509TrustManager[] {new PinnedCertTrustManager(inputStream, password)};
        this.sslContext.init(null, tm, secureRandom);
    }

    private SecureSocketFactoryLegacy(Context context, SecureRandom secureRandom)
            throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException,
            KeyManagementException, IllegalAccessException {
        this.context = context;

        // 单向认证
        // 初始化SSLContext
        this.sslContext = g_2.i();

        X509TrustManager[] tm = new X509TrustManager[] {new ContextTrustManager(this.context)};
        this.sslContext.init(null, tm, secureRandom);
    }

    @Deprecated
    public static SecureSocketFactoryLegacy getInstance(Context context)
            throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException,
            IllegalAccessException, KeyManagementException {
        // Once created, the instance is returned by both getInstance methods, and the context and
        // secureRandom of later calls are ignored. A constructor exception leaves instance null,
        // so the next call retries.
        if (instance == null) {
            synchronized (SecureSocketFactoryLegacy.class) {
                if (instance == null) {
                    instance = new SecureSocketFactoryLegacy(context, null);
                }
            }
        }

        return instance;
    }

    @Deprecated
    public static SecureSocketFactoryLegacy getInstanceWithRandom(Context context, SecureRandom secureRandom)
            throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException,
            IllegalAccessException, KeyManagementException {
        if (instance == null) {
            synchronized (SecureSocketFactoryLegacy.class) {
                if (instance == null) {
                    instance = new SecureSocketFactoryLegacy(context, secureRandom);
                }
            }
        }

        return instance;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Returns a fresh empty array on each call rather than querying sslContext. The sockets
        // are unaffected, because they come from sslContext's own factory.
        return new String[] {};
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[] {};
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        // The instanceof check returns a non-SSL socket untouched instead of letting it fail the
        // cast in applySecuritySettings.
        Socket socket = sslContext.getSocketFactory().createSocket(host, port);
        if (socket instanceof SSLSocket) {
            applySecuritySettings(socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        // Converts the address to its textual IP form and routes through the host/port overload,
        // so the settings are applied in one place.
        return createSocket(address.getHostAddress(), port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException, UnknownHostException {
        // localHost and localPort are not used, so the socket is not bound to the given local
        // address.
        return createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        // Drops the local address and port the same way, and converts the remote address to text
        // as the two-argument overload does.
        return createSocket(address.getHostAddress(), port);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket. autoClose decides whether closing the
        // returned socket also closes the underlying one.
        Socket sc = sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        if (sc instanceof SSLSocket) {
            applySecuritySettings(sc);
        }
        return sc;
    }

    // Applies the SSL utility's socket settings to a newly created socket.
    private void applySecuritySettings(Socket sc) {
        SSLSocket socket = (SSLSocket) sc;
        g_2.g(socket);
        g_2.f(socket);
    }
}
