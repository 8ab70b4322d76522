/*
 * Binds the v_bespoke_filter_label layout, whose root is a ScrollView, to typed fields. It holds
 * five SequentialLayout groups, each paired with a TextView. Inflating passes the new tree to
 * bind, which casts the root and then finds ten children by id in order. It either returns a
 * complete binding or throws a NullPointerException naming the first id that was not found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.res.R2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.widget.SequentialLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VBespokeFilterLabelBinding implements ViewBinding {
    /**
     * Top-level view, returned by getRoot. It is the same object later stored in scrollView.
     */
    @NonNull
    private final ScrollView root;

    /**
     * Not looked up by id; bind fills it by casting rootView, so it always equals root.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final SequentialLayout filterGoods;

    @NonNull
    public final SequentialLayout filterLabels;

    @NonNull
    public final SequentialLayout filterMaterial;

    @NonNull
    public final SequentialLayout filterSex;

    @NonNull
    public final SequentialLayout personalization;

    @NonNull
    public final TextView filterGoodText;

    @NonNull
    public final TextView filterLabelsText;

    @NonNull
    public final TextView filterMaterialText;

    @NonNull
    public final TextView filterSexText;

    @NonNull
    public final TextView personalizationText;

    /**
     * Private and reached only through bind, after all ten child lookups have succeeded.
     */
    private VBespokeFilterLabelBinding(@NonNull ScrollView root, @NonNull ScrollView scrollView,
            @NonNull SequentialLayout filterGoods, @NonNull SequentialLayout filterLabels,
            @NonNull SequentialLayout filterMaterial, @NonNull SequentialLayout filterSex,
            @NonNull SequentialLayout personalization, @NonNull TextView filterGoodText,
            @NonNull TextView filterLabelsText, @NonNull TextView filterMaterialText,
            @NonNull TextView filterSexText, @NonNull TextView personalizationText) {
        this.root = root;
        this.scrollView = scrollView;
        this.filterGoods = filterGoods;
        this.filterLabels = filterLabels;
        this.filterMaterial = filterMaterial;
        this.filterSex = filterSex;
        this.personalization = personalization;
        this.filterGoodText = filterGoodText;
        this.filterLabelsText = filterLabelsText;
        this.filterMaterialText = filterMaterialText;
        this.filterSexText = filterSexText;
        this.personalizationText = personalizationText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static VBespokeFilterLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView is called
     * unconditionally in that case.
     */
    @NonNull
    public static VBespokeFilterLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the one attachment is the explicit addView below and the
        // view is never added twice.
        View root = inflater.inflate(R2.layout.v_bespoke_filter_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a ScrollView fails with ClassCastException before any child is searched.
     */
    @NonNull
    public static VBespokeFilterLabelBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId: {
            // Runs before id is first assigned, which is correct because no break can happen until
            // after the first lookup.
            ScrollView scrollView = (ScrollView) rootView;

            // Each id is set just before its search, so a failed lookup breaks out with id still
            // naming that view.
            id = R2.id.sl_filter_goods;
            SequentialLayout filterGoods = (SequentialLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterGoods == null) {
                break missingId;
            }

            id = R2.id.sl_filter_labels;
            SequentialLayout filterLabels = (SequentialLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterLabels == null) {
                break missingId;
            }

            id = R2.id.sl_filter_material;
            SequentialLayout filterMaterial = (SequentialLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterMaterial == null) {
                break missingId;
            }

            id = R2.id.sl_filter_sex;
            SequentialLayout filterSex = (SequentialLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterSex == null) {
                break missingId;
            }

            id = R2.id.sl_personalization;
            SequentialLayout personalization = (SequentialLayout) ViewBindings.findChildViewById(rootView, id);
            if (personalization == null) {
                break missingId;
            }

            id = R2.id.tv_filter_good;
            TextView filterGoodText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterGoodText == null) {
                break missingId;
            }

            id = R2.id.tv_filter_labels;
            TextView filterLabelsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterLabelsText == null) {
                break missingId;
            }

            id = R2.id.tv_filter_material;
            TextView filterMaterialText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterMaterialText == null) {
                break missingId;
            }

            id = R2.id.tv_filter_sex;
            TextView filterSexText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterSexText == null) {
                break missingId;
            }

            id = R2.id.tv_personalization;
            TextView personalizationText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (personalizationText == null) {
                break missingId;
            }

            // The second cast repeats the one above, so root and scrollView refer to the same
            // view.
            return new VBespokeFilterLabelBinding((ScrollView) rootView, scrollView, filterGoods,
                    filterLabels, filterMaterial, filterSex, personalization, filterGoodText,
                    filterLabelsText, filterMaterialText, filterSexText, personalizationText);
        }
        // Only reached via break, with id naming the first child that was absent; later ids are
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
