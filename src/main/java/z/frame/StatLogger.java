package z.frame;

import com.gardenor.userevent.DataCollect;

/** A page's click events, handed on to the app's event log. */
public class StatLogger {

    public static void onEvent(String page, String event) {
        DataCollect.onClickEvent(Frame.DensityUtils.ctx, event, page);
    }
}
