/*
 * Binds the R.layout.fragment_task_before_class_result layout: a RelativeLayout root with ten
 * required children. These are three ImageViews, two LinearLayouts, two CustomTextViews, a
 * RecycleImageView, a ListView and a nested RelativeLayout. bind resolves them in a fixed order
 * and stops at the first absent one, so a caller gets either a binding with every field non-null
 * or an exception naming that one id. inflate and inflateAndAttach inflate the layout and route
 * its root through bind, while code holding an inflated view may call bind directly; callers then
 * use the public fields instead of repeated lookups.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CustomTextView;
import com.gardenor.coursedetail.view.RecycleImageView;

public final class FragmentTaskBeforeClassResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView ivGrass;

    @NonNull
    public final ImageView ivGrassTop;

    @NonNull
    public final ImageView ivSky;

    @NonNull
    public final LinearLayout llTitle;

    /**
     * Found under R.id.mBtnCom; the field drops the leading m, as do ivPhoto, llBtn, lv and
     * tvHintCount.
     */
    @NonNull
    public final CustomTextView btnCom;

    /**
     * 图片
     */
    @NonNull
    public final RecycleImageView ivPhoto;

    @NonNull
    public final LinearLayout llBtn;

    @NonNull
    public final ListView lv;

    @NonNull
    public final CustomTextView tvHintCount;

    @NonNull
    public final RelativeLayout rlPhoto;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null.
     */
    private FragmentTaskBeforeClassResultBinding(@NonNull RelativeLayout root, @NonNull ImageView ivGrass,
                                                 @NonNull ImageView ivGrassTop, @NonNull ImageView ivSky,
                                                 @NonNull LinearLayout llTitle,
                                                 @NonNull CustomTextView btnCom, @NonNull RecycleImageView ivPhoto,
                                                 @NonNull LinearLayout llBtn, @NonNull ListView lv,
                                                 @NonNull CustomTextView tvHintCount,
                                                 @NonNull RelativeLayout rlPhoto) {
        this.root = root;
        this.ivGrass = ivGrass;
        this.ivGrassTop = ivGrassTop;
        this.ivSky = ivSky;
        this.llTitle = llTitle;
        this.btnCom = btnCom;
        this.ivPhoto = ivPhoto;
        this.llBtn = llBtn;
        this.lv = lv;
        this.tvHintCount = tvHintCount;
        this.rlPhoto = rlPhoto;
    }

    @NonNull
    public static FragmentTaskBeforeClassResultBinding bind(@NonNull View view) {
        int id;
        // The lookups run in field order, from iv_grass to rl_photo; with both ll_title and mLv
        // missing, id still holds R.id.ll_title when the block is left, so only ll_title appears
        // in the message.
        missingId:
        {
            id = R.id.iv_grass;
            ImageView ivGrass = ViewBindings.findChildViewById(view, id);
            if (ivGrass == null) {
                break missingId;
            }

            id = R.id.iv_grass_top;
            ImageView ivGrassTop = ViewBindings.findChildViewById(view, id);
            if (ivGrassTop == null) {
                break missingId;
            }

            id = R.id.iv_sky;
            ImageView ivSky = ViewBindings.findChildViewById(view, id);
            if (ivSky == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(view, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.mBtnCom;
            CustomTextView btnCom = ViewBindings.findChildViewById(view, id);
            if (btnCom == null) {
                break missingId;
            }

            id = R.id.mIvPhoto;
            RecycleImageView ivPhoto = ViewBindings.findChildViewById(view, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.mLlBtn;
            LinearLayout llBtn = ViewBindings.findChildViewById(view, id);
            if (llBtn == null) {
                break missingId;
            }

            id = R.id.mLv;
            ListView lv = ViewBindings.findChildViewById(view, id);
            if (lv == null) {
                break missingId;
            }

            id = R.id.mTvHintCount;
            CustomTextView tvHintCount = ViewBindings.findChildViewById(view, id);
            if (tvHintCount == null) {
                break missingId;
            }

            id = R.id.rl_photo;
            RelativeLayout rlPhoto = ViewBindings.findChildViewById(view, id);
            if (rlPhoto == null) {
                break missingId;
            }

            // The root is cast only here, after all ten lookups succeed, so a non-RelativeLayout
            // root yields ClassCastException rather than the missing-id error.
            return new FragmentTaskBeforeClassResultBinding((RelativeLayout) view, ivGrass, ivGrassTop, ivSky,
                    llTitle, btnCom, ivPhoto, llBtn, lv, tvHintCount, rlPhoto);
        }
        // getResourceName turns the integer id into its package:type/entry name, so the message
        // carries the id's entry name rather than a raw number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentTaskBeforeClassResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskBeforeClassResultBinding inflateAndAttach(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps inflate from attaching while parent still supplies layout
        // params; the addView below attaches only on request and then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_task_before_class_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received.
        return root;
    }
}
