package z.frame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The frame's fragment, hosted by a BaseAct: its content view, delayed messages to itself
 * (handleMessage, by default to onMessage), dialogs by id, the loading dialog, toasts, clicks the
 * activity hands on, sharing and opening other frame screens.
 */
public class BaseFragment extends Fragment implements Frame, View.OnClickListener, Handler.Callback {
    /** Share result message: arg 1 shared, 0 cancelled, -1 failed. */
    public static final int MSG_SHARE_RESULT = 103;

    protected View contentView;
    protected final DensityUtils densityUtils = new DensityUtils();
    private final Handler mHandler = new Handler(Looper.getMainLooper(), this);

    public View findById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    /** Closes this fragment; the activity closes with its last one. */
    public void closeFragment(boolean anim) {
        FragmentActivity act = getActivity();
        if (act instanceof BaseAct) {
            ((BaseAct) act).popFragment(this);
        } else if (act != null) {
            act.finish();
        }
    }

    /** Hands the message to handleMessage on the main thread after delay ms. */
    public void sendMessage(int what, int arg, Object obj, int delay) {
        mHandler.sendMessageDelayed(mHandler.obtainMessage(what, arg, 0, obj), delay);
    }

    /** Drops the messages what not yet handled. */
    public void removeCallbacks(int what) {
        mHandler.removeMessages(what);
    }

    /** Drops the messages what with this obj (the same object) not yet handled. */
    public void removeCallback(int what, Object obj) {
        mHandler.removeMessages(what, obj);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (isAdded()) {
            onMessage(msg.what, msg.arg1, msg.obj);
        }
        return true;
    }

    public void onMessage(int what, int arg, Object obj) {
    }

    @Override
    public void onClick(View v) {
    }

    public void showDialog(int id, View content, boolean cancelable, int style) {
        if (getActivity() instanceof BaseAct) {
            ((BaseAct) getActivity()).showDlg(id, content, cancelable, style);
        }
    }

    public void hideDialog(int id) {
        if (getActivity() instanceof BaseAct) {
            ((BaseAct) getActivity()).hideDlg(id);
        }
    }

    public void showLoading(boolean cancelable) {
        PromptManager.showProgressDialog(getActivity(), cancelable);
    }

    public void hideLoading() {
        PromptManager.closeProgressDialog();
    }

    /** msg: a string, or an Integer string resource. */
    public void showToast(Object msg) {
        Context ctx = getContext();
        if (ctx != null && msg != null) {
            PromptManager.showToast(ctx, msg instanceof Integer ? ctx.getString((Integer) msg) : msg.toString());
        }
    }

    protected void log(String msg) {
        Log.d(getClass().getSimpleName(), msg);
    }

    /** A share of a web page: kind is the old frame's share kind (6: page with text). */
    public Share createShare(int kind) {
        return new Share();
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public class Share {
        private final ShareContent content = new ShareContent();

        public Share setContent(String text) {
            content.description = text;
            return this;
        }

        public Share setTitle(String title) {
            content.title = title;
            return this;
        }

        public Share setUrl(String url) {
            content.url = url;
            return this;
        }

        /** Opens the share dialog; its result comes back as onMessage(MSG_SHARE_RESULT, ...). */
        public void show() {
            if (getActivity() == null) {
                return;
            }
            final ShareDialog dlg = new ShareDialog(getActivity(), 0.8f);
            dlg.setShareListener(new ShareHelper.ShareListener() {
                @Override
                public void onSuccess(SHARE_MEDIA platform) {
                    dlg.dismiss();
                    sendMessage(MSG_SHARE_RESULT, 1, platform, 0);
                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    sendMessage(MSG_SHARE_RESULT, -1, platform, 0);
                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {
                    sendMessage(MSG_SHARE_RESULT, 0, platform, 0);
                }
            });
            dlg.setShareContent(content);
            dlg.show();
        }
    }

    /** Opens a frame screen: activity cls with its module id (kFID) and extras. */
    public static class IntentBuilder {
        private final Context from;
        private final Intent intent;

        public IntentBuilder(Context from, Class<?> cls, int fid) {
            this.from = from;
            intent = new Intent(from, cls).putExtra("kFID", fid);
        }

        public IntentBuilder put(String key, String value) {
            intent.putExtra(key, value);
            return this;
        }

        public IntentBuilder put(String key, int value) {
            intent.putExtra(key, value);
            return this;
        }

        public void start() {
            if (from != null) {
                from.startActivity(intent);
            }
        }
    }

    /** Pushes a fragment with these arguments on top in the same activity. */
    public static class Builder {
        private final BaseFragment from;
        private final Fragment frag;
        private final Bundle args = new Bundle();

        public Builder(BaseFragment from, Fragment frag) {
            this.from = from;
            this.frag = frag;
        }

        public Builder put(String key, String value) {
            args.putString(key, value);
            return this;
        }

        public Builder put(String key, int value) {
            args.putInt(key, value);
            return this;
        }

        public void commit() {
            frag.setArguments(args);
            if (from.getActivity() instanceof BaseAct) {
                ((BaseAct) from.getActivity()).pushFragment(frag, 2);
            }
        }
    }
}
