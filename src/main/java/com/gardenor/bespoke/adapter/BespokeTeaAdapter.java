/*
 * Backs a list of bookable teachers with two row kinds, chosen per item from its view type: a hint
 * row (type 1) and a teacher row (type 0). getView inflates or reuses a row through a
 * TeaViewHolder, and bindTeacherItem fills in the avatar, name, stars, collected or recommended
 * tag, label chips and the first activity tag. A tap on the appoint button reaches onClick, then
 * onAppointClick, which checks purchase and trial state in AppState and SpUtils. That check ends
 * in a purchase or placement dialog, a toast, an optional tip dialog, or PreviewAppointActivtiy.
 * The public fields slotPrefix, tipMessage, showTipFlag and timeZoneId are set by the caller and
 * read only once a booking goes ahead; every other click goes to the listener from
 * setItemClickListener.
 */
package com.gardenor.bespoke.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.StarView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.bean.BespokeTeaItemBean;
import com.gardenor.kid.bean.BookTeaBean.TeacherLabel;
import com.gardenor.bespoke.ui.PreviewAppointActivtiy;
import com.gardenor.bespoke.util.BespokeUtils;

import res.R;
import app.classroom.AppState;

import java.util.Calendar;
import java.util.List;

/**
 * The adapter itself is the click listener for every appoint button and every hint layout it
 * inflates, so onClick tells them apart by view id.
 */
public class BespokeTeaAdapter extends BaseAdapter implements OnClickListener {
    private Activity activity;
    /**
     * Holds the dialog most recently built by showAlertDialog; its button handlers dismiss through
     * this field, so each new dialog replaces the reference.
     */
    protected TalkAlertDialog alertDialog;

    private List<BespokeTeaItemBean> teachers;
    /**
     * Joined with "_" and the slot code to form the single time_slot entry sent with the tip
     * events.
     */
    public String slotPrefix;
    /**
     * The tip dialog is shown only when showTipFlag equals "1" and this message is non-empty;
     * otherwise booking opens the preview screen directly.
     */
    public String tipMessage;
    public String showTipFlag;
    /**
     * Passed to BespokeUtils.getTimeSlotCode to get the slot code used in the tip events and the
     * layer-switch request.
     */
    public String timeZoneId;
    /**
     * Receives every click other than the appoint button; while it is null those clicks are
     * dropped.
     */
    private OnClickListener itemClickListener;

    /** Type 0:普通样式 1:欧美专享标志 */
    private int itemViewType(BespokeTeaItemBean items) {
        // Android adapters need this to be 0 or 1 here, because getViewTypeCount reports 2 and
        // getView only builds layouts for those two values.
        return items.getViewType();
    }

    /**
     * The list is kept by reference, so changes the caller makes to it show up after
     * notifyDataSetChanged without building a new adapter.
     */
    public BespokeTeaAdapter(Activity activity, List<BespokeTeaItemBean> items) {
        this.activity = activity;
        this.teachers = items;
    }

