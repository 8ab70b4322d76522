package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R2;

/**
 * Binding for layout file R.layout.activity_seljc_one.
 */
public final class SeljcBinding implements ViewBinding {
    /**
     * The same view that bind received. getRoot hands it out, so this is the view callers attach
     * to a window or a parent.
     */
    @NonNull
    private final LinearLayout rootView;

    //@backing 控件列表

    @NonNull
    public final ListView listView;

    //backing@

    private SeljcBinding(
                        @NonNull LinearLayout rootView,

            //@constructor 控件列表
                        @NonNull ListView listView
            //constructor@ 控件列表
    ) {
        this.rootView = rootView;
        //@field 赋值表达式列表
        this.listView = listView;
        //field@ 赋值表达式列表
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Casts the given view to LinearLayout, so a root of any other type throws ClassCastException.
     * The ListView is looked up only among descendants, never the view itself.
     */
    @NonNull
    public static SeljcBinding bind(@NonNull View view) {
        //@lookupId 控件id变量定义列表
        int id_lv_jc_one = R2.id.lv_jc_one;
        //lookupId@ 控件id变量定义列表

        //@lookupName 控件名变量定义列表
        String name_lv_jc_one = null;
        //lookupName@ 控件名变量定义列表

        //@lookupExpr 控件id查找表达式
        ListView listView = ViewBindings.findChildViewById(view, id_lv_jc_one);
        //lookupExpr@ 控件id查找表达式

        //@idCheck 控件id判空错误处理
        if (listView == null) {
            // The resource name is looked up only on this failure path, so a successful bind does
            // no name lookup.
            name_lv_jc_one = view.getResources().getResourceName(id_lv_jc_one);

            throw new NullPointerException("Missing required view with ID: " + name_lv_jc_one);
        }
        //idCheck@ 控件id判空错误处理


        //@return 返回值创建表达式
        return new SeljcBinding(
                (LinearLayout) view
                //@returnPara 返回值创建参数列表
                , listView
                //returnPara@ 返回值创建参数列表
        );
        //return@ 返回值创建表达式
    }

    /**
     * Passes no parent, so LayoutInflater ignores the root's layout_ attributes, and the view
     * comes back unattached.
     */
    @NonNull
    public static SeljcBinding inflate(@NonNull LayoutInflater inflater) {
        //@inflate 需要inflate参数的初始化表达式
        SeljcBinding binding = null;

        ViewGroup viewGroup = null;
        boolean attachToViewGroup = false;

        binding = inflate(inflater, viewGroup, attachToViewGroup);
        //inflate@ 需要inflate参数的初始化表达式

        //@returnInflate inflate返回值表达式
        return binding;
        //returinflate@ inflate返回值表达式
    }

    @NonNull
    public static SeljcBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot)
    {
        //@valInflate 需要inflate时变量定义
        SeljcBinding binding = null;

        //valInflate@ 需要inflate时变量定义

        int id = R2.layout.activity_seljc_one;
        // Always inflates detached and uses root only for layout params. Attaching is done
        // separately below, so bind always gets the inflated layout root itself.
        View view = inflater.inflate(id, root, false);
        if (attachToRoot) {
            // If attachToRoot is true, root must not be null, or this throws NullPointerException.
            root.addView(view);
        }
        binding = bind(view);


        //@returnInflate inflate返回值表达式
        return binding;
        //returinflate@ inflate返回值表达式
    }
}
