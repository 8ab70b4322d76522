/*
 * Connects a classroom's H5 courseware web page to native features. loadCourse stores the course,
 * sets up the page and hands the course to the retry helper. handleMessage reacts to codes 3001
 * and 3002. On 3001 it pushes room, user, textbook and member data through the JS bridge, then
 * releases queued commands. handleTransferData turns socket transfer messages into control of a
 * native video overlay. That overlay works only after initPlayer and setArea have run, because
 * showVideo reads the video manager, the player, the container and the area these set.
 */
package com.gardenor.baseclass.ui.h5;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.H5AreaBean;
import com.gardenor.baseclass.bean.PlayVideoBean;
import com.gardenor.baseclass.socket.bigclass.bean.TransferDataResponseBean;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.ui.h5.h5video.AcpVideoManager;
import com.gardenor.baseclass.view.AcpVideoView;
import com.gardenor.basiclib.baseui.mvp.BasePresenter;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.talkcore.bean.Group;
import com.gardenor.basiclib.talkcore.bean.Student;

import app.h5.H5View;
import app.h5.VideoPlayer;
import app.webview.WebViewManager;

import java.util.ArrayList;
import java.util.Map.Entry;
import java.util.Set;

public class H5CoursePresenter extends BasePresenter<H5View> implements Handler.Callback {
    private static final String TAG = "c";
    /**
     * Every message to the page goes through this bridge; it is also the page's callback, so the
     * page and the presenter share one bridge.
     */
    private JsBridgeHandler jsBridge; // h5 jsbridge
    private WebViewManager h5Page; // 控制h5webview显示
    private H5ControllerRetryHandler helper; // h5 重连处理
    /**
     * Stays null until loadCourse; while null, code 3001 does nothing and star data has no value
     * part.
     */
    private CourseBean course = null;
    private ViewGroup container;
    private AcpVideoManager videoLoader;
    private VideoPlayer videoView;

    /**
     * Holds the courseware's on-screen rectangle that showVideo scales H5 coordinates into; until
     * setArea is called, showVideo logs and returns.
     */
    private H5AreaBean area;

    public H5CoursePresenter(Context context) {
        super(context);
        jsBridge = new JsBridgeHandler();
        h5Page = new WebViewManager();
        h5Page.callback = jsBridge;
        // The retry helper gets the same page plus this presenter, so it drives loading of the
        // page this class later destroys.
        helper = new H5ControllerRetryHandler(h5Page, this);

    }

    /**
     * 发送奖励次数
     *
     * @param json
     */
    private void sendStarCount(JsonUtils json) {
        // The type is written before the course check, so with no course the command still goes
        // out, carrying only its type.
        json.put("type", "starCount");
        JSONObject value = new JSONObject();
        JSONArray data = new JSONArray();
        if (course == null) {
            return;
        }
        if (course.groups != null) {
            Set<Entry<String, Group>> groups = course.groups.entrySet();
            for (Entry<String, Group> entry : groups) {
                Group gp = entry.getValue();
                JSONObject item = new JSONObject();
                item.put("gid", gp.groupId);
                item.put("gname", gp.groupName);
                item.put("count", gp.star);
                data.add(item);
            }
        }

        // Groups go under "gdata" as gid/gname/count, and students go under "data" as
        // id/name/count; the order follows each map's iteration order.
        JSONArray data2 = new JSONArray();
        if (course.students != null) {
            Set<Entry<String, Student>> students = course.students.entrySet();
            for (Entry<String, Student> entry : students) {
                Student st = entry.getValue();
                JSONObject item = new JSONObject();
                item.put("id", st.userId);
                item.put("name", st.name);
                item.put("count", st.star);
                data2.add(item);
            }
        }

        value.put("gdata", data);
        value.put("data", data2);
        // The operate flag is always 1 here.
        value.put("operate", 1);
        json.put("value", value);// starData;
    }

    public void stopVideo() {
        if (videoLoader != null) {
            videoLoader.cancelDownloads();
        }
    }

    /**
     * The courseware's video player is there only in a room that asked for it (initPlayer: the H5 fragment's
     * KEY_IS_USE_ACP_VIDEO); the other rooms hosting the courseware have none to close or hand control of.
     */
    public void closeVideo() {
        if (videoView != null) {
            videoView.close();
        }
    }

    /**
     * 发送命令到H5
     *
     * @param name
     * @param json
     */
    public void dispatchCommand(final String name, JsonUtils json) {
        // Only "starData" is filled in natively; every other command is forwarded with the JSON
        // the caller built.
        if (TextUtils.equals(name, "starData")) {
            sendStarCount(json);
        }
        jsBridge.sendToJs(name, json);
    }

