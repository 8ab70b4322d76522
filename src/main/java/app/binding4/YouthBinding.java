/*
 * Binds twenty-two required views of a RelativeLayout-rooted layout to final fields, plus a second
 * reference to the root itself. bind resolves every id under the root first, then checks each
 * result in field order and throws a NullPointerException naming the first missing id. After all
 * checks pass it casts the root once and passes it twice, as rootView and as rlRoot. Three of the
 * fields are ViewStubs, captured before anything inflates them. The inflate overloads inflate the
 * layout, optionally attach it and then call bind, and the private constructor is reached only
 * through bind.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.classroom.res.R;

import com.gardenor.baseclass.view.CustomViewPager;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.baseclass.view.StarProgressView;
import com.gardenor.youthclass.view.YouthClassRightView;

/**
 * Binding for layout file R.layout.activity_youth.
 */
public final class YouthBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    //@backing 控件列表

    @NonNull
    public final FrameLayout materialLayout;

    @NonNull
    public final FrameLayout videoLargeLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivMode;

    @NonNull
    public final ImageView ivMsg;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivUploadIssue;

    /**
     * This field is a ViewStub, not the view it will become. When its inflate() runs, the stub
     * removes itself from the hierarchy, so this field keeps pointing at the detached stub; use
     * the view that inflate() returns.
     */
    @NonNull
    public final ViewStub linkErrorStub;

    @NonNull
    public final LinearLayout pdfPageController;

    @NonNull
    public final CustomViewPager pdfPager;

    @NonNull
    public final RelativeLayout bottomBarLayout;

    /**
     * Filled from the rl_loading id and typed as a ViewStub. Like the other stubs, it stays the
     * stub object after it is inflated.
     */
    @NonNull
    public final ViewStub loadingStub;

    @NonNull
    public final LinearLayout starLayout;

    @NonNull
    public final RelativeLayout topBarLayout;

    /**
     * This is not looked up: bind passes the root view itself here, so rlRoot is the same object
     * as rootView and getRoot().
     */
    @NonNull
    public final RelativeLayout rlRoot;

    /**
     * starProgressFull and starProgressView have the same type and are told apart only by the
     * star_progress_full and star_progress_view ids. Swapping those ids in bind would swap the
     * fields silently.
     */
    @NonNull
    public final StarProgressView starProgressFull;

    @NonNull
    public final StarProgressView starProgressView;

    /**
     * This is the third ViewStub, filled from substitute_loading. It is kept apart from
     * loadingStub, which comes from rl_loading.
     */
    @NonNull
    public final ViewStub substituteLoadingStub;

    @NonNull
    public final TextView classTitleText;

    @NonNull
    public final TextView pageNumberText;

    @NonNull
    public final YouthClassRightView youthClassRightView;

    @NonNull
    public final SnackView viewMsgSnack;
    //backing@

    private YouthBinding(
            @NonNull RelativeLayout rootView,

            //@constructor 控件列表
            @NonNull FrameLayout materialLayout
            ,@NonNull FrameLayout videoLargeLayout
            ,@NonNull ImageView ivBack
            ,@NonNull ImageView ivLeft
            ,@NonNull ImageView ivMode
            ,@NonNull ImageView ivMsg
            ,@NonNull ImageView ivRight
            ,@NonNull ImageView ivUploadIssue
            ,@NonNull ViewStub linkErrorStub
            ,@NonNull LinearLayout pdfPageController
            ,@NonNull CustomViewPager pdfPager
            ,@NonNull RelativeLayout bottomBarLayout
            ,@NonNull ViewStub loadingStub
            ,@NonNull LinearLayout starLayout
            ,@NonNull RelativeLayout topBarLayout
            ,@NonNull RelativeLayout rlRoot
            ,@NonNull StarProgressView starProgressFull
            ,@NonNull StarProgressView starProgressView
            ,@NonNull ViewStub substituteLoadingStub
            ,@NonNull TextView classTitleText
            ,@NonNull TextView pageNumberText
            ,@NonNull YouthClassRightView youthClassRightView
            ,@NonNull SnackView viewMsgSnack
            //constructor@ 控件列表
    ) {
        // bind passes the same reference for rootView and rlRoot, and this constructor is private,
        // so the two fields always hold one object.
        this.rootView = rootView;
        //@field 赋值表达式列表
        this.materialLayout = materialLayout;
        this.videoLargeLayout = videoLargeLayout;
        this.ivBack = ivBack;
        this.ivLeft = ivLeft;
        this.ivMode = ivMode;
        this.ivMsg = ivMsg;
        this.ivRight = ivRight;
        this.ivUploadIssue = ivUploadIssue;
        this.linkErrorStub = linkErrorStub;
        this.pdfPageController = pdfPageController;
        this.pdfPager = pdfPager;
        this.bottomBarLayout = bottomBarLayout;
        this.loadingStub = loadingStub;
        this.starLayout = starLayout;
        this.topBarLayout = topBarLayout;
        this.rlRoot = rlRoot;
        this.starProgressFull = starProgressFull;
        this.starProgressView = starProgressView;
        this.substituteLoadingStub = substituteLoadingStub;
        this.classTitleText = classTitleText;
        this.pageNumberText = pageNumberText;
        this.youthClassRightView = youthClassRightView;
        this.viewMsgSnack = viewMsgSnack;
        //field@ 赋值表达式列表
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: view must be a RelativeLayout. The cast runs only in the return, after all
     * twenty-two lookups and checks have passed, so a wrong root type surfaces last as a
     * ClassCastException.
     */
    @NonNull
    public static YouthBinding bind(@NonNull View view) {
        //@lookupId 控件id变量定义列表
        int id_fl_material = R.id.fl_material;
        int id_fl_video_large = R.id.fl_video_large;
        int id_iv_back = R.id.iv_back;
        int id_iv_left = R.id.iv_left;
        int id_iv_mode = R.id.iv_mode;
        int id_iv_msg = R.id.iv_msg;
        int id_iv_right = R.id.iv_right;
        int id_iv_upload_issue = R.id.iv_upload_issue;
        int id_link_error = R.id.link_error;
        int id_ll_pdf_page_controller = R.id.ll_pdf_page_controller;
        // Unlike its neighbours, this id name is camel case. The field must use the id exactly as
        // it appears in R.id.
        int id_pdfPager = R.id.pdfPager;
        int id_rl_bottom_bar = R.id.rl_bottom_bar;
        int id_rl_loading = R.id.rl_loading;
        int id_rl_star = R.id.rl_star;
        int id_rl_topbar = R.id.rl_topbar;
        int id_star_progress_full = R.id.star_progress_full;
        int id_star_progress_view = R.id.star_progress_view;
        int id_substitute_loading = R.id.substitute_loading;
        int id_tv_class_title = R.id.tv_class_title;
        // tv_pageNumber mixes naming styles too, so the constant must match its spelling exactly.
        int id_tv_pageNumber = R.id.tv_pageNumber;
        int id_v_youth_class_right = R.id.v_youth_class_right;
        int id_view_msg_snack = R.id.view_msg_snack;
        //lookupId@ 控件id变量定义列表

        //@lookupName 控件名变量定义列表
        String name_fl_material = null;
        String name_fl_video_large = null;
        String name_iv_back = null;
        String name_iv_left = null;
        String name_iv_mode = null;
        String name_iv_msg = null;
        String name_iv_right = null;
        String name_iv_upload_issue = null;
        String name_link_error = null;
        String name_ll_pdf_page_controller = null;
        String name_pdfPager = null;
        String name_rl_bottom_bar = null;
        String name_rl_loading = null;
        String name_rl_star = null;
        String name_rl_topbar = null;
        String name_star_progress_full = null;
        String name_star_progress_view = null;
        String name_substitute_loading = null;
        String name_tv_class_title = null;
        String name_tv_pageNumber = null;
        String name_v_youth_class_right = null;
        String name_view_msg_snack = null;
        //lookupName@ 控件名变量定义列表

        //@lookupExpr 控件id查找表达式
        FrameLayout materialLayout = ViewBindings.findChildViewById(view, id_fl_material);
        FrameLayout videoLargeLayout = ViewBindings.findChildViewById(view, id_fl_video_large);
        ImageView ivBack = ViewBindings.findChildViewById(view, id_iv_back);
        ImageView ivLeft = ViewBindings.findChildViewById(view, id_iv_left);
        ImageView ivMode = ViewBindings.findChildViewById(view, id_iv_mode);
        ImageView ivMsg = ViewBindings.findChildViewById(view, id_iv_msg);
        ImageView ivRight = ViewBindings.findChildViewById(view, id_iv_right);
        ImageView ivUploadIssue = ViewBindings.findChildViewById(view, id_iv_upload_issue);
        // bind expects the stubs not yet inflated. Once a stub's inflate() has taken it out of the
        // hierarchy, a second bind on the same root fails at this id.
        ViewStub linkErrorStub = ViewBindings.findChildViewById(view, id_link_error);
        LinearLayout pdfPageController = ViewBindings.findChildViewById(view, id_ll_pdf_page_controller);
        CustomViewPager pdfPager = ViewBindings.findChildViewById(view, id_pdfPager);
        RelativeLayout bottomBarLayout = ViewBindings.findChildViewById(view, id_rl_bottom_bar);
        ViewStub loadingStub = ViewBindings.findChildViewById(view, id_rl_loading);
        LinearLayout starLayout = ViewBindings.findChildViewById(view, id_rl_star);
        RelativeLayout topBarLayout = ViewBindings.findChildViewById(view, id_rl_topbar);
        StarProgressView starProgressFull = ViewBindings.findChildViewById(view, id_star_progress_full);
        StarProgressView starProgressView = ViewBindings.findChildViewById(view, id_star_progress_view);
        ViewStub substituteLoadingStub = ViewBindings.findChildViewById(view, id_substitute_loading);
        TextView classTitleText = ViewBindings.findChildViewById(view, id_tv_class_title);
        TextView pageNumberText = ViewBindings.findChildViewById(view, id_tv_pageNumber);
        YouthClassRightView youthClassRightView = ViewBindings.findChildViewById(view, id_v_youth_class_right);
        SnackView viewMsgSnack = ViewBindings.findChildViewById(view, id_view_msg_snack);
        //lookupExpr@ 控件id查找表达式

        //@idCheck 控件id判空错误处理
        if (materialLayout == null) {
            // Checks run in field order and the name is resolved only on failure. With fl_material
            // missing, the message reads "Missing required view with ID: " followed by a name of
            // the form package:id/fl_material.
            name_fl_material = view.getResources().getResourceName(id_fl_material);

            throw new NullPointerException("Missing required view with ID: " + name_fl_material);
        }
        if (videoLargeLayout == null) {
            name_fl_video_large = view.getResources().getResourceName(id_fl_video_large);

            throw new NullPointerException("Missing required view with ID: " + name_fl_video_large);
        }
        if (ivBack == null) {
            name_iv_back = view.getResources().getResourceName(id_iv_back);

            throw new NullPointerException("Missing required view with ID: " + name_iv_back);
        }
        if (ivLeft == null) {
            name_iv_left = view.getResources().getResourceName(id_iv_left);

            throw new NullPointerException("Missing required view with ID: " + name_iv_left);
        }
        if (ivMode == null) {
            name_iv_mode = view.getResources().getResourceName(id_iv_mode);

            throw new NullPointerException("Missing required view with ID: " + name_iv_mode);
        }
        if (ivMsg == null) {
            name_iv_msg = view.getResources().getResourceName(id_iv_msg);

            throw new NullPointerException("Missing required view with ID: " + name_iv_msg);
        }
        if (ivRight == null) {
            name_iv_right = view.getResources().getResourceName(id_iv_right);

            throw new NullPointerException("Missing required view with ID: " + name_iv_right);
        }
        if (ivUploadIssue == null) {
            name_iv_upload_issue = view.getResources().getResourceName(id_iv_upload_issue);

            throw new NullPointerException("Missing required view with ID: " + name_iv_upload_issue);
        }
        if (linkErrorStub == null) {
            name_link_error = view.getResources().getResourceName(id_link_error);

            throw new NullPointerException("Missing required view with ID: " + name_link_error);
        }
        if (pdfPageController == null) {
            name_ll_pdf_page_controller = view.getResources().getResourceName(id_ll_pdf_page_controller);

            throw new NullPointerException("Missing required view with ID: " + name_ll_pdf_page_controller);
        }
        if (pdfPager == null) {
            name_pdfPager = view.getResources().getResourceName(id_pdfPager);

            throw new NullPointerException("Missing required view with ID: " + name_pdfPager);
        }
        if (bottomBarLayout == null) {
            name_rl_bottom_bar = view.getResources().getResourceName(id_rl_bottom_bar);

            throw new NullPointerException("Missing required view with ID: " + name_rl_bottom_bar);
        }
        // With both rl_loading and substitute_loading missing, only rl_loading is reported,
        // because this check throws first.
        if (loadingStub == null) {
            name_rl_loading = view.getResources().getResourceName(id_rl_loading);

            throw new NullPointerException("Missing required view with ID: " + name_rl_loading);
        }
        if (starLayout == null) {
            name_rl_star = view.getResources().getResourceName(id_rl_star);

            throw new NullPointerException("Missing required view with ID: " + name_rl_star);
        }
        if (topBarLayout == null) {
            name_rl_topbar = view.getResources().getResourceName(id_rl_topbar);

            throw new NullPointerException("Missing required view with ID: " + name_rl_topbar);
        }
        if (starProgressFull == null) {
            name_star_progress_full = view.getResources().getResourceName(id_star_progress_full);

            throw new NullPointerException("Missing required view with ID: " + name_star_progress_full);
        }
        if (starProgressView == null) {
            name_star_progress_view = view.getResources().getResourceName(id_star_progress_view);

            throw new NullPointerException("Missing required view with ID: " + name_star_progress_view);
        }
        if (substituteLoadingStub == null) {
            name_substitute_loading = view.getResources().getResourceName(id_substitute_loading);

            throw new NullPointerException("Missing required view with ID: " + name_substitute_loading);
        }
        if (classTitleText == null) {
            name_tv_class_title = view.getResources().getResourceName(id_tv_class_title);

            throw new NullPointerException("Missing required view with ID: " + name_tv_class_title);
        }
        if (pageNumberText == null) {
            name_tv_pageNumber = view.getResources().getResourceName(id_tv_pageNumber);

            throw new NullPointerException("Missing required view with ID: " + name_tv_pageNumber);
        }
        if (youthClassRightView == null) {
            name_v_youth_class_right = view.getResources().getResourceName(id_v_youth_class_right);

            throw new NullPointerException("Missing required view with ID: " + name_v_youth_class_right);
        }
        // This is the last check; past it, all twenty-two locals are non-null, which the @NonNull
        // fields rely on.
        if (viewMsgSnack == null) {
            name_view_msg_snack = view.getResources().getResourceName(id_view_msg_snack);

            throw new NullPointerException("Missing required view with ID: " + name_view_msg_snack);
        }
        //idCheck@ 控件id判空错误处理

        //@return 返回值创建表达式
        return new YouthBinding(
                (RelativeLayout) view
                //@returnPara 返回值创建参数列表
                , materialLayout
                , videoLargeLayout
                , ivBack
                , ivLeft
                , ivMode
                , ivMsg
                , ivRight
                , ivUploadIssue
                , linkErrorStub
                , pdfPageController
                , pdfPager
                , bottomBarLayout
                , loadingStub
                , starLayout
                , topBarLayout
                , (RelativeLayout) view
                , starProgressFull
                , starProgressView
                , substituteLoadingStub
                , classTitleText
                , pageNumberText
                , youthClassRightView
                , viewMsgSnack
                //returnPara@ 返回值创建参数列表
        );
        //return@ 返回值创建表达式
    }

    @NonNull
    public static YouthBinding inflate(@NonNull LayoutInflater inflater) {
        //@inflate 需要inflate参数的初始化表达式
        YouthBinding binding = null;

        ViewGroup viewGroup = null;
        boolean attachToViewGroup = false;

        // This is the three-argument form with a null parent and no attach, so no parent-based
        // layout params are applied to the root.
        binding = inflate(inflater, viewGroup, attachToViewGroup);
        //inflate@ 需要inflate参数的初始化表达式

        //@returnInflate inflate返回值表达式
        return binding;
        //returinflate@ inflate返回值表达式
    }

    @NonNull
    public static YouthBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot)
    {
        //@valInflate 需要inflate时变量定义
        YouthBinding binding = null;

        //valInflate@ 需要inflate时变量定义

        int id = R.layout.activity_youth;
        // root is passed only so the inflater can build layout params for the view; attach is
        // false here, and any attach happens once, below.
        View view = inflater.inflate(id, root, false);
        if (attachToRoot) {
            // Throws NullPointerException when attachToRoot is true and root is null. The view
            // joins root before bind runs, so a bind failure leaves it attached.
            root.addView(view);
        }
        // Every check and the root cast happen here, after inflation, so a layout missing any of
        // the twenty-two ids fails at this call.
        binding = bind(view);


        //@returnInflate inflate返回值表达式
        return binding;
        //returinflate@ inflate返回值表达式
    }
}
