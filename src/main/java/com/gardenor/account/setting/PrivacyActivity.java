/*
 * Shows the privacy agreements and a consent switch. initView observes PrivacyViewModel's
 * agreement config and then starts its load. Each delivered config adds one tappable row per
 * agreement, each followed by a divider. Tapping a row opens that agreement's URL in a web page
 * and logs click and page-view events tagged with the row's 1-based position. The switch starts
 * from AppState.privacyAgreed. Turning it off raises a dialog that either turns it back on or
 * posts a RemindEvent of type 2 on the default EventBus. loadData does nothing, so all loading
 * starts from initView.
 */
package com.gardenor.account.setting;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.account.R;
import com.gardenor.account.R2;
import com.gardenor.account.setting.viewmodel.PrivacyViewModel;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.account.bean.UserAgreementConfigBean;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import java.util.List;

import app.classroom.AppState;
import app.http.RemindEvent;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/account/Privacy")
public class PrivacyActivity extends BaseActivity {

    @BindView(R2.id.ll_whole)
    LinearLayout llWhole;

    @Override
    public void loadData() {
    }

    /**
     * Returns null when the title is null, and the caller then adds neither the row nor its
     * divider.
     */
    private View getItem(String title, final String url, int type) {
        if (null == title) {
            return null;
        }

        View root = LayoutInflater.from(getApplicationContext()).inflate(R.layout.v_privacy_item, llWhole, false);
        TextView textView = (TextView) root.findViewById(R.id.tv_name);
        textView.setText(title);
        // type is the row's 1-based position, so tapping the third agreement logs policy_id "3"
        // for both events.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouterUtil.openWebPage(PrivacyActivity.this, url, null);
                DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_PRIVACY_POLICY",
                        Pair.create("policy_id", type + ""));
                DataCollect.onPvEvent(AppInfoUtils.getAppContext(), "PG_PRIVACY_POLICY_DETAILS",
                        Pair.create("policy_id", type + ""));
            }
        });

        return root;
    }

    protected final <T extends ViewModel> T createStateless(Class<T> clazz) {
        // A ViewModelProvider scoped to this activity returns the same instance for a given class
        // while the activity's store lives, including across configuration changes.
        return new ViewModelProvider(this).get(clazz);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        DataCollect.onPvEvent(AppInfoUtils.getAppContext(), "PG_PRIVACY_POLICY");
    }

    @Override
    public void initView(@Nullable View view) {
        ButterKnife.bind(this);
        initTitle("隐私协议");

        PrivacyViewModel privacyViewModel = createStateless(PrivacyViewModel.class);
        privacyViewModel.getUserAgreementConfig().observe(this, new Observer<UserAgreementConfigBean>() {
            @Override
            public void onChanged(UserAgreementConfigBean userAgreementConfigBean) {
                // A null config adds nothing, and the checks below also skip any config that lacks
                // the agreement list at any level.
                if (null == userAgreementConfigBean) {
                    return;
                }
                if (userAgreementConfigBean.getUserAgreement() != null &&
                        userAgreementConfigBean.getUserAgreement().getUserCenter() != null &&
                        userAgreementConfigBean.getUserAgreement().getUserCenter().getAgreement() != null) {
                    List<UserAgreementConfigBean.Agreement> list =
                            userAgreementConfigBean.getUserAgreement().getUserCenter().getAgreement();
                    // Rows are appended without clearing llWhole, so every delivery adds its rows
                    // after whatever is already shown.
                    for (int i = 0; i < list.size(); i++) {
                        UserAgreementConfigBean.Agreement agreement = list.get(i);
                        View view = getItem(agreement.getTitle(), agreement.getUrl(), i + 1);
                        if (null != view) {
                            llWhole.addView(view);

                            View divider = LayoutInflater.from(getApplicationContext())
                                    .inflate(R.layout.v_divider, llWhole, false);
                            // Each divider follows its row, so the list ends with a divider.
                            llWhole.addView(divider);
                        }
                    }
                }
            }
        });
        privacyViewModel.loadUserAgreementConfig();

        SwitchView sbItem = (SwitchView) findViewById(R.id.sb_item);
        // The switch only takes AppState.privacyAgreed as its starting state; this class never
        // writes that flag back.
        sbItem.setOpened(AppState.privacyAgreed);
        sbItem.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
            }

            @Override
            public void toggleToOff(final SwitchView view) {
                // The switch turns off at once, before the user answers the dialog, and stays off
                // unless they agree.
                view.toggleSwitch(false);
                final TalkAlertDialog dialog = new TalkAlertDialog(PrivacyActivity.this, R.style.dialog_untran);
                // The dialog is set not cancelable, including on an outside touch, so the user
                // must choose one of the two buttons.
                dialog.withTitle("温馨提示")
                        .withMessage("同意协议才能继续学习")
                        .withEffect(Effectstype.FadeIn)
                        .isCancelableOnTouchOutside(false)
                        .isCancelable(false)
                        .withButton1Text("同意")
                        .setButton1Click(v -> onAgreeClick(view, dialog, v))
                        .withButton2Text("不同意")
                        .setButton2Click(v -> onDisagreeClick(dialog, v)).show();
            }

            private void onAgreeClick(SwitchView view, TalkAlertDialog dialog, View v) {
                // Agreeing puts the switch back to the on state the user just left.
                view.toggleSwitch(true);
                dialog.dismiss();
            }

            private void onDisagreeClick(TalkAlertDialog dialog, View v) {
                dialog.dismiss();
                // Disagreeing leaves the switch off and broadcasts a RemindEvent of type 2 for
                // EventBus subscribers to handle.
                RemindEvent event = new RemindEvent("");
                event.type = 2;
                EventBus.getDefault().post(event);
            }
        });
    }
}
