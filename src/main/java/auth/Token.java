/*
 * Read-only token view: its string plus expiration, issued-at and not-before times.
 */
package auth;

public interface Token {
    long getExpiration();

    long getIssuedAt();

    long getNotBefore();

    String getTokenString();
}
