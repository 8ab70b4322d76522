// Stand-in for ximsfei's skin-support skin.support.app.SkinCompatActivity (not served by the registry here):
// an AppCompatActivity that observes skin changes. No skin is ever loaded, so it behaves as AppCompatActivity.
package skin.support.app;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import skin.support.observe.SkinObservable;
import skin.support.observe.SkinObserver;

public class SkinCompatActivity extends AppCompatActivity implements SkinObserver {
    private SkinCompatDelegate mSkinDelegate;

    @NonNull
    public SkinCompatDelegate getSkinDelegate() {
        if (mSkinDelegate == null) {
            mSkinDelegate = SkinCompatDelegate.create(this);
        }
        return mSkinDelegate;
    }

    @Override
    public void updateSkin(SkinObservable observable, Object o) {
        getSkinDelegate().applySkin();
    }
}
