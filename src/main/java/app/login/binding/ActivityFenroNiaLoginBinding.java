/*
 * Binds a layout whose root is a LinearLayout to ten child views: one EditText, three ImageViews,
 * two LinearLayouts and four TextViews. Both inflate overloads end in bind, which looks the
 * children up in a fixed order. bind returns the binding only if all ten exist; otherwise it
 * throws with the name of the first missing id.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFenroNiaLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Several fields are named apart from their ids. This one uses R.id.et_invite_code,
     * agreementLayout uses ll_agreement and agreementTipText uses tv_agreement_tip.
     */
    @NonNull
    public final EditText inviteCodeInput;

    /**
     * checkBox is an ImageView bound to R.id.iv_check_box, not a CheckBox, so it has no checked
     * state of its own; bind only requires an ImageView there.
     */
    @NonNull
    public final ImageView checkBox;

    @NonNull
    public final ImageView oneKeyHeader;

    /**
     * agreementLayout and otherLoginLayout are cast to LinearLayout in bind, so those ids must
     * refer to LinearLayout views or subclasses.
     */
    @NonNull
    public final LinearLayout agreementLayout;

    @NonNull
    public final TextView mobileLoginText;

    @NonNull
    public final TextView oneKeyLoginText;

    @NonNull
    public final LinearLayout otherLoginLayout;

    @NonNull
    public final TextView prefetchMobileText;

    @NonNull
    public final TextView agreementTipText;

    @NonNull
    public final ImageView wechatLoginIcon;

    /**
     * Private constructor; bind passes the ten views after the root, in field order.
     */
    private ActivityFenroNiaLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText inviteCodeInput,
            @NonNull ImageView checkBox, @NonNull ImageView oneKeyHeader, @NonNull LinearLayout agreementLayout,
            @NonNull TextView mobileLoginText, @NonNull TextView oneKeyLoginText, @NonNull LinearLayout otherLoginLayout,
            @NonNull TextView prefetchMobileText, @NonNull TextView agreementTipText,
            @NonNull ImageView wechatLoginIcon) {
        this.rootView = rootView;

        this.inviteCodeInput = inviteCodeInput;

        this.checkBox = checkBox;

        this.oneKeyHeader = oneKeyHeader;

        this.agreementLayout = agreementLayout;

        this.mobileLoginText = mobileLoginText;

        this.oneKeyLoginText = oneKeyLoginText;

        this.otherLoginLayout = otherLoginLayout;

        this.prefetchMobileText = prefetchMobileText;

        this.agreementTipText = agreementTipText;

        this.wechatLoginIcon = wechatLoginIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFenroNiaLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no LayoutParams from its XML layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFenroNiaLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false so the result is the LinearLayout root that bind
        // casts. A true flag adds it to parent afterward, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_shan_yan_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFenroNiaLoginBinding bind(@NonNull View rootView) {
        // id outlives the labeled block so the error path can read the last id tried.
        int id;
        missingId: {
            // First of ten lookups. If et_invite_code and iv_check_box exist but iv_one_key_header
            // does not, the third lookup returns null and id keeps R.id.iv_one_key_header. The
            // break then skips the remaining seven lookups.
            id = R.id.et_invite_code;
            EditText inviteCodeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inviteCodeInput != null) {
                id = R.id.iv_check_box;
                ImageView checkBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (checkBox != null) {
                    id = R.id.iv_one_key_header;
                    ImageView oneKeyHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (oneKeyHeader != null) {
                        id = R.id.ll_agreement;
                        LinearLayout agreementLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (agreementLayout != null) {
                            id = R.id.mobile_login;
                            TextView mobileLoginText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (mobileLoginText != null) {
                                id = R.id.one_key_login;
                                TextView oneKeyLoginText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (oneKeyLoginText != null) {
                                    id = R.id.other_login;
                                    LinearLayout otherLoginLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (otherLoginLayout != null) {
                                        id = R.id.prefetch_mobile;
                                        TextView prefetchMobileText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (prefetchMobileText != null) {
                                            id = R.id.tv_agreement_tip;
                                            TextView agreementTipText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (agreementTipText != null) {
                                                id = R.id.wechat_login;
                                                ImageView wechatLoginIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (wechatLoginIcon != null) {
                                                    // Every local here was checked non-null above. The
                                                    // LinearLayout cast of rootView is the last check
                                                    // and throws ClassCastException for any other root
                                                    // type.
                                                    return new ActivityFenroNiaLoginBinding((LinearLayout) rootView, inviteCodeInput, checkBox, oneKeyHeader, agreementLayout, mobileLoginText, oneKeyLoginText, otherLoginLayout, prefetchMobileText, agreementTipText, wechatLoginIcon);
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // The error path is shared by all ten breaks and reports only one id, even if several
        // views are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
