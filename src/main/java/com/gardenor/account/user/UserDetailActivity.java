/*
 * Shows a class member's profile: initData reads a member id and class id from the launching
 * intent, runs LoadMemberInfoTask with the tag 1001, and onPostExecute fills the avatar, name,
 * level, progress, gender, birthday and constellation rows from the returned ClassMemberInfoBean.
 * Only when the member id equals AppState.userId do the avatar, name, birthday and gender become
 * clickable. The avatar goes through AvatarPicker's album or camera step, then a UCrop crop, then
 * compress-and-upload, whose result comes back through onSuc or onFail. The name opens
 * UpdateEnNickActivity for a result, and birthday and gender open popups. The camera file path
 * survives recreation through onSaveInstanceState and onCreate, so a camera result can still be
 * cropped.
 */
package com.gardenor.account.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.account.R2;
import com.gardenor.kid.bean.ClassMemberInfoBean;
import com.gardenor.account.setting.UpdateEnNickActivity;
import com.gardenor.account.setting.tasks.LoadMemberInfoTask;
import com.gardenor.account.user.dialog.BirthdaySelPop;
import com.gardenor.account.user.dialog.SexSelPop;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AvatarPicker;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.UserCacheDao;
import com.gardenor.basiclib.common.utils.UserInfoUtil;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.kid.view.LevelViewNew;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import app.classroom.AppState;

/**
 * 个人资料界面
 */
