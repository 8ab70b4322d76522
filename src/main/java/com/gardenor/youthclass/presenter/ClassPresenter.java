/*
 * Presents the youth H5 classroom. It subscribes to EventBus while a view is attached and
 * dispatches TorriRaEvent commands on the main thread to view calls. It keeps two values the view
 * reads back: the star total and the control-room flag. Command 20013 carries a magic message,
 * which is split by the low byte of its type into star, ding, control-room start and stop, book
 * change and book restore actions.
 */
package com.gardenor.youthclass.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.gardenor.baseclass.mgr.ClassRoomController;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.basiclib.baseui.mvp.BasePresenter;
import com.gardenor.basiclib.bean.TorriRaEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import contract.YouthClassContract;

/**
 * 少儿 H5 教室：把教室管理器发出的课堂消息（TorriRaEvent）转给页面，记下星星数和是否在控屏课中
 */
public class ClassPresenter extends BasePresenter<YouthClassContract> {

    // 当前获得的星星数
    private int mCurrentStar = 0;
    // 是否在控屏课中
    private boolean mControlRoom = false;

    public ClassPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(YouthClassContract view) {
        super.attachView(view);
        // The check keeps a repeated attach from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Seeds the total, so later star messages compute their gain against it.
     */
    public void setCurrentStar(int currentStar) {
        mCurrentStar = currentStar;
    }

    public int getStarProgress() {
        return mCurrentStar;
    }

    public boolean isControlRoom() {
        return mControlRoom;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TorriRaEvent event) {
        // Events that arrive while no view is attached are dropped.
        if (mView == null) {
            return;
        }
        switch (event.cmd) {
            case 20004:
            case 20005:
            // Three commands share one handling: re-read whether the teacher is in class from the
            // manager's question machine. This is skipped when the view has no manager.
            case 20006: {
                ClassRoomController mgr = mView.getClassMgr();
                if (mgr != null) {
                    mView.onTeacherIn(mgr.getQuestionMachine().isTeacherInClass());
                }
                break;
            }
            case 20007: {
                // The cast assumes command 20007 always carries a TextChatBean. Messages the user
                // sent themselves are not shown again.
                TextChatBean bean = (TextChatBean) event.data;
                if (!bean.isMySelf) {
                    mView.newChatArrived(bean.content);
                }
                break;
            }
            case 20013:
                onMagicMsg((SockMagicResponse.MagicResponseBean) event.data);
                break;
            case 20014:
                mView.refreshCourseInfo();
                break;
            case 20021:
            case 20090:
                mView.exitClass();
                break;
            default:
                break;
        }
    }

    private void onMagicMsg(SockMagicResponse.MagicResponseBean bean) {
        // Only the low 8 bits of type select the action, so higher bits are ignored; for example,
        // a type of 0x104 is handled as 4.
        switch (bean.type & 0xff) {
            case 4: {
                // 星星：num 大于当前数时为新的总数，差值为本次获得的星星；否则按 1 颗算
                int newStars = 1;
                try {
                    // For example, at 3 stars, num 5 gives newStars 2 and a total of 5. num 2, a
                    // missing num (which defaults to the current total), or unparsable or null
                    // content each add 1, reaching 4.
                    int num = new JSONObject(bean.content).optInt("num", mCurrentStar);
                    if (num > mCurrentStar) {
                        newStars = num - mCurrentStar;
                        mCurrentStar = num;
                    } else {
                        mCurrentStar++;
                    }
                } catch (JSONException | NullPointerException e) {
                    mCurrentStar++;
                }
                mView.playStarAnim(newStars);
                break;
            }
            case 5:
                mView.playDing();
                break;
            case 144:
                // The flag changes before the view is notified, so isControlRoom already reports
                // the new state inside the view's callback.
                mControlRoom = true;
                mView.ccStartControlRoom();
                break;
            case 145:
                mControlRoom = false;
                mView.ccStopControlRoom(true);
                break;
            case 147: {
                // 控屏课更换教材
                try {
                    JSONObject info = new JSONObject(bean.content);
                    String courseUrl = info.optString("courseUrl");
                    // An empty or missing courseUrl means the message is ignored. controller and
                    // role fall back to an empty string and 0 when absent.
                    if (!TextUtils.isEmpty(courseUrl)) {
                        mView.ccChangeBook(info.optString("controller"), courseUrl, info.optInt("role"));
                    }
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 148:
                mView.ccRestoreBook();
                break;
            default:
                break;
        }
    }
}
