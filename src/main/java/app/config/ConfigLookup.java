/*
 * Lookup of a string value by key, returning the given default otherwise.
 */
package app.config;

public interface ConfigLookup {
    String getValue(String key, String defValue);
}
