package com.gardenor.kid.biz.account.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.DensityUtils;
import com.gardenor.common.utils.NetworkUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.api.CourseApi;
import com.gardenor.kid.api.ProfileUpdateTask;
import com.gardenor.kid.bean.EngLishNameBean;
import com.gardenor.kid.bean.EngLishNameBean.NameBean;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.listener.TextWatcherAdapter;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.kid.view.RecommendLayout;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

/**
 * 修改英文昵称
 */
public class UpdateEnNickActivity extends AbsBaseActivity implements TaskCallback {

	private static final String TAG = UpdateEnNickActivity.class.getName();
	/**
	 * TYPE_MAN and TYPE_WOMAN are sent as the loader type and pick blue or red styling.
	 * currentType starts as TYPE_MAN.
	 */
	public static final int TYPE_MAN = 1,TYPE_WOMAN = 2;
	private EditText mNickEdit;
	private TextView mNickSave;
	private RecommendLayout mLayoutTags;
	private String username;
	private String newname;
	private View mLayoutMan;
	private View mLayoutWoman;
	private int currentType = TYPE_MAN;
	private TextView mTvChangeTags;
	private TextView mTvManName;
	private TextView mTvWoManName;
	private LinearLayout mLlChooseName;
	private ImageView mIvBoyArrow;
	private ImageView mIvGirlArrow;
	/**
	 * Pool of name tag views, indexed by list position. It only grows and is reused across
	 * reloads.
	 */
	private List<TextView> mTvList = null;

	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R.layout.activity_update_en_nick));
	}

	@Override
	public void initData() {
		super.initData();
		// Uses views bound in init(), so init() must already have run. A non-empty preset name
		// enables Save and puts the cursor at its end.
		this.username = getIntent().getStringExtra("requestparameters");
		if (!TextUtils.isEmpty(this.username)) {
			this.mNickEdit.setText(this.username);
			this.mNickEdit.setSelection(this.username.length());
			this.mNickSave.setEnabled(true);
		}
		// mTvList is still empty on first load, so this only applies the current type's colours
		// and returns.
		resetlastSelIndex(currentType);
		getEnglishNames(currentType);
	}

	private void getEnglishNames(int type) {
		ToastUtils.showLoading(this);
		// Task id 1002 routes the result to the name-list branch of onPostExecute.
		EnglishNameLoader loader = new EnglishNameLoader(this, this, 1002);
		loader.type = type;
		loader.url = AppConfig.BASE_URL;
		loader.execute();
	}

	/** 加载推荐英文名 */
	public static class EnglishNameLoader extends BaseAsyncTask {
		public int type;
		public String url;

		public EnglishNameLoader(Activity activity, TaskCallback cb, int taskType) {
			super(activity, cb, taskType);
		}

		protected EngLishNameBean fetchNames(Void... arg0) {
			EngLishNameBean nameBean = null;
			try {
				nameBean = CourseApi.getEnglishNames(mAppContext, type, url);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return nameBean;
		}

		@Override
		protected Object doInBackground(Object... arg0) {
			return fetchNames();
		}

	}

	@Override
	public void init() {
		super.init();
		/*添加标题*/
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "英文名");
		this.mNickEdit = (EditText) findViewById(R.id.et_en_nick);
		this.mNickSave = (TextView) findViewById(R.id.en_save);
		this.mNickSave.setOnClickListener(this);
		this.mLayoutTags = (RecommendLayout) findViewById(R.id.en_name_tags);
		this.mNickEdit.addTextChangedListener(watcher);
		this.mLayoutMan = findViewById(R.id.rl_men_sel);
		this.mLayoutMan.setOnClickListener(this);
		this.mLayoutWoman = findViewById(R.id.rl_women_sel);
		this.mLayoutWoman.setOnClickListener(this);
		this.mTvChangeTags = ((TextView)findViewById(R.id.tv_change_tags));
		this.mTvChangeTags.setOnClickListener(this);
		this.mTvManName = ((TextView) findViewById(R.id.tv_man_name));
		this.mTvWoManName = ((TextView) findViewById(R.id.tv_woman_name));
		this.mLlChooseName = ((LinearLayout) findViewById(R.id.ll_choose_name));
		this.mIvBoyArrow = ((ImageView) findViewById(R.id.iv_boy_arrow));
		this.mIvGirlArrow = ((ImageView) findViewById(R.id.iv_girl_arrow));
	}

	/**进入名字修改页*/
	@Override
	public void onResume() {
		super.onResume();
		DataCollect.onPvEvent(this, "PG_English_name");
	}

	private TextWatcherAdapter watcher = new TextWatcherAdapter() {
		// Editing inside afterTextChanged fires it again, so dropping one trailing char per pass
		// cuts pasted text down to 20. For example, 23 chars lose the last 3. Save is enabled for
		// any non-empty text.
		public void afterTextChanged(Editable paramEditable) {
			int i = mNickEdit.getText().toString().length();
			UpdateEnNickActivity.this.mNickSave.setEnabled(i > 0);
			if (i > 20) {
				paramEditable.delete(i - 1, i);
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_men_sel:
			/**改变性别*/
			MobclickAgent.onEvent(this, "Nickname", "用户切换男孩/女孩");
			// Order matters. currentType is set before the reset so the old tag is repainted in
			// the new type's colours. The old index is used before it is cleared to -1. The new
			// list arrives asynchronously.
			currentType = TYPE_MAN;
			getEnglishNames(currentType);
			resetlastSelIndex(lastSelIndex);
			showSelBtns(currentType);
			lastSelIndex = -1;
			break;
		case R.id.rl_women_sel:
			/**改变性别*/
			MobclickAgent.onEvent(this, "Nickname", "用户切换男孩/女孩");
			currentType = TYPE_WOMAN;
			getEnglishNames(currentType);
			resetlastSelIndex(lastSelIndex);
			showSelBtns(currentType);
			lastSelIndex = -1;
			break;
		case R.id.tv_change_tags:
			/**点击换一换*/
			MobclickAgent.onEvent(this, "Nickname", "用户点击换一换");
			if(!NetworkUtils.isNetworkAvailable(this)) {
				ToastUtils.showToast(getApplicationContext(), "网络链接失败");
			}
			getEnglishNames(currentType);
			resetlastSelIndex(lastSelIndex);
			lastSelIndex = -1;
			break;
		case R.id.en_save:
			/**用户点击保存*/
			MobclickAgent.onEvent(this, "Nickname", "用户点击保存");
			// Trimmed before every check, so " Amy " against "Amy" counts as unchanged and sends
			// nothing.
			this.newname = this.mNickEdit.getEditableText().toString().trim();
			if (TextUtils.isEmpty(this.newname)) {
				ToastUtils.showToast(this, "请输入昵称后再保存");
				return;
			}
			/**没做任何修改直接返回*/
			if(TextUtils.equals(newname, username)) {
				ToastUtils.showToast(this, "昵称未修改");
				return;
			}
			int length = this.newname.length();
			// Accepts 2 to 20 chars after trimming. For example, "Al" passes and "A" is rejected.
			if (length < 2 || length > 20) {
				ToastUtils.showToast(this, "昵称长度2-20位,仅限字母");
				return;
			}
			ToastUtils.showLoading(this);
			final TaskCallback callback = this;
			// Task id 1001 routes the reply to the save branch of onPostExecute.
			new ProfileUpdateTask(this, callback, 1001, "0", this.newname).execute();
			break;
		case R.id.root_en_name:
			// 空区域，点击收起键盘
			UserUtils.hideKeyboard(this);
			break;
		case R.id.tag_first:
			/**点击其中一个名字*/
			MobclickAgent.onEvent(this, "Nickname", "用户点击推荐姓名");
			UserUtils.hideKeyboard(this);
			// Every name tag shares the id tag_first. tag_secend holds its list position and
			// tag_third its NameBean. Tapping the already selected tag does nothing.
			final int index = (Integer) v.getTag(R.id.tag_secend);
			if (index != lastSelIndex) {
				resetlastSelIndex(lastSelIndex);
				lastSelIndex = index;	
				if(currentType == 1)
					v.setBackgroundResource(R.drawable.bg_choose_name_man_sel);
				else
					v.setBackgroundResource(R.drawable.bg_choose_name_woman_sel);
				((TextView)v).setTextColor(getResources().getColor(R.color.white));
				NameBean bean = (NameBean) v.getTag(R.id.tag_third);
				String name = bean.enName;
				mNickEdit.setText(name);
				mNickEdit.setSelection(name.trim().length());
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onTopLeftClicked() {
		super.onTopLeftClicked();
		MobclickAgent.onEvent(this, "Nickname", "用户点击返回");
	}

	@Override
	public void onPostExecute(Object result, int taskID) {
		// A result can arrive after the page has started closing, and then no UI work is done.
		if (isFinishing()) {
			return;
		}

		switch (taskID) {
		case 1001:
			String msg = (String) result;

			ToastUtils.hideLoading();
			// An empty message means failure. A non-empty one is shown, and the new name goes back
			// under "resultparameters".
			if (TextUtils.isEmpty(msg)) {
				ToastUtils.showToast(getApplicationContext(), "修改失败，请稍后再试");
				ToastUtils.onRequestFailed(getApplicationContext());
			} else {
				ToastUtils.showToast(getApplicationContext(), msg);
				Intent intent = new Intent();
				intent.putExtra("resultparameters", newname);
				setResult(RESULT_OK, intent);
				finish();
			}
			break;
		case 1002:
			ToastUtils.stopLoading();
			if(result == null) {
				this.mLayoutTags.setVisibility(View.GONE);
				return;
			}
			this.mLayoutTags.setVisibility(View.VISIBLE);
			// Pooled views are still attached from the last load. Removing them first lets
			// buildTextViews add them again.
			this.mLayoutTags.removeAllViews();
			buildTextViews(((EngLishNameBean) result).nameList);
			break;

		default:
			break;
		}
	}

	/**
	 * -1 means no tag is selected. Otherwise it is an index into mTvList.
	 */
	private int lastSelIndex = -1;

	/**
	 * Reuses mTvList[i] when it exists, else creates and pools a new tag. Null beans are skipped
	 * but keep their position, so a tag's position always equals its pool index.
	 */
	private void buildTextViews(List<NameBean> nameList) {
		int size = nameList == null ? 0 : nameList.size();
		int curMax = mTvList == null ? 0 : mTvList.size();
		TextView tv = null;
		for(int i = 0; i < size; i++) {
			if(curMax > i) {
				tv = mTvList.get(i);
			}else {
				tv = new TextView(this);
				tv.setId(R.id.tag_first);
				final int paddingH = DensityUtils.dp2px(17);
				final int paddingV = DensityUtils.dp2px(7);
				tv.setPadding(paddingH, paddingV, paddingH, paddingV);
				tv.setBackgroundResource(R.drawable.bg_choose_name);
				tv.setSingleLine();
				tv.setEllipsize(TruncateAt.END);
				tv.setOnClickListener(this);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
				if(mTvList == null) {
					mTvList = new LinkedList<TextView>();
				}
				mTvList.add(tv);
			}
			tv.setTextColor(currentType == TYPE_MAN?getResources().getColor(R.color.color_0097FF):getResources().getColor(R.color.color_FF4758));
			NameBean bean = nameList.get(i);
			if(bean != null) {
				tv.setText(bean.enName + " " + bean.cnName);
				tv.setTag(R.id.tag_secend, i);
				tv.setTag(R.id.tag_third, bean);
				final int pdH = DensityUtils.dp2px(10);
				final int pdV = DensityUtils.dp2px(20);
				this.mLayoutTags.setSpacing(pdH, pdV);
				this.mLayoutTags.addView(tv);
			}
		}
	}
	
	/**
	 * Repaints the header and the change button for currentType, then returns the tag at idx to
	 * its unselected look. With -1 or an empty pool it stops after the header.
	 */
	private void resetlastSelIndex(int idx) {
		this.mTvManName.setTextColor(currentType==TYPE_MAN?0xff0097ff:0xff666666);
		this.mTvWoManName.setTextColor(currentType==TYPE_WOMAN?0xffff4758:0xff666666);
		this.mTvChangeTags.setTextColor(currentType==TYPE_MAN?getResources().getColor(R.color.color_0097FF):getResources().getColor(R.color.color_FF4758));
		this.mTvChangeTags.setBackgroundDrawable(currentType==TYPE_MAN?getResources().getDrawable(R.drawable.ciecle_line_blue):getResources().getDrawable(R.drawable.ciecle_line_red));
		this.mTvChangeTags.setCompoundDrawablesWithIntrinsicBounds(currentType==TYPE_MAN?R.drawable.icon_fresh_flue:R.drawable.icon_fresh_red, 0, 0, 0);
		final int size = mTvList == null ? 0 : mTvList.size();
		if(idx == -1 || size == 0) {
			return;
		}
		TextView lastIndex = mTvList.get(idx);
		lastIndex.setBackgroundResource(R.drawable.bg_choose_name);
		lastIndex.setTextColor(currentType==TYPE_MAN?getResources().getColor(R.color.color_0097FF):getResources().getColor(R.color.color_FF4758));
		this.mLlChooseName.setBackgroundDrawable(currentType==TYPE_MAN?getResources().getDrawable(R.drawable.bg_name_man):getResources().getDrawable(R.drawable.bg_name_woman));
	}

	/**
	 * Only TYPE_MAN and TYPE_WOMAN change anything here.
	 */
	private void showSelBtns(int type) {
		switch(type) {
		case TYPE_MAN:
			this.mTvManName.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_name_man,0,0);
			this.mTvWoManName.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_name_gray,0,0);
			this.mIvGirlArrow.setVisibility(View.GONE);
			this.mIvBoyArrow.setVisibility(View.VISIBLE);
			this.mLlChooseName.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_name_man));
			break;
		case TYPE_WOMAN:
			this.mTvManName.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_name_gray,0,0);
			this.mTvWoManName.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_name_woman,0,0);
			this.mIvGirlArrow.setVisibility(View.VISIBLE);
			this.mIvBoyArrow.setVisibility(View.GONE);
			this.mLlChooseName.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_name_woman));
			break;
		default:
			break;
		}
	}
}
