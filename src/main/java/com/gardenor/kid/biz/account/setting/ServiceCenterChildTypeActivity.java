/*
 * Lists the second-level categories of the single first-level ServiceCenterTypeBean passed under
 * "typelistchild" and returns the user's pick. Each child becomes a TypeBean row, and the row
 * whose id equals the incoming "childItemId" starts out checked. A tap checks that row, then
 * returns its title and id as "childTitle" and "childId" with RESULT_OK and finishes, so each
 * visit yields at most one choice.
 */
package com.gardenor.kid.biz.account.setting;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gardenor.kid.R;
import com.gardenor.kid.bean.ServiceCenterTypeBean;
import com.gardenor.kid.bean.TypeBean;
import com.gardenor.account.adapter.TypeAdapter;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ServiceCenterChildTypeActivity extends AbsBaseActivity implements AdapterView.OnItemClickListener{

	// 分类列表
	private ListView listView;
	// 分类列表适配器
	private TypeAdapter adapter;
	// 上一次点击的position
	private int mLastClickPosition = -1;

	
	private ServiceCenterTypeBean typeBean;
	
	private int mChildItemId = -1;
	
	@Override
	public void setLayout() {
		setContentView(initLayout(R.layout.activity_service_center_type));
	}

	@Override
	public void init() {
		
		listView = (ListView) findViewById(R.id.listView_tousu_type);

		typeBean = (ServiceCenterTypeBean) getIntent().getSerializableExtra("typelistchild");
		// Read before initData below, which compares each child's id with this value to choose the
		// checked row; -1 checks none.
		mChildItemId = getIntent().getIntExtra("childItemId", -1);
		
		adapter = new TypeAdapter(initData(typeBean));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		if (typeBean != null) {
			// The parent category's title heads the screen; without a bean, a generic title is
			// used.
			initTitle(getResources().getDrawable(R.drawable.ic_back_black), typeBean.title);
		} else {
			initTitle(getResources().getDrawable(R.drawable.ic_back_black), "选择分类");
		}

	}
	private List<TypeBean> initData(ServiceCenterTypeBean tempBean) {
		if (tempBean == null) {
			// When no bean is passed, the adapter gets a null list instead of rows.
			return null;
		}
		List<ServiceCenterTypeBean> childItemList = tempBean.childItems;
		
		List<TypeBean> typeList = new ArrayList<TypeBean>();
		for (int i = 0; i < childItemList.size(); i++) {
			ServiceCenterTypeBean item = childItemList.get(i);
			TypeBean typeItem = new TypeBean();
			
			typeItem.itemId = item.id;
			typeItem.itemTitle = item.title;
			typeItem.isChecked = ( item.id == mChildItemId);
			
			typeList.add(typeItem);
		}
		return typeList;
	}

	/**
	 * 点击列表数据
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (isFinishing() || adapter == null || adapter.getCount() == 0) {
			return;
		}

		TypeBean item = (TypeBean) adapter.getItem(position);

		// Unchecks the row from the previous tap, if there was one, so only one row is checked
		// when the list redraws.
		if (mLastClickPosition != -1) {
			TypeBean tempItem = (TypeBean) adapter.getItem(mLastClickPosition);
			tempItem.isChecked = false;
		}
		item.isChecked = true;
		adapter.notifyDataSetChanged();
		mLastClickPosition = position;

		// setResultData finishes the screen, so this tap ends the selection.
		setResultData(item.itemTitle,item.itemId);

	}

	/**
	 * 设置结果数据，返回到 ServiceCenterTypeActivity
	 */
	private void setResultData(String childTitle, int childId) {
		Intent data = new Intent();
		
		data.putExtra("childTitle", childTitle);
		data.putExtra("childId", childId);
		
		setResult(RESULT_OK, data);
		finish();
	}
}
