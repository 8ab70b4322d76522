/*
 * Forwards each static call unchanged to the matching CredentialStore method and returns its
 * result, adding no checks or state. The class is abstract with only static members, so it is used
 * without creating an instance.
 */
package app.security;

import android.content.Context;

import app.credential.CredentialStore;

@Deprecated
public abstract class SecureStoreHelper {

    @Deprecated
    public static boolean saveCredential(Context context, final String alias, final String passWord,
                                         final String fileName) {
        // The result is whatever CredentialStore reports. Nothing is caught here, so its
        // exceptions reach the caller.
        return CredentialStore.saveCredential(context, alias, passWord, fileName);
    }

    @Deprecated
    public static boolean verifyCredential(Context context, final String inputPassword, final String fileName) {
        return CredentialStore.verifyCredential(context, inputPassword, fileName);
    }

    @Deprecated
    public static byte[] loadCredentialBytes(Context context, final String alias) {
        return CredentialStore.loadCredentialBytes(context, alias);
    }

    @Deprecated
    public static String loadCredential(Context context, final String alias) {
        return CredentialStore.loadCredential(context, alias);
    }

    @Deprecated
    public static byte[] loadSecretBytes(Context context, final String fileName) {
        return CredentialStore.loadSecretBytes(context, fileName);
    }

    @Deprecated
    public static String loadSecret(Context context, final String fileName) {
        return CredentialStore.loadSecret(context, fileName);
    }
}
