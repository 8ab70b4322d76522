/*
 * Reads a string setting by key, falling back to the given default.
 */
package app.config;

public interface ConfigReader {
    String getString(String key, String defValue);
}
