/*
 * Renders a card that invites the user to add a teacher, together with a rule section, and routes
 * the button tap by the teacher's jump target. bindData shows or hides the teacher half and the
 * rule half independently, fills their texts, loads a round avatar and stores the teacher bean
 * that onClick later reads. onClick logs the tap and opens jump_type, either as an app link
 * through WebViewHelper or as a web page through PageRouterUtil.
 */
package com.gardenor.course.diligentaward.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.AppLinkUrl;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.bean.diligentaward.DiligentAwardAddTeacherBean;
import com.gardenor.course.bean.diligentaward.DiligentAwardDescBean;
import com.gardenor.hybird.webview.WebViewHelper;

import app.binding7.DiligentAddTeaBinding;
import app.res2.R2;

public class ItemDiligentAwardAddTeacherView extends FrameLayout implements View.OnClickListener {

    private DiligentAddTeaBinding binding;
    private DiligentAwardAddTeacherBean teacherBean;

    public ItemDiligentAwardAddTeacherView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ItemDiligentAwardAddTeacherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemDiligentAwardAddTeacherView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = DiligentAddTeaBinding.inflate(LayoutInflater.from(context));
        LinearLayout root = binding.getRoot();
        binding.addTeaButton.setOnClickListener(this);
        // setTextSize with a bare float uses scaled-pixel units, so the button text becomes 16sp
        // and replaces whatever size the layout declares.
        binding.addTeaButton.setTextSize(16F);
        addView(root);
    }

    /**
     * Either argument may be null. The teacher section hides when teaBean is null or its title is
     * empty, and the rule section hides when ruleBean is null. A bean with an empty title still
     * has its texts and avatar set below; they just land in hidden views.
     */
    public void bindData(DiligentAwardAddTeacherBean teaBean, DiligentAwardDescBean ruleBean) {
        if (teaBean == null || TextUtils.isEmpty(teaBean.title)) {
            binding.teacherTitleLayout.setVisibility(View.GONE);
            binding.teacherInfoLayout.setVisibility(View.GONE);
        } else {
            binding.teacherTitleLayout.setVisibility(View.VISIBLE);
            binding.teacherInfoLayout.setVisibility(View.VISIBLE);
        }
        if (ruleBean == null) {
            binding.ruleTitle.setVisibility(View.GONE);
            binding.diligentRuleContent.setVisibility(View.GONE);
        } else {
            binding.ruleTitle.setVisibility(View.VISIBLE);
            binding.diligentRuleContent.setVisibility(View.VISIBLE);
        }
        // Stored even when null, in which case a later button tap returns without logging or
        // navigating.
        teacherBean = teaBean;
        if (ruleBean != null) {
            binding.ruleTitle.setText(ruleBean.title);
            binding.diligentRuleContent.setText(ruleBean.desc);
        }
        if (teaBean == null) {
            return;
        }

        binding.addTeaTitle.setText(teaBean.title);
        binding.teaName.setText(teaBean.teaName);
        binding.teaDescription.setText(teaBean.desc);
        binding.addTeaButton.setText(teaBean.buttonName);

        // Glide.with(this) ties the request to this view, so the load stops when the view goes
        // away. icon_def_tea_avatar is passed to both placeholder and error.
        Glide.with(this)
                .load(teaBean.pic)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R2.drawable.icon_def_tea_avatar)
                .error(R2.drawable.icon_def_tea_avatar)
                .into(binding.teaAvatar);

    }

    @Override
    public void onClick(View v) {
        // Only a view whose id matches btn_add_tea is handled; taps with any other id fall through
        // without effect.
        int id = v.getId();
        if (id == R2.id.btn_add_tea) {
            if (teacherBean == null) {
                return;
            }
            DataCollect.onClickEvent(getContext(), "CK_QXJ_ADDSS");
            // jump_type is parsed once. An app-scheme link goes to the in-app link handler, and
            // any other value is opened as a web page through the /hybird/OpenH5 route.
            AppLinkUrl appLinkUrl = new AppLinkUrl(teacherBean.jump_type);
            if (appLinkUrl.isAppScheme()) {
                WebViewHelper.openAppLink(getContext(), appLinkUrl, null);
            } else {
                PageRouterUtil.openWebPage(getContext(), teacherBean.jump_type, "/hybird/OpenH5");
            }
        }
    }
}
