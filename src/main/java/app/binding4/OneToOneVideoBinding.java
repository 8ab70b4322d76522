/*
 * Binds the two video views of a RelativeLayout-rooted layout to final fields. OneToOneBinding
 * calls bind on its nested container, and the inflate overloads inflate the layout and then call
 * bind. A lookup that returns null stops binding with a NullPointerException naming the missing
 * id, so an instance always holds both views.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.classroom.res.R;

import com.gardenor.baseclass.view.ClassVideoView;

/**
 * Binding for layout file R.layout.activity_1v1_video.
 */
public final class OneToOneVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    //@backing 控件列表

    @NonNull
    public final ClassVideoView stuVideoView;

    /**
     * This field has the same type as stuVideoView, and bind tells the two apart only by id.
     * Swapping the two ids in bind would swap the fields without any error.
     */
    @NonNull
    public final ClassVideoView teaVideoView;
    //backing@

    private OneToOneVideoBinding(
            @NonNull RelativeLayout rootView,

            //@constructor 控件列表
            @NonNull ClassVideoView stuVideoView
            ,@NonNull ClassVideoView teaVideoView
            //constructor@ 控件列表
    ) {
        this.rootView = rootView;
        //@field 赋值表达式列表
        this.stuVideoView = stuVideoView;
        this.teaVideoView = teaVideoView;
        //field@ 赋值表达式列表
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The parameter is named root here, unlike in the other bind methods. It must be a
     * RelativeLayout, or the cast in the return throws ClassCastException after both lookups have
     * passed.
     */
    @NonNull
    public static OneToOneVideoBinding bind(@NonNull View root) {
        //@lookupId 控件id变量定义列表
        int id_stu_1v1_video = R.id.stu_1v1_video;
        int id_tea_1v1_video = R.id.tea_1v1_video;
        //lookupId@ 控件id变量定义列表

        //@lookupName 控件名变量定义列表
        String name_stu_1v1_video = null;
        String name_tea_1v1_video = null;
        //lookupName@ 控件名变量定义列表

        //@lookupExpr 控件id查找表达式
        ClassVideoView stuVideoView = ViewBindings.findChildViewById(root, id_stu_1v1_video);
        ClassVideoView teaVideoView = ViewBindings.findChildViewById(root, id_tea_1v1_video);
        //lookupExpr@ 控件id查找表达式

        //@idCheck 控件id判空错误处理
        if (stuVideoView == null) {
            // stu_1v1_video is checked before tea_1v1_video, so when both are absent the message
            // names only stu_1v1_video.
            name_stu_1v1_video = root.getResources().getResourceName(id_stu_1v1_video);

            throw new NullPointerException("Missing required view with ID: " + name_stu_1v1_video);
        }
        if (teaVideoView == null) {
            name_tea_1v1_video = root.getResources().getResourceName(id_tea_1v1_video);

            throw new NullPointerException("Missing required view with ID: " + name_tea_1v1_video);
        }
        //idCheck@ 控件id判空错误处理

        //@return 返回值创建表达式
        return new OneToOneVideoBinding(
                (RelativeLayout) root
                //@returnPara 返回值创建参数列表
                , stuVideoView
                , teaVideoView
                //returnPara@ 返回值创建参数列表
        );
        //return@ 返回值创建表达式
    }

    @NonNull
    public static OneToOneVideoBinding inflate(@NonNull LayoutInflater inflater) {
        //@inflate 需要inflate参数的初始化表达式
        OneToOneVideoBinding binding = null;

        ViewGroup viewGroup = null;
        boolean attachToViewGroup = false;

        // This is the three-argument form with a null parent and no attach, so no layout params
        // come from a parent.
        binding = inflate(inflater, viewGroup, attachToViewGroup);
        //inflate@ 需要inflate参数的初始化表达式

        //@returnInflate inflate返回值表达式
        return binding;
        //returinflate@ inflate返回值表达式
    }

    @NonNull
    public static OneToOneVideoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot)
    {
        //@valInflate 需要inflate时变量定义
        OneToOneVideoBinding binding = null;

        //valInflate@ 需要inflate时变量定义

        int id = R.layout.activity_1v1_video;
        // root may be null only while attachToRoot is false; otherwise the addView below throws
        // NullPointerException.
        View view = inflater.inflate(id, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        binding = bind(view);


        //@returnInflate inflate返回值表达式
        return binding;
        //returinflate@ inflate返回值表达式
    }
}
