// Stand-in for ximsfei's skin-support skin.support.SkinCompatManager (not served by the registry here).
// No skin packages are loaded: the app keeps its own resources; observers are kept all the same.
package skin.support;

import android.content.Context;

import skin.support.observe.SkinObservable;

public class SkinCompatManager extends SkinObservable {
    private static volatile SkinCompatManager sInstance;

    public static SkinCompatManager init(Context context) {
        return getInstance();
    }

    public static SkinCompatManager getInstance() {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager();
                }
            }
        }
        return sInstance;
    }
}
