// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): one camera device.
package com.gardenor.blitz;

public class DeviceInfo {
    private final int index;
    private final String displayName;

    public DeviceInfo(int index, String displayName) {
        this.index = index;
        this.displayName = displayName;
    }

    public int getIndex() {
        return index;
    }

    public String getDisplayName() {
        return displayName;
    }
}
