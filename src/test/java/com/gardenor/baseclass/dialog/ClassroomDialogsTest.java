package com.gardenor.baseclass.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gardenor.baseclass.socket.ClassroomTeacher;
import com.gardenor.baseclass.socket.core.SocketHandler;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.ac.bigclass.bean.BigClassInfo;
import com.gardenor.baseclass.questionmachine.QMachH5Fragment;
import com.gardenor.baseclass.socket.core.MessageHandler;
import com.gardenor.bigclass.BigClassActivity;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.youthclass.ui.TorriRaActivity;
import com.gardenor.youthclass.ui.YouthClassActivity;
import com.gardenor.youthclass.ui.YouthClassV2Activity;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.classroom.AppState;
import chat.ChatResponseDecoder;
import server.ClassRoomApi;
import server.ReportQuestionApi;
import server.classroom.ClassroomSocketServer;

/**
 * The live rooms' dialogs and fragments, opened as the rooms open them: the 1v1 talk room's issue report (its 反馈) and
 * chat input (its 消息, then the input box), the youth room's answer dialog (the teacher's question on the classroom
 * socket) and the big class's question machine (the teacher's h5InteractiveTool in the room's storage).
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomDialogsTest {
    private ClassroomSocketServer server;
    private ActivityController<? extends Activity> room;
    private ReportQuestionApi reports;
    /** the room events (TorriRaEvent commands) the rooms post */
    private final List<Integer> roomEvents = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        reports = ReportQuestionApi.of(LocalBackend.get());
        reports.clear();
        // no support page: the rooms open the native issue report
        ClassRoomApi.of(LocalBackend.get()).setSupportUrl("5502", "");
        ApiConfig.init(RuntimeEnvironment.getApplication());
        server = new ClassroomSocketServer(0).start();
        SocketHandler.setAddress("127.0.0.1", server.getPort());
        SocketManager.getInstance().clearChatMessages();
        AppState.userId = "2";
        AppState.userName = "Amy";
        // what ClassLauncher sets before it starts a room
        AppState.classId = "5502";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(TorriRaEvent event) {
        roomEvents.add(event.cmd);
    }


    /** The room is closed as the program closes it: its onDestroy leaves the classroom socket. */
    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        if (room != null && !room.get().isDestroyed()) {
            room.pause().stop().destroy();
        }
        SocketManager.getInstance().release();
        AppState.classTypeId = 0;
        server.stop();
        // the room's last calls (its class status "aout", the socket's goodbye and its retry a second later) end
        // before the next test's process starts
        for (int i = 0; i < 75; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The 1v1 talk room as ClassLauncher opens it (class type 0). */
    private TorriRaActivity enterTalkRoom() {
        ClassInfoItem item = new ClassInfoItem();
        item.classTypeId = 0;
        item.lessonType = 1;
        item.appointId = "5502";
        item.courseName = "Weather";
        item.teacherId = "9";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TorriRaActivity.class);
        intent.putExtra("key_lesson_type", item.lessonType);
        intent.putExtra("data", JsonUtils.toJson(item));
        ActivityController<TorriRaActivity> controller = Robolectric.buildActivity(TorriRaActivity.class, intent).setup();
        room = controller;
        return controller.get();
    }

    private UploadIssueDialog openIssueReport() throws Exception {
        TorriRaActivity activity = enterTalkRoom();
        click(activity.getWindow().getDecorView(), "反馈");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof UploadIssueDialog);
        assertTrue(dialog.isShowing());
        return (UploadIssueDialog) dialog;
    }

    /** The student ticks a question type the school offers and submits: the report reaches the school, named by the room. */
    @Test
    public void theIssueReportReachesTheSchool() throws Exception {
        reports.addOption("voice", 11, "听不到老师声音");
        reports.addOption("video", 21, "看不到老师");
        reports.hotline = "4000000000";
        UploadIssueDialog dialog = openIssueReport();
        ViewGroup voice = dialog.findViewById(R.id.gv_voice);
        waitFor(() -> voice.getChildCount() == 1);

        CheckBox option = (CheckBox) voice.getChildAt(0);
        assertEquals("听不到老师声音", option.getText().toString());
        option.setChecked(true);
        dialog.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> texts(dialog.findViewById(R.id.v_upload_result)).contains("问题上报成功"));

        assertEquals(1, reports.reports.size());
        Map<String, String> report = reports.reports.get(0);
        assertEquals("2", report.get("userId"));
        assertEquals(String.valueOf(AppState.getShiftedKey()), report.get("roomId"));
        assertTrue(report.get("selectOpetions"), report.get("selectOpetions").contains("\"voice\":\"11\""));
        assertTrue(texts(dialog.findViewById(R.id.v_upload_result)).contains("问题上报成功"));
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.scroll_content).getVisibility());
    }

    /** Nothing ticked and nothing written: submit only asks for a type or a description, and no report goes out. */
    @Test
    public void anEmptyIssueReportIsNotSent() throws Exception {
        reports.addOption("chat", 31, "消息发不出去");
        UploadIssueDialog dialog = openIssueReport();
        ViewGroup chat = dialog.findViewById(R.id.gv_msg);
        waitFor(() -> chat.getChildCount() == 1);

        dialog.findViewById(R.id.btn_submit).performClick();
        idle();

        assertEquals("请选择问题类型或输入问题描述", ShadowToast.getTextOfLatestToast());
        assertTrue(reports.reports.isEmpty());
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.scroll_content).getVisibility());
    }

    /** The youth H5 room (talk class, new room, H5 material) as ClassLauncher opens it. */
    private YouthClassV2Activity enterYouthH5Room() {
        Course1v1DetailBean detail = new Course1v1DetailBean();
        detail.appointId = "5502";
        detail.courseName = "Colours";
        detail.teachName = "Anna";
        detail.teaId = "9";
        detail.lessonType = 1;
        detail.material = 1;
        detail.bookId = "77";
        ClassInfoItem item = new ClassInfoItem();
        item.lessonType = 1;
        item.newClassRoom = 1;
        item.newYouthClassRoom = true;
        item.material = 1;
        item.appointId = "5502";
        item.classAllInfo = JsonUtils.toJson(detail);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouthClassV2Activity.class);
        intent.putExtra("key_lesson_type", item.lessonType);
        intent.putExtra("data", JsonUtils.toJson(item));
        ActivityController<YouthClassV2Activity> controller = Robolectric.buildActivity(YouthClassV2Activity.class, intent).setup();
        room = controller;
        return controller.get();
    }

    /** The school gives the room a support page (answering the room's class status): the title bar's help opens the
     * H5 issue report with that page. */
    @Test
    public void theH5IssueReportOpensTheRoomsSupportPage() throws Exception {
        String page = ApiConfig.baseUrl + "/h5/support-5502";
        ClassRoomApi.of(LocalBackend.get()).setSupportUrl("5502", page);
        YouthClassV2Activity activity = enterYouthH5Room();
        Map<String, Map<String, String>> presence = ClassRoomApi.of(LocalBackend.get()).presence;
        waitFor(() -> "ain".equals(presence.getOrDefault("5502", Map.of()).get("2")));
        idle();

        ViewGroup titleBar = activity.findViewById(R.id.youth_class_title_bar);
        titleBar.getChildAt(titleBar.getChildCount() - 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof UploadIssueH5Dialog);
        assertTrue(dialog.isShowing());
        WebView web = find(dialog.findViewById(R.id.mFlRoot), WebView.class);
        assertNotNull(web);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
    }

    /** The student opens the room's messages, taps the input box, writes and sends: the teacher reads it on the classroom socket. */
    @Test
    public void theInputDialogSendsTheChatMessage() throws Exception {
        try (ClassroomTeacher teacher = new ClassroomTeacher(server.getPort(), AppState.getUserIdentityKey())) {
            Dialog input = openInput();
            ((TextView) input.findViewById(R.id.et_content)).setText("I can't hear you");
            input.findViewById(R.id.btn_send).performClick();

            assertFalse(input.isShowing());
            String said;
            do {
                said = new ChatResponseDecoder().decode(teacher.read(ClassroomSocketServer.CMD_CHAT)).content;
            } while (said.startsWith("Hi teacher!"));
            assertEquals("I can't hear you", said);
        }
    }

    /** A message of blanks only is not sent: the input stays open and asks for text. */
    @Test
    public void aBlankMessageIsNotSent() throws Exception {
        Dialog input = openInput();
        int before = ((TorriRaActivity) room.get()).getClassMgr().getChatMessages().size();
        ((TextView) input.findViewById(R.id.et_content)).setText("   ");
        input.findViewById(R.id.btn_send).performClick();

        assertTrue(input.isShowing());
        assertEquals("请输入发送消息的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ((TorriRaActivity) room.get()).getClassMgr().getChatMessages().size());
    }

    /** The youth room (talk class, new room, PDF material) as ClassLauncher opens it. */
    private YouthClassActivity enterYouthRoom() {
        Course1v1DetailBean detail = new Course1v1DetailBean();
        detail.appointId = "5502";
        detail.courseName = "Animals";
        detail.teachName = "Anna";
        detail.teaId = "9";
        detail.lessonType = 1;
        detail.material = 0;
        ClassInfoItem item = new ClassInfoItem();
        item.lessonType = 1;
        item.newClassRoom = 1;
        item.material = 0;
        item.appointId = "5502";
        item.teaName = "Anna";
        item.classAllInfo = JsonUtils.toJson(detail);
        AppState.teacherName = item.teaName;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouthClassActivity.class);
        intent.putExtra("key_lesson_type", item.lessonType);
        intent.putExtra("data", JsonUtils.toJson(item));
        ActivityController<YouthClassActivity> controller = Robolectric.buildActivity(YouthClassActivity.class, intent).setup();
        room = controller;
        return controller.get();
    }

    /** The teacher's question: peer(8) then the class status fields (none) and the question(8). */
    private static void ask(ClassroomTeacher teacher, long peer, long question) throws Exception {
        teacher.send(ClassroomSocketServer.CMD_QUESTION, ByteBuffer.allocate(41).putLong(0).putLong(peer)
                .put((byte) 0).putInt(0).putInt(0).putInt(0).putInt(0).putLong(question));
    }

    private QuestionDialog awaitQuestion() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof QuestionDialog && ShadowDialog.getLatestDialog().isShowing());
        return (QuestionDialog) ShadowDialog.getLatestDialog();
    }

    /** The teacher puts a question to the youth room: the answer dialog comes up, and the student's B goes back to the teacher. */
    @Test
    public void theQuestionDialogSendsTheAnswer() throws Exception {
        YouthClassActivity activity = enterYouthRoom();
        waitFor(() -> texts(activity.findViewById(R.id.v_youth_class_right)).contains("老师还没进入教室"));
        try (ClassroomTeacher teacher = new ClassroomTeacher(server.getPort(), AppState.getUserIdentityKey())) {
            ask(teacher, 9, 3);
            QuestionDialog dialog = awaitQuestion();
            dialog.findViewById(R.id.answerB).performClick();

            assertFalse(dialog.isShowing());
            ByteBuffer answer;
            do {
                answer = MessageHandler.getBody(teacher.read(ClassroomSocketServer.CMD_MAGIC));
            } while (answer.get(8) != (byte) 0x82);
            assertEquals(3, answer.getLong(0));
            assertEquals(9, answer.getLong(9));
            assertEquals(1, answer.getInt(17));
        }
    }

    /** The teacher ends the question (peer 0) while the dialog is open: it closes and tells the student. */
    @Test
    public void anEndedQuestionClosesTheDialog() throws Exception {
        YouthClassActivity activity = enterYouthRoom();
        waitFor(() -> texts(activity.findViewById(R.id.v_youth_class_right)).contains("老师还没进入教室"));
        try (ClassroomTeacher teacher = new ClassroomTeacher(server.getPort(), AppState.getUserIdentityKey())) {
            ask(teacher, 9, 4);
            QuestionDialog dialog = awaitQuestion();
            ask(teacher, 0, 4);
            waitFor(() -> !dialog.isShowing());
        }
        assertEquals("答题已结束", ShadowToast.getTextOfLatestToast());
    }

    /** The big class as ClassLauncher opens it (lesson type 26). */
    private BigClassActivity enterBigRoom() {
        Course1v1DetailBean detail = new Course1v1DetailBean();
        detail.appointId = "5502";
        detail.lessonId = "9026";
        detail.courseName = "Big Red Bus";
        detail.lessonType = 26;
        detail.bigClassInfo = new BigClassInfo();
        detail.bigClassInfo.subClassId = 5;
        ClassInfoItem item = new ClassInfoItem();
        item.classTypeId = 26;
        item.lessonType = 26;
        item.courseName = detail.courseName;
        item.classAllInfo = JsonUtils.toJson(detail);
        AppState.classTypeId = item.classTypeId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigClassActivity.class);
        intent.putExtra("key_lesson_type", item.lessonType);
        intent.putExtra("data", JsonUtils.toJson(item));
        ActivityController<BigClassActivity> controller = Robolectric.buildActivity(BigClassActivity.class, intent).setup();
        room = controller;
        return controller.get();
    }

    /** The teacher opens the question machine in the big class (the room's h5InteractiveTool key): its H5 fragment comes up
     * in the room's question area with the teacher's data, stays for the teacher's next question, and goes when the
     * teacher closes it. */
    @Test
    public void theTeacherOpensAndClosesTheQuestionMachine() throws Exception {
        BigClassActivity activity = enterBigRoom();
        // the student is in the classroom (the room marks its sub-classroom entered before it joins)
        waitFor(() -> roomEvents.contains(20004));
        try (ClassroomTeacher teacher = new ClassroomTeacher(server.getPort(), AppState.getUserIdentityKey())) {
            teacher.setStorage(AppState.getUserIdentityKey(), 1, "h5InteractiveTool",
                    "{\"clientData\":{\"status\":\"update\",\"quesId\":77}}");
            waitFor(() -> question(activity) == 77);
            // the teacher's next question: the machine stays, with the new data
            teacher.setStorage(AppState.getUserIdentityKey(), 1, "h5InteractiveTool",
                    "{\"clientData\":{\"status\":\"update\",\"quesId\":78}}");
            waitFor(() -> question(activity) == 78);
            QMachH5Fragment machine = (QMachH5Fragment) activity.getSupportFragmentManager().findFragmentById(R.id.qmach_h5_area);
            waitFor(machine::isResumed);
            View area = activity.findViewById(R.id.qmach_h5_area);
            assertEquals(View.VISIBLE, area.getVisibility());
            assertTrue(machine.getView().getParent() == area);

            teacher.setStorage(AppState.getUserIdentityKey(), 2, "h5InteractiveTool", "");
            waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.qmach_h5_area) == null);
            assertEquals(View.GONE, area.getVisibility());
        }
    }

    /** the question the question machine in the room's question area was handed (0: no machine there) */
    private static int question(BigClassActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.qmach_h5_area);
        if (!(fragment instanceof QMachH5Fragment) || !fragment.isResumed()) {
            return 0;
        }
        JSONObject data = JSON.parseObject(fragment.getArguments().getString("data_to_qmach_h5"));
        return data.getJSONArray("data").getJSONObject(0).getJSONObject("value").getJSONObject("clientData")
                .getIntValue("quesId");
    }

    private Dialog openInput() throws Exception {
        TorriRaActivity activity = enterTalkRoom();
        waitFor(() -> activity.getClassMgr().getClassConf() != null && !activity.getClassMgr().getChatMessages().isEmpty());
        click(activity.getWindow().getDecorView(), "消息");
        View box = activity.findViewById(R.id.et_content);
        assertNotNull(box);
        box.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(input), input instanceof CourseInputDialog);
        assertTrue(input.isShowing());
        return input;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no \"" + text + "\"", view);
        view.performClick();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
