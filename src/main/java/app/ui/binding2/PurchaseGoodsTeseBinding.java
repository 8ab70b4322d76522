/*
 * Gives typed access to the views of the purchase_goods_tese layout under a RelativeLayout root.
 * These are a buy button, an image, three WebImageView book images in three RelativeLayout picture
 * containers, three teacher name texts, the price, time and title texts, and some container,
 * divider and spacer views. Both inflate overloads end in bind, which looks up the eighteen
 * children one at a time and throws on the first missing one. The resulting holder is immutable,
 * and getRoot returns the root view passed to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.image.WebImageView;

import purchase.R;

public final class PurchaseGoodsTeseBinding implements ViewBinding {
    @NonNull public final TextView buyButton;
    @NonNull public final ImageView image;
    /**
     * The book images form numbered sets with picContainer1 to 3 and teacherName1 to 3. bind fills
     * set 1 from the ids with no suffix (iv_bookClass_img, pic, teacher), and sets 2 and 3 from
     * the ids ending in 2 and 3.
     */
    @NonNull public final WebImageView bookImage1;
    @NonNull public final WebImageView bookImage2;
    @NonNull public final WebImageView bookImage3;
    @NonNull public final LinearLayout priceContainer;
    /**
     * divider and placeholder are typed as plain View because bind takes them without a cast. Any
     * view type under those ids is accepted; only its presence is checked.
     */
    @NonNull public final View divider;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final RelativeLayout picContainer1;
    @NonNull public final RelativeLayout picContainer2;
    @NonNull public final RelativeLayout picContainer3;
    @NonNull public final View placeholder;
    @NonNull public final TextView price;
    @NonNull public final TextView teacherName1;
    @NonNull public final TextView teacherName2;
    @NonNull public final TextView teacherName3;
    @NonNull public final TextView time;
    @NonNull public final TextView title;
    @NonNull private final RelativeLayout root;

    /**
     * The constructor is private, so instances come only from bind, which has already found every
     * argument. The fields are final and never reassigned after this point.
     */
    private PurchaseGoodsTeseBinding(@NonNull RelativeLayout root,
                                     @NonNull TextView buyButton, @NonNull ImageView image,
                                     @NonNull WebImageView bookImage1,
                                     @NonNull WebImageView bookImage2,
                                     @NonNull WebImageView bookImage3,
                                     @NonNull LinearLayout priceContainer, @NonNull View divider,
                                     @NonNull LinearLayout contentLayout,
                                     @NonNull RelativeLayout picContainer1,
                                     @NonNull RelativeLayout picContainer2,
                                     @NonNull RelativeLayout picContainer3,
                                     @NonNull View placeholder, @NonNull TextView price,
                                     @NonNull TextView teacherName1, @NonNull TextView teacherName2,
                                     @NonNull TextView teacherName3, @NonNull TextView time,
                                     @NonNull TextView title) {
        this.root = root;
        this.buyButton = buyButton;
        this.image = image;
        this.bookImage1 = bookImage1;
        this.bookImage2 = bookImage2;
        this.bookImage3 = bookImage3;
        this.priceContainer = priceContainer;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.picContainer1 = picContainer1;
        this.picContainer2 = picContainer2;
        this.picContainer3 = picContainer3;
        this.placeholder = placeholder;
        this.price = price;
        this.teacherName1 = teacherName1;
        this.teacherName2 = teacherName2;
        this.teacherName3 = teacherName3;
        this.time = time;
        this.title = title;
    }

    @NonNull
    public static PurchaseGoodsTeseBinding bind(@NonNull View view) {
        // Each step assigns id before its lookup, and lookups after the first null are not tried.
        // The message built at the end therefore names exactly the first missing child. For
        // example, if pic2 is absent, the chain stops there with id equal to R.id.pic2, and the
        // message carries that name even if pic3 is also missing.
        int id = R.id.goumai;
        TextView buyButton = (TextView) ViewBindings.findChildViewById(view, id);
        if (buyButton != null) {
            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.id.iv_bookClass_img;
                WebImageView bookImage1 = (WebImageView) ViewBindings.findChildViewById(view, id);
                if (bookImage1 != null) {
                    id = R.id.iv_bookClass_img2;
                    WebImageView bookImage2 = (WebImageView) ViewBindings.findChildViewById(view, id);
                    if (bookImage2 != null) {
                        id = R.id.iv_bookClass_img3;
                        WebImageView bookImage3 = (WebImageView) ViewBindings.findChildViewById(view, id);
                        if (bookImage3 != null) {
                            id = R.id.jiage;
                            LinearLayout priceContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (priceContainer != null) {
                                id = R.id.line;
                                View divider = ViewBindings.findChildViewById(view, id);
                                if (divider != null) {
                                    id = R.id.ll;
                                    LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (contentLayout != null) {
                                        id = R.id.pic;
                                        RelativeLayout picContainer1 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                        if (picContainer1 != null) {
                                            id = R.id.pic2;
                                            RelativeLayout picContainer2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                            if (picContainer2 != null) {
                                                id = R.id.pic3;
                                                RelativeLayout picContainer3 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                if (picContainer3 != null) {
                                                    id = R.id.placeholder;
                                                    View placeholder = ViewBindings.findChildViewById(view, id);
                                                    if (placeholder != null) {
                                                        id = R.id.price;
                                                        TextView price = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (price != null) {
                                                            id = R.id.teacher;
                                                            TextView teacherName1 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (teacherName1 != null) {
                                                                id = R.id.teacher2;
                                                                TextView teacherName2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (teacherName2 != null) {
                                                                    id = R.id.teacher3;
                                                                    TextView teacherName3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (teacherName3 != null) {
                                                                        id = R.id.time;
                                                                        TextView time = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (time != null) {
                                                                            id = R.id.title;
                                                                            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (title != null) {
                                                                                // Reached only when all eighteen lookups found a
                                                                                // view. The cast of the root to RelativeLayout
                                                                                // throws ClassCastException if the layout root has
                                                                                // another type.
                                                                                return new PurchaseGoodsTeseBinding((RelativeLayout) view, buyButton, image, bookImage1, bookImage2, bookImage3, priceContainer, divider, contentLayout, picContainer1, picContainer2, picContainer3, placeholder, price, teacherName1, teacherName2, teacherName3, time, title);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if the view's resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PurchaseGoodsTeseBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates without a parent, so the new root gets no layout params derived
        // from a container. The caller must add it somewhere for it to be shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseGoodsTeseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // instead of the new root, and bind would then search and cast the wrong view. Passing the
        // parent still lets the inflater build layout params fitting that parent, and the root is
        // added by hand below.
        View root = inflater.inflate(R.layout.purchase_goods_tese, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent; with a null parent this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view that bind cast to RelativeLayout: either the object the caller passed
        // to bind or the one inflate created.
        return root;
    }
}
