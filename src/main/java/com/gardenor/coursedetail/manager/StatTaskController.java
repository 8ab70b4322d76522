/*
 * Abstract base for read-aloud topic types. It adds a speech evaluation controller that the
 * exercise page can configure.
 */
package com.gardenor.coursedetail.manager;

/**
 * 跟读类题型：带一个跟读评测控制器，做题页给它设置统计参数
 */
public abstract class StatTaskController extends TaskController {
    public SpeechPracticeController speechController;
}