    public void initPlayer(CourseBean course, ViewGroup videoContainer) {
        container = videoContainer;
        // The video list is fetched for this textbook, and showVideo later checks downloads
        // against it by file MD5.
        videoLoader = new AcpVideoManager(course.textbookId);
        videoLoader.fetchVideoList();
        videoView = new AcpVideoView(mContext);
    }

    public void sendEvent(String part, int allot, String sub_part, String sub_event, JSONObject properties) {
        if (jsBridge != null) {
            jsBridge.notifyPlayAudioResult(part, allot, sub_part, sub_event, properties);
        }
    }

    public void sendEventDetail(String part, int allot, String sub_part, String sub_event, int countOne, JSONObject properties) {
        if (jsBridge != null) {
            jsBridge.notifySpeechGraded(part, allot, sub_part, sub_event, countOne, properties);
        }
    }

    /**
     * The l/t/r/b values use the H5 1920x1080 space, and r and b are a width and a height, not
     * right and bottom edges.
     */
    public void showVideo(String fileMd5, int l, int t, int r, int b) {
        if (TextUtils.isEmpty(fileMd5) || videoLoader == null) {
            return;
        }
        // An uncached file only shows a toast; nothing is queued, so a later play request must
        // come again.
        if (!videoLoader.isCached(fileMd5)) {
            PromptManager.showToast("视频资源下载中，请耐心等待…");
            return;
        }

        if (area == null) {
            LogUtil.e(TAG, "h5AreaBean  null, 获取不到教材的宽高");
            return;
        }
        // 这里位置宽高需要做修正，跟H5交互的宽高都是1920*1080，但是移动端容器会按比例缩小，这里进行位置转换
        int left = area.getPX() + l * area.getWidth() / 1920;
        int top = area.getPY() + t * area.getHeight() / 1080;
        int width = r * area.getWidth() / 1920;
        int height = b * area.getHeight() / 1080;
        videoView.attach(container, DensityUtils2.dp2px(left), DensityUtils2.dp2px(top), DensityUtils2.dp2px(width), DensityUtils2.dp2px(height));

        videoView.play(videoLoader.findCachedFile(fileMd5));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A local copy is read, so the whole 3001 sequence works on one course even if loadCourse
        // swaps the field.
        CourseBean course = this.course;
        switch (msg.what) {
            // h5 加载
            case 3002:
                if (mView != null) {
                    mView.h5LoadError("h5教材加载失败");
                }
                break;
            case 3001:
                if (course == null) {
                    return true;
                }
                // 蓝色皮肤
                if (course.lessonType == 1) {
                    setThemeColor("0078FF");
                }
                // 需要在sendCourseInfo前建好映射关系
                course.buildClassUserInfo();

                jsBridge.sendAppointMembers(course.students, course.tea);

                // 教室信息
                jsBridge.sendCourse(course.roomId, 0, course.courseStyle, "cn", course.textType, course.isAI, course.lessonType);

                // 自己信息
                int stuID = ParseUtils.parseIntOr(course.stuId, 0);
                jsBridge.sendUser(stuID, stuID, course.stuName, course.stuSex, 0, 2);
                // 教材信息: 总页数、 教材来源
                jsBridge.sendH5Course(course.h5PageCount, Base64.encodeToString(course.h5Source.getBytes(),
                        Base64.NO_WRAP));
                // 其他连接的学生和老师信息
                jsBridge.sendUserAll(stuID, course.stuName, course.stuName, course.stuSex, 0, 2);

                // 课程详细信息
                jsBridge.sendCourseAll(course.objCourseAllInfo, course.controller, course.h5Source);

                // 教材课件控制
                jsBridge.flushPending();

                mView.h5LoadFinished();

                // Only lesson type 23 pushes star counts at load and then asks the page manager to
                // resend its pending data.
                if (course.lessonType == 23) { // h5加载结束后发送奖励次数

                    try { // 这里不需要传递参数，但是为了统一接口
                        dispatchCommand("starData", new JsonUtils());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (h5Page != null) {
                        h5Page.resendPendingData();
                    }
                }
                break;
        }
        return true;
    }

    public void handleTransferData(TransferDataResponseBean responseBean, long id) {
        if (responseBean == null || TextUtils.isEmpty(responseBean.strData)) {
            return;
        }
        // strData picks the action, and extStrData holds that action's JSON payload, if there is
        // one; unknown keys are ignored.
        String strData = responseBean.strData;
        String value = responseBean.extStrData;
        switch (strData) {
            case "TRANSFER_KEY_SEEK_VIDEO":
                if (TextUtils.isEmpty(value)) {
                    LogUtil.e(TAG, "TRANSFER_KEY_SEEK_VIDEO value is null");
                    return;
                }
                PlayVideoBean.SeekPlay seekVideoBean = JSON.parseObject(value, PlayVideoBean.SeekPlay.class);
                if (seekVideoBean == null) {
                    return;
                }
                // The position goes to the player as it is, with no scaling.
                int pos = seekVideoBean.getPos();
                if (videoView != null) {
                    videoView.seekTo(pos);
                }
                break;
            case "TRANSFER_KEY_PUASE_VIDEO":
                if (videoView != null) {
                    videoView.pause();
                }
                break;
            case "TRANSFER_KEY_CONTINUE_VIDEO":
                if (videoView != null) {
                    videoView.start();
                }
                break;
            case "TRANSFER_KEY_STOP_VIDEO":
                if (videoView != null) {
                    videoView.close();
                }
                break;
            case "TRANSFER_KEY_PLAY_VIDEO":
                if (TextUtils.isEmpty(value)) {
                    LogUtil.e(TAG, "TRANSFER_KEY_PLAY_VIDEO value is null");
                    return;
                }
                PlayVideoBean.PlayVideo playVideoBean = JSON.parseObject(value, PlayVideoBean.PlayVideo.class);
                if (playVideoBean == null) {
                    return;
                }
                // The rectangle is converted through showVideo's 1920x1080 mapping, and then a
                // positive progress value seeks to it.
                showVideo(playVideoBean.getFileMD5(), playVideoBean.getLeft(),
                        playVideoBean.getTop(), playVideoBean.getWidth(), playVideoBean.getHeight());

                if (playVideoBean.getProgress() > 0 && videoView != null) {
                    videoView.seekTo(playVideoBean.getProgress());
                }
                break;
            case "TRANSFER_KEY_REQUEST_CAN_PLAY_VIDEO":
                if (TextUtils.isEmpty(value)) {
                    LogUtil.e(TAG, "TRANSFER_KEY_REQUEST_CAN_PLAY_VIDEO value is null");
                    return;
                }
                PlayVideoBean.CanPlay canPlayBean = JSON.parseObject(value, PlayVideoBean.CanPlay.class);
                if (canPlayBean == null || course == null) {
                    return;
                }

                // The reply rule works like this. If the file is cached, the reply is sent with
                // already=true. If it is not cached and failtip is false, nothing is sent. If it
                // is not cached and failtip is true, the reply is sent with already=false.
                boolean already = videoLoader != null && videoLoader.isCached(canPlayBean.getFileMD5());
                if (!already && !canPlayBean.getFailtip()) {
                    return;
                }

                PlayVideoBean.ReplyCanPlay replyCanPlayBean = new PlayVideoBean.ReplyCanPlay();
                replyCanPlayBean.setFileMD5(canPlayBean.getFileMD5());
                replyCanPlayBean.setBookId(canPlayBean.getBookId());
                replyCanPlayBean.setFileType(canPlayBean.getFileType());
                replyCanPlayBean.setAlready(already);
                // The reply goes only to the id that sent the request.
                ArrayList<Long> ids = new ArrayList<>();
                ids.add(id);

                SocketManager.getInstance().sendH5Message("TRANSFER_KEY_RESPONSE_PLAY_VIDEO",
                        JSON.toJSONString(replyCanPlayBean), ids);
                break;
        }
    }

    /**
     * The flag is passed straight to the player's setControl; without a player nothing happens.
     */
    public void setControlEnabled(boolean isPlaying) {
        if (videoView != null) {
            videoView.setControl(isPlaying);
        }
    }

    public void setArea(H5AreaBean area) {
        this.area = area;
    }

    public void loadCourse(CourseBean course) {
        this.course = course;
        // The page is set up before the view receives it, and the course is stored before the
        // helper loads, so that handleMessage can read it.
        h5Page.init(mContext);
        mView.h5Init(h5Page);
        helper.loadCourse(course);
    }

    public void setThemeColor(String color) {
        if (jsBridge != null) {
            jsBridge.sendColorSet(color);
        }
    }

    public void onJoinClass(JoinClassResponseBean.JoinInfo stuInfo, boolean isTea) {
        jsBridge.notifyMemberChange(stuInfo, isTea);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (h5Page != null) {
            // The listener is cleared before destroy so that no message arrives while teardown is
            // under way. After that, the helper is released, downloads are cancelled and the
            // player is released.
            h5Page.messageListener = null;
            h5Page.destroy();
        }
        if (helper != null) {
            helper.release();
        }

        if (videoLoader != null) {
            videoLoader.cancelDownloads();
        }

        if (videoView != null) {
            videoView.release();
        }
    }
}
