/*
 * Binds seven required views of a RelativeLayout-rooted layout, plus a second reference to the
 * root, to final fields. bind resolves every id under the given root, checks the results in field
 * order and throws a NullPointerException naming the first missing one. It then casts the root
 * once and passes it as both rootView and rlRoot. The inflate overloads inflate the layout,
 * optionally add it to a parent and call bind, so every instance is built by bind.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.classroom.res.R;

import com.gardenor.baseclass.view.SnackView;
import com.gardenor.baseclass.view.YouthClassVideoView;
import com.gardenor.baseclass.view.YouthTitleBarView;
import com.gardenor.youthclass.view.YouthBottomBarView;

/**
 * Binding for layout file R.layout.activity_youth_class_v2.
 */
public final class YouthClassV2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    //@backing 控件列表

    @NonNull
    public final YouthBottomBarView bottomBar;

    @NonNull
    public final FrameLayout h5Area;

    /**
     * Not looked up by id: bind passes the root view itself, so this is the same object as
     * rootView and getRoot().
     */
    @NonNull
    public final RelativeLayout rlRoot;

    /**
     * stuVideoView and teaVideoView share a type and are told apart only by the stu_video_view and
     * tea_video_view ids; swapping those ids would swap the fields without any error.
     */
    @NonNull
    public final YouthClassVideoView stuVideoView;

    @NonNull
    public final YouthClassVideoView teaVideoView;

    @NonNull
    public final RelativeLayout videoArea;

    /**
     * YouthBinding also uses the view_msg_snack id. Each bind searches only under its own root, so
     * the two layouts do not interfere.
     */
    @NonNull
    public final SnackView viewMsgSnack;

    /**
     * This field is filled from the youth_class_title_bar id, which does not follow the field's
     * name.
     */
    @NonNull
    public final YouthTitleBarView titleBar;
    //backing@

    private YouthClassV2Binding(
            @NonNull RelativeLayout rootView,

            //@constructor 控件列表
            @NonNull YouthBottomBarView bottomBar
            ,@NonNull FrameLayout h5Area
            ,@NonNull RelativeLayout rlRoot
            ,@NonNull YouthClassVideoView stuVideoView
            ,@NonNull YouthClassVideoView teaVideoView
            ,@NonNull RelativeLayout videoArea
            ,@NonNull SnackView viewMsgSnack
            ,@NonNull YouthTitleBarView titleBar
            //constructor@ 控件列表
    ) {
        this.rootView = rootView;
        //@field 赋值表达式列表
        this.bottomBar = bottomBar;
        this.h5Area = h5Area;
        // rlRoot receives the same reference as rootView, since bind passes the cast root for
        // both.
        this.rlRoot = rlRoot;
        this.stuVideoView = stuVideoView;
        this.teaVideoView = teaVideoView;
        this.videoArea = videoArea;
        this.viewMsgSnack = viewMsgSnack;
        this.titleBar = titleBar;
        //field@ 赋值表达式列表
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * view must be a RelativeLayout. The cast happens only when building the result, after all
     * seven lookups and checks, so a wrong root type is the last failure reported.
     */
    @NonNull
    public static YouthClassV2Binding bind(@NonNull View view) {
        //@lookupId 控件id变量定义列表
        int id_bottom_bar = R.id.bottom_bar;
        int id_h5_area = R.id.h5_area;
        int id_stu_video_view = R.id.stu_video_view;
        int id_tea_video_view = R.id.tea_video_view;
        int id_video_area = R.id.video_area;
        int id_view_msg_snack = R.id.view_msg_snack;
        int id_youth_class_title_bar = R.id.youth_class_title_bar;
        //lookupId@ 控件id变量定义列表

        //@lookupName 控件名变量定义列表
        String name_bottom_bar = null;
        String name_h5_area = null;
        String name_stu_video_view = null;
        String name_tea_video_view = null;
        String name_video_area = null;
        String name_view_msg_snack = null;
        String name_youth_class_title_bar = null;
        //lookupName@ 控件名变量定义列表

        //@lookupExpr 控件id查找表达式
        YouthBottomBarView bottomBar = ViewBindings.findChildViewById(view, id_bottom_bar);
        FrameLayout h5Area = ViewBindings.findChildViewById(view, id_h5_area);
        YouthClassVideoView stuVideoView = ViewBindings.findChildViewById(view, id_stu_video_view);
        YouthClassVideoView teaVideoView = ViewBindings.findChildViewById(view, id_tea_video_view);
        RelativeLayout videoArea = ViewBindings.findChildViewById(view, id_video_area);
        SnackView viewMsgSnack = ViewBindings.findChildViewById(view, id_view_msg_snack);
        YouthTitleBarView titleBar = ViewBindings.findChildViewById(view, id_youth_class_title_bar);
        //lookupExpr@ 控件id查找表达式

        //@idCheck 控件id判空错误处理
        if (bottomBar == null) {
            // The resource name is looked up only when the check fails. Checks follow field order,
            // so with both bottom_bar and youth_class_title_bar missing, only bottom_bar is named.
            name_bottom_bar = view.getResources().getResourceName(id_bottom_bar);

            throw new NullPointerException("Missing required view with ID: " + name_bottom_bar);
        }
        if (h5Area == null) {
            name_h5_area = view.getResources().getResourceName(id_h5_area);

            throw new NullPointerException("Missing required view with ID: " + name_h5_area);
        }
        if (stuVideoView == null) {
            name_stu_video_view = view.getResources().getResourceName(id_stu_video_view);

            throw new NullPointerException("Missing required view with ID: " + name_stu_video_view);
        }
        if (teaVideoView == null) {
            name_tea_video_view = view.getResources().getResourceName(id_tea_video_view);

            throw new NullPointerException("Missing required view with ID: " + name_tea_video_view);
        }
        if (videoArea == null) {
            name_video_area = view.getResources().getResourceName(id_video_area);

            throw new NullPointerException("Missing required view with ID: " + name_video_area);
        }
        if (viewMsgSnack == null) {
            name_view_msg_snack = view.getResources().getResourceName(id_view_msg_snack);

            throw new NullPointerException("Missing required view with ID: " + name_view_msg_snack);
        }
        // This is the final check; once it passes, all seven locals are non-null and the
        // constructor's @NonNull parameters hold.
        if (titleBar == null) {
            name_youth_class_title_bar = view.getResources().getResourceName(id_youth_class_title_bar);

            throw new NullPointerException("Missing required view with ID: " + name_youth_class_title_bar);
        }
        //idCheck@ 控件id判空错误处理

        //@return 返回值创建表达式
        return new YouthClassV2Binding(
                (RelativeLayout) view
                //@returnPara 返回值创建参数列表
                , bottomBar
                , h5Area
                , (RelativeLayout) view
                , stuVideoView
                , teaVideoView
                , videoArea
                , viewMsgSnack
                , titleBar
                //returnPara@ 返回值创建参数列表
        );
        //return@ 返回值创建表达式
    }

    @NonNull
    public static YouthClassV2Binding inflate(@NonNull LayoutInflater inflater) {
        //@inflate 需要inflate参数的初始化表达式
        YouthClassV2Binding binding = null;

        ViewGroup viewGroup = null;
        boolean attachToViewGroup = false;

        // Delegates with no parent and no attach, equivalent to inflate(inflater, null, false).
        binding = inflate(inflater, viewGroup, attachToViewGroup);
        //inflate@ 需要inflate参数的初始化表达式

        //@returnInflate inflate返回值表达式
        return binding;
        //returinflate@ inflate返回值表达式
    }

    @NonNull
    public static YouthClassV2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot)
    {
        //@valInflate 需要inflate时变量定义
        YouthClassV2Binding binding = null;

        //valInflate@ 需要inflate时变量定义

        int id = R.layout.activity_youth_class_v2;
        // root supplies layout params for the inflated view, but attach is false, so adding the
        // view is left to the branch below.
        View view = inflater.inflate(id, root, false);
        if (attachToRoot) {
            // NullPointerException if attachToRoot is true and root is null. The view is added
            // before bind, so it remains in root even if bind then throws.
            root.addView(view);
        }
        binding = bind(view);


        //@returnInflate inflate返回值表达式
        return binding;
        //returinflate@ inflate返回值表达式
    }
}
