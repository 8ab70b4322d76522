/*
 * Stand-in for the classroom socket server (svc), which can't be had. Listens on loopback and
 * answers the frames the app sends (see com.gardenor.baseclass.socket.core.SocketPacket for the
 * frame layout): login, enter room (then the room's live-video SDK list), leave, chat, courseware page and textbook, shapes,
 * hands up, rewards, the big class's sub-classrooms and heartbeat. It keeps each room's members and hands-up line and sends every member what the others do.
 * A room takes at most roomLimit students; one more is refused as full. The school's pushes to a student (such as the
 * teacher assignment's notices) are handed to that student's connections as push messages, numbered. The stars the
 * teacher gives a student (magic type 4) are kept for the lesson at the school (server.ClassRoomApi), when told of one.
 */
package server.classroom;

import com.alibaba.fastjson.JSON;
import com.gardenor.baseclass.socket.core.MessageHandler;
import com.gardenor.baseclass.socket.core.SocketPacket;

import server.Backend;
import server.ClassRoomApi;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClassroomSocketServer implements Runnable {

    public static final int CMD_HEARTBEAT = 0x110001;
    public static final int CMD_LOGIN = 0x110012;
    public static final int CMD_USER_ENTER = 0x130011;
    public static final int CMD_USER_LEAVE = 0x130014;
    public static final int CMD_CHAT = 0x130016;
    public static final int CMD_SHAPE = 0x130017;
    public static final int CMD_PDF_PAGE = 0x130019;
    /** 教材变更：老师换的教材 classId(8) sourceUID(8) pdfId(8) 内容(字符串，JSON 含 stuUrl)；学生回的结果 */
    public static final int CMD_REPLACE_PDF = 0x130146;
    public static final int CMD_MAGIC = 0x13002F;
    public static final int CMD_QUESTION = 0x130021;
    public static final int CMD_JOIN = 0x130110;
    public static final int CMD_HANDS = 0x130120;
    public static final int CMD_HANDS_LINE = 0x130125;
    public static final int CMD_AV_SDK_LIST = 0x13011D;
    public static final int CMD_NOTIFY_DATA = 0x1300F1;
    public static final int CMD_STORAGE_NOTIFY = 0x1300F8;
    public static final int CMD_STORAGE = 0x130150;
    public static final int CMD_SUB_ENTER = 0x132001;
    public static final int CMD_SUB_ENTER_NOTIFY = 0x132002;
    public static final int CMD_SUB_LEAVE = 0x132003;
    public static final int CMD_SUB_LEAVE_NOTIFY = 0x132004;
    /** 推送消息（如分配老师的通知）：发给学生；由学校一方发出 targetUid(8) msgType(2) content(字符串) */
    public static final int CMD_PUSH = 0x190056;
    /** 教室推送（缺席代课等）：classId(8) uid(8) Type(1) Other长度(4，含结束符) Other，原样送到 uid 的每个连接 */
    public static final int CMD_CLASS_PUSH = 0x130170;
    /** 教室人数已满 */
    public static final int CLASS_NUM_OVERFLOW = 0x100014;
    /** 举手人数超过上限 */
    public static final int HANDS_OVER_LIMIT = 0x100030;

    private final ServerSocket serverSocket;
    private final Map<Long, Room> rooms = new LinkedHashMap<>();
    /** 同时排队举手的上限 */
    public int handsLimit = 4;
    public int allowSpeakNum = 1;
    /** 一个教室最多的学生数 */
    public int roomLimit = Integer.MAX_VALUE;
    private long pushSeq;
    private final List<Member> connected = new ArrayList<>();
    /** 房间使用的音视频SDK，按优先顺序；进房后发给进房者 */
    public byte[] avSdks = {8, 12};
    /** 学校的后台：老师给学生的星星记在那节课上（/User/getAppointStar 读）；null 时不记 */
    public Backend school;

    static class Member {
        long uid;
        String name;
        byte role;
        long classId;
        /** 所在的大班课子教室，0 为不在子教室 */
        long subClassId;
        OutputStream out;
    }

    static class Room {
        final Map<Long, Member> members = new LinkedHashMap<>();
        final List<Member> line = new ArrayList<>();
        /** 教室的一致性存储：key -> {value, 写入者} */
        final Map<String, Object[]> storage = new LinkedHashMap<>();
    }

    public ClassroomSocketServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 16, InetAddress.getLoopbackAddress());
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public ClassroomSocketServer start() {
        Thread t = new Thread(this, "classroom-socket-server");
        t.setDaemon(true);
        t.start();
        return this;
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    @Override
    public void run() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket client = serverSocket.accept();
                Thread t = new Thread(() -> serve(client), "classroom-socket-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        Member me = new Member();
        try {
            me.out = client.getOutputStream();
            synchronized (this) {
                connected.add(me);
            }
            DataInputStream in = new DataInputStream(client.getInputStream());
            while (true) {
                byte[] head = new byte[6];
                in.readFully(head);
                int length = ByteBuffer.wrap(head).getInt(2);
                if (length < SocketPacket.HEADER_LENGTH) {
                    break;
                }
                byte[] frame = new byte[length];
                System.arraycopy(head, 0, frame, 0, 6);
                in.readFully(frame, 6, length - 6);
                handle(me, ByteBuffer.wrap(frame));
            }
        } catch (IOException e) {
            // 连接断开
        } finally {
            synchronized (this) {
                connected.remove(me);
            }
            leave(me);
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void handle(Member me, ByteBuffer frame) throws IOException {
        int command = frame.getInt(11);
        ByteBuffer body = MessageHandler.getBody(frame);
        switch (command) {
            case CMD_HEARTBEAT:
                send(me, CMD_HEARTBEAT, new byte[0]);
                break;
            case CMD_LOGIN:
                // userId(8) token(字符串)；uid 为 0 的登录被拒绝
                me.uid = body.getLong();
                send(me, CMD_LOGIN, ByteBuffer.allocate(4).putInt(me.uid > 0 ? 0 : 1).array());
                break;
            case CMD_JOIN:
                // classId(8) userId(8) role(1) name(字符串)；未登录的连接不能进教室（否则它以 uid 0 进房，登录后再进时同一连接占两个成员，每条消息收两次）
                if (me.uid == 0) {
                    break;
                }
                me.classId = body.getLong();
                body.getLong();
                me.role = body.get();
                me.name = MessageHandler.readString(body);
                join(me);
                break;
            case CMD_USER_LEAVE:
                leave(me);
                break;
            case CMD_CHAT:
                // classId(8) userId(8) content(字符串)
                body.getLong();
                body.getLong();
                chat(me, MessageHandler.readString(body));
                break;
            case CMD_REPLACE_PDF:
                // 老师换的教材原样转给其他人；学生回的结果只转给老师
                byte[] change = new byte[body.remaining()];
                body.get(change);
                replacePdf(me, change);
                break;
            case CMD_PDF_PAGE:
            case CMD_SHAPE:
            case CMD_NOTIFY_DATA:
            case CMD_QUESTION:
                // 老师/学生的翻页、画笔、通知数据（如小班课的星星）和老师发的答题原样转给其他人
                byte[] bytes = new byte[body.remaining()];
                body.get(bytes);
                broadcast(me, command, bytes, false);
                break;
            case CMD_MAGIC:
                byte[] magic = new byte[body.remaining()];
                body.get(magic);
                keepStar(ByteBuffer.wrap(magic));
                broadcast(me, command, magic, true);
                break;
            case CMD_STORAGE: {
                // classId(8) op(1：1 写入，2 删除) 条数(4) [key(字符串) value(字符串)]...
                body.getLong();
                byte op = body.get();
                int count = body.getInt();
                List<String[]> entries = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    entries.add(new String[]{MessageHandler.readString(body), MessageHandler.readString(body)});
                }
                storage(me, op, entries);
                break;
            }
            case CMD_SUB_ENTER:
                if (body.remaining() == 32) {
                    // 确认进入：sid(8) classId(8) userId(8) subClassId(8)；进入的是 userId 指的本教室成员，不是教室里的人则不理
                    body.getLong();
                    body.getLong();
                    Member who = member(me.classId, body.getLong());
                    if (who != null) {
                        subClass(who, body.getLong(), true);
                    }
                } else {
                    // 请求进入：userId(8) roomId(8) from(8) to(8) 子教室数(4) 子教室id(8)...，应答给出可进的子教室
                    // 应答：rspCode(4) sid(8) cid(8) courseID(8，即请求的 roomId) 子教室数(4) 子教室id(8)...
                    long user = body.getLong();
                    long roomId = body.getLong();
                    long from = body.getLong();
                    body.getLong();
                    int count = body.getInt();
                    ByteBuffer b = ByteBuffer.allocate(32 + count * 8);
                    b.putInt(0).putLong(user).putLong(from).putLong(roomId).putInt(count);
                    for (int i = 0; i < count; i++) {
                        b.putLong(body.getLong());
                    }
                    send(me, CMD_SUB_ENTER, b);
                }
                break;
            case CMD_SUB_LEAVE: {
                // userId(8) roomId(8) from(8) to(8) 子教室数(4) 子教室id(8)...
                long sub = me.subClassId;
                subClass(me, 0, false);
                send(me, CMD_SUB_LEAVE, ByteBuffer.allocate(20).putInt(0).putLong(me.classId).putLong(sub));
                break;
            }
            case CMD_PUSH:
                push(body.getLong(), body.getShort(), MessageHandler.readString(body));
                break;
            case CMD_CLASS_PUSH:
                classPush(body.getLong(8), body);
                break;
            case CMD_HANDS:
                // classId(8) userId(8) up(1)
                body.getLong();
                body.getLong();
                hands(me, body.get() == 1);
                break;
            default:
                break;
        }
    }

    /** 魔法消息 classId(8) uid(8) type(1) 内容：type 4 是老师给 uid 的星星，内容的 num 为这节课的新星星数 */
    private void keepStar(ByteBuffer magic) {
        if (school == null || magic.remaining() < 17) {
            return;
        }
        // 教室号的低 56 位是课（appointId），高 8 位是身份标记
        long lesson = magic.getLong() & 0xFFFFFFFFFFFFFFL;
        long uid = magic.getLong();
        if (magic.get() != 4) {
            return;
        }
        Integer num = null;
        try {
            num = JSON.parseObject(MessageHandler.readString(magic)).getInteger("num");
        } catch (RuntimeException e) {
            // 没有可读的 num：加一颗
        }
        ClassRoomApi.of(school).giveStar(String.valueOf(lesson), String.valueOf(uid), num);
    }

    private synchronized void join(Member me) throws IOException {
        Room room = rooms.get(me.classId);
        if (room == null) {
            room = new Room();
            rooms.put(me.classId, room);
        }
        int students = 0;
        for (Member m : room.members.values()) {
            students += m.role != 1 && m.uid != me.uid ? 1 : 0;
        }
        if (me.role != 1 && students >= roomLimit) {
            send(me, CMD_JOIN, ByteBuffer.allocate(4).putInt(CLASS_NUM_OVERFLOW).array());
            return;
        }
        room.members.put(me.uid, me);
        boolean teacherIn = false;
        for (Member m : room.members.values()) {
            teacherIn |= m.role == 1;
        }
        ByteBuffer b = ByteBuffer.allocate(4096);
        b.putInt(0).putLong(me.classId).putLong(me.classId).put((byte) 1).put((byte) (teacherIn ? 1 : 0))
                .putInt((int) (System.currentTimeMillis() / 1000)).putInt(0).putInt(room.members.size());
        for (Member m : room.members.values()) {
            b.putLong(m.uid);
            putString(b, m.name);
            b.put(m.role).put((byte) 1);
        }
        send(me, CMD_JOIN, b);
        broadcast(me, CMD_USER_ENTER, memberNotice(me, true), false);
        // classId(8) sourceUID(8) num(1) sdk(1)...
        ByteBuffer sdks = ByteBuffer.allocate(17 + avSdks.length);
        sdks.putLong(me.classId).putLong(0).put((byte) avSdks.length).put(avSdks);
        send(me, CMD_AV_SDK_LIST, sdks);
    }

    /** 一条推送给 uid 的每个连接：hasMore(1) num(1) [seq(8) msgType(2) flags(2) code(4) sendTime(8) targetId(8) content extra] */
    private synchronized void push(long uid, short msgType, String content) throws IOException {
        byte[] text = content.getBytes();
        ByteBuffer b = ByteBuffer.allocate(2 + 32 + 4 + text.length + 1 + 4);
        b.put((byte) 0).put((byte) 1).putLong(++pushSeq).putShort(msgType).putShort((short) 0).putInt(0)
                .putLong(System.currentTimeMillis() / 1000).putLong(uid);
        putString(b, content);
        b.putInt(0);
        for (Member m : new ArrayList<>(connected)) {
            if (m.uid == uid) {
                send(m, CMD_PUSH, b);
            }
        }
    }

    private synchronized void classPush(long uid, ByteBuffer body) throws IOException {
        byte[] b = java.util.Arrays.copyOfRange(body.array(), body.arrayOffset() + body.position(), body.arrayOffset() + body.limit());
        for (Member m : new ArrayList<>(connected)) {
            if (m.uid == uid) {
                send(m, CMD_CLASS_PUSH, b);
            }
        }
    }

    private synchronized void leave(Member me) {
        Room room = rooms.get(me.classId);
        if (room == null || room.members.remove(me.uid) == null) {
            return;
        }
        room.line.remove(me);
        try {
            broadcast(me, CMD_USER_LEAVE, memberNotice(me, false), false);
        } catch (IOException ignored) {
        }
    }

    private byte[] memberNotice(Member m, boolean full) {
        ByteBuffer b = ByteBuffer.allocate(1024);
        b.putLong(m.classId).putLong(m.classId).putLong(0).putLong(m.uid);
        putString(b, m.name);
        b.put(m.role);
        if (full) {
            b.put((byte) 1).putLong(0).put((byte) 1).put((byte) 1).putInt(0);
            putString(b, "");
            b.putLong(System.currentTimeMillis() / 1000);
        } else {
            b.putLong(0);
        }
        return java.util.Arrays.copyOf(b.array(), b.position());
    }

    /** 写入或删除教室的一致性存储，教室里每个人（包括写入者）收到变更：classId(8) op(1) 条数(2) [key value 写入者(8)]... */
    private synchronized void storage(Member me, byte op, List<String[]> entries) throws IOException {
        Room room = rooms.get(me.classId);
        if (room == null || (op != 1 && op != 2)) {
            return;
        }
        int size = 11;
        for (String[] e : entries) {
            size += 4 + e[0].getBytes().length + 1 + 4 + e[1].getBytes().length + 1 + 8;
        }
        ByteBuffer b = ByteBuffer.allocate(size);
        b.putLong(me.classId).put(op).putShort((short) entries.size());
        for (String[] e : entries) {
            if (op == 1) {
                room.storage.put(e[0], new Object[]{e[1], me.uid});
            } else {
                room.storage.remove(e[0]);
            }
            putString(b, e[0]);
            putString(b, e[1]);
            b.putLong(me.uid);
        }
        broadcast(me, CMD_STORAGE_NOTIFY, b.array(), true);
    }

    /** 教室 classId 里 uid 的成员，没有则为 null */
    private synchronized Member member(long classId, long uid) {
        Room room = rooms.get(classId);
        return room == null ? null : room.members.get(uid);
    }

    /** 进出子教室，同一子教室的其他人收到通知 */
    private synchronized void subClass(Member me, long subClassId, boolean enter) throws IOException {
        long notified = enter ? subClassId : me.subClassId;
        me.subClassId = subClassId;
        Room room = rooms.get(me.classId);
        if (room == null || notified == 0) {
            return;
        }
        byte[] name = me.name == null ? new byte[0] : me.name.getBytes();
        ByteBuffer b = ByteBuffer.allocate(24 + 4 + name.length + 1);
        b.putLong(me.classId).putLong(notified).putLong(me.uid);
        putString(b, me.name);
        for (Member m : new ArrayList<>(room.members.values())) {
            if (m != me && m.subClassId == notified) {
                send(m, enter ? CMD_SUB_ENTER_NOTIFY : CMD_SUB_LEAVE_NOTIFY, b);
            }
        }
    }

    private synchronized void chat(Member me, String content) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(content.getBytes().length + 64);
        b.putLong(me.classId).putLong(me.uid).putLong(System.currentTimeMillis() / 1000).put((byte) 0);
        putString(b, "");
        putString(b, content);
        // 发送者不收回自己的消息：客户端发送时已自己记下并显示（RealClassMgr.sendCourseData、SocketManager.sendLocalChat）
        broadcast(me, CMD_CHAT, java.util.Arrays.copyOf(b.array(), b.position()), false);
    }

    private synchronized void hands(Member me, boolean up) throws IOException {
        Room room = rooms.get(me.classId);
        if (room == null) {
            return;
        }
        if (up && !room.line.contains(me)) {
            if (room.line.size() >= handsLimit) {
                send(me, CMD_HANDS, ByteBuffer.allocate(4).putInt(HANDS_OVER_LIMIT).array());
                return;
            }
            room.line.add(me);
        } else if (!up) {
            room.line.remove(me);
        }
        send(me, CMD_HANDS, ByteBuffer.allocate(4).putInt(0).array());
        ByteBuffer b = ByteBuffer.allocate(4096);
        b.putLong(me.classId).put((byte) (up ? 1 : 0)).putLong(me.uid).putShort((short) allowSpeakNum)
                .putInt(room.line.size());
        for (Member m : room.line) {
            b.putLong(m.uid);
            putString(b, m.name);
        }
        broadcast(me, CMD_HANDS_LINE, java.util.Arrays.copyOf(b.array(), b.position()), true);
    }

    private synchronized void replacePdf(Member me, byte[] body) throws IOException {
        Room room = rooms.get(me.classId);
        if (room == null) {
            return;
        }
        for (Member m : new ArrayList<>(room.members.values())) {
            if (m != me && (me.role == 1 || m.role == 1)) {
                send(m, CMD_REPLACE_PDF, body);
            }
        }
    }

    private synchronized void broadcast(Member from, int command, byte[] body, boolean includeSelf) throws IOException {
        Room room = rooms.get(from.classId);
        if (room == null) {
            return;
        }
        for (Member m : new ArrayList<>(room.members.values())) {
            if (includeSelf || m != from) {
                send(m, command, body);
            }
        }
    }

    private static void putString(ByteBuffer b, String s) {
        byte[] bytes = (s == null ? "" : s).getBytes();
        b.putInt(bytes.length + 1).put(bytes).put((byte) 0);
    }

    private static void send(Member m, int command, ByteBuffer body) throws IOException {
        send(m, command, java.util.Arrays.copyOf(body.array(), body.position()));
    }

    private static void send(Member m, int command, byte[] body) throws IOException {
        synchronized (m) {
            m.out.write(SocketPacket.frame(command, body).array());
            m.out.flush();
        }
    }

    public static void main(String[] args) throws IOException {
        ClassroomSocketServer server = new ClassroomSocketServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("classroom socket server on 127.0.0.1:" + server.getPort());
        server.run();
    }
}
