/*
 * Connects TestAppointSuccessActivity's annotated fields and handlers to views found under a root
 * view, and undoes all of it in unbind. Each lookup is required, so a missing id fails at bind
 * time with a message naming the field or method. The views that get listeners are kept in fields
 * only so unbind can detach those listeners. unbind may run once; a second call throws.
 */
package com.gardenor.kid.biz.testcourse.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.kid.R;
import com.gardenor.kid.view.ArrowLine;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TestAppointSuccessActivity_ViewBinding implements Unbinder {
  private TestAppointSuccessActivity target;

  /**
   * Kept references to the views that get listeners; unbind uses them to remove those exact
   * listeners.
   */
  private View viewEnNick;

  private TextWatcher viewEnNickTextWatcher;

  private View viewManName;

  private View viewWomanName;

  private View viewSave;

  private View viewChangeTags;

  public TestAppointSuccessActivity_ViewBinding(TestAppointSuccessActivity target) {
    // The activity form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TestAppointSuccessActivity_ViewBinding(final TestAppointSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.llPickName = Utils.findRequiredViewAsType(source, R.id.ll_pick_name, "field 'llPickName'", LinearLayout.class);
    target.mTvSelectedMethod = Utils.findRequiredViewAsType(source, R.id.tv_select_class_method, "field 'mTvSelectedMethod'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mTvHint'", TextView.class);
    // One lookup serves both the field and the handler. The description string names both, so a
    // missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.et_en_nick, "field 'mETName' and method 'onTextChanged'");
    target.mETName = Utils.castView(view, R.id.et_en_nick, "field 'mETName'", EditText.class);
    viewEnNick = view;
    // Only afterTextChanged forwards to the activity, matching the AFTER_TEXT_CHANGED callback on
    // its onTextChanged; the other two callbacks are empty.
    viewEnNickTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(viewEnNickTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_man_name, "field 'mIvMan' and method 'click'");
    target.mIvMan = Utils.castView(view, R.id.iv_man_name, "field 'mIvMan'", ImageView.class);
    viewManName = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not start two tasks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_woman_name, "field 'mIvWoman' and method 'click'");
    target.mIvWoman = Utils.castView(view, R.id.iv_woman_name, "field 'mIvWoman'", ImageView.class);
    viewWomanName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mTagsName = Utils.findRequiredViewAsType(source, R.id.en_name_tags, "field 'mTagsName'", TagFlowLayout.class);
    target.mArrowLine = Utils.findRequiredViewAsType(source, R.id.arrow_line, "field 'mArrowLine'", ArrowLine.class);
    view = Utils.findRequiredView(source, R.id.test_appoint_suc_save, "field 'mBtnSave' and method 'click'");
    target.mBtnSave = Utils.castView(view, R.id.test_appoint_suc_save, "field 'mBtnSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mTvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'mTvNameTitle'", TextView.class);
    // tv_change_tags has no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.tv_change_tags, "method 'click'");
    viewChangeTags = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    TestAppointSuccessActivity target = this.target;
    // Clearing target right after the check is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPickName = null;
    target.mTvSelectedMethod = null;
    target.mTvHint = null;
    target.mETName = null;
    target.mIvMan = null;
    target.mIvWoman = null;
    target.mTagsName = null;
    target.mArrowLine = null;
    target.mBtnSave = null;
    target.mTvNameTitle = null;

    ((TextView) viewEnNick).removeTextChangedListener(viewEnNickTextWatcher);
    viewEnNickTextWatcher = null;
    viewEnNick = null;
    viewManName.setOnClickListener(null);
    viewManName = null;
    viewWomanName.setOnClickListener(null);
    viewWomanName = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewChangeTags.setOnClickListener(null);
    viewChangeTags = null;
  }
}
