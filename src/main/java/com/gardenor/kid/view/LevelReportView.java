/*
 * Draws a circular badge for an English level: two concentric rings in a level-specific color, a
 * fixed title, "Level" plus the level string, a grey divider, and the level's Chinese and English
 * name. updateLayout derives every size from the view's width and height. It runs from onLayout
 * when the size changes, or from setLevel once a size is known, and onDraw only reads the fields
 * it fills. An empty level makes updateLayout return early, leaving sizes and color as they were.
 */
package com.gardenor.kid.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.gardenor.bespoke.util.BespokeUtils;

/**
 * 学员当前的英语级别
 *
 */
public class LevelReportView extends View {
	private static final String TITLE = "您当前的英语级别";
	private static final int BASE_SIZE = 100;
	private static final int BLACK = 0xFF000000;
	/**
	 * The paint is static, so every instance shares one paint. That is why onDraw
	 * resets style, color and stroke width on every draw.
	 */
	private static Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Stays -1 until the first layout, and setLevel checks it to decide whether sizes can be
	 * computed yet.
	 */
	private int viewWidth = -1;
	private int viewHeight = -1;
	private String level;
	private String levelName;
	private int outerRadius;
	private int innerRadius;
	private float centerX = -1f;
	private float centerY = -1f;
	private int outerStrokeWidth;
	private int innerStrokeWidth;
	private int titleTextSize = -1;
	private int levelTextSize = -1;
	private int nameTextSize = -1;
	private int levelColor;
	private int gap = -1;
	private Context context;

	public LevelReportView(Context context) {
		super(context);
		this.context = context;
	}

	public LevelReportView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public LevelReportView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int height = bottom - top;
		int width = right - left;
		boolean sizeChanged = false;

		// Sizes are recomputed when width or height differs from the stored pair. -1
		// means no layout has happened yet.
		if (viewWidth != width || viewHeight != height) {
			sizeChanged = true;
			viewWidth = width;
			viewHeight = height;

		}

		if (sizeChanged) {
			updateLayout();
		}
	}

	public void setLevel(String level) {
		this.level = level;
		if (viewWidth != -1 && viewHeight != -1) {
			updateLayout();
		}
	}

	/**
	 * 按照比例缩放各个部分的尺寸
	 */
	private void updateLayout() {
		if (TextUtils.isEmpty(this.level))
			return;
		String[] levelChineseNameArray = {"入门", "初级", "中级", "中高级", "高级", "专家"};
		String[] levelEnglishNameArray = {"Beginner", "Elementary", "Intermediate", "Upper Intermediate",
				"Advanced", "Expert"};
		Integer[] levelColorArray = {0xFF09BDBA, 0xFF00CEBE, 0xFF4ABF71, 0xFFADBA36, 0xFFD9A400, 0xFFFF9E01};
		// An index outside the six-entry tables falls back to the first color and the name
		// 入门Beginner.
		int levelLevel = BespokeUtils.getLevelIndex(level);
		levelColor = levelColorArray.length > levelLevel && levelLevel >= 0 ? levelColorArray[levelLevel] :
				0xFF09BDBA;
		levelName = levelChineseNameArray.length > levelLevel && levelLevel >= 0 ? levelChineseNameArray[levelLevel] +
				levelEnglishNameArray[levelLevel] : "入门Beginner";
		// Sizes scale with the view: a 300 px tall view gives outer radius 141, inner radius 132,
		// gap 51 and text sizes 27, 48 and 24. Stroke widths follow the width instead, so a 400 px
		// wide view gives 8 and 1.
		outerRadius = viewHeight * 47 / BASE_SIZE; //外围半径
		innerRadius = viewHeight * 44 / BASE_SIZE; //内圆半径
		// Integer division happens before the value is stored as a float, so an odd width puts the
		// center half a pixel left.
		centerX = viewWidth / 2; //x轴中间位置
		centerY = viewHeight / 2; //y轴中间位置
		outerStrokeWidth = viewWidth * 2 / BASE_SIZE; //外围宽度
		innerStrokeWidth = viewWidth * 3 / 1000; //内圆宽度
		gap = viewHeight * 17 / BASE_SIZE;
		titleTextSize = viewHeight * 9 / BASE_SIZE;
		levelTextSize = viewHeight * 16 / BASE_SIZE;
		nameTextSize = viewHeight * 8 / BASE_SIZE;

	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (canvas == null)
			return;

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(levelColor);

		paint.setStrokeWidth(outerStrokeWidth);
		canvas.drawCircle(centerX, centerY, outerRadius, paint);
		paint.setStrokeWidth(innerStrokeWidth);
		canvas.drawCircle(centerX, centerY, innerRadius, paint);

		paint.setTextAlign(Paint.Align.CENTER);
		Paint.FontMetrics fm = paint.getFontMetrics();
		// This offset puts the text's vertical middle on the given y. It is measured again after
		// each text size is set.
		float baseline = (fm.descent - fm.ascent) / 2 - fm.descent;

		// Start drawing fill style text
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(0);

		// /// title
		paint.setTextSize(titleTextSize);
		fm = paint.getFontMetrics();
		baseline = (fm.descent - fm.ascent) / 2 - fm.descent;
		paint.setColor(BLACK);
		// Vertical positions are offsets from the center in units of gap: title at -gap, level at
		// +gap/4, divider at +3/4 gap and name at +3/2 gap. With gap 51 that is -51, +12, +38 and
		// +76.
		canvas.drawText(TITLE, centerX, centerY + baseline - gap, paint);

		// // level
		paint.setTextSize(levelTextSize);
		fm = paint.getFontMetrics();
		baseline = (fm.descent - fm.ascent) / 2 - fm.descent;

		// The divider reaches three quarters of the outer radius on each side of the center.
		int rightPos = outerRadius * 3 / 4;
		int topPos = gap * 3 / 4;
		canvas.drawText("Level " + level, centerX, centerY + baseline + gap / 4, paint);

		paint.setColor(0xFFD6D6D6);
		paint.setStrokeWidth(innerStrokeWidth);
		canvas.drawLine(centerX - rightPos, centerY + topPos, centerX + rightPos, centerY + topPos, paint);

		if (TextUtils.isEmpty(levelName))
			levelName = "入门Beginner";
		// /// level name
		if (!TextUtils.isEmpty(levelName) && levelName.length() > 15) {
			nameTextSize = viewHeight * 7 / BASE_SIZE;
		}
		paint.setStrokeWidth(0);
		paint.setTextSize(nameTextSize);
		fm = paint.getFontMetrics();
		baseline = (fm.descent - fm.ascent) / 2 - fm.descent;
		paint.setColor(levelColor);
		canvas.drawText(levelName, centerX, centerY + baseline + gap * 3 / 2, paint);
	}
}
