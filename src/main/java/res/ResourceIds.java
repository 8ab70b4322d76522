/*
 * Groups resource ids from this package's R into nested classes by kind, so callers write, for
 * example, ResourceIds.ViewIds.btn_ok. Each constant takes its value from the R field of the same
 * name, and an entry missing from R stops compilation.
 */
package res;

/**
 * 购买页面用到的资源 id（即本包 R 中的同名资源）
 */
public final class ResourceIds {
    /**
     * Only the outer class is closed to instantiation; the nested groups keep their implicit
     * public constructors.
     */
    private ResourceIds() {}

    /**
     * View ids drawn from several layouts share one group, so an id's name alone does not say
     * which layout contains it.
     */
    public static final class ViewIds {
        public static final int btn_ok = R.id.btn_ok;
        public static final int editTxt_pay_amount = R.id.editTxt_pay_amount;
        public static final int iv_alipay = R.id.iv_alipay;
        public static final int iv_wx_pay = R.id.iv_wx_pay;
        public static final int rl_ali_pay = R.id.rl_ali_pay;
        public static final int rl_wx_pay = R.id.rl_wx_pay;
        public static final int tv_order_amount = R.id.tv_order_amount;
        public static final int tv_payall_amount = R.id.tv_payall_amount;
        public static final int tv_rest_amount = R.id.tv_rest_amount;
        public static final int bottom_line = R.id.bottom_line;
        public static final int description = R.id.description;
        public static final int feature1_root = R.id.feature1_root;
        public static final int feature2_root = R.id.feature2_root;
        public static final int feature_title1 = R.id.feature_title1;
        public static final int feature_title2 = R.id.feature_title2;
        public static final int item_root = R.id.item_root;
        public static final int name = R.id.name;
        public static final int new_price = R.id.new_price;
        public static final int number = R.id.number;
        public static final int old_price = R.id.old_price;
        public static final int strike = R.id.strike;
        public static final int title = R.id.title;
    }

    /**
     * Four layouts, for inflation or setContentView.
     */
    public static final class LayoutIds {
        public static final int activity_pay_order = R.layout.activity_pay_order;
        public static final int beimei_feature_item = R.layout.beimei_feature_item;
        public static final int beimei_purchase_item = R.layout.beimei_purchase_item;
        public static final int purchase_item_beimei = R.layout.purchase_item_beimei;
    }

    /**
     * Drawable ids, which must be resolved through Resources before they are drawn.
     */
    public static final class DrawableIds {
        public static final int combo_na = R.drawable.combo_na;
        public static final int ic_back_black = R.drawable.ic_back_black;
    }

    /**
     * Its one entry is a style resource, so it belongs where a theme id is expected, not in
     * getString.
     */
    public static final class StringIds {
        /** 对话框主题（TalkAlertDialog 的 themeResId） */
        public static final int dialog_untran = R.style.dialog_untran;
    }
}
