package z.frame;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * The frame's activity: hosts its fragments in the container mCntId, shows dialogs by id, runs
 * actions on the main thread (messages whose what is the action id, to handleMessage, by default to
 * handleAction) and hands clicks (layouts' android:onClick="onClick") to the fragment on top.
 */
public class BaseAct extends AppCompatActivity implements Frame, View.OnClickListener, Handler.Callback {
    protected int mCntId;
    /** The screen's context, height and density. */
    protected final DensityUtils w_ = new DensityUtils();
    private final Handler mHandler = new Handler(Looper.getMainLooper(), this);
    private final SparseArray<Dialog> mDialogs = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityUtils.ctx = getApplicationContext();
        DensityUtils.viewH = getResources().getDisplayMetrics().heightPixels;
        LocalCenter.add(this);
    }

    /** Adds the fragment on top in mCntId; anim 0 shows it at once, any other slides it in. */
    public void pushFragment(Fragment frag, int anim) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (anim != 0) {
            ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        ft.add(mCntId, frag).commitAllowingStateLoss();
    }

    /** Removes the fragment; the activity closes with its last one (checked after what is pushed meanwhile). */
    public void popFragment(Fragment frag) {
        getSupportFragmentManager().beginTransaction().remove(frag).commitAllowingStateLoss();
        mHandler.post(new Runnable() {
            public void run() {
                if (topFragment() == null) {
                    finish();
                }
            }
        });
    }

    private Fragment topFragment() {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f.getId() == mCntId && !f.isRemoving()) {
                return f;
            }
        }
        return null;
    }

    public int onActMsg(int frameMsg, Object data, int arg, Object obj) {
        return 0;
    }

    /** Hands the action to handleMessage on the main thread after delay ms. */
    public void commitAction(int action, int arg, Object obj, int delay) {
        mHandler.sendMessageDelayed(mHandler.obtainMessage(action, arg, 0, obj), delay);
    }

    /** Drops the actions with this id not yet run. */
    public void removeActionById(int action) {
        mHandler.removeMessages(action);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (!isFinishing()) {
            handleAction(msg.what, msg.arg1, msg.obj);
        }
        return true;
    }

    public void handleAction(int action, int arg, Object obj) {
    }

    public void showDlg(int id, View content, boolean cancelable, int style) {
        hideDlg(id);
        Dialog dlg = new Dialog(this, style);
        dlg.setContentView(content);
        dlg.setCancelable(cancelable);
        dlg.show();
        mDialogs.put(id, dlg);
    }

    public void hideDlg(int id) {
        Dialog dlg = mDialogs.get(id);
        if (dlg != null) {
            mDialogs.remove(id);
            dlg.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        Fragment top = topFragment();
        if (top instanceof View.OnClickListener) {
            ((View.OnClickListener) top).onClick(v);
        }
    }

    protected void _log(String msg) {
        Log.d(getClass().getSimpleName(), msg);
    }

    @Override
    protected void onDestroy() {
        LocalCenter.remove(this);
        mHandler.removeCallbacksAndMessages(null);
        for (int i = 0; i < mDialogs.size(); i++) {
            mDialogs.valueAt(i).dismiss();
        }
        mDialogs.clear();
        super.onDestroy();
    }
}
