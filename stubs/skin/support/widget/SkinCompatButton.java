// Stand-in for ximsfei's skin-support skin.support.widget.SkinCompatButton (not served by the registry here):
// a skinnable button; with no skin loaded, an AppCompatButton.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SkinCompatButton extends AppCompatButton {

    public SkinCompatButton(Context context) {
        super(context);
    }

    public SkinCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinCompatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
