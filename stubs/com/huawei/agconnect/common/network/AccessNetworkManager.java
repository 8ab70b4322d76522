// Stand-in for Huawei AGConnect's com.huawei.agconnect.common.network.AccessNetworkManager (not served by the
// registry here): the switch that lets the SDK use the network; there is no SDK here, the switch is only kept.
package com.huawei.agconnect.common.network;

public class AccessNetworkManager {
    private static final AccessNetworkManager INSTANCE = new AccessNetworkManager();
    private boolean accessNetwork;

    public static AccessNetworkManager getInstance() {
        return INSTANCE;
    }

    public void setAccessNetwork(boolean accessNetwork) {
        this.accessNetwork = accessNetwork;
    }
}
