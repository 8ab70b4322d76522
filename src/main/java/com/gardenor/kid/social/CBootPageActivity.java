/*
 * Runs a class welcome page that sizes two decorative images to the screen width, lets the user
 * pick, crop and upload an avatar, and then opens the class chat list. Picking goes through
 * AvatarManager: onClick opens the picker, onActivityResult sends gallery, camera and crop results
 * back to the manager, and the upload reply arrives in onSuccess or onFailure. A successful reply
 * stores the new URL in AppConfig, AvatarCache and SocialManager. The camera path survives
 * recreation through the saved instance state. Entering the class starts ClassInfoTask, marks the
 * group read, passes the group id, name and shared teacher data to ChatListActivity, and finishes
 * this page.
 */
package com.gardenor.kid.social;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.afast.imageloader.core.ImageLoader;
import com.gardenor.kid.R;
import com.gardenor.kid.activity.account.AvatarManager;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.data.AvatarCache;
import com.gardenor.kid.data.CourseApi2;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.dialog.AlertDialogBuilder;
import com.gardenor.kid.dialog.Effectstype;
import com.gardenor.kid.social.Data.ClassGroup;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.kid.util.image.ImageCropHelper;
import com.gardenor.kid.util.image.ImageCropHelper.ImageCropCallback;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;

import org.apache.http.Header;
import org.json.JSONException;

/**
 * Serves as the upload callback through ImageCropCallback and as the ClassInfoTask callback
 * through TaskCallback, so both kinds of result come back into this activity.
 */
public class CBootPageActivity extends AbsBaseActivity implements ImageCropCallback, TaskCallback
{
    private View mAvatarView;
    private ImageView mIvUserImg;
    private TextView mBtnToClass;
    private ImageView mTopImageView, mBottomImageView;

    /**
     * Created in onCreate and again on the avatar click if it is still null; onSaveInstanceState
     * and onActivityResult dereference it without a null check.
     */
    private AvatarManager myAvatarManager = null;
    private static final String PATH = "path";

    // 头像截图后保存在这里
    private Bitmap mLastSavedImg = null;
    // 相机返回时的path记录
    private String mLastCameraPath = "";
    
    /**
     * Holds the skip dialog only while it is showing; each button dismisses it and sets it back to
     * null.
     */
    AlertDialogBuilder mDialogBuilder = null;
    private String classname;
    private long classId;
    private ClassGroup mGroup;
    /**
     * Kept as a field so init can use it again to place the enter button.
     */
    private float mBottomBmpHeight;// 底部图片的高度
    /**
     * Passed through from the launching intent to ChatListActivity unchanged, and may be null.
     */
    private Serializable mData;

    /**
     * 设置容器
     */
    @Override
    public void setLayout()
    {
        super.setLayout();
        setContentView(initLayout(R.layout.class_boot_page));
    }

