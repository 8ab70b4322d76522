/*
 * Draws a grid of bookable time slots, one row per schedule slot ID and fourteen day columns, and
 * lets the user toggle slots by tapping. setScheduleInfo must run first: parseTimeRange marks the
 * scheduled cells in occupied and finds the ID range, then one TimeSlot per cell is built with its
 * pixel position, an optional divider offset and an available or disabled state. onMeasure sizes
 * the view from the last slot, and onDraw paints the divider, every slot and, when set, a hint
 * popup. onTouchEvent keeps the ACTION_UP position that onClick hit-tests, and onClick toggles
 * slots, updates selectedSlots and reports through OnChosenCallback.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.kid.R;
import com.gardenor.bespoke.bean.TeacherScheduleInfoBean;
import com.gardenor.bespoke.util.BespokeUtils;
import com.gardenor.kid.core.MainApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 时间选择器
 *
 */
public class DatePickerView extends View implements View.OnClickListener{

	public static final int columnCount = 14; // 每行的天数
	private List<TimeSlot> slots;

	private OnChosenCallback callback;

	/**
	 * Row index is a slot ID minus one and column index is a day; parseTimeRange sets cells to
	 * true and setScheduleInfo reads them to choose each slot's state, so 48 rows cover IDs 1 to
	 * 48.
	 */
	private final boolean[][] occupied = new boolean[48][14]; // 时间可选状态二维数组

	private static final int accentColor = 0xFFFF8200;

	private static final int lightGrayColor = 0xFFF6F6F6; // 可选时间的背景色

	private static final int warningColor = 0xFFFFFBDE; // 已选时间的背景色

	/**
	 * Static, so every instance shares them and each constructor replaces them; TimeSlot.draw
	 * reads them directly.
	 */
	private static GradientDrawable availableBackground; // 时间可选状态背景图

	private static GradientDrawable selectedBackground;	 // 时间已选状态背景图

