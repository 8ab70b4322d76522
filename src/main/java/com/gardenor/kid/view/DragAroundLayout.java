/*
 * Snaps a dragged child to the nearest edge of this layout once dockBeside is called for it with
 * its own id. findNearestEdge measures the four distances, keeps one coordinate and pins the other
 * to that edge; dockBeside passes the point to dragHelper and writes it as left and top margins of
 * dockedView's RelativeLayout params, so the spot survives the next layout pass.
 */
package com.gardenor.kid.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 拖动
 * 松手后到四周
 * 
 *
 */
public class DragAroundLayout extends MyDragLayout{
	private Point cachedPoint = null;
	
	public DragAroundLayout(Context context) {
		super(context);
	}

	public DragAroundLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DragAroundLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void dockBeside(View draggedView, int id, View dockedView) {
		if (draggedView.getId() == id) {
			// dock to nearest edge
			final Point pt = findNearestEdge(draggedView);
			final int draggedX = pt.x;
			final int draggedY = pt.y;
			dragHelper.updatePosition(draggedX, draggedY);
			invalidate();
			
			
			// Right and top alignment rules are cleared so the margins, measured from the
			// top-left, decide the position.
			final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) dockedView.getLayoutParams();
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);// 清除靠右、靠顶部的规则
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
			lp.leftMargin = draggedX;
			lp.topMargin = draggedY;
			dockedView.setLayoutParams(lp);
			return;
		}
		
	}

	/**
	 * 找到离目前最近的边界
	 * @param draggedView 拖动的视图
	 * @return Point 位置坐标
	 */
	private Point findNearestEdge(View draggedView) {
		
		int draggedX = draggedView.getLeft();
		int draggedY = draggedView.getTop();
		final int draggedWidth = draggedView.getWidth();
		final int draggedHeight = draggedView.getHeight();
		final int draggedR = draggedX + draggedWidth;
		final int draggedB = draggedY + draggedHeight;
		
		final int layoutW = getWidth();
		final int layoutH = getHeight();
		
		final int distLeft = draggedX;
		final int distTop = draggedY;
		final int distRight = layoutW - draggedR;
		final int distBottom = layoutH - draggedB;
		
		// Ties resolve left, then top, then right, then bottom. In a 1080px wide layout a 150px
		// view at x 900 has 30px to the right, so if that is the smallest x becomes 930.
		if (distLeft <= distBottom && distLeft <= distTop && distLeft <= distRight) {
			draggedX = 0;// 靠左边
		} else if (distTop <= distRight && distTop <= distLeft && distTop <= distBottom) {
			draggedY = 0;// 靠顶部
		} else if (distRight <= distBottom && distRight <= distTop && distRight <= distLeft) {
			draggedX = layoutW - draggedWidth;// 靠右边
		} else if (distBottom <= distTop && distBottom <= distLeft && distBottom <= distRight) {
			draggedY = layoutH - draggedHeight;// 靠底部
		}
		
		// The same Point is reused and overwritten by each call.
		if (cachedPoint == null) {
			cachedPoint = new Point();
		}

		cachedPoint.x = draggedX;
		cachedPoint.y = draggedY;
		
		return cachedPoint;
	}
}
