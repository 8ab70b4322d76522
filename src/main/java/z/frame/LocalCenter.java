package z.frame;

import java.util.ArrayList;

/**
 * Actions for every open frame screen: a post reaches each BaseAct's handleMessage (what the action id)
 * on the main thread, as its own commitAction does.
 */
public class LocalCenter {
    private static final ArrayList<BaseAct> sActs = new ArrayList<>();

    static synchronized void add(BaseAct act) {
        sActs.add(act);
    }

    static synchronized void remove(BaseAct act) {
        sActs.remove(act);
    }

    public static synchronized void post(int action, int arg, Object obj) {
        for (BaseAct act : sActs) {
            act.commitAction(action, arg, obj, 0);
        }
    }
}
