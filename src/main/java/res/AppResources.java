package res;

/**
 * The app's resource ids, grouped by kind; each names the resource of the same name in res.R.
 */
public final class AppResources {
    private AppResources() {}

    /** View ids. */
    public static final class Id {
        private Id() {}
        public static final int alertTitle = R.id.alertTitle;
        public static final int button1 = R.id.button1;
        public static final int button2 = R.id.button2;
        public static final int cb_no_remind = R.id.cb_no_remind;
        public static final int ll_cb_remind = R.id.ll_cb_remind;
        public static final int message = R.id.message;
        public static final int title_template = R.id.title_template;
        public static final int tv_no_remind = R.id.tv_no_remind;
    }

    /** Layouts. */
    public static final class Layout2 {
        private Layout2() {}
        public static final int junior_dialog_layout = R.layout.junior_dialog_layout;
    }

    /** Dialog themes. */
    public static final class DialogLayouts {
        private DialogLayouts() {}
        public static final int NormalDialog = R.style.NormalDialog;
        public static final int share_dialog = R.style.share_dialog;
    }
}
