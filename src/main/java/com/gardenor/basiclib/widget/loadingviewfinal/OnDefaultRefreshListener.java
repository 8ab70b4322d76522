package com.gardenor.basiclib.widget.loadingviewfinal;

/**
 * 默认的下拉刷新回调：内容滚到顶部时才可下拉
 */
public abstract class OnDefaultRefreshListener implements OnRefreshListener {
}
