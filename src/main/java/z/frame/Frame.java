package z.frame;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Marks the app's own views and screens, and holds the frame's view and density helpers that they
 * use by their short names.
 */
public interface Frame {

    /** The frame's state for the whole app. */
    Current current = new Current();

    class Current {
        /** Told of each afast screen's resume (AfastActivity.onResume), when one is set. */
        public ActivityListener activityListener;
    }

    interface ActivityListener {
        void onResume(Activity activity);
    }

    class ViewUtils {
        /** Sets the visibility of the view with this id under root; null when there is none. */
        public static View setVisibility(View root, int id, int visibility) {
            View v = root == null ? null : root.findViewById(id);
            if (v != null) {
                v.setVisibility(visibility);
            }
            return v;
        }

        /** Sets the text of the text view with this id under root: a string, or an Integer string resource. */
        public static View setText(View root, int id, Object text) {
            View v = root == null ? null : root.findViewById(id);
            if (v instanceof TextView) {
                if (text instanceof Integer) {
                    ((TextView) v).setText((Integer) text);
                } else {
                    ((TextView) v).setText(text == null ? "" : text.toString());
                }
            }
            return v;
        }

        /** Moves child into parent (with lp, when given); a null parent only takes it out of its own. */
        public static void attachTo(View child, ViewGroup parent, ViewGroup.LayoutParams lp) {
            if (child == null) {
                return;
            }
            if (child.getParent() instanceof ViewGroup) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            if (parent != null) {
                if (lp != null) {
                    parent.addView(child, lp);
                } else {
                    parent.addView(child);
                }
            }
        }
    }

    class DensityUtils {
        /** The application context, set by BaseAct when a frame screen starts, with viewH. */
        public static Context ctx;
        /** The app's typeface for its own buttons; null keeps the default. */
        public static Typeface mTTf;
        /** The height of the screen's window in px, set with ctx. */
        public static int viewH;

        public int dp2px(float dp) {
            return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
