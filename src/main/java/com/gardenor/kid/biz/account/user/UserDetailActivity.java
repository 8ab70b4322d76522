/*
 * Shows one class member's profile (avatar, name, level and progress, gender, birthday,
 * constellation) loaded by a QueryUserInfoTask whose result arrives in onPostExecute as task 1001.
 * When the member is the current user, the avatar, name, gender and birthday rows become
 * clickable. The avatar path runs through AvatarManager: a gallery pick (request 100) or camera
 * shot (101) goes to cropImage, and request 102 passes the result to saveAvatar with an
 * ActivityResultHandler built on this activity, whose onSuccess and onFailure report the upload.
 * initData uses the views found in init, so init must run first.
 */
package com.gardenor.kid.biz.account.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.afast.imageloader.ImageLoader;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.common.config.AppConfig;
import com.gardenor.common.config.PathConfig;
import com.gardenor.common.utils.DateUtils;
import com.gardenor.common.utils.StorageUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.api.AvatarCache;
import com.gardenor.kid.api.UserApi;
import com.gardenor.kid.bean.ClassMemberInfoBean;
import com.gardenor.kid.biz.account.setting.UpdateEnNickActivity;
import com.gardenor.kid.biz.account.user.popup.BirthdaySelectPop;
import com.gardenor.kid.biz.account.user.popup.GenderSelectPop;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.task.QueryUserInfoTask;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.http.ActivityResultHandler;
import com.gardenor.kid.view.LevelViewNew;
import com.gardenor.userevent.DataCollect;

import java.io.File;

import org.apache.http.Header;

/**
 * 用户详细资料
 */