    /**
     * Only an isLight of exactly "false" gives the gray text and background; any other value, null
     * included, gives the blue highlighted style.
     */
    private static TextView createLabelView(Context mContext, TeacherLabel label) {
        TextView tv = new TextView(mContext);
        int paddingV = DensityUtils2.dp2px(2);
        int paddingH = DensityUtils2.dp2px(4);
        tv.setPadding(paddingH, paddingV, paddingH, paddingV);
        tv.setGravity(Gravity.CENTER);
        tv.setText(label.name);
        if (TextUtils.equals(label.isLight, "false")) {
            tv.setTextColor(0xff666666);
            tv.setBackgroundResource(R.drawable.book_calss_tag_bg_gray);
        } else {
            tv.setTextColor(0xff26B7FF);
            tv.setBackgroundResource(R.drawable.book_calss_tag_bg);
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        return tv;
    }

    /**
     * Shared with CollectTeaAdapter. Null or empty labels give a count of 0, which hides the
     * layout.
     */
    public static void fillLabels(Context mContext, List<TeacherLabel> labels, SequentialLayout tagsLayout) {
        final int tagCount = labels == null ? 0 : labels.size();
        if (tagCount <= 0) {
            tagsLayout.setVisibility(View.GONE);
            return;
        }
        tagsLayout.setVisibility(View.VISIBLE);
        // Rows are recycled, so the old chips must be removed first; without this, each bind would
        // append the new teacher's labels after the previous teacher's.
        tagsLayout.removeAllViews();
        tagsLayout.setSpacing(DensityUtils2.dp2px(4), DensityUtils2.dp2px(2));
        for (int i = 0; i < tagCount; i++) {
            TeacherLabel label = labels.get(i);
            tagsLayout.addView(createLabelView(mContext, label));
        }
    }

    /**
     * Warns the user, without blocking the booking, when the chosen slot is today and matches the
     * slot code for the default start time. appointTime must hold a "yyyy-MM-dd" date in its first
     * 10 characters and the slot code from index 11 on; a string shorter than 10 characters
     * throws.
     */
    private static void showCancelLimitToast(String appointTime, Context context) {
        final Calendar calendar = Calendar.getInstance();
        final int currentYear = calendar.get(Calendar.YEAR);
        final int currentMonth = calendar.get(Calendar.MONTH);
        final int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        String dateTime = appointTime.substring(0, 10);
        long time = System.currentTimeMillis();
        // If the date cannot be parsed, time keeps the current moment, so the date is then treated
        // as today and only the slot comparison decides.
        try {
            time = DateUtils.parseMillis(dateTime, "yyyy-MM-dd");
        } catch (Exception e) {
        }

        // Index 10 is the separator after the date, so the slot code is everything from index 11
        // to the end.
        String timeSlot = appointTime.substring(11);
        calendar.setTimeInMillis(time);
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_YEAR);

        // Year plus day-of-year already fix the calendar day; the date is compared against the
        // values captured before the calendar was moved.
        if (year == currentYear && month == currentMonth && day == currentDay) {
            String defaultTimeSlot = BespokeUtils.getDefaultStartTime();
            String showTimeSlot = BespokeUtils.getTimeSlotCode(defaultTimeSlot);
            // The toast says a lesson within one hour cannot be cancelled; onAppointClick still
            // goes on to the dialog or preview afterwards.
            if (showTimeSlot.equals(timeSlot)) {
                PromptManager.showToast(context.getApplicationContext(), "您预约的1小时以内的课程不能取消，请开始准备上课吧！");
            }
        }
    }

    private void bindTeacherItem(BespokeTeaItemBean item, TeaViewHolder holder, int position) {
        // The bean rides on the button so onClick can recover which teacher was tapped from the
        // view alone; the tag is rewritten on each bind, so recycled rows stay correct.
        holder.appointButton.setTag(item);

        holder.avatarView.loadImage(item.getPic(), R.drawable.tea);
        holder.nameView.setText(item.getRealName());
        holder.ageView.setText(item.getTeaAge());

        // An unparseable star value counts as 0.0. The total is the ceiling and the filled count
        // the floor, so 4.5 gives 5 total and 4 filled, while 4.0 gives 4 and 4; zero or below
        // hides the stars.
        double rating = BespokeUtils.roundToHalfHour(ParseUtils.parseDoubleOr(item.getStar(), 0.0d));
        if (rating <= 0) {
            holder.starView.setVisibility(View.GONE);
        } else {
            holder.starView.setVisibility(View.VISIBLE);
            holder.starView.setTotalStar(Math.ceil(rating));
            holder.starView.setCurrentStar(Math.floor(rating));
        }

        if (TextUtils.equals(item.isCollected, "1")) {
            // 收藏了老师就不能也同时是推荐老师
            holder.recommendTag.setVisibility(View.GONE);
            holder.collectedTag.setVisibility(View.VISIBLE);
        } else {
            // Each branch sets both tags explicitly, so a recycled row never keeps the previous
            // teacher's tag.
            holder.collectedTag.setVisibility(View.GONE);
            if (item.isRecommended) {
                holder.recommendTag.setVisibility(View.VISIBLE);
            } else {
                holder.recommendTag.setVisibility(View.GONE);
            }
        }

        fillLabels(activity, item.labels, holder.tagsLayout);
        // Only the first activity entry is shown; a null list, an empty list or a null first entry
        // hides the activity tag.
        if (item.activity == null || item.activity.isEmpty() || item.activity.get(0) == null) {
            holder.activityTagLayout.setVisibility(View.GONE);
        } else {
            holder.activityTagLayout.setVisibility(View.VISIBLE);
            holder.activityTagView.setText(item.activity.get(0).activityShortName);
        }
    }

