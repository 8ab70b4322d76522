// Stand-in for the live media SDK (com.gardenor.blitz, not served by any registry): the camera devices the engine lists.
package com.gardenor.blitz;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoArray {
    private final List<DeviceInfo> items = new ArrayList<>();

    public long size() {
        return items.size();
    }

    public DeviceInfo get(int i) {
        return items.get(i);
    }
}
