/*
 * Hosts one screen fragment chosen by the integer "kFID" extra, and runs a recording-permission
 * check on behalf of the fragments it hosts. The static gotoFrag overloads build the launch
 * intent, and onCreate and onNewIntent hand its extras to intoModule, which maps the id to a
 * fragment. A fragment asks for the check with message 2701 through onActMsg and gets the result
 * back through notifyRecordResult. A failed check can raise action 1001, which handleAction shows
 * as a dialog whose buttons onClick handles, and a full wake lock is held from onResume to
 * onPause.
 */
package com.telnevia.kid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.View;

import com.telnevia.kid.debug.DebugCheckCourseFrag;
import com.telnevia.kid.debug.DebugFrag;
import com.telnevia.kid.main.RecPermFrag;
import com.telnevia.kid.task.AfterClassResultFrag;
import com.telnevia.kid.task.BeforeClassResultFrag;
import com.telnevia.kid.task.DownTaskResFrag;
import com.gardenor.coursedetail.ui.exercises.TaskManageFragment;
import com.gardenor.kid.R;

import z.frame.BaseAct;
import z.frame.BaseFragment;
import z.frame.Frame;
import z.frame.FrameUtils;

public class SecondAct extends BaseAct {
    /**
     * Cached check result, so once it is true later 2701 requests are answered at once; it is
     * volatile because CheckRecordTask writes it from the task passed to
     * FrameUtils.runInBackground.
     */
    public volatile boolean mRecordOK = false;
    private static final int ID_RECORD_FAIL = 1300;
    private PowerManager.WakeLock wakeLock = null;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_cnt);
        mCntId = R.id.scr_cnt;

		// Only on first creation, so a recreated activity does not push a second copy over the
		// fragments the fragment manager restores.
		if (savedInstanceState == null) {
			// 根据kFID进入相应的模块
			intoModule(getIntent().getExtras(), 0);
		}
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see its extras; the new fragment is
        // pushed with animation 2 over the existing ones.
        setIntent(intent);
        intoModule(intent.getExtras(), 2);
    }

	/** 根据kFID进入相应的模块 */
	private void intoModule(Bundle args, int anim) {
		if (args == null) {
			finish();
			return;
		}
		Fragment frag = null;
		FragmentManager fragMgr = getSupportFragmentManager();
		int fid = args.getInt("kFID", 0);
		switch (fid) {
        case 3000:
              frag = new DebugFrag();
              break;
        case 3100:
              frag = new DebugCheckCourseFrag();
              break;
		case 20300:
			frag = new TaskManageFragment();
			break;
		case 20400:
			frag = new BeforeClassResultFrag();
			break;
		case 20500:
			frag = new DownTaskResFrag();
			break;
		case 20600:
			frag = new AfterClassResultFrag();
			break;
		}
		// An unknown kFID, including 0 when the key is absent, finishes the whole activity, even
		// one already hosting fragments from an earlier intent.
		if (frag == null) {
			finish();
			return;
		}
		// The full extras bundle, kFID included, becomes the fragment's arguments, so the keys set
		// by gotoFrag reach it unchanged.
		frag.setArguments(args);
		pushFragment(frag, anim);
		// Runs the push now, so the fragment is attached before this method returns.
		fragMgr.executePendingTransactions();
	}

	@Override
	public int onActMsg(int frameMsg, Object data, int arg0, Object arg1) {
		switch (frameMsg) {
		case 2701:
			// A check that already passed is answered on the caller's thread without probing
			// again.
			if (mRecordOK) {
				_log("CheckRecord:quick skip");
				notifyRecordResult(data, arg0, arg1);
			} else {
				_log("CheckRecord:start checking");
				FrameUtils.runInBackground(new CheckRecordTask(data, arg0, arg1));
			}
			break;
		case 2702:
			_log("ShowRecordFail");
			commitAction(1001, 0, null, 0);
			break;
		}
		// Every message, handled here or not, still goes on to BaseAct.
		return super.onActMsg(frameMsg, data, arg0, arg1);
	}

	/** 通知录音权限检测结果 */
	private void notifyRecordResult(Object data, int arg0, Object arg1) {
		_log("notifyRecordResult:ok=" + mRecordOK + ",id="
				+ String.format("0x%08x", arg0) + ",extra=" + arg1);
		// Only BaseFragment targets get a reply; the low 16 bits of arg0 become its message id and
		// the high bits carry the flags, e.g. arg0 0x80000123 replies with message 0x0123 and
		// result 1 or 0.
		if (data != null && data instanceof BaseFragment) {
			((BaseFragment) data).sendMessage(arg0 & 0xffff,
					mRecordOK ? 1 : 0, arg1, 0);
		}
	}

	private class CheckRecordTask implements Runnable {
		private Object fragment;
		private int flags;
		private Object extra;

		public CheckRecordTask(Object dst, int arg0, Object arg1) {
			fragment = dst;
			flags = arg0;
			extra = arg1;
		}

		public void run() {
			// With no target the task stops without replying or raising the dialog.
			if (fragment == null) {
				return;
			} else if (mRecordOK) {
				// 已经通过检测
				finishCheck();
				return;
			}
			mRecordOK = FrameUtils.checkRecordPermission();
			if (mRecordOK) {
				// 一次检测就通过
				finishCheck();
				return;
			}
			// Bit 31 asks for one retry and bit 30 suppresses the dialog; with flags 0x80000000
			// and both probes failing, the fragment gets 0 and then the dialog is requested, while
			// 0xC0000000 sends only the reply.
			if ((flags & 0x80000000) == 0x80000000) {
				// 如果有自动检测标记，再检测一次
				mRecordOK = FrameUtils.checkRecordPermission();
			}
			// 检查是否需要显示失败提示
			finishCheck();
			if (!mRecordOK && (flags & 0x40000000) != 0x40000000) {
				commitAction(1001, 0, null, 0);
			}
		}

		private void finishCheck() {
			_log("CheckRecord:check complete");
			notifyRecordResult(fragment, flags, extra);
		}
	}

	@Override
	public void handleAction(int action, int arg0, Object arg1) {
		switch (action) {
		case 1001:
			View v = View.inflate(this,
					R.layout.dialog_record_permission_hide, null);
			// 只有小米机型显示取消
			String manufacturer = Build.MANUFACTURER;
			// The cancel row is visible only when the manufacturer string matches this one value,
			// case ignored; on other devices it is gone.
			if (null != manufacturer && manufacturer.equalsIgnoreCase("xiaomi")) {
				Frame.ViewUtils.setVisibility(v, R.id.mLlRecCancle, View.VISIBLE);
			} else {
				Frame.ViewUtils.setVisibility(v, R.id.mLlRecCancle, View.GONE);
			}
			showDlg(ID_RECORD_FAIL, v, false, R.style.NormalDialog);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mBtnRecHide:
			// Opens RecPermFrag and closes the failure dialog.
			pushFragment(new RecPermFrag(), 2);
			hideDlg(ID_RECORD_FAIL);
			break;
		case R.id.mBtnRecCancle:
			hideDlg(ID_RECORD_FAIL);
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	/** 进入指定的Fragment */
	public static boolean gotoFrag(Context from, int fid) {
		return gotoFrag(from, fid, null, null, null, null);
	}

	/** 进入指定的Fragment */
	public static boolean gotoFrag(Context from, int fid, String k0, String v0) {
		return gotoFrag(from, fid, k0, v0, null, null);
	}

	/** 进入指定的Fragment */
	public static boolean gotoFrag(Context from, int fid, String k0, int v0) {
		// A null context returns false; true only means startActivity was called, and unlike the
		// String overloads k0 is put without a null check.
		if (from == null) {
			return false;
		}
		Intent intent = new Intent(from, SecondAct.class);
		intent.putExtra("kFID", fid);
		intent.putExtra(k0, v0);
		from.startActivity(intent);
		return true;
	}

	/** 进入指定的Fragment */
	public static boolean gotoFrag(Context from, int fid, String k0,
			String v0, String k1, String v1) {
		if (from == null) {
			return false;
		}
		Intent intent = new Intent(from, SecondAct.class);
		intent.putExtra("kFID", fid);
		// Null keys are skipped, so gotoFrag(from, fid) produces an intent holding only kFID.
		if (null != k0) {
			intent.putExtra(k0, v0);
		}
		if (null != k1) {
			intent.putExtra(k1, v1);
		}
		from.startActivity(intent);
		return true;
	}

	/** 进入指定的Fragment */
	public static boolean gotoFrag(Context from, int fid, String k0,
			String v0, String k1, String v1, String k2, int v2) {
		if (from == null) {
			return false;
		}
		Intent intent = new Intent(from, SecondAct.class);
		intent.putExtra("kFID", fid);
		if (null != k0) {
			intent.putExtra(k0, v0);
		}
		if (null != k1) {
			intent.putExtra(k1, v1);
		}
		if (null != k2) {
			intent.putExtra(k2, v2);
		}
		from.startActivity(intent);
		return true;
	}

    @Override protected void onResume() {
        super.onResume();
        // onPause releases and nulls the lock, so each resume takes a fresh one and the screen is
        // kept on only while this activity is in front.
        if(wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "SentenceAct");
            wakeLock.acquire();
        }
    }

    @Override protected void onPause() {
        super.onPause();
        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
        }
    }
}
