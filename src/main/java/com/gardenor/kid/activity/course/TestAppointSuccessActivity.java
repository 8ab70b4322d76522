/*
 * Shows a "booking succeeded" screen that asks the user to complete a profile: avatar, real name,
 * nickname, gender and birthday. initData loads the user's info with a task under code 1001.
 * onPostExecute fills the views and keeps the shared memberInfoBean, and checkData turns on the
 * save button only when every field is filled. Name, nickname and birthday are edited in other
 * activities and come back through onActivityResult, which updates the bean and checks it again. A
 * gender change is sent at once under code 1002 and rolled back on failure. The avatar goes
 * through pick or camera, then crop, then upload, whose result arrives in onSuccess or onFailure.
 */
package com.gardenor.kid.activity.course;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gardenor.afast.imageloader.core.ImageLoader;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.config.PathConfig;
import com.gardenor.kid.activity.account.AvatarManager;
import com.gardenor.kid.activity.account.UpdateBirthdayActivity;
import com.gardenor.kid.activity.account.UpdateEnNickActivity;
import com.gardenor.kid.activity.account.UpdateNickActivity;
import com.gardenor.kid.biz.AvatarCache;
import com.gardenor.kid.biz.CourseApi2;
import com.gardenor.kid.biz.UpdateGenderTask;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.task.QueryUserInfoTask;
import com.gardenor.kid.social.Data.ClassMemberInfoBean;
import com.gardenor.kid.social.SocialManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.DateFormatter;
import com.gardenor.kid.util.StorageUtils;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.util.ViewFinder;
import com.gardenor.kid.util.image.ImageCropHelper;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.apache.http.Header;

public class TestAppointSuccessActivity extends AbsBaseActivity implements ImageCropHelper.ImageCropCallback, BaseAsyncTask.TaskCallback {

	/**
	 * Bundle key for the camera temp path. onSaveInstanceState writes it, onCreate reads it back
	 * into mLastCameraPath, and request 101 uses it once.
	 */
	private static final String PATH = "path";

	/** 用户头像 **/
	private ImageView mIvUserImg;
	/** 用户提示的头像 **/
	private TextView mTvAvatarHint;
	/** 点击头像 **/
	private View mLayoutUserImg;
	/** 点击真实姓名 **/
	private View mLayoutEnName;
	/** 点击昵称 **/
	private View mLayoutCnName;
	/** 点击生日 **/
	private View mLayoutBirth;

	/** 真实姓名展示 **/
	private TextView mTvEnName;
	/** 昵称展示 **/
	private TextView mTvCnName;
	/** 生日展示 **/
	private TextView mTvBirth;

