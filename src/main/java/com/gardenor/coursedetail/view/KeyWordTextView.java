/*
 * Displays an array of words as one space-joined Spannable string and sends taps on single words
 * to listeners. renderWithSpans builds score-colored DictSpan links, or marks hidden words with
 * CoverSpan, which onDraw paints over with a striped box. renderClickable instead links only the
 * words that have a meaning, using KeywordSpan. onTouchEvent records the pressed line and
 * character offset, and the spans' onClick methods read them to find the word or line segment
 * under the finger. One shared SelectBk span, placed through selectStart and selectEnd, highlights
 * the tapped word until touch-up, new data or the dictionary listener closes it.
 */
package com.gardenor.coursedetail.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.gardenor.kid.bean.task.TaskTopicBean;

import java.io.Closeable;
import java.io.IOException;

import z.frame.Frame;

public class KeyWordTextView extends TextView implements Frame {
	
	protected final static String TAG = KeyWordTextView.class.getSimpleName();
	
	public interface KeywordListener {
		/**
		 * key is the meaning string that applyKeywordSpan stored in the span, not the displayed
		 * word, and rect is the pressed segment in root-view coordinates.
		 */
		void onKeywordClick(View tv, Rect rect, String key);
	}
	
	public interface DicListener {
		/**
		 * word is the single tapped token without punctuation; text is the whole entry without
		 * punctuation, or null when there is no meaning; closing selection removes the highlight.
		 */
		void onDictionaryClick(String word, String text, String meaning, Closeable selection);
	}
	
	private KeywordListener keywordListener = null;
	private DicListener dicListener = null;
	private boolean underlined = true;
	/**
	 * goodColor, defaultColor and badColor are picked by score in getScoreColor and
	 * applyKeywordSpan.
	 */
	private int goodColor = 0xff25b525;
	private int defaultColor = 0xff333333;
	private int badColor = 0xffff5e5e;
	/**
	 * When false, onTouchEvent returns at once without calling super, so no span can be clicked.
	 */
	private boolean touchEnabled = true;
	/**
	 * Fixed by the first setSelectMode call, because selection is only created once.
	 */
	private boolean selectMode = false;
	/**
	 * -1 means no highlight is placed; otherwise [selectStart, selectEnd) is where the selection
	 * span sits.
	 */
	private int selectStart = -1;
	private int selectEnd = -1;
	/**
	 * Written on ACTION_DOWN before the span's onClick runs; -1 means no span is pressed.
	 */
	private int pressedLine = -1;
	private int pressedOffset = 0;
	private SelectBk selection = null;
	
	public KeyWordTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public KeyWordTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KeyWordTextView(Context context) {
		super(context);
	}

	/*
	 * 设置关键词点击监听器
	 */
	public void setOnKeywordListener(KeywordListener keyListener) {
		keywordListener = keyListener;
	}

	/*
	 * 设置字典监听器
	 */
	public void setOnDicListener(DicListener listener) {
		dicListener = listener;
	}
	
	/**
	 * Parallel arrays indexed by word position. meanings, when non-null, is read at each word
	 * index without a length check, so it must be at least as long as words; scores may be
	 * shorter, and a missing entry counts as 0.
	 */
	private String[] words = null;
	private String[] meanings = null;
	private int[] scores = null;
	
	/*
	 * 清空数据
	 */
	public void clearData() {
		words = null;
		meanings = null;
		scores = null;
	}
	
	public void reset() {
		
	}
	
	/*
	 * 设置颜色
	 */
	public void setColors(int goodColor, int defaultColor, int badColor) {
		this.goodColor = goodColor;
		this.defaultColor = defaultColor;
		this.badColor = badColor;
	}
	
	/*
	 * 启用或关闭划选模式
	 */
	public void setSelectMode(boolean mode) {
		// Only the first call has any effect: after that the selection exists and both mode and
		// colors stay as they were (orange background with white text for select mode, grey
		// background otherwise).
		if (selection == null) {
			selectMode = mode;
			if (selectMode) {
				selection = new SelectBk(0xffff8200, 0xffffffff);
			} else {
				selection = new SelectBk(0xff888888, 0);
			}
		}
	}
	
