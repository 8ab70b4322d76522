/*
 * A map from task page keys to their controllers that fills itself with one instance of each of
 * eleven page types and hands the same page data to each of them. TaskController.register does the
 * insertion under each page's KEY.
 */
package com.telnevia.kid.task;

import java.util.HashMap;
import java.util.Map;

public class TaskCtrlMap extends HashMap<String, TaskController> {

    // Registers one controller per task page type, then binds each to the given data.
    public void bindControllers(TaskPageData data) {
        TaskController.register(this, ReviewTaskPage.KEY, new ReviewTaskPage());
        TaskController.register(this, ListenTaskPage.KEY, new ListenTaskPage());
        TaskController.register(this, ReadTaskPage.KEY, new ReadTaskPage());
        TaskController.register(this, RecordTaskPage.KEY, new RecordTaskPage());
        TaskController.register(this, ChoiceTaskPage.KEY, new ChoiceTaskPage());
        TaskController.register(this, MatchTaskPage.KEY, new MatchTaskPage());
        TaskController.register(this, WordTaskPage.KEY, new WordTaskPage());
        TaskController.register(this, SentenceTaskPage.KEY, new SentenceTaskPage());
        TaskController.register(this, PictureTaskPage.KEY, new PictureTaskPage());
        TaskController.register(this, RepeatTaskPage.KEY, new RepeatTaskPage());
        TaskController.register(this, DialogTaskPage.KEY, new DialogTaskPage());

        // This walks the whole map, so controllers added before this call are bound to the same
        // data as well.
        for (Map.Entry<String, TaskController> entry : entrySet()) {
            entry.getValue().bind(data);
        }
    }

}
