package ai.selnetix.kid;

import com.gardenor.kid.LocalBackend;

import server.Backend;
import server.EvalSocketServer;

/**
 * The sandbox's local backend and an evaluation service, both started and pointed at before
 * NetworkApi reads its addresses.
 */
public final class LocalServers {
    public static final Backend BACKEND = LocalBackend.get();
    public static final EvalSocketServer EVAL = EvalSocketServer.start();

    private LocalServers() {
    }
}
