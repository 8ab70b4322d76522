// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): one key/value setting of a session.
package com.gardenor.blitz;

public class Setting {
    private String key;
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