	private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);// 提示弹窗的画笔，重复使用

	public final int popupWidth = DensityUtil.dp2px(200);
	public final int popupHeight = DensityUtil.dp2px(40);
	private float touchX;
	private float touchY;
	/**
	 * Set once the popup has been drawn, after which onClick no longer auto-selects the slot
	 * below.
	 */
	private boolean highlightShown = false;
	private boolean highlightEnabled = true;
	/**
	 * When true, the next ACTION_DOWN in onTouchEvent turns the hint off for good.
	 */
	private boolean highlightPending = false;
	/**
	 * Recomputed on each click from whether the slot below the tap is available; onDraw shows the
	 * popup only while it is true.
	 */
	private boolean popupVisible = false;

	private final String popupText = "连续上50分钟，学习效果更佳";

	/**
	 * Keeps insertion order, which is the order getSelectedTime and getSelectedTimeId emit.
	 */
	private List<TimeSlot> selectedSlots = new LinkedList<>();

	/**
	 * Slot ID from which rows are pushed down by the divider; 0 leaves the divider off in both
	 * layout and drawing.
	 */
	private int lineSlot; //显示分界线的上边slot
	private String lineText;
	/**
	 * Ends as the last slot created above the divider; the bottom of its row gives the divider's y
	 * position.
	 */
	private TimeSlot lineAnchorSlot; // 分界线的锚点
	private Paint linePaint; // 分界线的笔
	private Paint textPaint; // 分界线上字的笔
	/**
	 * Last tapped slot; the popup is anchored to it.
	 */
	private TimeSlot chosenSlot;

	// 时间可选状态宽度
	public int getBlockWidth() {
		// For example 70dp plus 8dp gives 78dp per column, the same step setScheduleInfo uses for
		// left.
		return TimeSlot.slotWidth + TimeSlot.horizontalGap;
	}

	public DatePickerView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// initDrawables also sets TimeSlot's shared text size and baseline, which every slot draw
		// depends on.
		initDrawables(context);
		initPaints();
	}

	// 初始化状态的背景
	private void initDrawables(Context context) {
		selectedBackground = new GradientDrawable();
		selectedBackground.setCornerRadius(DensityUtil.dp2px(8));
		selectedBackground.setColor(warningColor);
		selectedBackground.setStroke(1, 0xFFFFDD23);

		availableBackground = new GradientDrawable();
		availableBackground.setCornerRadius(DensityUtil.dp2px(8));
		availableBackground.setColor(lightGrayColor);
		availableBackground.setStroke(1, 0xFFE3E3E3);

		TimeSlot.initTextMetrics(context);
	}

	private void initPaints() {
		this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.textPaint.setColor(0xFF9B9B9B);
		this.textPaint.setTextSize(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 13,
				getResources().getDisplayMetrics()));

		this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.linePaint.setColor(0xFFF2F2F2);
	}

	public void setOnChosenCallback(OnChosenCallback callback) {
		this.callback = callback;
	}

	// 是否弹窗提示并一并选中下方相邻的时间块
	public void setCanAutoChooseDouble(boolean canAutoChooseDouble) {
		this.highlightEnabled = canAutoChooseDouble;
	}

	/**
	 * 获取已选的时间;每项为“日期:时间ID”，项之间用逗号分隔
	 *
	 * @return 时间字符串
	 */
	public String getSelectedTime() {
		// Builds "day:id" pairs joined by commas, e.g. two selections with days A and B and IDs 20
		// and 21 give "A:20,B:21"; empty string when nothing is selected.
		StringBuilder timeStr = new StringBuilder();
		int index = 0;
		for (TimeSlot timeSlot : selectedSlots) {
			if (index != 0) {
				timeStr.append(',');
			}

			timeStr.append(timeSlot.slotTime);
			timeStr.append(":");
			timeStr.append(timeSlot.slotId);

			index++;
		}

		return timeStr.toString();
	}

	/**
	 * 获取已选的时间 ID
	 */
	public String[] getSelectedTimeId() {
		int len = selectedSlots.size();
		// Returns null rather than an empty array when nothing is selected.
		if (len == 0)
			return null;
		String[] ids = new String[len];

		int index = 0;
		for (TimeSlot timeSlot : selectedSlots) {
			ids[index] = timeSlot.slotId;
			index++;
		}

		return ids;
	}

	/**
	 * Each list item is one day column: item[0] is the day string, item[1] a comma-separated list
	 * of slot IDs. For ["d0","20,21"], ["d1",""], ["d2","25"] it marks occupied[19][0],
	 * occupied[20][0] and occupied[24][2] and returns {20, 25}; a null or empty list returns null.
	 */
	private int[] parseTimeRange(List<String[]> timeList) {
		if (timeList == null || timeList.size() <= 0) {
			return null;
		}

		// parse time range
		int start = Integer.MAX_VALUE;
		int end = Integer.MIN_VALUE;

		// 遍历该课程的排班信息
		int column = 0;
		for (String[] item : timeList) {
			// An empty ID list still advances column, so columns stay aligned with list positions.
			if (item[1].length() <= 0) {
				column++;
				continue;
			}

			String[] slots = item[1].split(",");

			// 将有排班的设置为true
			for (String slotId : slots) {
				if (slotId == null || slotId.length() <= 0) {
					continue;
				}

				// An ID that does not parse counts as 1.
				int time = ParseUtils.parseIntOr(slotId, 1);
				if (time < start)
					start = time;
				if (time > end)
					end = time;

				occupied[time - 1][column] = true;
			}

			column++;
		}

		// 若什么课程可选都没有,则给最小到最大
		if (start == Integer.MAX_VALUE && end == Integer.MIN_VALUE) {
			// With no scheduled IDs at all the grid still shows IDs 13 to 48, all disabled, and
			// the callback is told false.
			start = 13;
			end = 48;
			callback.noChoseTime(false);
		} else {
			callback.noChoseTime(true);
		}

		return new int[] {start, end};
	}

	/**
	 * 根据老师排期生成所有时间块
	 */
	public void setScheduleInfo(TeacherScheduleInfoBean schedule) {
		if (schedule == null) {
			return;
		}
		// 需要画分界线了
		if (schedule.isShowLine == 1) {
			lineSlot = schedule.showLineSlot;
			lineText = schedule.showLineText;
		}

		List timeList = schedule.list;
		int[] timeRange = parseTimeRange(timeList);
		if (timeRange == null)
			return;
		final int start = timeRange[0];
		final int end = timeRange[1];

		// create all time slots
		final int rowCount = end - start;

		// 每个时间段生成一行
		for (int i = 0, slot = start; i <= rowCount; i++, slot++) {
			String id = String.valueOf(slot);
			String time = BespokeUtils
					.getTimeSlotLabel(id);

			// 每行按照 14 天进行初始化
			for (int j = 0; j < columnCount; j++) {
				TimeSlot timeSlot = new TimeSlot();

				timeSlot.column = j;
				timeSlot.row = i;

				// 每一个可选状态距离左边的距离
				timeSlot.left = j * (TimeSlot.slotWidth + TimeSlot.horizontalGap) +
						2 * TimeSlot.horizontalGap;
				// 每一个可选状态距离顶部的距离(包括分界线的影响)
				timeSlot.top = i * (TimeSlot.slotHeight + TimeSlot.verticalGap);
				if (lineSlot > 0){
					// 在画分界线的上半部分
					if (slot < lineSlot) {
						lineAnchorSlot = timeSlot;
					}

					// 更新分界线的下半部分
					if (slot >= lineSlot) {
						// Rows from lineSlot onward drop 32dp to leave room for the divider band
						// and its text.
						timeSlot.top += DensityUtil.dp2px(32);// 分界线占用的高度
					}
				}

				// The day string comes from the j-th schedule item, so column j of every row
				// shares that day.
				timeSlot.slotTime = ((String[]) timeList.get(j))[0];

				if (slots == null) {
					slots = new ArrayList<>((rowCount + 1) * columnCount);
				}

				slots.add(timeSlot);

				// state为2时候为可选状态，否则为不可选
				if (!occupied[i + start - 1][j]) {
					timeSlot.state = TimeSlot.STATE_DISABLED;
				} else {
					timeSlot.state = TimeSlot.STATE_AVAILABLE;
				}

				// 比较第一天是否传入过去时间
				if (0 == j && !isTimeAfterNow(time)) {
					timeSlot.state = TimeSlot.STATE_DISABLED;
				}

				// 设置该可选状态的时间ID和显示时间
				timeSlot.slotId = id;
				timeSlot.label = time;
			}
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The last slot is the bottom-right cell, so it sets both extents: width is 14 column
		// steps plus 3 gaps (two on the left, one trailing), height is its bottom plus one gap.
		// The incoming specs are ignored, and with no slots the size is 0 by 0.
		if (slots != null && slots.size() > 0) {
			TimeSlot last = slots.get(slots.size() - 1);
			int measuredWidth = (last.column + 1) * (TimeSlot.slotWidth + TimeSlot.horizontalGap) + 3 * TimeSlot.horizontalGap;
			int measuredHeight = last.top + TimeSlot.slotHeight + TimeSlot.verticalGap;
			final int width = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
			final int height = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
			setMeasuredDimension(width, height);
		} else {
			final int width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
			final int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
			setMeasuredDimension(width, height);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (canvas == null)
			return;

		if (slots != null && slots.size() > 0) {

			// 画分界线和文字
			if (lineAnchorSlot != null && lineSlot > 0) {
				float y = lineAnchorSlot.top + TimeSlot.slotHeight + TimeSlot.verticalGap;
				// The gray band runs from below the anchor row to the view's bottom, and slots
				// drawn afterwards sit on top of it.
				canvas.drawRect(0, y, getWidth(), getHeight(), linePaint);
				if (!TextUtils.isEmpty(lineText)) {
					Paint.FontMetrics fm = textPaint.getFontMetrics();
					// The baseline sits 6dp below the band's top plus one text line height.
					float sy = y + DensityUtil.dp2px(6) + (fm.descent - fm.ascent);
					canvas.drawText(lineText, DensityUtil.dp2px(16), sy, textPaint);
				}
			}

			for (TimeSlot slot : slots) {
				slot.draw(canvas);
			}

			// After the popup is drawn both flags are set, so onTouchEvent hides it on the next
			// ACTION_DOWN.
			if (chosenSlot != null && highlightEnabled &&
					popupVisible) {
				Paint paint = configureLabelPaint(14,
						getResources().getColor(R.color.popBackColor));
				drawChosenPopup(canvas, paint, chosenSlot);
				highlightShown = true;
				highlightPending = true;
			}
		}
	}


	private Paint configureLabelPaint(int fontSpInt, int color) {
		// The size goes through dp2px, so it is in dp, not sp.
		labelPaint.setTextSize(DensityUtil.dp2px(fontSpInt));
		labelPaint.setTextAlign(Paint.Align.CENTER);
		labelPaint.setColor(color);
		return labelPaint;
	}

	private GradientDrawable createRoundedDrawable(int color) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(12);
		drawable.setColor(color);
		return drawable;
	}

	/**
	 * Draws an equilateral pointer triangle (height two vertical gaps, half-base that height over
	 * root 3, e.g. 8dp tall and about 9.2dp wide for a 4dp gap) plus a rounded box with popupText.
	 * Normally the arrow points up at the bottom of the slot below the tap and the box hangs under
	 * it; in the second-to-last row the box, bottom at top + 40dp - gap, covers the tapped row and
	 * the arrow points down to the next row.
	 */
	private void drawChosenPopup(Canvas canvas, Paint paint, TimeSlot chosenSlot) {

		int left = chosenSlot.left;
		int top = chosenSlot.top;

		float middleX;
		float middleY;
		float leftX;
		float leftY;
		float rightX;
		float rightY;

		boolean isLastRow = isTouchInLastRow(touchY, slots);
		if (isLastRow) {
			middleX = left + TimeSlot.slotWidth / 2;
			middleY = top + popupHeight + TimeSlot.verticalGap;

			leftY = middleY - (TimeSlot.verticalGap * 2);
			rightY = middleY - (TimeSlot.verticalGap * 2);
			leftX = middleX - (float) (TimeSlot.verticalGap * 2 / (Math.sqrt(3)));
			rightX = middleX + (float) (TimeSlot.verticalGap * 2 / (Math.sqrt(3)));
		} else {
			middleX = left + TimeSlot.slotWidth / 2;
			middleY = top + TimeSlot.slotHeight * 2 + TimeSlot.verticalGap;

			leftY = middleY + (TimeSlot.verticalGap * 2);
			rightY = middleY + (TimeSlot.verticalGap * 2);
			leftX = middleX - (float) (TimeSlot.verticalGap * 2 / (Math.sqrt(3)));
			rightX = middleX + (float) (TimeSlot.verticalGap * 2 / (Math.sqrt(3)));
		}

		Path path = new Path();
		path.moveTo(middleX, middleY);
		path.lineTo(leftX, leftY);
		path.lineTo(rightX, rightY);
		path.close();
		canvas.drawPath(path, paint);

		GradientDrawable gradientDrawable = createRoundedDrawable(getResources().getColor(R.color.popBackColor));
		int popLeft = left + TimeSlot.slotWidth / 2 - popupWidth / 2;
		int popRight = popLeft + popupWidth;// 左右对称
		// Keeps the box inside the view: for column 0, left 16dp, the centered box starts at 16 +
		// 35 - 100 = -49dp and is moved to 8dp; the right edge is clamped the same way.
		if (popLeft <= 0) {
			popLeft = TimeSlot.horizontalGap;
			popRight = popLeft + popupWidth;
		}
		if (popRight >= getWidth()) {
			popRight = getWidth() - TimeSlot.horizontalGap;
			popLeft = popRight - popupWidth;
		}
		int popTop;
		if (isLastRow) {
			popTop = top + TimeSlot.slotHeight + TimeSlot.verticalGap - TimeSlot.verticalGap * 2 - popupHeight;
		} else {
			popTop = top + TimeSlot.slotHeight * 2 + TimeSlot.verticalGap + TimeSlot.verticalGap * 2;
		}

		gradientDrawable.setBounds(popLeft, popTop , popRight, popTop + popupHeight);
		gradientDrawable.draw(canvas);

		Paint paint2 = configureLabelPaint(14, getResources().getColor(R.color.white));
		// textBaseline shifts the baseline so the text is vertically centered in the box.
		canvas.drawText(popupText, popLeft + popupWidth / 2, popTop + popupHeight / 2 + TimeSlot.textBaseline, paint2);

	}

	/**
	 * Returns true only when touchY falls in the second-to-last row, where the auto-selected pair
	 * already reaches the bottom and the popup must go above.
	 */
	public boolean isTouchInLastRow(float touchY, List<TimeSlot> slots) {
		if (slots != null && slots.size() > 0) {
			float rowY = touchY;
			// 分界线下方的时间块需扣除分界线占用的高度
			if (lineAnchorSlot != null && lineSlot > 0
					&& rowY >= lineAnchorSlot.top + TimeSlot.slotHeight + TimeSlot.verticalGap) {
				// Takes away the divider's 32dp so rows below it map to the same index as without
				// the band.
				rowY -= DensityUtil.dp2px(32);
			}
			// The float is cast to int before dividing, and the row counts from 1: with 44dp per
			// row, y of 200dp gives 4 + 1 = 5, which with 6 rows equals rowCount - 1.
			int index = (int) rowY / (TimeSlot.slotHeight + TimeSlot.verticalGap) + 1;// 从1数
			int rowCount = (slots.size() / 14);
			if (index == rowCount - 1) {// 倒数第二行
				return true;
			}
		}

		return false;
	}

	// 点击位置下方相邻的时间块是否可选
	private boolean isSlotAvailable(float touchX, float touchY) {
		// Probes one slot step straight below the touch point, i.e. the same column in the next
		// row; a point in a gap or off the grid gives -1 and so false.
		int index = TimeSlot.findSlotIndex(touchX, touchY + TimeSlot.verticalGap + TimeSlot.slotHeight , slots);
		if (index > slots.size() -1 || index < 0) {// 超出可选状态范围
			return false;
		}

		return slots.get(index).state == TimeSlot.STATE_AVAILABLE;
	}

	@Override
	public void onClick(View v) {
		if (slots == null)
			return;
		int index = TimeSlot.findSlotIndex(touchX, touchY, slots);
		if (index < 0 || index >= slots.size()) {
			return;
		}

		TimeSlot slot = slots.get(index);

		// 已禁用状态点击无效
		if (slot.state == TimeSlot.STATE_DISABLED) {
			return;
		}

		boolean chooseDate = false;
		if (callback != null) {
			chooseDate = slot.state == TimeSlot.STATE_AVAILABLE;
			if (!callback.enable(chooseDate)) {
				return;
			}
		}

		TimeSlot nextSlot = null;// 弹窗提示时，下方相邻的时间块一并选中
		popupVisible = isSlotAvailable(touchX, touchY);
		// The slot below is auto-selected only before any popup has been shown and while the hint
		// is enabled.
		if (!highlightShown &&  highlightEnabled && popupVisible) {
			int index2 = TimeSlot.findSlotIndex(touchX, touchY + TimeSlot.verticalGap + TimeSlot.slotHeight , slots);
			if(index2 > slots.size() -1) {// 超出可选状态范围
				nextSlot = null;
			} else {
				nextSlot = slots.get(index2);
				nextSlot.state = TimeSlot.STATE_SELECTED;
			}
		}

		// Full redraw covers the popup and the auto-selected slot; the call below only redraws the
		// tapped slot.
		invalidate();

		chosenSlot = slot;

		// 已选状态修改和刷新
		slot.state = slot.state == TimeSlot.STATE_SELECTED ? TimeSlot.STATE_AVAILABLE
				: TimeSlot.STATE_SELECTED;

		invalidate(slot.left, slot.top, slot.left + TimeSlot.slotWidth,
				slot.top + TimeSlot.slotHeight);

		if (callback != null) {
			if (nextSlot != null) {
				// The auto-selected slot gets its own onDateChosen(true) before the tapped slot's
				// report.
				callback.onDateChosen(true);
			}
			callback.onDateChosen(slot.state == TimeSlot.STATE_SELECTED);
		}

		if (selectedSlots == null) {
			selectedSlots = new LinkedList<>();
		}

		// Selecting appends and reports through selectedTime; deselecting only removes, with no
		// callback.
		if (slot.state == TimeSlot.STATE_SELECTED) {// 已选
			selectedSlots.add(slot);
			callback.selectedTime(slot.slotTime, slot.slotId);
		} else {// 未选
			selectedSlots.remove(slot);
		}

		if (nextSlot != null) {
			selectedSlots.add(nextSlot);
			callback.selectedTime(nextSlot.slotTime, nextSlot.slotId);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Coordinates are stored before super.onTouchEvent, which dispatches the click on
		// ACTION_UP, so onClick sees this tap's position.
		if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			touchX = event.getX();
			touchY = event.getY();
		} else if (highlightPending && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// The first touch after the popup appeared switches the hint off permanently for this
			// view.
			highlightEnabled = false;
			highlightShown = true;
			highlightPending = false;
			invalidate();
		}

		return super.onTouchEvent(event);
	}

	// 比较当前时间+半个小时和传入的时间 返回true则传入时间不早于当前时间+半个小时
	private boolean isTimeAfterNow(String time) {
		if (TextUtils.isEmpty(time))
			return false;
		SimpleDateFormat df = new SimpleDateFormat("HH:mm"); // 设置日期格式
		Date date = new Date();
		String currentTime = df.format(date);

		// 解析当前时间str
		String currentDateArray[] = currentTime.split(":");
		int currentHour = ParseUtils.parseIntOr(currentDateArray[0], 0);
		int currentMin = ParseUtils.parseIntOr(currentDateArray[1], 0);

		// 解析传入时间str
		String timeArray[] = time.split(":");
		int Hour = ParseUtils.parseIntOr(timeArray[0], 0);
		int Min = ParseUtils.parseIntOr(timeArray[1], 0);

		// 默认半小时之内也不可选
		currentMin += 30;

		// 超出一个小时，则调整数字
		if (currentMin >= 60) {
			currentHour += 1;
			currentMin -= 60;
		}

		if (Hour >= currentHour) {// 小时不早于当前小时
			if (Hour != currentHour || Min >= currentMin) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 单个时间块
	 */
	private static class TimeSlot {

		// 不可选状态：0  已选状态：1  可选状态：2
		private static final int STATE_DISABLED = 0;
		private static final int STATE_SELECTED = 1;
		private static final int STATE_AVAILABLE = 2;

		// 每个可选状态的状态（可选，已选，不可选）、距离顶部和左边的距离、行数和列数
		public int state = STATE_DISABLED;
		public int top;
		public int left;
		public int row;
		public int column;
		// 每个可选状态的时间ID、显示文本和日期
		public String slotId;
		public String label = "";
		public String slotTime;

		// 画笔文字相关信息
		private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private static int textBaseline;
		// 每个可选状态的高度、宽度、水平间距、垂直间距
		private static final int slotHeight = DensityUtil.dp2px(40);
		private static final int slotWidth = DensityUtil.dp2px(70);
		public static final int horizontalGap = DensityUtil.dp2px(8);
		public static final int verticalGap = DensityUtil.dp2px(4);

		public void draw(Canvas canvas) {
			// Slots outside the current clip are skipped, which matters when the grid sits in a
			// scroll container.
			if (canvas.quickReject(left, top, left + slotWidth, top + slotHeight, Canvas.EdgeType.AA)) {
				return;
			}

			// 绘制可选状态和文本的颜色
			if (state == STATE_DISABLED) {
				// Disabled slots get no background, only gray text.
				paint.setColor(0xFF999999);
			} else if (state == STATE_SELECTED) {
				selectedBackground.setBounds(left, top, left + slotWidth, top
						+ slotHeight);
				selectedBackground.draw(canvas);

				paint.setColor(0xFF1E1E1E);

				// 绘制已选状态图标
				drawSelectedIcon(this, canvas);
			} else if (state == STATE_AVAILABLE) {
				availableBackground.setBounds(left, top, left + slotWidth, top
						+ slotHeight);
				availableBackground.draw(canvas);

				paint.setColor(0xFF1E1E1E);
			}

			// 绘制排班的时间
			canvas.drawText(label, left + slotWidth / 2, top + slotHeight / 2 + textBaseline, paint);
		}

		// 绘制选中图标
		private void drawSelectedIcon(TimeSlot slot, Canvas canvas) {
			// The 20dp icon fills the bottom-right corner of the slot.
			Drawable drawable = ContextCompat.getDrawable(MainApplication.inst(), R.drawable.icon_selected_radius);
			int width = DensityUtil.dp2px(20);
			int left = slot.left + slotWidth - width;
			int top = slot.top + slotHeight - width;
			drawable.setBounds(left, top, slot.left + slotWidth, slot.top + slotHeight);
			drawable.draw(canvas);
		}

		/**
		 * 找到是哪个可选状态位置
		 */
		public static int findSlotIndex(float x, float y, List<TimeSlot> slots) {
			// Linear scan returning the first slot whose rectangle holds the point, or -1 for
			// gaps, off-grid points and an empty or null list.
			if (slots != null && slots.size() > 0) {

				RectF rect = new RectF();
				// 遍历所有可选状态
				for (int i = 0; i < slots.size(); ++i) {
					TimeSlot slot = slots.get(i);

					rect.left = slot.left;
					rect.top = slot.top;
					rect.right = slot.left + slotWidth;
					rect.bottom = slot.top + slotHeight;

					// 若点击位置在可选状态中,则返回该对象的下标
					if (rect.contains(x, y)) {
						return i;
					}
				}
			}
			return -1;
		}

		// 字体相关初始化
		public static void initTextMetrics(Context context) {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			paint.setColor(0xFFFFFFFF);
			paint.setTextSize(metrics.scaledDensity * 14);
			paint.setTextAlign(Paint.Align.CENTER);
			Paint.FontMetrics fm = paint.getFontMetrics();
			// Offset from the vertical center to the baseline: with ascent -13 and descent 3 it is
			// 8 - 3 = 5px below center.
			textBaseline = (int)((fm.descent - fm.ascent) / 2.0f - fm.descent);
		}
	}

	/**
	 * enable gates each click; noChoseTime gets true when the schedule has any slot; selectedTime
	 * fires for each newly selected slot.
	 */
	public interface OnChosenCallback {
		/**
		 * 是否可以添加选项
		 */
		boolean enable(boolean selectState);
		/**
		 * 日期是否已被选择
		 */
		void onDateChosen(boolean selected);
		void noChoseTime(boolean isChose);
		void selectedTime(String time, String timeId);
	}
}