	/** 保存信息 **/
	private Button mBtnSave;
	/** 编辑性别 **/
	private RadioButton mRbMan;
	private RadioButton mRbWoman;
	private RadioGroup mRgSex;
	/**
	 * Gender picked in the radio group while the server request is pending. On success it is
	 * copied into the bean; on failure it is cleared.
	 */
	private String mTempSex;
	private AvatarManager myAvatarManager = null;
	private Bitmap mLastSavedImg = null;
	/**
	 * Camera path restored from saved state. An empty value means request 101 falls back to the
	 * manager's current tempCameraPath.
	 */
	private String mLastCameraPath = "";
	/**
	 * Stays null until query 1001 returns. While it is null the radio listener ignores check
	 * changes, and checkData returns false.
	 */
	private ClassMemberInfoBean memberInfoBean = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Built before super.onCreate, so anything the base class runs during creation finds a
		// manager that is not null.
		myAvatarManager = new AvatarManager(this);
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Restores the photo path after the activity is recreated, so a camera result that
			// arrives later can still find its file.
			mLastCameraPath = savedInstanceState.getString(PATH);
		}

		MobclickAgent.onEvent(this, "bookexclasssuccess");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the manager's current camera path, because the camera can return to a recreated
		// activity whose manager no longer holds it.
		outState.putString(PATH, myAvatarManager.tempCameraPath);
	}

	@Override
	public void setLayout() {
		super.setLayout();
		View contentView = initLayout(R.layout.activity_test_appoint);
		setContentView(contentView);
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "预约成功");
		mLayoutUserImg = findViewById(R.id.rl_avatar);
		mLayoutUserImg.setOnClickListener(this);
		mLayoutEnName = findViewById(R.id.rl_en_name);
		mLayoutEnName.setOnClickListener(this);
		mLayoutCnName = findViewById(R.id.rl_cn_name);
		mLayoutCnName.setOnClickListener(this);
		mLayoutBirth = findViewById(R.id.rl_birth);
		mLayoutBirth.setOnClickListener(this);
		mIvUserImg = (ImageView) findViewById(R.id.iv_my_avatar);
		mTvAvatarHint = (TextView) findViewById(R.id.tv_avatar_hint);
		mTvEnName = (TextView) findViewById(R.id.tv_en_name);
		mTvCnName = (TextView) findViewById(R.id.tv_cn_name);
		mTvBirth = (TextView) findViewById(R.id.tv_birth);
		mBtnSave = (Button) findViewById(R.id.test_appoint_suc_save);
		mBtnSave.setOnClickListener(this);

		mRbMan = (RadioButton) findViewById(R.id.rb_man);
		mRbWoman = (RadioButton) findViewById(R.id.rb_woman);
		mRgSex = (RadioGroup) findViewById(R.id.rbg_sex);

		mRgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The bean is assigned before fillData runs. When fillData checks the stored
				// gender, updateSex sees the same value and sends nothing.
				if (memberInfoBean != null) {
					RadioButton rb = (RadioButton) findViewById(checkedId);
					// The button label ("男" or "女") is used directly as the gender value that is
					// compared with bean.gender.
					String sex = (String) rb.getText();
					mTempSex = sex;
					updateSex(sex);
				}
			}
		});

		// 设置布局背景
		View layout = findViewById(R.id.ll_content);
		// White rounded background; the 10dp radius is converted to pixels for the current
		// density.
		ViewFinder.setRoundedBackground(layout, 0xFFFFFFFF, CommonUtil.dipToPx(10.0F));

		String title;
		String subTitle;
		// Only the wording changes by account type: a child account is asked about the child, any
		// other account about the user.
		if (CommonUtil.isChildAccount()) {
			title = "完善孩子的信息";
			subTitle = "为了让您获得更好的服务，请完善孩子的信息";
		} else {
			title = "完善您的信息";
			subTitle = "为了让您获得更好的服务，请完善您的信息";
		}
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		TextView tvSubTitle = (TextView) findViewById(R.id.tv_sub_title);
		tvTitle.setText(title);
		tvSubTitle.setText(subTitle);
	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		if (intent != null) {
			String hint = intent.getStringExtra("key_hint");
			if (!TextUtils.isEmpty(hint)) {
				TextView tvHint = (TextView) findViewById(R.id.hint);
				tvHint.setText(hint);
			}
		}

		startLoadingAnim();
		// The loading animation started here is stopped in onPostExecute under case 1001.
		queryUserInfo(AppConfig.userId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_avatar: // 修改头像
			// Changing the avatar needs external storage, so without an SD card the picker is
			// never shown.
			if (!StorageUtils.isSdCardAvailable()) {
				ToastUtil.showMessage(this, "SD卡不存在");
				break;
			}
			// 确保 tempImageDir 存在
			File f = new File(PathConfig.tempImageDir);
			if (!f.exists()) {
				// The picked, cropped or photographed image files are written under tempImageDir,
				// so the folder must exist first.
				f.mkdirs();
			}
			myAvatarManager.showAvatarPicker(mIvUserImg);
			break;
		case R.id.rl_en_name: // 点击真实姓名
			Intent intent = new Intent(this, UpdateEnNickActivity.class);
			intent.putExtra("requestparameters", mTvEnName.getText().toString());
			// The current text is sent as "requestparameters", and the reply is read from
			// "resultparameters" under the same request code in onActivityResult.
			startActivityForResult(intent, 10004);
			break;
		case R.id.rl_cn_name: // 点击昵称
			Intent nickIntent = new Intent(this, UpdateNickActivity.class);
			nickIntent.putExtra("requestparameters", mTvCnName.getText().toString());
			startActivityForResult(nickIntent, 10002);
			break;
		case R.id.rl_birth: // 点击生日
			Intent birthIntent = new Intent(this, UpdateBirthdayActivity.class);
			birthIntent.putExtra("requestparameters", mTvBirth.getText().toString());
			startActivityForResult(birthIntent, 10003);
			break;
		case R.id.test_appoint_suc_save:
			// Save only logs the event and closes the screen; this method sends no data.
			MobclickAgent.onEvent(this, "Personalinfosave", "保存");
			finish();
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * 查询用户信息
	 * 
	 * @param userId
	 *            用户id
	 */
	private void queryUserInfo(String userId) {
		// Task code 1001 routes the result to the first case of onPostExecute; the activity acts
		// as both context and callback.
		QueryUserInfoTask task = new QueryUserInfoTask(this, this, 1001);
		task.userId = userId;
		task.execute();
	}

	@Override
	public void onPostExecute(Object result, int taskCode) {
		// Results that arrive while the activity is finishing are dropped, so no views are touched
		// after finish.
		if (!isFinishing()) {
			switch (taskCode) {
			case 1001:
				stopLoadingAnim();
				if (result == null) {
					showDefaultErrorHint();
				} else {
					memberInfoBean = (ClassMemberInfoBean) result;
					if (memberInfoBean == null) {
						showDefaultErrorHint();
					} else {
						fillData(memberInfoBean);
						checkData(memberInfoBean);
					}
				}
				break;
			case 1002:
				// The gender task returns a message: a non-empty string is shown as success, and
				// null or empty counts as failure.
				String isSuccess = (String) result;
				ToastUtil.dismissLoading();
				if (TextUtils.isEmpty(isSuccess)) {
					ToastUtil.showToast(getApplicationContext(), "修改失败，请稍后再试");
					ToastUtil.dismissLoadingDialog(getApplicationContext());
					mTempSex = "";
					if (memberInfoBean != null) {
						// Restores the stored gender. The listener ignores checks while the bean is null.
						ClassMemberInfoBean bean = memberInfoBean;
						memberInfoBean = null;
						if ("男".equals(bean.gender)) {
							mRbMan.setChecked(true);
						} else if ("女".equals(bean.gender)) {
							mRbWoman.setChecked(true);
						} else {
							// A stored gender that is neither value leaves both buttons unchecked.
							mRgSex.clearCheck();
						}
						memberInfoBean = bean;
					}
				} else {
					ToastUtil.showToast(getApplicationContext(), isSuccess);
					if (memberInfoBean != null) {
						// The pending gender is committed to the bean only after the server
						// accepts it, and then completeness is checked again.
						memberInfoBean.gender = mTempSex;
						checkData(memberInfoBean);
					}
				}
				break;

			default:
				break;
			}
		}
	}

	private void fillData(ClassMemberInfoBean classMemberInfoBean) {
		String name = classMemberInfoBean.name; //真实姓名
		String cnName = classMemberInfoBean.cnName; //姓名
		String sex = classMemberInfoBean.gender; //性别
		String birth = classMemberInfoBean.birthday; //生日

		// isSetAvatar 0 shows the hint text in place of the image; any other value shows the
		// stored avatar.
		if (classMemberInfoBean.isSetAvatar == 0) {
			mIvUserImg.setVisibility(View.GONE);
			mTvAvatarHint.setVisibility(View.VISIBLE);
		} else {
			mIvUserImg.setVisibility(View.VISIBLE);
			mTvAvatarHint.setVisibility(View.GONE);
			AvatarManager.displayAvatar(mIvUserImg, classMemberInfoBean.avatar);
		}

		if (!TextUtils.isEmpty(name)) {
			mTvEnName.setText(name);
		}

		if (!TextUtils.isEmpty(cnName)) {
			mTvCnName.setText(cnName);
		}

		// A gender other than "男" or "女" leaves the radio group untouched.
		if (!TextUtils.isEmpty(sex)) {
			if ("男".equals(sex)) {
				mRbMan.setChecked(true);
			} else if ("女".equals(sex)) {
				mRbWoman.setChecked(true);
			}
		}

		if (!TextUtils.isEmpty(birth)) {
			// A stored birthday is passed through DateFormatter, but a birthday returned by the
			// editor under request 10003 is shown as it is.
			mTvBirth.setText(DateFormatter.format(birth));
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// The body is decoded with the platform default charset. An empty parsed URL counts as
		// failure, just like onFailure.
		String result = new String(responseBody);
		String avatar = CourseApi2.parseAvatarUrl(result);

		if (TextUtils.isEmpty(avatar)) { // 请求错误
			ToastUtil.showToast(this.getApplicationContext(), "头像设置失败，请稍后再试");
			mLastSavedImg = null;
			return;
		}
		mTvAvatarHint.setVisibility(View.GONE);
		mIvUserImg.setVisibility(View.VISIBLE);
		// The global AppConfig fields are updated so that the new avatar is shown elsewhere in the
		// app.
		AppConfig.avatarChanged = true;
		myAvatarManager.clearTempFile();
		ToastUtil.showToast(this.getApplicationContext(), "设置成功");
		AppConfig.avatarUrl = avatar;
		ImageLoader.getInstance().displayImage(avatar, mIvUserImg,
				AvatarManager.avatarOptions(R.drawable.tea));
		AppConfig.avatarSetFlag = "1"; // 设置头像
		// The avatar is cached and sent to SocialManager only once the profile has loaded;
		// otherwise just the view and globals change.
		if (memberInfoBean != null) {
			memberInfoBean.isSetAvatar = 1;
			memberInfoBean.avatar = avatar;
			AvatarCache.cacheAvatar(this, avatar);//缓存
			AvatarCache.cacheAvatar(this, avatar, AppConfig.userId);//按用户id缓存
			//更新消息中心的头像
			SocialManager.getInstance().updateAvatar(avatar);  
			SocialManager.getInstance().refresh();
		}
		
		mLastSavedImg = null;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		ToastUtil.showToast(this.getApplicationContext(), "头像设置失败，请稍后再试");
	}

	@Override
	public void onResume() {
		super.onResume();
		DataCollect.onPvEvent(this, "PG_get_FT_success");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results of any request go straight to the base class without being
		// handled here.
		if(resultCode != RESULT_OK){
			super.onActivityResult(requestCode, resultCode, data);
			return ;
		}
        switch (requestCode) {
        case 100: // 相册
            Uri uri = data.getData(); // 获得图片的uri
            // Gallery result: the picked image's URI goes straight to the cropper, whose result
            // returns as request 102.
            myAvatarManager.cropImage(uri);
            break;
        case 101: // 拍照
            String path = "";
            // A path restored from saved state wins and is cleared so it is used once. For
            // example, after recreation mLastCameraPath holds the photo file, and tempCameraPath
            // may no longer hold it.
            if (TextUtils.isEmpty(mLastCameraPath)) {
            	path = myAvatarManager.tempCameraPath;
            } else {
                path = mLastCameraPath;
                mLastCameraPath = "";
            }
            if (!TextUtils.isEmpty(path)) {
                myAvatarManager.cropImage(Uri.fromFile(new File(path)));
            }
            break;
        case 102: // 裁剪
            // The crop result may carry no data or no URI; in that case the image is read from
            // AvatarManager.DEFAULT_PATH.
            Uri saveUri = (data == null) ? null : data.getData();
            String dataPath = (saveUri == null) ? AvatarManager.DEFAULT_PATH : saveUri.getPath();
            mLastSavedImg = myAvatarManager.saveImage(dataPath, requestCode, new ImageCropHelper(this));
            break;
        case 10004:
        	if (null != data) {
	            String nameEn = data.getStringExtra("resultparameters");
	            mTvEnName.setText(nameEn);
	            if (memberInfoBean != null) {
	            	memberInfoBean.name = nameEn;
	            }
	            // checkData is safe with a null bean: it returns false and leaves the button as it
	            // is.
	            checkData(memberInfoBean);
        	}
            break;
        case 10002:
            if (null != data) {
            	// A nickname change also sets the global avatarChanged flag and sends the new name
            	// to SocialManager.
            	AppConfig.avatarChanged = true;
                String nameCN = data.getStringExtra("resultparameters");
                mTvCnName.setText(nameCN);
                if (memberInfoBean != null) {
                	memberInfoBean.cnName= nameCN;
                }
                SocialManager.getInstance().updateNickname(nameCN);
                checkData(memberInfoBean);
            }
            break;
        case 10003:
            if (null != data) {
                String birth = data.getStringExtra("resultparameters");
                mTvBirth.setText(birth);
                if (memberInfoBean != null) {
                	memberInfoBean.birthday = birth;
                }
                checkData(memberInfoBean);
            }
            break;
        // Request 10001 is accepted and ignored, so it never reaches the base class.
        case 10001:
        	break;
        default:
            super.onActivityResult(requestCode, resultCode, data);
            break;
        }
	}

	/**
	 * 更新保存按钮的状态，返回信息是否未完善
	 */
	private boolean checkData(ClassMemberInfoBean memberInfoBean) {
		// Returns true when the profile is incomplete. For example, name, cnName, gender and
		// birthday are all set but isSetAvatar is 0, so it returns true and the save button is
		// disabled.
		if (memberInfoBean != null) {
			String name = memberInfoBean.name;
			String cnName = memberInfoBean.cnName;
			String sex = memberInfoBean.gender;
			String birth = memberInfoBean.birthday;
			int isSetAvatar = memberInfoBean.isSetAvatar;
			boolean has = false;
			if (!TextUtils.isEmpty(name)
					&& !TextUtils.isEmpty(cnName)
					&& !TextUtils.isEmpty(sex)
					&& !TextUtils.isEmpty(birth)
					&& isSetAvatar != 0) {
				has = false;
			} else {
				has = true;
			}
			// The save button is enabled only when all five fields are present.
			mBtnSave.setEnabled(has?false:true);
			return has;
		}
		// Before the profile loads this returns false, so pressing back closes the screen without
		// asking.
		return false;
	}
	
	@Override
	protected void onTopLeftClicked() {
		MobclickAgent.onEvent(this, "Personalinfosave", "返回");
		onBackPressed();
	}
	
	@Override
	public void onBackPressed() {
		boolean has = checkData(memberInfoBean); 
		if (has) {
			// Button 1 ("以后填写") closes the screen; button 2 ("返回") only logs the event and keeps
			// the user here.
			showOptionDialog("您的个人信息未完善确认退出？", "以后填写", "返回", "未完善个人信息");
		} else {
			finish();
		}
	}
	
    @Override
    protected void onOptionDlgBtn1Clicked() {
        super.onOptionDlgBtn1Clicked();      
        MobclickAgent.onEvent(this, "Personalinfo", "以后填写");
        finish();
    }
    
    @Override
    protected void onOptionDlgBtn2Clicked() {
    	super.onOptionDlgBtn2Clicked();
    	MobclickAgent.onEvent(this, "Personalinfo", "返回");
    }
    /**
     * 修改性别
     * 
     * @param sex 性别
     */
    private void updateSex(String sex) {
		// Only called from the listener once memberInfoBean is set. No request is sent when the
		// picked value equals the stored one.
		if (!TextUtils.equals(sex, memberInfoBean.gender)) { // 修改
			ToastUtil.showLoading(this);
			UpdateGenderTask task = new UpdateGenderTask(this, this, 1002,
					"1", word2param(sex));
			task.execute(); // 修改孩子性别
		}
    }
    
    /**
     * Only "男" maps to "man". Anything else, including null, maps to "woman".
     */
    private String word2param(String word) {
    	if (TextUtils.equals(word, "男")) {
    		return "man";
    	} else {
    		return "woman";
    	}
    }
}
