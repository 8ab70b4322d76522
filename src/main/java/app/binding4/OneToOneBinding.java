/*
 * Binds the views of one FrameLayout-rooted layout to typed final fields. bind looks up a button,
 * a snack view, an avatar view, a frame layout and one nested container under the given root. It
 * throws a NullPointerException naming the first id it cannot find, and otherwise hands the nested
 * container to OneToOneVideoBinding.bind so its two video views are checked too. Both inflate
 * overloads end in bind, and the constructor is private and called only from bind, so every
 * instance holds only non-null views and nothing else.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.classroom.res.R;

import com.gardenor.baseclass.view.OpenClassAvatarView;
import com.gardenor.baseclass.view.SnackView;

/**
 * Binding for layout file R.layout.activity_1v1.
 */
public final class OneToOneBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    //@backing 控件列表

    @NonNull
    public final Button callButton;

    @NonNull
    public final SnackView snackView;

    @NonNull
    public final OpenClassAvatarView avatarView;

    @NonNull
    public final FrameLayout pdfLayout;

    /**
     * This field holds a second binding rather than a view. bind built it from the child with the
     * yy_tea_video id, so its getRoot() is that child and its own fields are that child's
     * descendants. That child must be a RelativeLayout, because OneToOneVideoBinding.bind casts
     * it.
     */
    @NonNull
    public final OneToOneVideoBinding videoBinding;
    //backing@

    private OneToOneBinding(
            @NonNull FrameLayout rootView,

            //@constructor 控件列表
            @NonNull Button callButton
            ,@NonNull SnackView snackView
            ,@NonNull OpenClassAvatarView avatarView
            ,@NonNull FrameLayout pdfLayout
            ,@NonNull OneToOneVideoBinding videoBinding
            //constructor@ 控件列表
    ) {
        this.rootView = rootView;
        //@field 赋值表达式列表
        this.callButton = callButton;
        this.snackView = snackView;
        this.avatarView = avatarView;
        this.pdfLayout = pdfLayout;
        this.videoBinding = videoBinding;
        //field@ 赋值表达式列表
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: view must be a FrameLayout. The cast in the return throws ClassCastException
     * only after all five lookups and the nested bind have passed, so a wrong root type surfaces
     * last. Each lookup's generic result is cast at assignment, so a view of the wrong class under
     * a listed id fails with ClassCastException there, not with the missing-view message.
     */
    @NonNull
    public static OneToOneBinding bind(@NonNull View view) {
        //@lookupId 控件id变量定义列表
        int id_btn_ac_call = R.id.btn_ac_call;
        int id_fragment_class_room_snack = R.id.fragment_class_room_snack;
        int id_layout_avatar = R.id.layout_avatar;
        int id_pdf_layout = R.id.pdf_layout;
        int id_yy_tea_video = R.id.yy_tea_video;
        //lookupId@ 控件id变量定义列表

        //@lookupName 控件名变量定义列表
        String name_btn_ac_call = null;
        String name_fragment_class_room_snack = null;
        String name_layout_avatar = null;
        String name_pdf_layout = null;
        String name_yy_tea_video = null;
        //lookupName@ 控件名变量定义列表

        //@lookupExpr 控件id查找表达式
        Button callButton = ViewBindings.findChildViewById(view, id_btn_ac_call);
        SnackView snackView = ViewBindings.findChildViewById(view, id_fragment_class_room_snack);
        OpenClassAvatarView avatarView = ViewBindings.findChildViewById(view, id_layout_avatar);
        FrameLayout pdfLayout = ViewBindings.findChildViewById(view, id_pdf_layout);
        // The container is kept as a plain View, and videoBinding stays null, until the null check
        // below passes; only then is it bound.
        View videoBindingView = ViewBindings.findChildViewById(view, id_yy_tea_video);
        OneToOneVideoBinding videoBinding = null;
        //lookupExpr@ 控件id查找表达式

        //@idCheck 控件id判空错误处理
        if (callButton == null) {
            // The resource name is resolved only on failure, so the normal path costs no resource
            // lookup. Checks run in field order: with both btn_ac_call and pdf_layout absent, the
            // message names only btn_ac_call, as a name of the form package:id/btn_ac_call.
            name_btn_ac_call = view.getResources().getResourceName(id_btn_ac_call);

            throw new NullPointerException("Missing required view with ID: " + name_btn_ac_call);
        }
        if (snackView == null) {
            name_fragment_class_room_snack = view.getResources().getResourceName(id_fragment_class_room_snack);

            throw new NullPointerException("Missing required view with ID: " + name_fragment_class_room_snack);
        }
        if (avatarView == null) {
            name_layout_avatar = view.getResources().getResourceName(id_layout_avatar);

            throw new NullPointerException("Missing required view with ID: " + name_layout_avatar);
        }
        if (pdfLayout == null) {
            name_pdf_layout = view.getResources().getResourceName(id_pdf_layout);

            throw new NullPointerException("Missing required view with ID: " + name_pdf_layout);
        }
        if (videoBindingView == null) {
            name_yy_tea_video = view.getResources().getResourceName(id_yy_tea_video);

            throw new NullPointerException("Missing required view with ID: " + name_yy_tea_video);
        }
        else {
            // The nested bind can throw its own NullPointerException, for example for a missing
            // stu_1v1_video inside the container, so a failure here is not always about an id
            // listed in this method.
            videoBinding = OneToOneVideoBinding.bind(videoBindingView);
        }

        //idCheck@ 控件id判空错误处理

        //@return 返回值创建表达式
        return new OneToOneBinding(
                (FrameLayout) view
                //@returnPara 返回值创建参数列表
                , callButton
                , snackView
                , avatarView
                , pdfLayout
                , videoBinding
                //returnPara@ 返回值创建参数列表
        );
        //return@ 返回值创建表达式
    }

    @NonNull
    public static OneToOneBinding inflate(@NonNull LayoutInflater inflater) {
        //@inflate 需要inflate参数的初始化表达式
        OneToOneBinding binding = null;

        ViewGroup viewGroup = null;
        boolean attachToViewGroup = false;

        // Same as calling inflate(inflater, null, false): with no parent, the layout's root gets
        // no layout params built from a parent.
        binding = inflate(inflater, viewGroup, attachToViewGroup);
        //inflate@ 需要inflate参数的初始化表达式

        //@returnInflate inflate返回值表达式
        return binding;
        //returinflate@ inflate返回值表达式
    }

    @NonNull
    public static OneToOneBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot)
    {
        //@valInflate 需要inflate时变量定义
        OneToOneBinding binding = null;

        //valInflate@ 需要inflate时变量定义

        int id = R.layout.activity_1v1;
        // root is passed with attach set to false so the inflater can build layout params from
        // root without adding the view; the add below is then the only attach.
        View view = inflater.inflate(id, root, false);
        if (attachToRoot) {
            // If attachToRoot is true and root is null, this throws NullPointerException. The view
            // is added before bind runs, so it stays in root even if bind then throws.
            root.addView(view);
        }
        binding = bind(view);


        //@returnInflate inflate返回值表达式
        return binding;
        //returinflate@ inflate返回值表达式
    }
}
