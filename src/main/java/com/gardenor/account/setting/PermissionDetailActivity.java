/*
 * Shows the explanation for one permission type as a stack of text blocks. ARouter injects the
 * "type" extra into mType, which picks the page title and the data PermissionViewModel loads.
 * initView creates the view model and observes permissionDescs. loadData, which needs that view
 * model, checks the network, shows the loading page and asks for the data. Each element of the
 * observed list is one block: getItemView turns it into a LinearLayout of styled TextViews and
 * appends it to llWhole. Block 1 also gets a button to the app's system settings, block 2 gets a
 * privacy-agreement link, and getBottomMargin sets the spacing by block and line index.
 */
package com.gardenor.account.setting;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.account.R2;
import com.gardenor.account.bean.PermissionDetailResp;
import com.gardenor.account.setting.viewmodel.PermissionViewModel;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;

import java.util.List;

/**
 * 权限申请详情页
 *
 */
@Route(path = "/account/PermissionDetail")
public class PermissionDetailActivity extends AbsLifecycleActivity {
    /**
     * Stays 0 until ARouter.inject runs in initView.
     */
    @Autowired(name = "type")
    int mType;//权限类型

    /**
     * Assigned by PermissionDetailActivity_ViewBinding when ButterKnife.bind runs.
     */
    @BindView(R2.id.ll_whole)
    LinearLayout llWhole;

    private LayoutInflater mInflater;
    private PermissionViewModel mPermissionVM;


