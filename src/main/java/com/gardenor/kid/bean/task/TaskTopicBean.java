/*
 * Holds a task question whose texts may carry '^' markers around colored spans. Each setter strips
 * the markers from its text and stores, in a parallel int array, where each marker falls in the
 * stripped text, so the positions come in start/end pairs. sumColorFlag computes the positions and
 * removeColorFlag the stripped text, and both are given the same raw string.
 */
package com.gardenor.kid.bean.task;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskTopicBean implements Serializable {
	
	public static final char ColorFlag = '^';

	public int index;
	public ContentBean content;
	public String type;
	public String title;
	public String notice;
	public String id;
	public String answer;
	public String isDone;
	
	/**  题目的下面显示的文字   **/
	public String[] section;
	/**  题目的颜色描述   **/
	public int[][] colorSection;
	
	public void setSection(String[] section) {
		// Null or empty input leaves section and colorSection as they were.
		if(section==null){
			return;
		}
		int count = section.length;
		if(count == 0){
			return;
		}
		// colorSection and section share indexes. The caller's array is kept as this.section and
		// is overwritten in place with the stripped text.
		colorSection = new int[count][];
		this.section = section;
		for (int i = count - 1; i > -1; i--) {
			String sen = section[i];
			colorSection[i] = sumColorFlag(sen);
			this.section[i] = removeColorFlag(sen);
		}
	}
	/**
	 * 计算指定字符串中 ColorFlag 字符在移除标记后的位置，只取偶数个
	 */
	public static int[] sumColorFlag(String src){
		if(TextUtils.isEmpty(src)){
			return null;
		}
		int fromIndex = -1;
		int count = 0;
		// First pass only counts the markers. Example: "a^bc^d" has markers at 1 and 4, giving a
		// count of 2.
		while((fromIndex = src.indexOf(ColorFlag,fromIndex+1)) > -1){
			++ count;
		}
		// An unpaired last marker is dropped from the count, so three markers give two positions,
		// and the loop below stops once the array is full.
		if((count & 0x01) == 1){
			/** 奇数 **/
			-- count;
		}
		// No markers, or only one, returns null rather than an empty array.
		if(count == 0){
			return null;
		}
		int[] colors = new int[count];
		count = 0;
		fromIndex = -1;
		while((fromIndex = src.indexOf(ColorFlag,fromIndex+1)) > -1){
			// Subtracting the markers already passed maps each index onto the stripped text. For
			// "a^bc^d" this gives 1 and 4-1=3, the start and exclusive end of "bc" in "abcd".
			colors[count] = fromIndex - count;
			 ++ count;
			if(count < colors.length){
				continue;
			}
			break;
		}
		return colors;
	}
	/**
	 * 移除 ColorFlag 字符
	 */
	public static String removeColorFlag(String src){
		// Empty or null input gives "", while sumColorFlag gives null for the same input.
		if(TextUtils.isEmpty(src)){
			return "";
		}
		return src.replace(String.valueOf(ColorFlag), "");
	}

	public static class ContentBean implements Serializable {
		/** 题目的补充说明 **/
		public String explain;
		public String ask;
		/** 题目的内容 **/
		public String word;
		/** 完形的所包含的单词 **/
		public ArrayList<EgsBean> egs;
		public String article;
		public String audio;
		public String picture;
		public String value;
		/** 填空题 和 完形 下面的文字颜色描述 **/
		public int[] colorWord;
		/** 所有题目的下部文字说明的颜色描述 **/
		public int[] colorExplain;
		/** 完形所包含的文章的颜色描述 **/
		public int[] colorArticle;
		
		/**
		 * Each setter keeps a color array and its stripped text in step; null input stores null
		 * colors and an empty string.
		 */
		public void setWord(String word) {
			colorWord = sumColorFlag(word);
			this.word = removeColorFlag(word);
		}
		public void setExplain(String explain) {
			colorExplain = sumColorFlag(explain);
			this.explain = removeColorFlag(explain);
		}
		public void setArticle(String article) {
			colorArticle = sumColorFlag(article);
			this.article = removeColorFlag(article);
		}
	}

	public static class EgsBean implements Serializable {
		public String audio;
		public String avatar;
		public String name;
		public String picture;
		public String pictureWord;
		public String say;
		/** 句子 **/
		public String sentence;
		/** 单词的解析 **/
		public String explain;
		public String sid;
		/** 句子中所包含的答案 **/
		public String word;
		/** 句子 的颜色描述   **/
		public int[] colorSentence;
		/** 解析 的颜色描述   **/
		public int[] colorExplain;
		
		/**
		 * Same pairing as ContentBean: the raw sentence sets colorSentence, and the text is stored
		 * without markers.
		 */
		public void setSentence(String sentence) {
			colorSentence = sumColorFlag(sentence);
			this.sentence = removeColorFlag(sentence);
		}
		public void setExplain(String explain) {
			colorExplain = sumColorFlag(explain);
			this.explain = removeColorFlag(explain);
		}
	}
}
