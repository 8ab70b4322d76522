/*
 * Loads each compiled binding class from the listed output folders by reflection and calls its
 * static inflate method with an inflater that uses a Material Components theme. Failures are
 * gathered into one assertion message, so every broken layout shows at once, and a minimum count
 * of inflated bindings stops an empty scan from passing. The second test binds one binding to an
 * unrelated layout and checks the exception message it gets.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.gardenor.kid.R;

import app.binding7.TreasureViewBinding;

/**
 * Every view-binding class in the build inflates its layout through its own inflate(LayoutInflater):
 * the layout exists and holds each view it binds under its id, of the type it casts it to. Bound to
 * a layout without its views, a binding names the first one missing.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Package paths under the compiled-classes directory whose top-level classes are scanned; a
     * folder that is absent from the build is skipped.
     */
    private static final String[] FOLDERS = {"app/binding", "app/binding2", "app/binding3", "app/binding4",
            "app/binding5", "app/binding6", "app/binding7", "app/databinding", "app/databinding2", "app/bigclass",
            "app/preview/binding", "app/ui/binding", "app/ui/binding2", "app/ui/views", "coursedetail/binding", "app/login/binding",
            "com/gardenor/community/databinding"};

    @Test
    public void eachBindingInflatesItsLayout() throws Exception {
        // Material Components widgets refuse to inflate without a MaterialComponents theme, hence
        // the themed wrapper around the application.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        for (String folder : FOLDERS) {
            // The path is relative to the working directory; listFiles returns null when the
            // folder does not exist.
            File[] files = new File("target/classes/" + folder).listFiles();
            if (files == null) {
                continue;
            }
            for (File f : files) {
                String name = f.getName();
                // Names containing $ are nested or anonymous classes, which are skipped; only
                // top-level classes count as bindings here.
                if (!name.endsWith(".class") || name.contains("$")) {
                    continue;
                }
                Class<?> c = Class.forName(folder.replace('/', '.') + "." + name.replace(".class", ""));
                Method inflate = null;
                for (Method m : c.getMethods()) {
                    Class<?>[] p = m.getParameterTypes();
                    // Accepts inflate(LayoutInflater) or inflate(LayoutInflater, ViewGroup). The
                    // three-argument form with a boolean is excluded, and if several methods
                    // match, the last one the loop sees is used.
                    if (m.getName().startsWith("inflate") && p.length > 0 && p[0] == LayoutInflater.class
                            && (p.length == 1 || (p.length == 2 && p[1] == ViewGroup.class))) {
                        inflate = m;
                    }
                }
                // A class without such a method is not treated as a binding.
                if (inflate == null) {
                    continue;
                }
                try {
                    // A layout with a <merge> root is inflated into a parent (the two-argument form).
                    Object binding = inflate.getParameterTypes().length == 1 ? inflate.invoke(null, inflater)
                            : inflate.invoke(null, inflater, new FrameLayout(context));
                    View root = (View) c.getMethod("getRoot").invoke(binding);
                    assertNotNull(root);
                    inflated++;
                } catch (InvocationTargetException e) {
                    failed.add(c.getName() + ": " + e.getCause());
                }
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
        // Guards against a scan that found almost nothing, for example when the test runs from
        // another working directory.
        assertTrue(inflated > 400);
    }

    @Test
    public void bindingAnotherLayoutNamesTheFirstMissingView() {
        Context context = RuntimeEnvironment.getApplication();
        View otherLayout = LayoutInflater.from(context).inflate(R.layout.dialog_assignment, null);
        try {
            // The dialog layout contains none of this binding's views, so bind must throw; the
            // message names the first view it looked for.
            TreasureViewBinding.bind(otherLayout);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.gardenor.kid:id/fl_box", e.getMessage());
        }
    }
}