    @Override
    public int getLayoutId() {
        return R2.layout.activity_permission_detail;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(@Nullable View mainView) {
        ButterKnife.bind(this);
        // Injection must come before initTitle, which reads mType.
        ARouter.getInstance().inject(this);
        initTitle(PermissionUtils.getPermissionTitle(mType));
        mPermissionVM = createStateful(PermissionViewModel.class);
        mInflater = LayoutInflater.from(this);
        // Each emission hides the loading page, then appends one view per non-empty block in list
        // order; a null list adds nothing.
        mPermissionVM.permissionDescs.observe(this, list -> {
            hidePageLoading();
            int size = list == null ? 0 : list.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    // Each list element is treated as one block, a list of DescBean lines; its
                    // index i picks the block's extra control and margins.
                    View childView = getItemView((List<PermissionDetailResp.DescBean>) list.get(i), i);
                    if (childView != null && llWhole != null) {
                        llWhole.addView(childView);
                    }
                }
            }
        });
    }

    /**
     * 子view item
     *
     * @param itemDescBeans item bean
     * @param index         index
     * @return view
     */
    private View getItemView(List<PermissionDetailResp.DescBean> itemDescBeans, int index) {
        // An empty or null block yields null, and the observer skips it.
        int size = itemDescBeans == null ? 0 : itemDescBeans.size();
        if (size <= 0) {
            return null;
        }
        // Inflated with llWhole only for layout params and not attached; the observer adds it.
        LinearLayout llContent = (LinearLayout) mInflater.inflate(R2.layout.v_permission_detail_item, llWhole, false);

        for (int i = 0; i < size; i++) {
            PermissionDetailResp.DescBean descBean = itemDescBeans.get(i);
            // Skipped lines still use their original index for margins, so line i always gets the
            // margin for position i.
            if (descBean == null || TextUtils.isEmpty(descBean.getContent())) {
                continue;
            }
            int bottomMargin = getBottomMargin(index, i);
            addTextViewWithStyle(llContent, descBean.getStyle(), descBean.getContent(), bottomMargin);
        }

        //第二个块增加按钮
        if (index == 1) {
            //跳去手机系统设置
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The line count is used as the button's index. Block 1 with 3 lines gives 32 dp, and
            // with 4 lines gives 0 dp.
            lp.bottomMargin = getBottomMargin(index, size);
            lp.leftMargin = DensityUtils2.dp2px(16);
            View btn = getBtn(llContent);
            // Uses the application context, which is enough to open the system settings for this
            // app.
            btn.setOnClickListener(view -> AppExitUtil.openAppSettings(getApplicationContext()));
            if (llContent != null) {
                llContent.addView(btn, lp);
            }
        } else if (index == 2) {
            //阅读隐私协议
            View readAgreeView = mInflater.inflate(R2.layout.v_read_agreement, llContent, false);
            readAgreeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the privacy page through PageRouterUtil, using this activity as
                    // context.
                    PageRouterUtil.openPrivacyActivity(PermissionDetailActivity.this);
                }
            });
            llContent.addView(readAgreeView);
        }
        return llContent;
    }

    private View getBtn(ViewGroup parentView) {
        return mInflater.inflate(R2.layout.btn_go_setting, parentView, false);
    }

    private void addTextViewWithStyle(LinearLayout parentView, int style, String text, int paddingB) {
        if (parentView == null) {
            return;
        }
        TextView childTextView = new TextView(this);
        // 1.4 is the default line spacing multiplier; subtitle and note styles change it to 1.5.
        childTextView.setLineSpacing(0, 1.4f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = DensityUtils2.dp2px(16);
        params.rightMargin = DensityUtils2.dp2px(16);

        // -1 means not set, so an unknown style keeps the TextView's default size and color. Sizes
        // are in sp because setTextSize(float) uses sp units.
        int textSize = -1, textColor = -1;
        switch (style) {
            case TextStyle.STYLE_TITLE:
                textSize = 18;
                childTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textColor = R2.color.color_1E1E1E;
                break;
            case TextStyle.STYLE_SUBTITLE:
                childTextView.setLineSpacing(0, 1.5f);
                textSize = 16;
                textColor = R2.color.color_666666;
                break;
            case TextStyle.STYLE_BODY:
                textSize = 14;
                textColor = R2.color.color_1E1E1E;
                break;
            case TextStyle.STYLE_NOTE:
                textSize = 14;
                textColor = R2.color.color_666666;
                childTextView.setLineSpacing(0, 1.5f);
                break;
            default:
                break;
        }
        params.bottomMargin = paddingB;
        if (textSize != -1) {
            childTextView.setTextSize(textSize);
        }
        if (textColor != -1) {
            // textColor holds a color resource id, which is resolved to the actual color here.
            childTextView.setTextColor(ResourcesCompat.getColor(getResources(), textColor, null));
        }
        childTextView.setText(text == null ? "" : text);
        parentView.addView(childTextView, params);
    }

    @Override
    public void loadData() {
        // When offline, the error page is shown and the view model is not called; onRetry runs
        // this check again.
        if (!NetworkUtils.isConnected(getApplicationContext())) {
            showPageErrorDefault();
            return;
        }
        showPageLoading();
        mPermissionVM.loadPermissionDetail(mType);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadData();
    }

    /**
     * 获取指定view的bottomMargin
     *
     * @param pIndex 父布局的索引
     * @param cIndex 子布局的索引
     * @return 对应parent索引和child索引的bottommargin
     */
    private int getBottomMargin(int pIndex, int cIndex) {
        // Values are in dp and converted to px on return. Block 0 uses 12, 16, 32; block 1 uses
        // 12, 12, 12, 32; block 2 uses 12, 24. Any other block or line gets 0.
        int m;
        switch (pIndex) {
            case 0:
                if (cIndex == 0) {
                    m = 12;
                } else if (cIndex == 1) {
                    m = 16;
                } else if (cIndex == 2) {
                    m = 32;
                } else {
                    m = 0;
                }
                break;

            case 1:
                if (cIndex == 0 || cIndex == 1 || cIndex == 2) {
                    m = 12;
                } else if (cIndex == 3) {
                    m = 32;
                } else {
                    m = 0;
                }
                break;

            case 2:
                if (cIndex == 0) {
                    m = 12;
                } else if (cIndex == 1) {
                    m = 24;
                } else {
                    m = 0;
                }
                break;

            default:
                m = 0;
                break;
        }
        return DensityUtils2.dp2px(m);
    }

    /**
     * The numbers are not in visual order (title 1, body 2, subtitle 3, note 4) and must match the
     * style values that DescBean carries.
     */
    private interface TextStyle {
        int STYLE_TITLE = 1;//标题 18号，黑色
        int STYLE_SUBTITLE = 3;//副标题 16号，灰色
        int STYLE_BODY = 2;//正文 14号，黑色
        int STYLE_NOTE = 4;//注 14号，灰色
    }

}
