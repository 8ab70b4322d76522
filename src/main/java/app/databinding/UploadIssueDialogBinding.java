/*
 * Binds the issue-report dialog layout to typed fields under a FrameLayout root: buttons, a text
 * input, section layouts for message, video and voice, status and title texts, two custom views
 * from the base class library, and a ViewStub. inflate builds dialog_upload_issue and passes the
 * root to bind. bind looks up nineteen ids in a fixed order and throws on the first missing one,
 * so the constructor only ever receives views that were found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import baseconfig.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.view.UploadProCallBackView;
import com.gardenor.baseclass.view.UploadResultView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 *@name 问题上报 对话框
 */
public final class UploadIssueDialogBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button submitButton;

  /**
   * Bound as a plain View, so any view class carrying this id satisfies the lookup, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText inputContent;

  @NonNull
  public final LinearLayout msgLayout;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final LinearLayout voiceLayout;

  @NonNull
  public final RelativeLayout selectLayout;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView cameraStatus;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView micStatus;

  @NonNull
  public final TextView msgTitle;

  @NonNull
  public final TextView networkStatus;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView voiceTitle;

  @NonNull
  public final UploadProCallBackView callBackView;

  @NonNull
  public final UploadResultView uploadResultView;

  /**
   * Refers to the ViewStub itself, not the view it later inflates; once inflated, the stub is
   * replaced in the hierarchy, so its content must be reached through the View that
   * ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub successStub;

  /**
   * Argument order must match the call in bind. Seven parameters are TextViews and three are
   * LinearLayouts, so a swap would still compile but point fields at the wrong views.
   */
  private UploadIssueDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeButton, @NonNull Button submitButton, @NonNull View divider,
      @NonNull EditText inputContent, @NonNull LinearLayout msgLayout,
      @NonNull LinearLayout videoLayout, @NonNull LinearLayout voiceLayout,
      @NonNull RelativeLayout selectLayout, @NonNull ScrollView scrollContent,
      @NonNull TextView cameraStatus, @NonNull TextView hintText, @NonNull TextView micStatus,
      @NonNull TextView msgTitle, @NonNull TextView networkStatus, @NonNull TextView videoTitle,
      @NonNull TextView voiceTitle, @NonNull UploadProCallBackView callBackView,
      @NonNull UploadResultView uploadResultView, @NonNull ViewStub successStub) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.submitButton = submitButton;
    this.divider = divider;
    this.inputContent = inputContent;
    this.msgLayout = msgLayout;
    this.videoLayout = videoLayout;
    this.voiceLayout = voiceLayout;
    this.selectLayout = selectLayout;
    this.scrollContent = scrollContent;
    this.cameraStatus = cameraStatus;
    this.hintText = hintText;
    this.micStatus = micStatus;
    this.msgTitle = msgTitle;
    this.networkStatus = networkStatus;
    this.videoTitle = videoTitle;
    this.voiceTitle = voiceTitle;
    this.callBackView = callBackView;
    this.uploadResultView = uploadResultView;
    this.successStub = successStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadIssueDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadIssueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the root to it happens below on request and
    // needs the parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_upload_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadIssueDialogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the exception.
    int id;
    // Lookups run in alphabetical id order from btn_close to vs_upload_success, and the first null
    // breaks out with id naming that view. For example, a layout lacking tv_mic_status fails after
    // eleven successful lookups and reports tv_mic_status.
    missingId: {
      id = R.id.btn_close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_input_content;
      EditText inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.gv_msg;
      LinearLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.gv_video;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.gv_voice;
      LinearLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_camera_status;
      TextView cameraStatus = ViewBindings.findChildViewById(rootView, id);
      if (cameraStatus == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_mic_status;
      TextView micStatus = ViewBindings.findChildViewById(rootView, id);
      if (micStatus == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      id = R.id.tv_network_status;
      TextView networkStatus = ViewBindings.findChildViewById(rootView, id);
      if (networkStatus == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_title;
      TextView voiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceTitle == null) {
        break missingId;
      }

      id = R.id.v_call_back;
      // The generic lookup result is cast on assignment, so a view with this id but of another
      // class throws ClassCastException rather than breaking out.
      UploadProCallBackView callBackView = ViewBindings.findChildViewById(rootView, id);
      if (callBackView == null) {
        break missingId;
      }

      id = R.id.v_upload_result;
      UploadResultView uploadResultView = ViewBindings.findChildViewById(rootView, id);
      if (uploadResultView == null) {
        break missingId;
      }

      id = R.id.vs_upload_success;
      // A lookup here only finds the stub while it is still uninflated, since an inflated ViewStub
      // has left the view tree.
      ViewStub successStub = ViewBindings.findChildViewById(rootView, id);
      if (successStub == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires a FrameLayout root.
      return new UploadIssueDialogBinding((FrameLayout) rootView, closeButton, submitButton,
          divider, inputContent, msgLayout, videoLayout, voiceLayout, selectLayout, scrollContent,
          cameraStatus, hintText, micStatus, msgTitle, networkStatus, videoTitle, voiceTitle,
          callBackView, uploadResultView, successStub);
    }
    // getResourceName gives the package-qualified entry name for the failed id, and that name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
