// Stand-in for the Shuzilm device-id SDK's cn.shuzilm.core.Listener (not served by the registry here):
// receives the queried device id.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