	/*
	 * 设置点击响应
	 */
	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
		if (selection != null) {
			selection.clearSelection();
		}
	}
	
	/*
	 *	设置文章结构数据
	 */
	public void setData(String[] _words, String[] _meanings) {
		words = _words;
		meanings = _meanings;
		// Clearing here resets selectStart, so renderWithSpans does not place the old highlight
		// offsets on the new text.
		if (selection != null) {
			selection.clearSelection();
		}
	}

	
	/*
	 * 设置单词得分
	 */
	public void setScore(int[] _scores) {
		scores = _scores;
	}
	
	/**
	 * Marker type that drawCovers looks for; its blue text color is drawn underneath the striped
	 * cover.
	 */
	private static class CoverSpan extends ForegroundColorSpan {
		public CoverSpan(int color) {
			super(color);
		}
	}
	
	public class DictSpan extends ClickableSpan {
		
		/**
		 * A color of 0 leaves the paint color unchanged in updateDrawState.
		 */
		private int color = 0xff000000;
		private boolean underlined = false;
		private int index = 0;
		private int start = 0;
		private int end = 0;
		private DicListener listener = null;
		
		public DictSpan(int i, int c, int s, int e) {
			index = i;
			color = c;
			start = s;
			end = e;
		}
		
		public DictSpan setColor(int c) {
			color = c;
			return this;
		}
		
		public DictSpan setRange(int s, int e) {
			start = s;
			end = e;
			return this;
		}
		
		public DictSpan setUnderlined(boolean ud) {
			underlined = ud;
			return this;
		}
		
		public DictSpan setListener(DicListener listener2) {
			listener = listener2;
			return this;
		}
		
		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setUnderlineText(underlined);
			if (color != 0)
				ds.setColor(color);
		}
		
		@Override
		public void onClick(View widget) {
			if (listener != null) {
				String w = words[index];
				String m = null;
				if (meanings != null) {
					m = meanings[index];
				}
				// pick the single word under the pressed offset
				int space = w.indexOf(' ');
				// Example: w = "good morning all", start = 10, pressedOffset = 17 gives k = 7; the
				// loop moves pos to 4 and space to 12 and then stops, so substring(5, 12) yields
				// "morning". An offset inside the first word leaves pos at -1 and takes the text
				// up to the first space.
				if (space > -1) {
					int k = pressedOffset - start;
					int pos = -1;
					while (k >= space) {
						pos = space;
						space = w.indexOf(' ', space + 1);
						if (space <= -1)
							break;
					}
					if (space > -1)
						w = w.substring(pos + 1, space);
					else
						w = w.substring(pos + 1);
				}
				w = w.replaceAll("[,.:;?!\"]", "");
				// A token made only of punctuation ends up empty, and the click is ignored.
				if (w.length() == 0)
					return;
				String t = words[index];
				t = t.replaceAll("[,.:;?!\"]", "");
				// The highlight is placed before the listener runs, so the Closeable it receives
				// refers to an active selection.
				selectSpan((Spannable)((TextView)widget).getText(), this);
				listener.onDictionaryClick(w, (m != null ? t : null), m, selection);
			}
		}
	}
		
	public class KeywordSpan extends ClickableSpan {
		
		private int color = 0xff000000;
		private String word = null;
		private int start = 0;
		private int end = 0;
		private boolean underlined = true;
		private KeywordListener listener = null;
		
		public KeywordSpan(String s, int b, int e) {
			word = s;
			start = b;
			end = e;
		}
		
		public KeywordSpan setColor(int c) {
			color = c;
			return this;
		}
		
		public KeywordSpan setWord(String s) {
			word = s;
			return this;
		}
		
		public KeywordSpan setRange(int b, int e) {
			start = b;
			end = e;
			return this;
		}
		
		public KeywordSpan setUnderlined(boolean ud) {
			underlined = ud;
			return this;
		}
		
		public KeywordSpan setListener(KeywordListener listener2) {
			listener = listener2;
			return this;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(color);
			ds.setUnderlineText(underlined);
		}
		
		@Override
		public void onClick(View widget) {
			if (listener != null && word != null) {
				Layout l = ((TextView)widget).getLayout();
				Rect s = new Rect();
				int l1 = l.getLineForOffset(start);
				l.getLineBounds(l1, s);
				int y = s.top;
				int x1 = (int) l.getPrimaryHorizontal(start);
				int l2 = l.getLineForOffset(end);
				int x2 = 0;
				// The keyword sits on one line, so it runs from the start offset's primary
				// position to the end offset's secondary position.
				if (l1 == l2) {
					x2 = (int) l.getSecondaryHorizontal(end);
				} else {
					// The keyword wraps. Only the segment on the pressed line is reported: from
					// the start to the first line's right edge, or from the second line's left
					// edge to the end.
					if (pressedLine == l1) {
						x2 = s.right;
					} else {
						l.getLineBounds(l2, s);
						x1 = s.left;
						x2 = (int) l.getSecondaryHorizontal(end);
					}
				}
				// Layout coordinates leave out padding, so the total top and left padding are
				// added to get view coordinates.
				int td = s.top + ((TextView)widget).getTotalPaddingTop();
				int bd = s.bottom + ((TextView)widget).getTotalPaddingTop();
				x1 += ((TextView)widget).getTotalPaddingLeft();
				x2 += ((TextView)widget).getTotalPaddingLeft();
				// convert the span bounds to screen coordinates
				widget.getLocalVisibleRect(s);
				// The visible-rect offset is removed first and the global visible rect's offset
				// added afterwards, so a partly clipped or scrolled view still maps to the right
				// root position.
				if (s.left != 0) {
					x1 -= s.left;
					x2 -= s.left;
				}
				if (s.top != 0) {
					td -= s.top;
					bd -= s.top;
				}
				widget.getGlobalVisibleRect(s);
				if (s.left != 0) {
					x1 += s.left;
					x2 += s.left;
				}
				if (s.top != 0) {
					td += s.top;
					bd += s.top;
				}
				s.set(x1, td, x2, bd);
				listener.onKeywordClick(widget, s, word);
			}
		}
	}
	
	/*
	 * 根据得分返回颜色
	 * 获得高亮颜色
	 */
	public int getScoreColor(int i, boolean cover) {
		// Trace: with scores set, a score of 60 or more gives goodColor, and a lower or missing
		// score gives COVER_COLOR when cover is on, otherwise badColor. With no scores, it gives
		// COVER_COLOR when cover is on and 0 otherwise.
		int color = COVER_COLOR;
		if (scores != null) {
			int s = 0;
			if (i < scores.length && i > -1)
				s = scores[i];
			if (s >= 60) {
				color = goodColor;
			} else {
				if (cover)
					color = COVER_COLOR;
				else
					color = badColor;
			}
		} else {
			if (cover)
				color = COVER_COLOR;
			else
				color = 0;
		}
		return color;
	}
	
	/*
	 * 显示词，使用查词样式
	 * showCover表示是否显示蒙板
	 */
	public void renderWithSpans(boolean showCover) {
		if (words != null) {
			setSelectMode(true);
			SpannableStringBuilder sb = new SpannableStringBuilder();
			if (showCover && coverPaint == null) {
				initPaint();
			}
			int start = 0;
			for (int i = 0;i < words.length; i++) {
				String s = words[i];
				// The offsets from sumColorFlag are moved by start so they index the whole
				// builder, and they are later read in start/end pairs.
				int[] cs = TaskTopicBean.sumColorFlag(s);
				if (cs != null) {
					for (int j = 0; j < cs.length; j++) {
						cs[j] += start;
					}
					s = TaskTopicBean.removeColorFlag(s);
				}
				sb.append(s);
				int end = -1;
				// Every span covers the word without its trailing space. For ["Hi","there"], "Hi "
				// gives end 3 and span [0,2), and the last word has no space, so end = 9 yields
				// span [3,8).
				if (i < words.length - 1) {
					sb.append(' ');
					end = sb.length();
				} else {
					end = sb.length() + 1;
				}
				int color = getScoreColor(i, showCover);
				// A covered word gets only CoverSpan and is not clickable; a word with color 0 and
				// color flags gets only the flag colors; every other word gets a DictSpan that is
				// underlined when it has a non-empty meaning.
				if (color == COVER_COLOR) {
					sb.setSpan(new CoverSpan(0xff0000ff), start, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else if (color == 0 && cs != null) {
					int f = 0xffff3900;
					for (int j = 0; j < cs.length; j += 2) {
						sb.setSpan(new ForegroundColorSpan(f), cs[j], cs[j + 1], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					}
				} else {
					DictSpan dc = new DictSpan(i, color, start, end - 1);
					dc.setListener(dicListener).setUnderlined(
							meanings != null && !TextUtils.isEmpty(meanings[i]));
					sb.setSpan(dc, start, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				start = end;
			}
			// Puts back a highlight that survived a re-render of the same data.
			if (selectStart != -1) {
				sb.setSpan(selection, selectStart, selectEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			setText(sb);
			setMovementMethod(LinkMovementMethod.getInstance());
		}
	}
	
	// 应用颜色索引
	public void applyColorRanges(SpannableStringBuilder builder, int[] cs) {
		// cs holds start/end pairs. Any exception from setSpan or from the array access is caught
		// and printed, and the text is then not updated.
		if (cs != null && cs.length != 0) {
			try {
				int f = 0xffff3900;
				for (int j = 0; j < cs.length; j += 2) {
					builder.setSpan(new ForegroundColorSpan(f), cs[j], cs[j + 1], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					int end = cs[j + 1];
				}
				setText(builder);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/*
	 * 显示词，使用关键字样式
	 */
	public void renderClickable() {
		if (words != null) {
			setSelectMode(false);
			boolean hasWord = false;
			SpannableStringBuilder sb = new SpannableStringBuilder();
			int start = 0;
			for (int i = 0; i < words.length; i++) {
				String s = words[i];
				sb.append(s);
				// Unlike renderWithSpans, every word here, the last one included, gets a trailing
				// space.
				sb.append(' ');
				int end = sb.length();
				if (applyKeywordSpan(sb, i, start, end - 1) || hasWord)
					hasWord = true;
				start = end;
			}
			setText(sb);
			// A link movement method is set only when at least one KeywordSpan was added, so plain
			// colored text does not take link handling.
			setMovementMethod(hasWord ? LinkMovementMethod.getInstance() : null);
		}
	}
	
	public void setPlainText(String[] strArr) {
		// Replaces words without touching meanings or scores, and sets unstyled joined text.
		words = strArr;
		if (words != null) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0;i < words.length; i++) {
				sb.append(words[i]);
				if (i < words.length - 1)
					sb.append(' ');
			}
			setText(sb.toString());
		}
	}
	
	private boolean applyKeywordSpan(SpannableStringBuilder sb, int i, int start, int end) {
		int score = -1;
		if (scores != null) {
			int s = 0;
			if (i < scores.length && i > -1)
				s = scores[i];
			// Examples: 90 or 75 give goodColor, 65 gives defaultColor, and 50 or a missing score
			// give badColor. Without scores no color is chosen (-1).
			if (s > 84) {
				score = goodColor;
			} else if (s > 69) {
				score = goodColor;
			} else if (s > 59) {
				score = defaultColor;
			} else {
				score = badColor;
			}
		}
		CharacterStyle span = null;
		boolean hasWord = false;
		// A word without a meaning gets only a color span, and only when scores exist; a word with
		// a meaning always becomes a clickable KeywordSpan.
		if (meanings == null || meanings[i] == null || meanings[i].length() == 0) {
			if (score != -1) {
				span = new ForegroundColorSpan(score);
			}
		} else {
			if (score == -1)
				score = defaultColor;
			span = new KeywordSpan(meanings[i], start, end).setColor(score)
					.setListener(keywordListener).setUnderlined(underlined);
			hasWord = true;
		}
		if (span != null) {
			sb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return hasWord; 
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The covers are drawn after the text so they hide the words marked by CoverSpan.
		drawCovers(canvas);
	}
	
	private Paint coverPaint = null;
	private LinearGradient gradient = null;
	
	private RectF coverRect = null;
	
	private int textTop = 0;
	
	private int textBottom = 0;
	
	/**
	 * Compared by value against score colors as a marker: a score color equal to it would also be
	 * treated as a cover.
	 */
	private final static int COVER_COLOR = 0xffffff;
	
	private void initPaint() {
		// The text paint is measured first and then copied, so the stripe shader never reaches the
		// TextView's own paint.
		coverPaint = getPaint();
		coverRect = new RectF();
		Rect r = new Rect();
		String ss = "TgQyYjJ";
		// The sample mixes capitals and descenders, so top and bottom span the full glyph height
		// around the baseline.
		coverPaint.getTextBounds(ss, 0, ss.length(), r);
		textTop = r.top;
		textBottom = r.bottom;
		coverPaint = new Paint(coverPaint);
		// striped pattern used to cover hidden words
		int[] colors = new int[] {0xffe6e6e6, 0xffe6e6e6, 0xffacacac, 0xffacacac, 0xffe6e6e6, 0xffe6e6e6};
		float[] positions = new float[] {0, 0.31666666f, 0.33333334f, 0.48333335f, 0.5f, 1f};
		// A gradient from (0,0) to (6,6) with hard color steps and REPEAT tiling makes diagonal
		// stripes that repeat every 6 px.
		gradient = new LinearGradient(0, 0, 6, 6, colors, positions, Shader.TileMode.REPEAT);
		coverPaint.setShader(gradient);
	}
	
	private void drawCoverLine(Canvas canvas, Layout l, int line, int start, int end) {
		// -1 for start or end means the cover reaches that edge of the line.
		coverRect.left = start > -1 ? l.getPrimaryHorizontal(start) : l.getLineLeft(line);
		coverRect.right = end > -1 ? l.getSecondaryHorizontal(end) : l.getLineRight(line);
		int baseline = l.getLineBaseline(line);
		coverRect.top = baseline + textTop;
		coverRect.bottom = baseline + textBottom;
		// Grows the box 1 px on each side so that no glyph edges show past the rounded cover.
		coverRect.inset(-1, -1);
		canvas.drawRoundRect(coverRect, 2, 2, coverPaint);
	}
	
	private void drawCovers(Canvas canvas) {
		CharSequence cs = getText();
		if (!TextUtils.isEmpty(cs)) {
			if (cs instanceof Spannable) {
				Layout l = getLayout();
				if (l != null) {
					Spannable sp = (Spannable) cs;
					CoverSpan[] cvs = sp.getSpans(0, sp.length(), CoverSpan.class);
					if (cvs != null && cvs.length != 0) {
						for (CoverSpan cv : cvs) {
							int start = sp.getSpanStart(cv);
							int end = sp.getSpanEnd(cv);
							int start_line = l.getLineForOffset(start);
							int end_line = l.getLineForOffset(end);
							// A cover that wraps is drawn as two boxes: from start to the end of
							// its first line, and from the start of its last line to end.
							if (start_line == end_line) {
								drawCoverLine(canvas, l, start_line, start, end);
							} else {
								drawCoverLine(canvas, l, start_line, start, -1);
								drawCoverLine(canvas, l, end_line, -1, end);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Highlight span that gives it a background color and, when textColor is non-zero, a text
	 * color; it doubles as the Closeable handed to DicListener.
	 */
	private class SelectBk extends BackgroundColorSpan implements Closeable {
		
		private int textColor = 0;
		private int bgColor = 0;

		public SelectBk(int bkColor, int fgColor) {
			super(bkColor);
			textColor = fgColor;
			bgColor = bkColor;
		}
		
		@Override
		public void updateDrawState(TextPaint tp) {
			super.updateDrawState(tp);
			if (textColor != 0)
				tp.setColor(textColor);
			tp.bgColor = bgColor;
		}

		@Override
		public void close() throws IOException {
			clearSelection();
		}
		
		public void clearSelection() {
			// Only acts when a highlight is placed; it removes the span from whatever text is
			// currently shown.
			if (selectStart != -1) {
				selectStart = -1;
				CharSequence cs = getText();
				if (!TextUtils.isEmpty(cs) && cs instanceof Spannable) {
					Spannable sp = (Spannable)cs;
					sp.removeSpan(this);
				}
			}
		}
	}
	
	private void selectSpan(Spannable sp, ClickableSpan cs) {
		if (selection == null)
			return;
		int start = sp.getSpanStart(cs);
		int end = sp.getSpanEnd(cs);
		if (start < 0 || end < start) {
			return;
		}
		// Tapping the word that is already highlighted changes nothing.
		if (start == selectStart) {
			return;
		}
		sp.removeSpan(selection);
		selectStart = start;
		selectEnd = end;
		sp.setSpan(selection, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
	
	public void clearPressed(Spannable sp) {
		// Does nothing unless a span press was recorded on ACTION_DOWN.
		if (selection == null || pressedLine < 0)
			return;
		pressedLine = -1;
		if (selection != null)
			selection.clearSelection();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret = false;
		if (!touchEnabled)
			return ret;
		int action = event.getAction();
		CharSequence cs = null;
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				cs = getText();
				if (!TextUtils.isEmpty(cs)) {
					if (cs instanceof Spannable) {
						Layout layout = getLayout();
						if (layout != null) {
							int x = (int) event.getX();
							int y = (int) event.getY();
							try {
								// Turns touch coordinates into layout coordinates by removing
								// padding and adding scroll, to match getLineForVertical and
								// getOffsetForHorizontal.
								x -= getTotalPaddingLeft();
								y -= getTotalPaddingTop();
								x += getScrollX();
								y += getScrollY();
							} catch (Exception e) {
								e.printStackTrace();
							}
							int line = layout.getLineForVertical(y);
							int off = layout.getOffsetForHorizontal(line, x);
							Spannable sp = (Spannable) cs;
							ClickableSpan[] links = sp.getSpans(off, off, ClickableSpan.class);
							if (links.length != 0) {
								pressedLine = line;
								pressedOffset = off;
								// In keyword mode the pressed word is highlighted only while
								// pressed; in select mode DictSpan.onClick sets the highlight
								// instead.
								if (!selectMode) {
									selectSpan(sp, links[0]);
								}
								super.onTouchEvent(event);
								// LinkMovementMethod selects the link's text on press; removing
								// that selection leaves only the SelectBk highlight visible.
								Selection.removeSelection(sp);
								// Returning true on a down over a span keeps the rest of the
								// gesture coming to this view, so the up event reaches super and
								// fires the span's click.
								return true;
							} else {
								super.onTouchEvent(event);
								Selection.removeSelection(sp);
								if (!selectMode) {
									clearPressed(sp);
								}
							}
						} else {
							super.onTouchEvent(event);
						}
					} else {
						super.onTouchEvent(event);
					}
				} else {
					super.onTouchEvent(event);
				}
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// super runs first so the link's click on ACTION_UP happens before the press
				// highlight is cleared.
				super.onTouchEvent(event);
				cs = getText();
				if (!TextUtils.isEmpty(cs)) {
					if (cs instanceof Spannable) {
						Spannable sp = (Spannable) cs;
						Selection.removeSelection(sp);
						if (!selectMode)
							clearPressed(sp);
					}
				}
				break;
			default:
				super.onTouchEvent(event);
				break;
		}
		return ret;
	}

	@Override
	public boolean hasFocusable() {
		// Reports no focusable content to parent views, even though setting a movement method
		// makes the TextView focusable.
		return false;
	}
}