    @Override
    public void init()
    {
        super.init();
        initTitle(this.getResources().getDrawable(R.drawable.ic_back_black), "欢迎来到班级");
        mAvatarView = findViewById(R.id.avatarView);
        mIvUserImg = (ImageView) findViewById(R.id.boot_user_img);
        mBtnToClass = (TextView) findViewById(R.id.btn_to_class);
        mTopImageView = (ImageView)findViewById(R.id.topImageView);
        mBottomImageView = (ImageView)findViewById(R.id.bottomImageView);
        
        //获取顶部图片的高度
        Options topOptions = new Options();
        // With inJustDecodeBounds set, decodeResource fills in only outWidth and outHeight and
        // allocates no pixels, so the sizes cost almost nothing to read.
        topOptions.inJustDecodeBounds = true;
        // 获取底部图片的高度
        Options botttomOption = new Options();
        botttomOption.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.class_welcome_top_bg, topOptions);
        BitmapFactory.decodeResource(getResources(), R.drawable.class_welcome_bottom_bg, botttomOption);
        //按屏幕宽度和图片宽高比计算顶部图片的高度
        float topBmpHeight = (topOptions.outHeight * AppConfig.screenWidth) / topOptions.outWidth;
        //顶部图片的高度适配
        LayoutParams topParams = (LayoutParams) mTopImageView.getLayoutParams();
        // Each image keeps its aspect ratio at full screen width. For example, a 720x300 source on
        // a 1080 wide screen gives 300*1080/720 = 450 pixels.
        if (topParams != null)
        {
            topParams.height = (int)topBmpHeight;
        }
        else
        {
            // 如果先前没有LayoutParams，可能在布局文件中没有设置，则尝试创建一个
            topParams = new LayoutParams((int) AppConfig.screenWidth, (int) topBmpHeight);
        }
        mTopImageView.setLayoutParams(topParams);
        //按屏幕宽度和图片宽高比计算底部图片的高度
        mBottomBmpHeight = (botttomOption.outHeight * AppConfig.screenWidth) / botttomOption.outWidth;
        //底部图片的高度适配
        LayoutParams bottomPalams = (LayoutParams) mBottomImageView.getLayoutParams();
        // When the layout already gives params, only the height is replaced, so margins and
        // gravity from the XML are kept.
        if (bottomPalams != null)
        {
            bottomPalams.height = (int)mBottomBmpHeight;
        }
        else
        {
            // 如果先前没有LayoutParams，可能在布局文件中没有设置，则尝试创建一个
            bottomPalams = new LayoutParams((int) AppConfig.screenWidth, (int) mBottomBmpHeight);
        }
        mBottomImageView.setLayoutParams(bottomPalams);
        //按底部图片的高度设置进入班级按钮到底部的距离
        LayoutParams params = (LayoutParams) mBtnToClass.getLayoutParams();
        if (params != null)
        {
            // The margin grows with the bottom image, so the button stays at the same spot over
            // it. With a 450 pixel image the margin is 0.122545*450 = 55.1, which truncates to 55
            // pixels.
            params.bottomMargin = (int)(0.122545f * mBottomBmpHeight);
            mBtnToClass.setLayoutParams(params);
        }
        