    /**
     * Checks run in order, and the first that matches ends the flow. A free user is offered
     * purchase only when isAllowBuy is "y", otherwise nothing happens. A user with no stored trial
     * gets a toast. In buy mode without AppState.isTrail the user gets the placement dialog.
     * Everyone else books.
     */
    private void onAppointClick(BespokeTeaItemBean item) {

        if (AppState.hasFlagBitOne() && "free".equals(AppState.userIsBuy)) {
            if (TextUtils.equals(AppState.isAllowBuy, "y")) {
                showTipDialog("购买后即可预约啦！", "购买", "再看看");
            }
        } else {
            // A missing stored value defaults to "n", so a user with nothing saved is treated as
            // not having done a trial lesson.
            String isTrail = SpUtils.getString("UserInfo", "UserisTrail", "n");
            // Reached when the flag-bit check failed; a user still marked "free" gets the same
            // purchase prompt as above.
            if (TextUtils.equals(AppState.userIsBuy, "free")) {
                if (TextUtils.equals(AppState.isAllowBuy, "y")) {
                    showTipDialog("购买后即可预约啦！", "购买", "再看看");
                }

            } else {
                if (TextUtils.equals(isTrail, "n")) {
                    PromptManager.showToast(activity, "请完成一节体验课，体验课确定英语级别后可正常约课");
                } else {
                    // The placement dialog's positive button tests this same condition in
                    // showAlertDialog, so it opens the test course rather than the purchase page.
                    if (AppState.isBuyMode() && !AppState.isTrail) {
                        showTipDialog("您需要先上完定级课才可以预约哦！", "去约课", "再看看");
                        return;
                    }
                    // 预约按钮
                    String ac_type = "n";
                    // Only an isAc of "1" marks the teacher as supporting it; any other value,
                    // null included, sends "n".
                    if (TextUtils.equals(item.isAc, "1")) {
                        ac_type = "y";
                    }
                    showCancelLimitToast(item.getAppointTime(), activity);
                    String timeZoneId = this.timeZoneId;
                    // Example: slotPrefix "A" and a slot code "3" give a time_slot of ["A_3"]. The
                    // page event is sent before the dialog is shown, whatever the user then picks.
                    if (TextUtils.equals("1", showTipFlag) && !TextUtils.isEmpty(tipMessage)) {
                        String showType = BespokeUtils.getTimeSlotCode(timeZoneId);
                        JSONObject jsonObject = new JSONObject();
                        JSONArray timeArray = new JSONArray();
                        timeArray.add(slotPrefix + "_" + showType);
                        jsonObject.put("time_slot", timeArray);
                        jsonObject.put("tid", item.getTeaId());
                        DataCollect.onPvEvent(AppInfoUtils.getAppContext(), "PG_IDENTIFICATION", jsonObject.toJSONString());

                        TalkJuniorDialog dialog = new TalkJuniorDialog(activity);
                        // Lambdas can only capture effectively final locals, so the array and
                        // ac_type are pinned here for the confirm handler.
                        JSONArray finalTimeArray = timeArray;
                        final String jumpType = ac_type;
                        dialog.withMessage(tipMessage).setRemindCheck("不再提醒")
                              .setPositiveButton("确认", view -> {
                                  dialog.dismiss();
                                  final BespokeTeaItemBean bean = item;
                                  uploadLayerSwitch(dialog.isCheckSelected() ? 1 : 0, showType, bean.getTeaId(), finalTimeArray);
                                  openPreviewAppoint(bean, jumpType);
                              })
                              .setNegativeButton("取消", view -> {
                                  dialog.dismiss();
                              });
                        dialog.show();

                    } else {
                        // 跳转
                        openPreviewAppoint(item, ac_type);
                    }

                }
            }
        }
    }

    /**
     * Static so it needs no adapter instance; it sends the slot and no_remind flag to the
     * layer-switch endpoint, then logs the CK_IDENTIFICATION click event.
     */
    public static void uploadLayerSwitch(int isCheck, String showType, String teacherId, JSONArray timeField) {
        //请求服务器
        String dialogUrl = ApiConfig.baseUrl + "/Regular/setLayerSwitch";
        // The request runs with a null callback, and nothing here reads the response, so the
        // tracking event below is sent whether or not the request succeeds.
        FormRequest request = HttpClient.createRequest(dialogUrl);
        ((FormRequest) ((FormRequest) request.addParam("slot", showType)).addParam("no_remind", isCheck)).execute(null);
        //发送埋点
        JSONObject jsonObject = new JSONObject();
        if (timeField != null) {
            jsonObject.put("time_slot", timeField);
        }
        // Only 1 yields true; any other isCheck value is logged as false. time_slot and tid are
        // left out of the event when they are null.
        jsonObject.put("nomoreShow", isCheck == 1);
        if (teacherId != null) {
            jsonObject.put("tid", teacherId);
        }
        DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_IDENTIFICATION", jsonObject.toJSONString());
    }

