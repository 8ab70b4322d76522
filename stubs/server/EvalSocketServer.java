/*
 * A minimal loopback WebSocket server that acts only on text (1), binary (2) and close (8) frames:
 * a ping (9) gets no pong, and continuation frames (0) are dropped, whereas RFC 6455 requires a
 * pong and reassembly of fragmented messages.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.velmevan.asr.AsrResult;
import org.velmevan.asr.ScoreMgr;
import org.velmevan.asr.Word2Phone;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the speech evaluation service (WebSocket: ws_eval, ws_eval_phoneme, ws_decode_bias), which can't be
 * had. A plain WebSocket server on loopback: the first text message is the request (the text to read, or the words to
 * choose from), binary frames are the audio, {"finished":true} asks for the result. What was said is what the audio
 * carries ({@link Recogniser}); the app's own ASR scoring (ScoreMgr) scores it against the request. The app reads the
 * address from the system property "kid.eval.url".
 */
public class EvalSocketServer {
    public static final String URL_PROPERTY = "kid.eval.url";

    /** every request received, with "path" and "audio_bytes" added */
    public final List<JSONObject> requests = new CopyOnWriteArrayList<>();
    private final ServerSocket server;

    private EvalSocketServer() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "eval-ws");
        t.setDaemon(true);
        t.start();
    }

    /** Starts a server on a free loopback port and points the app at it. */
    public static EvalSocketServer start() {
        try {
            EvalSocketServer s = new EvalSocketServer();
            System.setProperty(URL_PROPERTY, "ws://127.0.0.1:" + s.server.getLocalPort());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() throws IOException {
        server.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                new Thread(() -> serve(s)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String path = handshake(in, out);
            JSONObject request = null;
            ByteArrayOutputStream audio = new ByteArrayOutputStream();
            while (true) {
                int b0 = in.readUnsignedByte();
                byte[] payload = readPayload(in);
                int op = b0 & 0x0f;
                if (op == 8) {
                    frame(out, 8, payload);
                    return;
                } else if (op == 2) {
                    audio.write(payload);
                } else if (op == 1) {
                    JSONObject msg = JSON.parseObject(new String(payload, StandardCharsets.UTF_8));
                    if (request == null) {
                        request = msg;
                        request.put("path", path);
                        requests.add(request);
                    } else if (msg.getBooleanValue("finished")) {
                        request.put("audio_bytes", audio.size());
                        frame(out, 1, result(path, request, audio.toByteArray()).toJSONString().getBytes(StandardCharsets.UTF_8));
                        frame(out, 8, new byte[]{0x03, (byte) 0xe8});
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
    }

    private JSONObject result(String path, JSONObject request, byte[] audio) {
        JSONObject r = new JSONObject();
        if (audio.length == 0) {
            JSONObject error = new JSONObject();
            error.put("err_code", -11);
            error.put("msg", "no audio");
            r.put("ret", 400);
            r.put("error", error);
            r.put("finished", true);
            return r;
        }
        JSONObject version = new JSONObject();
        version.put("threshold_1", 0.001);
        version.put("threshold_2", 0.34);
        version.put("threshold_3", 0.67);
        version.put("p_threshold_2", 0.33);
        version.put("p_threshold_3", 0.50);
        ScoreMgr mgr = new ScoreMgr();
        Word2Phone phones = new Word2Phone(null);
        JSONArray words = new JSONArray();
        AsrResult res = new AsrResult();
        String heard = Recogniser.hear(audio, audio.length);
        if (path.endsWith("ws_decode_bias")) {
            // one sentence per choice; each word's score is how well what was heard matches it
            List<String> choices = request.getJSONArray("text").toJavaList(String.class);
            for (String c : choices) {
                ScoreMgr one = new ScoreMgr();
                one.initWords(new ScoreMgr.Item(new String[]{c}, new String[1]), phones);
                one.calc(heard);
                one.getBestItem(res);
                words.add(word(c, res.sumScore / 100.0));
            }
        } else {
            String text = request.getString("text");
            String[] names = Arrays.stream(text.split("[ \",.?!\n]")).filter(w -> !w.isEmpty()).toArray(String[]::new);
            mgr.initWords(new ScoreMgr.Item(names, new String[names.length]), phones);
            mgr.calc(heard);
            mgr.getBestItem(res);
            for (int i = 0; i < names.length; i++) {
                words.add(word(names[i], res.nameScores[i] / 100.0));
            }
            r.put("score", res.sumScore / 100.0);
        }
        r.put("ret", 200);
        r.put("finished", true);
        r.put("words", words);
        r.put("version", version);
        return r;
    }

    private static JSONObject word(String w, double s) {
        JSONObject o = new JSONObject();
        o.put("w", w);
        o.put("s", s);
        return o;
    }

    private static String handshake(InputStream in, OutputStream out) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
            int c = in.read();
            if (c < 0) {
                throw new IOException("closed");
            }
            head.write(c);
        }
        String[] lines = head.toString("ISO-8859-1").split("\r\n");
        // The handshake checks neither the Upgrade nor the Sec-WebSocket-Version header, and a
        // request with no key still gets a 101 reply; RFC 6455 has the server refuse such a
        // request.
        String key = "";
        for (String l : lines) {
            if (l.toLowerCase().startsWith("sec-websocket-key:")) {
                key = l.substring(l.indexOf(':') + 1).trim();
            }
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        return lines[0].split(" ")[1];
    }

    /** A client frame's payload, unmasked. */
    private static byte[] readPayload(DataInputStream in) throws IOException {
        int b1 = in.readUnsignedByte();
        long len = b1 & 0x7f;
        if (len == 126) {
            len = in.readUnsignedShort();
        } else if (len == 127) {
            len = in.readLong();
        }
        byte[] mask = new byte[4];
        // An unmasked client frame is read as is here, whereas RFC 6455 has the server close the
        // connection when a client frame is not masked.
        if ((b1 & 0x80) != 0) {
            in.readFully(mask);
        }
        byte[] data = new byte[(int) len];
        in.readFully(data);
        for (int i = 0; i < data.length; i++) {
            data[i] ^= mask[i % 4];
        }
        return data;
    }

    private static synchronized void frame(OutputStream out, int op, byte[] data) throws IOException {
        out.write(0x80 | op);
        if (data.length < 126) {
            out.write(data.length);
        } else {
            out.write(126);
            out.write(data.length >> 8);
            out.write(data.length & 0xff);
        }
        out.write(data);
        out.flush();
    }
}
