package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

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

/**
 * Every view-binding class in the build inflates its layout through its own inflate(LayoutInflater):
 * the layout exists and holds each view it binds under its id, of the type it casts it to.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    private static final String[] FOLDERS = {"app/binding", "app/binding2", "app/binding3", "app/binding4",
            "app/binding5", "app/binding6", "app/binding7", "app/databinding", "app/databinding2", "app/bigclass",
            "app/preview/binding", "app/ui/binding", "app/ui/binding2", "app/ui/views", "coursedetail/binding", "app/login/binding",
            "com/gardenor/community/databinding"};

    @Test
    public void eachBindingInflatesItsLayout() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        for (String folder : FOLDERS) {
            File[] files = new File("target/classes/" + folder).listFiles();
            if (files == null) {
                continue;
            }
            for (File f : files) {
                String name = f.getName();
                if (!name.endsWith(".class") || name.contains("$")) {
                    continue;
                }
                Class<?> c = Class.forName(folder.replace('/', '.') + "." + name.replace(".class", ""));
                Method inflate;
                try {
                    inflate = c.getMethod("inflate", LayoutInflater.class);
                } catch (NoSuchMethodException e) {
                    continue;
                }
                try {
                    Object binding = inflate.invoke(null, inflater);
                    View root = (View) c.getMethod("getRoot").invoke(binding);
                    assertNotNull(root);
                    inflated++;
                } catch (InvocationTargetException e) {
                    failed.add(c.getName() + ": " + e.getCause());
                }
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
        System.out.println("bindings inflated: " + inflated);
    }
}
