/*
 * The nested Drawable class groups three fixed integer resource IDs; private constructors block
 * instantiation.
 */
package fenronia;

public final class ResourceIds {
    private ResourceIds() {}

    public static final class Drawable {
        private Drawable() {}

        public static final int umcsdk_login_btn_bg = 2131232559;
        public static final int umcsdk_return_bg = 2131232560;
        public static final int umcsdk_uncheck_image = 2131232561;
    }
}
