/*
 * Exposes keyed string values and the lookup object that backs them.
 */
package app.config;

public interface ConfigSource {
    String getValue(String key, String defValue);

    ConfigLookup getLookup();
}