    /**
     * 体验课未领取 弹框提醒
     */
    public static void showFreeTrialDialog(final Activity activity) {
        // Returns quietly for a null or finishing activity, so no dialog is built for a window
        // that is going away.
        if (activity == null) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }
        final TalkAlertDialog summit = new TalkAlertDialog(activity, R.style.dialog_untran);

        Effectstype etype = Effectstype.FadeIn;
        summit.withTitle("温馨提示")
              .withMessage("您还有一节外教体验课没有领取，完成体验课后才能预约付费课！")
              .withDuration(500)
              .withEffect(etype)
              .withButton1Text("立即领取")
              .withButton2Text("我再看看")
              .setButton1Click(new OnClickListener() {

                  @Override
                  public void onClick(View arg0) {
                      // The first button opens the test course before dismissing; the second only
                      // dismisses.
                      PageRouterUtil.openTestCourseCustom(arg0.getContext(), false, "");
                      summit.dismiss();
                  }
              })
              .setButton2Click(new OnClickListener() {

                  @Override
                  public void onClick(View arg0) {
                      summit.dismiss();
                  }
              })
              .show();

    }

    /**
     * 打开预约确认界面
     */
    private void openPreviewAppoint(BespokeTeaItemBean item, String ac_support) {
        // The extras carry the teacher type, id, the "y"/"n" support flag and the raw appointTime
        // string; key_which_from is always 0 from this list.
        Intent intent = new Intent(activity, PreviewAppointActivtiy.class);
        intent.putExtra("key_tea_type", item.getType());
        intent.putExtra("key_teacher_id", item.getTeaId());
        intent.putExtra("key_teacher_ac_support", ac_support);
        intent.putExtra("key_time_list", item.getAppointTime());
        intent.putExtra("key_which_from", 0);

        // The type is compared ignoring case; any type other than "ea" or "ph", null included,
        // adds no "from" extra.
        if ("ea".equalsIgnoreCase(item.getType())) {
            intent.putExtra("from", "EA");
        } else if ("ph".equalsIgnoreCase(item.getType())) {
            intent.putExtra("from", "SEARCH");
        }
        activity.startActivity(intent);
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list rather than failing.
        return teachers == null ? 0 : teachers.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only for a null list; a position outside a non-null list throws from
        // List.get.
        return teachers == null ? null : teachers.get(position);
    }

    @Override
    public long getItemId(int id) {
        // The id is the position itself, so ids are not stable across list changes.
        return id;
    }

    @Override
    public int getItemViewType(int position) {
        // There is no null check here; ListView only asks for positions below getCount, which is 0
        // for a null list.
        BespokeTeaItemBean item = teachers.get(position);
        return itemViewType(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BespokeTeaItemBean item = teachers.get(position);
        int type = itemViewType(item);

        TeaViewHolder viewHolder;
        View rowView = convertView;
        if (rowView == null) {
            viewHolder = new TeaViewHolder();

            if (type == 1) {
                rowView = activity.getLayoutInflater().inflate(R.layout.item_bookclass_oumei_hint, parent, false);
                viewHolder.oumeiHintView = (TextView)rowView.findViewById(R.id.oumei_hint_text);
                // The hint layout's id is not the appoint button's, so its clicks are forwarded to
                // itemClickListener.
                rowView.findViewById(R.id.oumei_hint_layout).setOnClickListener(this);
                viewHolder.oumeiHintView.setText(item.getOumeiHintText());
            } else if (type == 0) {
                rowView = activity.getLayoutInflater().inflate(R.layout.item_teacher_list, parent, false);
                viewHolder.tealine = rowView.findViewById(R.id.tab_bookClass_tea_line);
                //头像
                viewHolder.avatarView = (WebImageView)rowView.findViewById(R.id.iv_bookClass_img);
                viewHolder.collectedTag = rowView.findViewById(R.id.iv_bookClass_imgtag);
                viewHolder.recommendTag = rowView.findViewById(R.id.iv_bookClass_imgtag_recommend);

                //老师姓名
                viewHolder.nameView = (TextView)rowView.findViewById(R.id.tv_bookClass_name);
                viewHolder.ageView = (TextView)rowView.findViewById(R.id.tv_tea_age);
                //分数
                viewHolder.scoreView = (TextView)rowView.findViewById(R.id.tv_bookClass_score);
                //营销图片
                viewHolder.activityTagLayout = (RelativeLayout)rowView.findViewById(R.id.rl_activity_tag);
                viewHolder.activityTagView = (TextView)rowView.findViewById(R.id.tv_activity_tag);
                //星星评分
                viewHolder.starView = (StarView)rowView.findViewById(R.id.iv_bookClass_star);
                //预约
                viewHolder.appointButton = (TextView)rowView.findViewById(R.id.tv_bookClass_yuyue);
                viewHolder.appointButton.setOnClickListener(this);

                viewHolder.tagsLayout = (SequentialLayout)rowView.findViewById(R.id.book_class_tags);
            }
            // The holder is stored on the row so later binds skip the findViewById calls.
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (TeaViewHolder)rowView.getTag();
        }

        // Type 1 rows only rebind their hint text.
        if (type == 1) {
            viewHolder.oumeiHintView.setText(item.getOumeiHintText());
            return rowView;
        }
        // Teacher rows are fully rebound on every call, because a recycled row still shows the
        // previous teacher.
        if (type == 0) {
            bindTeacherItem(item, viewHolder, position);
        }

        return rowView;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover both values returned by itemViewType; ListView keeps a separate recycle pool
        // for each.
        return 2;
    }

    public void setItemClickListener(OnClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    /**
     * Adds a fixed title. The positive button's action is chosen inside showAlertDialog from
     * AppState, not from positiveStr.
     */
    protected void showTipDialog(String msg, String positiveStr, String negative) {
        showAlertDialog(msg, positiveStr, negative, "温馨提示");
    }

    /**
     * Hint rows fill only oumeiHintView; teacher rows fill every other field and leave
     * oumeiHintView null.
     */
    private static class TeaViewHolder {
        View tealine;
        WebImageView avatarView;
        View collectedTag;
        View recommendTag;
        TextView nameView;
        TextView ageView;
        TextView scoreView;
        RelativeLayout activityTagLayout;
        TextView activityTagView;
        StarView starView;
        TextView appointButton;
        TextView oumeiHintView;
        SequentialLayout tagsLayout;
    }

    @Override
    public void onClick(View view) {
        // Only appoint buttons carry this id, and bindTeacherItem retags them on every bind, so
        // the cast always yields the bean of the row on screen.
        if (view.getId() == R.id.tv_bookClass_yuyue) {
            // 预约按钮
            onAppointClick((BespokeTeaItemBean)view.getTag());
        } else {
            // 其他点击交给外部处理
            if (itemClickListener != null) {
                itemClickListener.onClick(view);
            }
        }
    }

    /**
     * Falls back to the application context when no activity was given. A new dialog is built on
     * every call and stored in alertDialog. It cannot be dismissed by a touch outside, so the user
     * must press a button.
     */
    protected void showAlertDialog(String msg, String positiveStr, String negative, String title) {
        Context context = this.activity;
        if (context == null) {
            context = AppInfoUtils.getAppContext();
        }
        alertDialog = new TalkAlertDialog(context, R.style.dialog_untran);
        alertDialog.withTitle(title)
                   .withTitleColor("#020202")
                   .withMessage(msg)
                   .withMessageColor("#000000")
                   .withEffect(Effectstype.FadeIn)
                   .isCancelableOnTouchOutside(false)
                   .withButton1Text(positiveStr)
                   .setButton1Click(new OnClickListener() {
                       public void onClick(View v) {
                           // 购买需要完成定级课
                           if (AppState.isBuyMode() && !AppState.isTrail) {
                               PageRouterUtil.openTestCourseCustom(v.getContext(), false, "");

                           } else {
                               BespokeUtils.openPurchasePage(activity);
                           }
                           if (alertDialog != null) {
                               alertDialog.dismiss();
                           }
                       }
                   });
        // The second button is added only for a non-empty label, so a null or empty negative
        // leaves a single-button dialog.
        if (!TextUtils.isEmpty(negative)) {
            alertDialog.withButton2Text(negative)
                       .setButton2Click(new OnClickListener() {

                           public void onClick(View v) {
                               if (alertDialog != null) {
                                   alertDialog.dismiss();
                               }
                           }
                       });
        }
        alertDialog.show();
    }

}
