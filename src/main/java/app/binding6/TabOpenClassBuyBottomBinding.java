/*
 * Binds the tab_open_class_buy_bottom layout: a RelativeLayout root holding a buy text, a top line
 * view, a has-buy text, a current price text and an original price in a StrikeThroughTextView from
 * the app's view package. inflate and inflateAttached inflate the root and pass it to bind. bind
 * looks the five children up in order, uses the root itself as container, and throws naming the
 * first missing id.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import openclass.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.openclass.view.StrikeThroughTextView;

/**
 * A ViewBinding for layout/tab_open_class_buy_bottom.
 */
public final class TabOpenClassBuyBottomBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    /**
     * Declared TextView although its id is btn_to_buy. bind casts to TextView, so the layout may
     * use a TextView or any subclass such as Button.
     */
    @NonNull
    public final TextView buyButton;

    @NonNull
    public final View topLine;

    /**
     * Same object as the root; bind does not look this up by id.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView hasBuyText;

    @NonNull
    public final TextView nowPriceText;

    /**
     * The cast in bind requires this exact custom class, or a subclass, at tv_originPrice.
     */
    @NonNull
    public final StrikeThroughTextView originPriceText;

    private TabOpenClassBuyBottomBinding(@NonNull RelativeLayout root, @NonNull TextView buyButton,
                                        @NonNull View topLine, @NonNull RelativeLayout containerView,
                                        @NonNull TextView hasBuyText, @NonNull TextView nowPriceText,
                                        @NonNull StrikeThroughTextView originPriceText) {
        this.root = root;
        this.buyButton = buyButton;
        this.topLine = topLine;
        this.container = containerView;
        this.hasBuyText = hasBuyText;
        this.nowPriceText = nowPriceText;
        this.originPriceText = originPriceText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabOpenClassBuyBottomBinding bind(@NonNull View view) {
        // Id of the view being looked up, reported when it is missing
        int id;
        // Each id assignment precedes its search, so a break leaves id on the view that was not
        // found, and the code after the block reports it.
        missingId: {
        TextView buyButton;
        id = R.id.btn_to_buy;
        buyButton = (TextView) ViewBindings.findChildViewById(view, id);
        if (buyButton == null) {
            break missingId;
        }

        View topLine;
        id = R.id.open_top_line;
        topLine = ViewBindings.findChildViewById(view, id);
        if (topLine == null) {
            break missingId;
        }

        // Cast here, mid-sequence, so a root that is not a RelativeLayout throws
        // ClassCastException before tv_has_buy is searched, even if later children are also
        // missing.
        RelativeLayout containerView = (RelativeLayout) view;

        TextView hasBuyText;
        id = R.id.tv_has_buy;
        hasBuyText = (TextView) ViewBindings.findChildViewById(view, id);
        if (hasBuyText == null) {
            break missingId;
        }

        TextView nowPriceText;
        id = R.id.tv_nowPrice;
        nowPriceText = (TextView) ViewBindings.findChildViewById(view, id);
        if (nowPriceText == null) {
            break missingId;
        }

        StrikeThroughTextView originPriceText;
        id = R.id.tv_originPrice;
        originPriceText = (StrikeThroughTextView) ViewBindings.findChildViewById(view, id);
        if (originPriceText == null) {
            break missingId;
        }

        // The root is passed twice, as root and as container, so both fields hold one view.
        return new TabOpenClassBuyBottomBinding((RelativeLayout) view, buyButton, topLine, containerView,
            hasBuyText, nowPriceText, originPriceText);
        }
        // Only reached by a break; the integer id is turned into its resource name for the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static TabOpenClassBuyBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static TabOpenClassBuyBottomBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false makes inflate return the new root rather than parent. parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.tab_open_class_buy_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