public class UserDetailActivity extends AbsBaseActivity implements View.OnClickListener,
        ActivityResultHandler.OnResultListener, BaseAsyncTask.TaskCallback {

    private static final String TAG = UserDetailActivity.class.getSimpleName();
    /**
     * Bundle key under which the pending camera image path survives activity recreation.
     */
    private static final String PATH = "path";

    /**
     * Intent extra keys read in initData; a missing extra is treated as an empty string.
     */
    public static final String KEY_USERDETAIL_CLASSID = "classId";
    public static final String KEY_USERDETAIL_USERID = "userId";

    /**
     * Kept non-null so TextUtils.equals and the query never receive null.
     */
    private String mClassId = "";
    private String mMemberId = "";

    private TextView mTvName;
    private TalkImageView mIvUserImg;
    private LevelViewNew mDoneProgress;
    private TextView mTvDoneText;
    private TextView mTvSex;
    private TextView mTvBirth;
    private TextView mTvXz;
    private View mLayoutLevelView;
    private View mLayoutGender;
    private View mLayoutXz;
    private View mLayoutBirthday;
    private GenderSelectPop mSexSelPop;
    private BirthdaySelectPop mBirthdaySelPop;
    private TextView mTvId;
    private TextView mTvLevel;
    private View mLayoutLevel;
    private View mLineLevel;
    private View mLineDone;
    private View mLineBirth;
    private View mLineXz;
    private View mLineSex;

    /**
     * Assigned in onCreate before super.onCreate; onClick, onSaveInstanceState and
     * onActivityResult all dereference it.
     */
    private AvatarManager myAvatarManager = null;
    /**
     * Camera path restored from saved state; request 101 uses it once and then clears it.
     */
    private String mLastCameraPath = "";
    /**
     * Bitmap returned by saveAvatar; onSuccess resets it to null on both branches.
     */
    private Bitmap mLastSavedImg = null;
    /**
     * Last query result, null until task 1001 returns; the nickname and avatar handlers update its
     * fields so it matches the screen.
     */
    private ClassMemberInfoBean memberInfoBean = null;
    private ImageLoader mImageLoader;
    private ImageView mBirthRight, mGenderRight;

    /**
     * Extra keys: the current value goes out under REQUEST_PARAMETERS and the edited value comes
     * back under RESULLT_PARAMETERS.
     */
    public static final String REQUEST_PARAMETERS = "requestparameters";
    public static final String RESULLT_PARAMETERS = "resultparameters";
    /**
     * Request codes matched in onActivityResult; they sit apart from the avatar codes 100 to 102.
     */
    public static final int GENDER_REQUEST_CODE = 10001;
    public static final int NICK_REQUEST_CODE = 10002;
    public static final int BIRTH_REQUEST_CODE = 10003;
    public static final int EN_NICK_REQUEST_CODE = 10004;

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_user_detail));
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "个人资料", "");
        mIvUserImg = (TalkImageView) findViewById(R.id.user_img);
        mTvLevel = (TextView) findViewById(R.id.tv_level);
        mTvId = (TextView) findViewById(R.id.tv_userid);
        mTvName = (TextView) findViewById(R.id.tv_user_name);
        mDoneProgress = (LevelViewNew) findViewById(R.id.tv_done);
        mTvSex = (TextView) findViewById(R.id.tv_sex);
        mTvBirth = (TextView) findViewById(R.id.tv_birth);
        mTvXz = (TextView) findViewById(R.id.tv_xz);
        mLayoutLevelView = findViewById(R.id.layout_level_view);
        mLayoutGender = findViewById(R.id.layout_gender);
        mLayoutXz = findViewById(R.id.layout_xz);
        mLayoutBirthday = findViewById(R.id.layout_birthday);
        mLayoutLevel = findViewById(R.id.layout_level);
        mLineLevel = findViewById(R.id.line_level);
        mLineDone = findViewById(R.id.line_done);
        mLineSex = findViewById(R.id.line_sex);
        mLineBirth = findViewById(R.id.line_birth);
        mLineXz = findViewById(R.id.line_xz);
        mBirthRight = (ImageView) findViewById(R.id.birth_right);
        mGenderRight = (ImageView) findViewById(R.id.gender_right);
        mTvDoneText = (TextView) findViewById(R.id.tv_done_text);

        mImageLoader = ImageLoader.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-view event, sent on every resume and not just the first.
        DataCollect.onPvEvent(this, "PG_personal_information");
    }

    @Override
    public void initData() {
        super.initData();
        // With no extras both ids stay empty, the edit listeners are not set, and the query still
        // runs with empty ids.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mMemberId = extras.getString(KEY_USERDETAIL_USERID);
            mClassId = extras.getString(KEY_USERDETAIL_CLASSID);

            // getString returns null for an absent key, so both ids are normalized back to empty
            // strings.
            if (mMemberId == null) {
                mMemberId = "";
            }

            if (mClassId == null) {
                mClassId = "";
            }

            // Editing is enabled only on the user's own profile; for anyone else these views get
            // no listener.
            if (TextUtils.equals(mMemberId, AppConfig.currentUserId)) {
                mIvUserImg.setOnClickListener(this);
                mTvName.setOnClickListener(this);
                mLayoutBirthday.setOnClickListener(this);
                mLayoutGender.setOnClickListener(this);
                mBirthRight.setVisibility(View.VISIBLE);
                mGenderRight.setVisibility(View.VISIBLE);
            }
        }
        //初始化界面后展示加载动画
        startLoadingAnim();
        // The loading animation is stopped in onPostExecute when task 1001 completes.
        queryUserInfo(mClassId, mMemberId);
    }

    private void queryUserInfo(String classId, String memberId) {
        // 1001 is the task id that onPostExecute checks, and this activity is the callback.
        QueryUserInfoTask t = new QueryUserInfoTask(getContext(), this, 1001);
        t.classId = classId;
        t.userId = memberId;
        t.execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_img: {
                // Avatar capture needs external storage, so the avatar directory is created before
                // the dialog opens.
                if (!StorageUtils.isSdCardAvailable()) {
                    ToastUtils.showToast(this, "SD卡不存在");
                    return;
                }
                File file = new File(PathConfig.AVATAR_DIR);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The image chosen in the dialog comes back through onActivityResult as request
                // 100, 101 or 102.
                myAvatarManager.showAvatarDialog(mIvUserImg);
                break;
            }

            case R.id.tv_user_name: {
                // The current name is passed in, and the edited name returns under
                // EN_NICK_REQUEST_CODE.
                Intent i = new Intent(this, UpdateEnNickActivity.class);
                i.putExtra(REQUEST_PARAMETERS, mTvName.getText().toString());
                startActivityForResult(i, EN_NICK_REQUEST_CODE);
                break;
            }

            case R.id.layout_gender: {
                // The gender popup is created once and reused, but its listener is replaced on
                // every click.
                if (mSexSelPop == null) {
                    mSexSelPop = new GenderSelectPop(UserDetailActivity.this);
                }
                mSexSelPop.setOnGenderSelectListener(new GenderSelectPop.OnGenderSelectListener() {

                    @Override
                    public void onGenderSelected(String gender) {
                        // Only the displayed text changes here; this handler sends nothing.
                        mTvSex.setText(gender);
                    }

                    @Override
                    public void onGenderReset(String gender) {
                    }
                });
                mSexSelPop.show(mIvUserImg);
                // The popup is shown first, then preselected with the gender currently on screen.
                mSexSelPop.setSelectedGender(mTvSex.getText().toString());
                break;
            }

            case R.id.layout_birthday: {
                // Unlike the gender popup, a fresh birthday popup is built on each click.
                mBirthdaySelPop = new BirthdaySelectPop(UserDetailActivity.this);
                mBirthdaySelPop.setOnBirthdaySelectListener(new BirthdaySelectPop.OnBirthdaySelectListener() {

                    @Override
                    public void onBirthdaySelected(String birthday) {
                        // An empty selection is ignored; otherwise the constellation text is
                        // derived from the chosen birthday string.
                        if (!TextUtils.isEmpty(birthday)) {
                            mTvBirth.setText(birthday);
                            mTvXz.setText(DateUtils.getConstellation(birthday));
                        }
                    }

                    @Override
                    public void onBirthdayReset(String birthday) {
                    }
                });
                mBirthdaySelPop.show(mIvUserImg);
                mBirthdaySelPop.setSelectedBirthday(mTvBirth.getText().toString());
                break;
            }
            default:
                super.onClick(v);
                break;
        }
    }

    // ----------------------------------------------------------------
    // 头像上传
    // ----------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the manager exists before the activity's own setup
        // proceeds.
        myAvatarManager = new AvatarManager(this);
        super.onCreate(savedInstanceState);
        // On recreation, the camera path saved in onSaveInstanceState is restored for request 101.
        if (savedInstanceState != null) {
            mLastCameraPath = savedInstanceState.getString(PATH);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the manager's current camera path so a recreated instance can still find the
        // photo.
        outState.putString(PATH, myAvatarManager.cameraImagePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any non-OK result, and any unknown request code, is passed to the superclass.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 102 saves the cropped image; when the result has no data URI,
                // AvatarManager.DEFAULT_PATH is used instead.
                case 102:
                    String imgPath = "";
                    Uri imgUri = data == null ? null : data.getData();
                    if (imgUri == null) {
                        imgPath = AvatarManager.DEFAULT_PATH;
                    } else {
                        imgPath = imgUri.getPath();
                    }
                    // The handler is built with this activity as its listener, so the upload reply
                    // lands in onSuccess or onFailure.
                    mLastSavedImg = myAvatarManager.saveAvatar(imgPath, requestCode, new ActivityResultHandler(this));
                    break;
                case 101:
                    String originalImgPath = "";
                    // A restored path takes precedence over the manager's, and it is cleared so it
                    // is used only once.
                    if (TextUtils.isEmpty(mLastCameraPath)) {
                        originalImgPath = myAvatarManager.cameraImagePath;
                    } else {
                        originalImgPath = mLastCameraPath;
                        mLastCameraPath = "";
                    }

                    // With no known camera path nothing is cropped, and the result is dropped.
                    if (!TextUtils.isEmpty(originalImgPath)) {
                        Uri mOriginImgUri = Uri.fromFile(new File(originalImgPath));
                        myAvatarManager.cropImage(mOriginImgUri);
                    }

                    break;
                case 100:
                    // A gallery pick already has a content URI, which is cropped directly.
                    Uri mOriginImgUri = data.getData();
                    myAvatarManager.cropImage(mOriginImgUri);
                    break;
                case GENDER_REQUEST_CODE: {
                    if (data != null) {
                        mTvSex.setText(data.getStringExtra(RESULLT_PARAMETERS));
                    }
                }
                    break;
                case BIRTH_REQUEST_CODE: {
                    if (data != null) {
                        String bir = data.getStringExtra(RESULLT_PARAMETERS);
                        mTvBirth.setText(bir);
                        mTvXz.setText(DateUtils.getConstellation(bir));
                    }
                }

                    break;
                case EN_NICK_REQUEST_CODE:
                    if (data != null) {
                        // Sets the global changed flag and mirrors the new nickname into the
                        // loaded bean.
                        AppConfig.userInfoChanged = true;
                        String nickName = data.getStringExtra(RESULLT_PARAMETERS);
                        mTvName.setText(nickName);
                        if (memberInfoBean != null) {
                            memberInfoBean.name = nickName;
                        }
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] t) {
        // The response bytes are decoded with the platform default charset; an empty parsed URL
        // counts as a failed upload.
        String jsonStr = new String(t);
        String avatarUrl = UserApi.parseAvatarUrl(jsonStr);
        if (TextUtils.isEmpty(avatarUrl)) {
            ToastUtils.showMessage(getApplicationContext(), "头像设置失败，请稍后再试");
            mLastSavedImg = null;
        } else {
            AppConfig.userInfoChanged = true;
            // The temporary avatar file is cleared only after a successful upload.
            myAvatarManager.clearTempFile();
            ToastUtils.showMessage(this, "设置成功");
            //保存更新后的头像地址
            AppConfig.avatarUrl = avatarUrl;
            mIvUserImg.setImageUri(avatarUrl, R.drawable.my_default_avatar);

            // 保存头像设置状态
            AppConfig.avatarSet = "1";

            if (memberInfoBean != null) {
                memberInfoBean.avatar = avatarUrl;
            }
            // The cache is written only once the profile has loaded; the second put also records
            // the current user id.
            if(memberInfoBean != null) {
            	AvatarCache.put(UserDetailActivity.this, avatarUrl);
                AvatarCache.put(UserDetailActivity.this, avatarUrl, AppConfig.currentUserId);
            }
            mLastSavedImg = null;
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] t, Throwable error) {
        ToastUtils.showMessage(this, "头像设置失败，请稍后再试");
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        // Results that arrive after the activity has started finishing are ignored.
        if (!isFinishing()) {
            dismiss(mDialog);
            if (taskId == 1001) {
            	//关闭加载动画
            	stopLoadingAnim();
                // A null result leaves the rows as laid out and skips fillData.
                ClassMemberInfoBean info = (ClassMemberInfoBean) result;
                memberInfoBean = info;
                if (info != null) {
                    // A row is hidden when its field is empty; an empty birthday also hides the
                    // constellation row, but the constell check below decides that row last.
                    if (!TextUtils.isEmpty(info.gender)) {
                        mTvSex.setText(info.gender);
                        mLayoutGender.setVisibility(View.VISIBLE);
                    } else {
                    	mLayoutGender.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(info.birthday)) {
                        mTvBirth.setText(DateUtils.formatBirthday(info.birthday));
                        mLayoutBirthday.setVisibility(View.VISIBLE);
                    } else {
                    	mLayoutBirthday.setVisibility(View.GONE);
                    	mLayoutXz.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(info.constell)) {
                        mTvXz.setText(info.constell);
                        mLayoutXz.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutXz.setVisibility(View.GONE);
                    }
                    // fillData can force rows visible on the user's own profile, so
                    // hideSepareteLine must run after it to see the final visibility.
                    fillData();
                    hideSepareteLine();
                }

            }
        }
    }

    /**
     * 隐藏最后一个可见条目下的分隔线
     */
    private void hideSepareteLine() {
        // Works only when the constellation row is hidden, checking rows from the bottom up and
        // hiding the divider under the lowest visible one. For example, with constellation and
        // birthday gone and gender shown, line_sex is hidden.
        if (mLayoutXz.getVisibility() != View.VISIBLE) {
            if (mLayoutBirthday.getVisibility() == View.VISIBLE) {
                mLineBirth.setVisibility(View.GONE);
            } else if (mLayoutGender.getVisibility() == View.VISIBLE) {
                mLineSex.setVisibility(View.GONE);
            } else if (mLayoutLevelView.getVisibility() == View.VISIBLE) {
                mLineDone.setVisibility(View.GONE);
            } else if (mLayoutLevel.getVisibility() == View.VISIBLE) {
                mLineLevel.setVisibility(View.GONE);
            } else {
                mLineXz.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requires memberInfoBean to be non-null; its only caller checks that first.
     */
    private void fillData() {
        // 级别显示
    	mLayoutLevel.setVisibility(View.VISIBLE);
        //设置LV级别
        if (memberInfoBean.level != -1) {
            mTvLevel.setText("Lv" + memberInfoBean.level);
        } else {
            mTvLevel.setText("未评测");
        }

        // The same value drives the bar and the label, so 45 shows as "45%".
        mDoneProgress.setPercentage(memberInfoBean.levelProgress);
        mTvDoneText.setText(memberInfoBean.levelProgress + "%");
        mLayoutLevelView.setVisibility(View.VISIBLE);
        mTvId.setVisibility(View.GONE);

        // 名称
        mTvName.setText(memberInfoBean.name);

        // 头像
        if (memberInfoBean.isSetAvatar == 0 && TextUtils.equals(mMemberId, AppConfig.currentUserId)) {
            mIvUserImg.setImageResource(R.drawable.my_default_avatar);
        } else {
            mIvUserImg.setImageUri(memberInfoBean.avatar, R.drawable.my_default_avatar);
        }

        // 生日、性别、星座处理
        if (TextUtils.equals(mMemberId, AppConfig.currentUserId)) {
            mLayoutBirthday.setVisibility(View.VISIBLE);
            mLayoutGender.setVisibility(View.VISIBLE);
            mLayoutXz.setVisibility(View.VISIBLE);
        }
    }
}