        //监听事件
        mAvatarView.setOnClickListener(this);
        mBtnToClass.setOnClickListener(this);
    }

    @Override
    public void initData()
    {
        super.initData();
        Intent intent = getIntent();
        if (intent != null)
        {
            // 分享的老师数据，进入班级时传递
            mData = (Serializable) intent.getSerializableExtra("cmd_share_teacher_bean");
            // Falls back to 0 when the extra is missing, and that id is then used for the group
            // lookup, the class info request and the chat list.
            classId = intent.getLongExtra("key_group_id", 0);
            classname = intent.getStringExtra("key_group_name");  //班级名
            // May return null for an unknown id; intoClass checks for this before clearing the
            // unread flag.
            mGroup = SocialManager.getInstance().getGroup(classId);
            // With no avatar URL the image view keeps whatever the layout sets.
            if (!TextUtils.isEmpty(AppConfig.avatarUrl))
            {
                ImageLoader.getInstance().displayImage(AppConfig.avatarUrl, mIvUserImg, AvatarManager.getDisplayOptions(R.drawable.tea));
            }
        }
    }

    /**
     * 点击事件：设置头像、进入班级
     * @param v
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.avatarView:
                if (myAvatarManager == null)
                {
                    myAvatarManager = new AvatarManager(this);
                }
                MobclickAgent.onEvent(getApplicationContext(), "Classguide", "设置头像");
                // Clears any path restored from saved state, so a later camera result reads the
                // path the manager records for this new pick.
                mLastCameraPath = "";
                myAvatarManager.showPickDialog(mIvUserImg);
                break;
            case R.id.btn_to_class:
                // Only a flag of exactly "1" skips the dialog; null, empty or any other value asks
                // the user first.
                if (TextUtils.equals(AppConfig.avatarFlag, "1"))
                {
                    MobclickAgent.onEvent(getApplicationContext(), "Classguide", "有头像进入班级");
                    intoClass();
                }
                else
                {
                    showConfirmDialog();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Created before super.onCreate so the manager already exists for anything that runs
        // during base setup and for a later onSaveInstanceState.
        myAvatarManager = new AvatarManager(this);
        super.onCreate(savedInstanceState);
        // Restores the camera path written by onSaveInstanceState, so a camera result that arrives
        // after the activity was recreated can still find the photo file.
        if (savedInstanceState != null)
        {
            mLastCameraPath = savedInstanceState.getString(PATH);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saves the manager's current camera path, not mLastCameraPath, since the manager is where
        // a new photo's path is recorded.
        outState.putString(PATH, myAvatarManager.cameraPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Cancelled or failed results of every request code go to the base class and are not
        // handled here.
        if (resultCode != RESULT_OK)
        {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        switch (requestCode)
        {
            // Gallery result: data.getData() is read without a null check.
            case 100:
                // 选择图库完成
                myAvatarManager.startCrop(data.getData());
                break;
            case 101:
                // Prefers the path restored after recreation; otherwise it uses the path the
                // current manager recorded. If both are empty the crop is skipped.
                String temp_path = "";
                // camera拍照完成
                if (TextUtils.isEmpty(mLastCameraPath))
                {
                    temp_path = myAvatarManager.cameraPath;
                }
                else
                {
                    temp_path = mLastCameraPath;
                }
                if (!TextUtils.isEmpty(temp_path))
                {
                    myAvatarManager.startCrop(Uri.fromFile(new File(temp_path)));
                }
                break;
            case 102:
                // 图片截取完成
                Uri uri = data == null ? null : data.getData();
                // A crop result without a URI falls back to the manager's fixed crop output path.
                String path = uri == null ? AvatarManager.cropImagePath : uri.getPath();
                // 图片上传
                mLastSavedImg = myAvatarManager.uploadAvatar(path, requestCode, new ImageCropHelper(this));
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] obj)
    {
        // Ignores replies that arrive when no upload is pending, and clears the marker after each
        // handled reply so one upload updates the state only once.
        if (mLastSavedImg != null)
        {
            String json = new String((byte[]) obj);
            String url = CourseApi2.parseAvatarUrl(json);
            // An empty or unparsable URL in a successful HTTP reply is handled as a failed upload.
            if (TextUtils.isEmpty(url))
            {
                ToastUtil.showToast(getApplicationContext(), "头像设置失败，请稍后再试");
                mLastSavedImg = null;
                return;
            }
            // Updates the global avatar state first, so the enter button check in onClick now sees
            // "1" and skips the dialog.
            AppConfig.avatarChanged = true;
            AppConfig.avatarUrl = url;
            // 标记用户上传过自己的头像
            AppConfig.avatarFlag = "1";

            myAvatarManager.onUploadSuccess();
            // 设置图片显示
            ToastUtil.showToast(this, "设置成功");
            ImageLoader.getInstance().displayImage(url, mIvUserImg, AvatarManager.getDisplayOptions(R.drawable.tea));
            AvatarCache.saveAvatarUrl(this, url);
            AvatarCache.saveUserAvatarUrl(this, url, AppConfig.userId);
            SocialManager.getInstance().updateAvatar(url);
            SocialManager.getInstance().notifyAvatarChanged();
            mLastSavedImg = null;
        }
    }

    /**
     * Shows only a toast and leaves mLastSavedImg set, so a later success reply would still be
     * handled.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] obj, Throwable error)
    {
        ToastUtil.showToast(this, "头像设置失败，请稍后再试");
    }
    /**
     * 显示跳过设置提示
     */
    private void showConfirmDialog()
    {
        mDialogBuilder = new AlertDialogBuilder(this ,R.style.dialog_untran);
        // The dialog cannot be cancelled, so the user must choose to go back to setup with button
        // 1 or to enter anyway with button 2.
        mDialogBuilder.withTitle((CharSequence) "跳过设置").withTitleColor("#020202").withMessage((CharSequence) "还没有设置头像").withMessageColor("#000000").
        withEffect(Effectstype.FadeIn).withCancelable(false).
        withButton1Text((CharSequence) "返回设置").
        withButton2Text((CharSequence) "直接进入").withButtonColor("#828282").
        setButton1Click(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mDialogBuilder != null)
                {
                    mDialogBuilder.dismiss();
                    mDialogBuilder = null;
                }
                
                MobclickAgent.onEvent(getApplicationContext(), "Classguide", "无头像返回引导页");
            }
        }).
        setButton2Click(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mDialogBuilder != null)
                {
                    mDialogBuilder.dismiss();
                    mDialogBuilder = null;
                }
                MobclickAgent.onEvent(getApplicationContext(), "Classguide", "无头像进入班级");
                intoClass();
            }
        });
        mDialogBuilder.show();
    }
    
    /**
     * 点击进入班级
     */
    private void intoClass()
    {
        //不管是否有头像，需要调班级详情接口
        new ClassInfoTask(this, this, 1001, classId).execute(new Void[0]);
        // Clears the unread flag on the group object that SocialManager keeps, so other screens
        // using that object see the change.
        if (mGroup != null)
        {
            //未读进入后即为已读
            mGroup.unread = false;
        }

        Intent intent = new Intent(CBootPageActivity.this, ChatListActivity.class);
        intent.putExtra("key_group_id", classId);
        intent.putExtra("key_group_name", classname); //班级的名称
        intent.putExtra("cmd_share_teacher_bean", mData);
        startActivity(intent);
        // The activity finishes right after the class info task starts, so by the time the task
        // reports back, onPostExecute sees isFinishing() as true and drops the result.
        finish();
    }

    /**
     * @Description:	获取班级详情
     */
    public static class ClassInfoTask extends BaseAsyncTask
    {

        /**
         * Read on the background thread; it is set once in the constructor and never changes
         * afterwards.
         */
        private long classId;

        /**
         * @param activity
         * @param callback
         * @param msgId 回调时区分任务的标识
         * @param classId 班级id
         */
        public ClassInfoTask(Activity activity, TaskCallback callback, int msgId, long classId)
        {
            super(activity, callback, msgId);
            this.classId = classId;
        }

        /**
         * Returns the string from getClassInfo, or null when it throws JSONException after
         * printing the stack trace.
         */
        protected String queryClassInfo(Void... unused)
        {
            String url = null;
            try
            {
                url = CourseApi2.getClassInfo(mAppContext, AppConfig.userId, classId);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            return url;
        }

        @Override
        protected Object doInBackground(Object[] params)
        {
            // The params are not used; the task depends only on the class id given to the
            // constructor.
            return queryClassInfo();
        }

    }

    @Override
    public void onPostExecute(Object result, int id)
    {
        // Results that arrive after finish() are dropped, so no toast is shown for a page that is
        // closing.
        if (isFinishing())
        {
            return;
        }
        
        switch (id)
        {
            // Matches the id that intoClass gives ClassInfoTask; a non-null result is shown to the
            // user as a toast.
            case 1001:
                if (result != null)
                {
                    ToastUtil.showToast(this, result.toString());
                }
                break;
            default:
                break;
        }
    }
    /**
     * Logs the same exit event as the back key, so both ways of leaving the guide page are counted
     * together.
     */
    @Override
    protected void onTopLeftClicked()
    {
        super.onTopLeftClicked();
        MobclickAgent.onEvent(getApplicationContext(), "Classguide", "退出引导页");
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        MobclickAgent.onEvent(getApplicationContext(), "Classguide", "退出引导页");
    }
}
