/*
 * Contract for asynchronous token fetches returned as Tasks, with an optional forced refresh, an
 * id, and listener registration.
 */
package auth;

import com.huawei.hmf.tasks.Task;

public interface TokenManager {
    void addListener(TokenListener tokenListener);

    Task<Token> getTokens();

    Task<Token> getTokens(boolean forceRefresh);

    String getId();

    void removeListener(TokenListener tokenListener);
}
