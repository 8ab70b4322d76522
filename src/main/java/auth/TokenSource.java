/*
 * Narrower contract offering only asynchronous token fetches, with or without a forced refresh.
 */
package auth;

import com.huawei.hmf.tasks.Task;

public interface TokenSource {
    Task<Token> getTokens();

    Task<Token> getTokens(boolean forceRefresh);
}
