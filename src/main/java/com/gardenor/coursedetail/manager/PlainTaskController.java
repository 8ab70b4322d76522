package com.gardenor.coursedetail.manager;

/**
 * 自己绘制背景的题型：做题页把题目卡片和底栏设为透明
 */
public abstract class PlainTaskController extends TaskController {
}
