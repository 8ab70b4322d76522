/*
 * Single-method callback that is handed a TokenSnapshot through onTokenChanged.
 */
package auth;

import com.huawei.agconnect.core.service.auth.TokenSnapshot;

public interface TokenListener {
    void onTokenChanged(TokenSnapshot tokenSnapshot);
}
