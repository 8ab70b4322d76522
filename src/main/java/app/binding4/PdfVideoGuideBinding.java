/*
 * Binds seven required views of a RelativeLayout-rooted layout: a relative layout, four image
 * views, a linear layout and a text view. bind resolves each id under the given root, then checks
 * them in field order and throws a NullPointerException naming the first id it did not find. Only
 * after every check passes does it cast the root and build the binding. The inflate overloads
 * inflate the layout, optionally add it to a parent and pass it to bind, so every instance comes
 * from bind.
 */
package app.binding4;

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

import app.classroom.res.R;

/**
 * Binding for layout file R.layout.activity_pdf_video_guide.
 */
public final class PdfVideoGuideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    //@backing 控件列表

    @NonNull
    public final RelativeLayout guideCloseMyVideo;

    /**
     * Field names do not repeat their ids: this field is filled from iv_close_guide, and the three
     * other icons come from iv_video_guide_stu, iv_video_guide_tea and iv_zoom_guide.
     */
    @NonNull
    public final ImageView closeGuideIcon;

    @NonNull
    public final ImageView videoGuideStuIcon;

    @NonNull
    public final ImageView videoGuideTeaIcon;

    @NonNull
    public final ImageView zoomGuideIcon;

    @NonNull
    public final LinearLayout videoGuideLayout;

    /**
     * This field is looked up by tv_guide_close_my_video, a different id from guideCloseMyVideo's
     * guide_close_my_video. The two share a stem, but one is a RelativeLayout and this one is a
     * TextView.
     */
    @NonNull
    public final TextView closeMyVideoText;
    //backing@

    private PdfVideoGuideBinding(
            @NonNull RelativeLayout rootView,

            //@constructor 控件列表
            @NonNull RelativeLayout guideCloseMyVideo
            ,@NonNull ImageView closeGuideIcon
            ,@NonNull ImageView videoGuideStuIcon
            ,@NonNull ImageView videoGuideTeaIcon
            ,@NonNull ImageView zoomGuideIcon
            ,@NonNull LinearLayout videoGuideLayout
            ,@NonNull TextView closeMyVideoText
            //constructor@ 控件列表
    ) {
        this.rootView = rootView;
        //@field 赋值表达式列表
        this.guideCloseMyVideo = guideCloseMyVideo;
        this.closeGuideIcon = closeGuideIcon;
        this.videoGuideStuIcon = videoGuideStuIcon;
        this.videoGuideTeaIcon = videoGuideTeaIcon;
        this.zoomGuideIcon = zoomGuideIcon;
        this.videoGuideLayout = videoGuideLayout;
        this.closeMyVideoText = closeMyVideoText;
        //field@ 赋值表达式列表
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Requires view to be a RelativeLayout. All seven lookups and checks run before the root cast,
     * so a ClassCastException from that cast appears only once every child has been found.
     */
    @NonNull
    public static PdfVideoGuideBinding bind(@NonNull View view) {
        //@lookupId 控件id变量定义列表
        int id_guide_close_my_video = R.id.guide_close_my_video;
        int id_iv_close_guide = R.id.iv_close_guide;
        int id_iv_video_guide_stu = R.id.iv_video_guide_stu;
        int id_iv_video_guide_tea = R.id.iv_video_guide_tea;
        int id_iv_zoom_guide = R.id.iv_zoom_guide;
        int id_ll_video_guide = R.id.ll_video_guide;
        int id_tv_guide_close_my_video = R.id.tv_guide_close_my_video;
        //lookupId@ 控件id变量定义列表

        //@lookupName 控件名变量定义列表
        String name_guide_close_my_video = null;
        String name_iv_close_guide = null;
        String name_iv_video_guide_stu = null;
        String name_iv_video_guide_tea = null;
        String name_iv_zoom_guide = null;
        String name_ll_video_guide = null;
        String name_tv_guide_close_my_video = null;
        //lookupName@ 控件名变量定义列表

        //@lookupExpr 控件id查找表达式
        RelativeLayout guideCloseMyVideo = ViewBindings.findChildViewById(view, id_guide_close_my_video);
        // findChildViewById returns a generic type that is cast at this assignment. A view of
        // another class under a listed id therefore fails here with ClassCastException, not with
        // the missing-view message.
        ImageView closeGuideIcon = ViewBindings.findChildViewById(view, id_iv_close_guide);
        ImageView videoGuideStuIcon = ViewBindings.findChildViewById(view, id_iv_video_guide_stu);
        ImageView videoGuideTeaIcon = ViewBindings.findChildViewById(view, id_iv_video_guide_tea);
        ImageView zoomGuideIcon = ViewBindings.findChildViewById(view, id_iv_zoom_guide);
        LinearLayout videoGuideLayout = ViewBindings.findChildViewById(view, id_ll_video_guide);
        TextView closeMyVideoText = ViewBindings.findChildViewById(view, id_tv_guide_close_my_video);
        //lookupExpr@ 控件id查找表达式

        //@idCheck 控件id判空错误处理
        if (guideCloseMyVideo == null) {
            // The name is resolved only on failure, which keeps the normal path free of resource
            // lookups. If the id itself is unknown to the resources, getResourceName throws
            // Resources.NotFoundException instead of the message below.
            name_guide_close_my_video = view.getResources().getResourceName(id_guide_close_my_video);

            throw new NullPointerException("Missing required view with ID: " + name_guide_close_my_video);
        }
        if (closeGuideIcon == null) {
            name_iv_close_guide = view.getResources().getResourceName(id_iv_close_guide);

            throw new NullPointerException("Missing required view with ID: " + name_iv_close_guide);
        }
        if (videoGuideStuIcon == null) {
            name_iv_video_guide_stu = view.getResources().getResourceName(id_iv_video_guide_stu);

            throw new NullPointerException("Missing required view with ID: " + name_iv_video_guide_stu);
        }
        if (videoGuideTeaIcon == null) {
            name_iv_video_guide_tea = view.getResources().getResourceName(id_iv_video_guide_tea);

            throw new NullPointerException("Missing required view with ID: " + name_iv_video_guide_tea);
        }
        if (zoomGuideIcon == null) {
            name_iv_zoom_guide = view.getResources().getResourceName(id_iv_zoom_guide);

            throw new NullPointerException("Missing required view with ID: " + name_iv_zoom_guide);
        }
        if (videoGuideLayout == null) {
            name_ll_video_guide = view.getResources().getResourceName(id_ll_video_guide);

            throw new NullPointerException("Missing required view with ID: " + name_ll_video_guide);
        }
        // This is the last check. With both iv_close_guide and tv_guide_close_my_video missing,
        // only iv_close_guide is reported, because the earlier check throws first.
        if (closeMyVideoText == null) {
            name_tv_guide_close_my_video = view.getResources().getResourceName(id_tv_guide_close_my_video);

            throw new NullPointerException("Missing required view with ID: " + name_tv_guide_close_my_video);
        }
        //idCheck@ 控件id判空错误处理

        //@return 返回值创建表达式
        return new PdfVideoGuideBinding(
                (RelativeLayout) view
                //@returnPara 返回值创建参数列表
                , guideCloseMyVideo
                , closeGuideIcon
                , videoGuideStuIcon
                , videoGuideTeaIcon
                , zoomGuideIcon
                , videoGuideLayout
                , closeMyVideoText
                //returnPara@ 返回值创建参数列表
        );
        //return@ 返回值创建表达式
    }

    @NonNull
    public static PdfVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
        //@inflate 需要inflate参数的初始化表达式
        PdfVideoGuideBinding binding = null;

        ViewGroup viewGroup = null;
        boolean attachToViewGroup = false;

        // Same as the three-argument form called with (inflater, null, false).
        binding = inflate(inflater, viewGroup, attachToViewGroup);
        //inflate@ 需要inflate参数的初始化表达式

        //@returnInflate inflate返回值表达式
        return binding;
        //returinflate@ inflate返回值表达式
    }

    @NonNull
    public static PdfVideoGuideBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot)
    {
        //@valInflate 需要inflate时变量定义
        PdfVideoGuideBinding binding = null;

        //valInflate@ 需要inflate时变量定义

        int id = R.layout.activity_pdf_video_guide;
        // root lets the inflater build layout params for the new view, while attach stays false so
        // that adding the view happens in one place below.
        View view = inflater.inflate(id, root, false);
        if (attachToRoot) {
            // Throws NullPointerException if attachToRoot is true and root is null. The view is
            // attached before bind, so a bind failure leaves it inside root.
            root.addView(view);
        }
        binding = bind(view);


        //@returnInflate inflate返回值表达式
        return binding;
        //returinflate@ inflate返回值表达式
    }
}
