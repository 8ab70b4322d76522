/*
 * Shows the child categories of one feedback category and returns the chosen child to the caller.
 * init reads the parent ServiceCenterTypeBean and a preselected child id from the intent, and
 * initData turns each child into a TypeBean row for TypeAdapter. A tap on a plain row returns
 * "childTitle" and "childId" at once. A tap on a row with a lesson label first opens
 * ChooseCourseListActivity. When that page returns OK, onActivityResult uses mLastClickPosition to
 * find the same row and adds the course page's extras to the result.
 */
package com.gardenor.account.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gardenor.account.R2;
import com.gardenor.account.adapter.TypeAdapter;
import com.gardenor.kid.bean.ServiceCenterTypeBean;
import com.gardenor.kid.bean.TypeBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈二级页
 */
public class OpinionChildTypeActivity extends AbsBaseActivity implements AdapterView.OnItemClickListener {

    private ListView listView;
    private ServiceCenterTypeBean typeBean;
    private TypeAdapter adapter;

    /**
     * Index of the row last tapped, -1 until the first tap; onItemClick sets it before opening the
     * course page so onActivityResult can find the row afterwards.
     */
    private int mLastClickPosition = -1;
    /**
     * Child id supplied by the caller; the row whose itemId equals it starts out checked.
     */
    private int mChildItemId = -1;

    /**
     * Maps each child into a row in list order, so adapter positions match childItems indexes; a
     * null bean gives a null list to the adapter.
     */
    private List<TypeBean> initData(ServiceCenterTypeBean typeBean) {
        if (typeBean == null) {
            return null;
        }

        List<ServiceCenterTypeBean> childItems = typeBean.childItems;
        List<TypeBean> list = new ArrayList<>();
        for (int i = 0; i < childItems.size(); i++) {
            ServiceCenterTypeBean centerTypeBean = childItems.get(i);
            TypeBean bean = new TypeBean();
            bean.itemId = centerTypeBean.id;
            bean.itemTitle = centerTypeBean.title;
            bean.isChecked = bean.itemId == mChildItemId;
            // Only a lessonLabel of exactly 1 counts as true; 0 or any other value gives false.
            bean.lessonLabel = 1 == centerTypeBean.lessonLabel;
            list.add(bean);
        }
        return list;
    }

    private void setResultData(String childTitle, int childId) {}

    @Override
    public void init() {
        listView = findViewById(R2.id.listView_tousu_type);

        // These keys must match the extras OpinionTypeActivity puts when it starts this page.
        typeBean = (ServiceCenterTypeBean) getIntent().getSerializableExtra("typelistchild");
        mChildItemId = getIntent().getIntExtra("childItemId", -1);

        adapter = new TypeAdapter(initData(typeBean));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        if (typeBean != null) {
            initTitle(getResources().getDrawable(R2.drawable.ic_back_black), typeBean.title);
        } else {
            initTitle(getResources().getDrawable(R2.drawable.ic_back_black), "选择分类");
        }
    }

    @Override
    public void setLayout() {
        setContentView(initLayout(R2.layout.activity_service_center_type));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 261 is the request code onItemClick uses for the course list; results for other codes,
        // or without OK, leave this page open.
        if (RESULT_OK == resultCode && requestCode == 261) {
            if (mLastClickPosition != -1) {
                TypeBean typeBean = (TypeBean) adapter.getItem(mLastClickPosition);
                Intent intent = new Intent();
                intent.putExtra("childTitle", typeBean.itemTitle);
                intent.putExtra("childId", typeBean.itemId);

                // The course page's extras are copied after childTitle and childId, so the caller
                // gets both sets; a returned key with the same name would replace the value set
                // above.
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isFinishing() || adapter == null || adapter.getCount() == 0) {
            return;
        }
        TypeBean typeBean = (TypeBean) adapter.getItem(position);
        // Clears the previously tapped row so that at most one tapped row is shown as checked.
        if (mLastClickPosition != -1) {
            TypeBean lastTypeBean = (TypeBean) adapter.getItem(mLastClickPosition);
            lastTypeBean.isChecked = false;
        }
        typeBean.isChecked = true;

        adapter.notifyDataSetChanged();

        mLastClickPosition = position;
        // Rows with a lesson label go through course selection; the result is sent from
        // onActivityResult instead of here.
        if (typeBean.lessonLabel) {
            startActivityForResult(new Intent(this, ChooseCourseListActivity.class), 261);
        } else {
            Intent intent = new Intent();
            intent.putExtra("childTitle", typeBean.itemTitle);
            intent.putExtra("childId", typeBean.itemId);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