public class UserDetailActivity extends AbsBaseActivity implements View.OnClickListener,
        BaseAsyncTask.OnPostExecuteListener, AvatarPicker.AvatarCallback {
    private static final String TAG = UserDetailActivity.class.getSimpleName();
    /**
     * Request codes matched in onActivityResult, in the same switch as AvatarPicker's and UCrop's
     * codes, so each value must differ from those.
     */
    public static final int GENDER_REQUEST_CODE = 10001;
    public static final int NICK_REQUEST_CODE = 10002;
    public static final int BIRTH_REQUEST_CODE = 10003;
    public static final int EN_NICK_REQUEST_CODE = 10004;
    /**
     * REQUEST_PARAMETERS carries the current name to UpdateEnNickActivity. RESULLT_PARAMETERS is
     * the key read from every returned intent for the gender, birthday and English-name results.
     */
    public static final String REQUEST_PARAMETERS = "requestparameters";
    public static final String RESULLT_PARAMETERS = "resultparameters";
    /**
     * Start as "" and are reset to "" when the extras hold null, so the query and the own-profile
     * comparison never get null.
     */
    private String mClassId = "";
    private String mMemberId = "";
    private WebImageView mIvUserImg;
    private TextView mTvName;
    private TextView mTvLevel;

    private TextView mTvSex;
    private TextView mTvBirth;
    private TextView mTvId;

    /**
     * Row containers whose visibility hideSepareteLine reads, bottom-up, to decide which separator
     * line to hide.
     */
    private View mLayoutLevel;
    private View mLayoutBirthday;
    private View mLayoutGender;

    private View mLayoutXz;
    private View mLayoutLevelView;


    /**
     * Separator lines; only hideSepareteLine touches them, and it only ever hides one.
     */
    private View mLineXz;
    private View mLineDone;
    private View mLineLevel;
    private View mLineBirth;
    private View mLineSex;


    /**
     * Arrow hints, made visible only when viewing the user's own profile.
     */
    private ImageView mBirthRight;
    private ImageView mGenderRight;

    private ImageLoader mImageLoader;

    /**
     * Bundle key under which the camera image path is saved and restored.
     */
    private static final String PATH = "path";
    /**
     * Created in onCreate before super.onCreate runs.
     */
    private AvatarPicker myAvatarManager = null;
    /**
     * Camera path restored from saved state; used once by the REQUEST_CAMERA result, then cleared.
     */
    private String mLastCameraPath = "";
    /**
     * Null until the load task returns. Name and avatar changes are copied into it only when it is
     * non-null.
     */
    private ClassMemberInfoBean memberInfoBean = null;
    /**
     * The gender popup is created once and reused. The birthday popup is rebuilt on every click.
     */
    private SexSelPop mSexSelPop;
    private BirthdaySelPop mBirthdaySelPop;
    private TextView mTvXz;
    private TextView mTvDoneText;
    private LevelViewNew mDoneProgress;

    @Override
    public void setLayout() {
        setContentView(initLayout(R2.layout.activity_user_detail));
    }

    @Override
    public void init() {
        super.init();
        // Back icon on the left, no right-hand text.
        initTitle(getResources().getDrawable(R2.drawable.ic_back_black), "个人资料", "");

        mIvUserImg = (WebImageView) findViewById(R2.id.user_img);
        mTvLevel = (TextView) findViewById(R2.id.tv_level);
        mTvId = (TextView) findViewById(R2.id.tv_userid);
        mTvName = (TextView) findViewById(R2.id.tv_user_name);

        mDoneProgress = (LevelViewNew) findViewById(R2.id.tv_done);

        mTvSex = (TextView) findViewById(R2.id.tv_sex);
        mTvBirth = (TextView) findViewById(R2.id.tv_birth);
        mTvXz = (TextView) findViewById(R2.id.tv_xz);

        mLayoutLevelView = findViewById(R2.id.layout_level_view);

        mLayoutGender = findViewById(R2.id.layout_gender);
        mLayoutXz = findViewById(R2.id.layout_xz);
        mLayoutBirthday = findViewById(R2.id.layout_birthday);

        mLayoutLevel = findViewById(R2.id.layout_level);
        mLineLevel = findViewById(R2.id.line_level);
        mLineDone = findViewById(R2.id.line_done);
        mLineSex = findViewById(R2.id.line_sex);
        mLineBirth = findViewById(R2.id.line_birth);
        mLineXz = findViewById(R2.id.line_xz);

        mBirthRight = (ImageView) findViewById(R2.id.birth_right);
        mGenderRight = (ImageView) findViewById(R2.id.gender_right);

        mTvDoneText = (TextView) findViewById(R2.id.tv_done_text);
        mImageLoader = ImageLoader.getInstance();
    }

    /**
     * Extra keys read in initData. Both are optional.
     */
    public static final String KEY_USERDETAIL_USERID = "userId";// 用户id
    public static final String KEY_USERDETAIL_CLASSID = "classId";// 班级id

    @Override
    public void initData() {
        super.initData();
        // With no extras, both ids stay "" and the task still runs, and no row is made editable.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mMemberId = bundle.getString(KEY_USERDETAIL_USERID);
            mClassId = bundle.getString(KEY_USERDETAIL_CLASSID);
            if (mMemberId == null)
                mMemberId = "";
            if (mClassId == null)
                mClassId = "";
            // Only the user's own profile is editable. For any other member no click listeners or
            // arrows are set, so the screen is read-only.
            if (TextUtils.equals(mMemberId, AppState.userId)) {
                mIvUserImg.setOnClickListener(this);
                mTvName.setOnClickListener(this);
                mLayoutBirthday.setOnClickListener(this);
                mLayoutGender.setOnClickListener(this);

                mBirthRight.setVisibility(View.VISIBLE);
                mGenderRight.setVisibility(View.VISIBLE);
            }
        }
        // Stopped in onPostExecute once the result for tag 1001 arrives.
        startLoadingAnim();
        queryUserInfo(mClassId, mMemberId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        myAvatarManager = new AvatarPicker(this, false);
        super.onCreate(savedInstanceState);
        // Restores the path written under PATH, so a camera result delivered after recreation
        // still finds its file.
        if (savedInstanceState != null) {
            mLastCameraPath = savedInstanceState.getString(PATH);
        }
    }

    private void queryUserInfo(String classId, String id) {
        // The activity is both context and listener. 1001 is the tag onPostExecute checks before
        // casting the result.
        LoadMemberInfoTask task = new LoadMemberInfoTask(this, this, 1001);
        task.classId = classId;
        task.memberId = id;
        task.execute();
    }

    @Override
    public void onPostExecute(Object result, int what) {
        // No view work once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // The dialog is dismissed for any tag, before the tag check.
        dismiss(mDialog);
        if (what == 1001) {
            stopLoadingAnim();
            // The result must be a ClassMemberInfoBean or null. When it is null, only the loading
            // animation is stopped and the rows keep their layout defaults.
            memberInfoBean = (ClassMemberInfoBean) result;
            if (memberInfoBean != null) {
                // A row with an empty value is hidden. For the own profile, fillData shows these
                // rows again so they can be filled in.
                if (!TextUtils.isEmpty(memberInfoBean.gender)) {
                    mTvSex.setText(memberInfoBean.gender);
                    mLayoutGender.setVisibility(View.VISIBLE);
                } else {
                    mLayoutGender.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(memberInfoBean.birthday)) {
                    mTvBirth.setText(UserInfoUtil.formatBirthday(memberInfoBean.birthday));
                    mLayoutBirthday.setVisibility(View.VISIBLE);
                } else {
                    mLayoutBirthday.setVisibility(View.GONE);
                    mLayoutXz.setVisibility(View.GONE);
                }
                // Constellation visibility is decided by constell alone, which overrides the hide
                // done in the empty-birthday branch above.
                if (!TextUtils.isEmpty(memberInfoBean.constell)) {
                    mTvXz.setText(memberInfoBean.constell);
                    mLayoutXz.setVisibility(View.VISIBLE);
                } else {
                    mLayoutXz.setVisibility(View.GONE);
                }
                // fillData must run before hideSepareteLine, because it can make rows visible and
                // the line choice reads their final visibility.
                fillData();
                hideSepareteLine();
            }
        }
    }

    /**
     * 填充数据
     */
    private void fillData() {
        mLayoutLevel.setVisibility(View.VISIBLE);
        // Level mapping: below -1 shows 未评测, exactly -1 shows LV.S, anything else shows LV.n. For
        // example -2 gives 未评测 and 3 gives LV.3.
        if (memberInfoBean.level < -1) {
            mTvLevel.setText("未评测");
        } else if (memberInfoBean.level == -1) {
            mTvLevel.setText("LV.S");
        } else {
            mTvLevel.setText("LV." + memberInfoBean.level);
        }

        // The same levelProgress drives both the bar and the label, so 40 gives "40%".
        mDoneProgress.setPercentage(memberInfoBean.levelProgress);

        mTvDoneText.setText(memberInfoBean.levelProgress + "%");

        mLayoutLevelView.setVisibility(View.VISIBLE);

        mTvId.setVisibility(View.GONE);
        mTvName.setText(memberInfoBean.name);
        //头像
        if (memberInfoBean.isSetAvatar == 0 && TextUtils.equals(mMemberId, AppState.userId)) {
            mIvUserImg.setImageResource(R2.drawable.my_default_avatar);
        } else {
            mIvUserImg.loadImage(memberInfoBean.avatar, R2.drawable.my_default_avatar);
        }

        // On the own profile the birthday, gender and constellation rows are always shown, even
        // when empty.
        if (TextUtils.equals(mMemberId, AppState.userId)) {
            mLayoutBirthday.setVisibility(View.VISIBLE);
            mLayoutGender.setVisibility(View.VISIBLE);
            mLayoutXz.setVisibility(View.VISIBLE);
        }
    }

    private void hideSepareteLine() {
        // Checks rows from the bottom up (constellation, birthday, gender, level view, level) and
        // hides the separator of the first visible one. If constellation is visible, no line is
        // hidden. If constellation is hidden but birthday is visible, mLineBirth goes. If no row
        // is visible, mLineXz goes.
        if (mLayoutXz.getVisibility() == View.VISIBLE) {
            return;
        }
        if (mLayoutBirthday.getVisibility() == View.VISIBLE) {
            mLineBirth.setVisibility(View.GONE);
            return;
        }

        if (mLayoutGender.getVisibility() == View.VISIBLE) {
            mLineSex.setVisibility(View.GONE);
            return;
        }

        if (mLayoutLevelView.getVisibility() == View.VISIBLE) {
            mLineDone.setVisibility(View.GONE);
            return;
        }

        if (mLayoutLevel.getVisibility() == View.VISIBLE) {
            mLineLevel.setVisibility(View.GONE);
            return;
        }

        mLineXz.setVisibility(View.GONE);

    }

    /**
     * 选择图片后 回调，压缩图片并上传
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Crop errors are handled before RESULT_OK: the UCrop error is logged and a toast is
        // shown. A null intent returns silently. Early returns here and below skip
        // super.onActivityResult.
        if (resultCode == UCrop.RESULT_ERROR) {
            if (data == null) {
                return;
            }
            Throwable s = UCrop.getError(data);
            if (s != null) {
                LogUtil.logError(TAG, "s:" + s.getMessage());
            }
            PromptManager.showToast("保存头像失败，重新试试吧");
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case AvatarPicker.REQUEST_ALBUM: // 相册选择
                    // The picked image's URI from the album result goes straight into cropping.
                    myAvatarManager.startCrop(data.getData());
                    break;

                case AvatarPicker.REQUEST_CAMERA: // 相机选择
                    String cameraPath;
                    // A path restored from saved state takes priority and is cleared after one
                    // use. Otherwise the picker's current imagePath is used, and if both are empty
                    // nothing is cropped.
                    if (TextUtils.isEmpty(mLastCameraPath)) {
                        cameraPath = myAvatarManager.imagePath;
                    } else {
                        cameraPath = mLastCameraPath;
                        mLastCameraPath = "";
                    }
                    if (TextUtils.isEmpty(cameraPath)) {
                        return;
                    }

                    myAvatarManager.startCrop(Uri.fromFile(new File(cameraPath)));
                    break;
                case UCrop.REQUEST_CROP://裁剪结束
                    String filePath = "";
                    Uri tmpUri = UCrop.getOutput(data);
                    // If UCrop gives no output URI, AvatarPicker.cropDir is passed as the path
                    // instead.
                    if (tmpUri == null) {
                        filePath = AvatarPicker.cropDir;
                    } else {
                        filePath = tmpUri.getPath();
                    }
                    // The upload outcome arrives through this activity's onSuc or onFail.
                    myAvatarManager.compressAndUpload(filePath, requestCode, this);
                    break;
                case GENDER_REQUEST_CODE:
                    if (data == null) {
                        return;
                    }
                    // Only the displayed text changes; memberInfoBean is left as loaded.
                    mTvSex.setText(data.getStringExtra(RESULLT_PARAMETERS));
                    break;

                case BIRTH_REQUEST_CODE:
                    if (data == null) {
                        return;
                    }
                    String birthStr = data.getStringExtra(RESULLT_PARAMETERS);
                    mTvBirth.setText(birthStr);
                    // The constellation shown is derived from the returned birthday string.
                    mTvXz.setText(UserInfoUtil.getConstellation(birthStr));
                    break;

                case EN_NICK_REQUEST_CODE://英文名字
                    if (data == null) {
                        return;
                    }
                    // Sets the shared AppState.profileChanged flag, shows the new name and copies
                    // it into the loaded bean if there is one.
                    AppState.profileChanged = true;
                    String newEnNick = data.getStringExtra(RESULLT_PARAMETERS);
                    mTvName.setText(newEnNick);
                    if (memberInfoBean != null) {
                        memberInfoBean.name = newEnNick;
                    }
                    break;
            }
        }
        // Reached only when no branch returned early.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_personal_information");
    }

    /**
     * 需要保存拍照后的图片路径
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the picker's current camera path; onCreate reads it back under the same key.
        outState.putString(PATH, myAvatarManager.imagePath);
    }

    //-----------权限---------

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go to the picker, which continues its album or camera flow with this
        // activity.
        myAvatarManager.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R2.id.user_img) {
            // Ensures the after-crop folder under AvatarPicker.cacheDir exists before the picker
            // menu opens; the mkdirs result is not checked.
            File filePath = new File(AvatarPicker.cacheDir + "/avatar/aftercrop/");
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            myAvatarManager.showMenu(mIvUserImg);
        } else if (id == R2.id.tv_user_name) {
            Intent newItent = new Intent(this, UpdateEnNickActivity.class);
            // The current displayed name is the starting value. The result comes back as
            // EN_NICK_REQUEST_CODE.
            newItent.putExtra(REQUEST_PARAMETERS, mTvName.getText().toString());
            startActivityForResult(newItent, EN_NICK_REQUEST_CODE);
        } else if (id == R2.id.layout_birthday) {
            // A picked birthday only updates the displayed birthday and its derived constellation,
            // and an empty result is ignored. The current text is preselected after show.
            mBirthdaySelPop = new BirthdaySelPop(this);
            mBirthdaySelPop.setBirthdayListener(new BirthdaySelPop.BirthdaySelListener() {

                @Override
                public void onSuc(String result) {
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    mTvBirth.setText(result);
                    mTvXz.setText(UserInfoUtil.getConstellation(result));
                }

                @Override
                public void onCancel(String result) {

                }
            });
            mBirthdaySelPop.show(mIvUserImg);
            mBirthdaySelPop.setSelected(mTvBirth.getText().toString());
        } else if (id == R2.id.layout_gender) {
            // The listener is replaced on every click; a pick only changes the displayed gender
            // text.
            if (mSexSelPop == null) {
                mSexSelPop = new SexSelPop(this);
            }
            mSexSelPop.setSexListener(new SexSelPop.SexSelListener() {

                @Override
                public void onSuc(String result) {
                    mTvSex.setText(result);
                }

                @Override
                public void onCancel(String result) {

                }
            });
            mSexSelPop.show(mIvUserImg);
            mSexSelPop.setSelected(mTvSex.getText().toString());
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onSuc(String result) {
        // Expects a response shaped like {"res":{"pic_url":"..."}}. A null parse returns silently,
        // while a missing res or empty pic_url shows the failure toast.
        JSONObject obj = JSON.parseObject(result);
        if (obj == null) {
            return;
        }
        JSONObject resobj = obj.getJSONObject("res");
        String avatarUrl = resobj == null ? null : resobj.getString("pic_url");
        if (TextUtils.isEmpty(avatarUrl)) {
            PromptManager.showToast(getApplicationContext(), "头像设置失败，请稍后再试");
            return;
        }
        // On success: flag the profile change, delete temporary images, publish the new URL to
        // AppState and show it. The avatar caches are written only when the member info has
        // loaded.
        AppState.profileChanged = true;
        myAvatarManager.deleteTempImages();
        PromptManager.showToast(this, "设置成功");
        AppState.avatarUrl = avatarUrl;
        mIvUserImg.loadImage(avatarUrl, R2.drawable.my_default_avatar);
        if (memberInfoBean != null) {
            memberInfoBean.avatar = avatarUrl;
            UserCacheDao.saveDefaultAvatar(this, avatarUrl);
            UserCacheDao.saveUserAvatar(this, avatarUrl, AppState.userId);
        }
    }

    @Override
    public void onFail(Throwable err) {
        // Same message as an upload response without a URL.
        PromptManager.showToast(this, "头像设置失败，请稍后再试");
    }
}
