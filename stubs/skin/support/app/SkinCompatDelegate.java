// Stand-in for ximsfei's skin-support skin.support.app.SkinCompatDelegate (not served by the registry here):
// the layout-inflater factory that would make skinnable views. With no skin loaded it makes none (returns
// null, so the inflater creates the views as usual) and applying the skin changes nothing.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class SkinCompatDelegate implements LayoutInflater.Factory2, android.support.v4.view.LayoutInflaterFactory {
    private final Context mContext;

    private SkinCompatDelegate(Context context) {
        mContext = context;
    }

    public static SkinCompatDelegate create(Context context) {
        return new SkinCompatDelegate(context);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return null;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return null;
    }

    public void applySkin() {
    }
}
