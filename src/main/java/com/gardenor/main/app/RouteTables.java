package com.gardenor.main.app;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * Registers ARouter's generated route tables (com.alibaba.android.arouter.routes.ARouter$$Root/Providers/Interceptors$$*)
 * the way ARouter's Gradle register plugin does: through LogisticsCenter.register(className). The class names come from
 * the resource arouter-routes.txt that the build writes (pom.xml, execution arouter-route-list); ARouter's own dex
 * scan finds nothing outside an APK. Must run before ARouter.init.
 */
public class RouteTables {
    private static final String ROUTES_LIST = "/arouter-routes.txt";

    public static void register() {
        try (InputStream in = RouteTables.class.getResourceAsStream(ROUTES_LIST)) {
            if (in == null) {
                return;
            }
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String name;
            while ((name = reader.readLine()) != null) {
                name = name.trim();
                if (name.contains("$$Root$$") || name.contains("$$Providers$$") || name.contains("$$Interceptors$$")) {
                    register.invoke(null, name);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
