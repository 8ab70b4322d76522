/*
 * Maps each topic type key to its controller, with a helper that gives one data manager to every
 * registered controller.
 */
package com.gardenor.coursedetail.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * 题型 -> 控制器。各题型的控制器类不在本工程中（见 README），未注册的题型由做题页交给 DefaultTaskController
 */
public class TaskCtrlMap extends HashMap<String, TaskController> {

    public void init(TaskBaseDataManager dataManager) {
        // Only controllers already in the map receive the manager, so register them all before
        // calling init.
        for (Map.Entry<String, TaskController> entry : entrySet()) {
            entry.getValue().init(dataManager);
        }
    }
}
