// Stand-in for ximsfei's skin-support skin.support.observe.SkinObserver (not served by the registry here):
// told when the skin changes.
package skin.support.observe;

public interface SkinObserver {
    void updateSkin(SkinObservable observable, Object o);
}
