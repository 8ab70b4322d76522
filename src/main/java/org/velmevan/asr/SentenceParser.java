/*
 * Splits a sentence into items at spaces, where text written in [text#tip] or {text#words} is
 * marked up. Text before '#' goes to the item text, and text after it goes to the tips or words of
 * the item. The two bracket kinds may nest, and the parsers call each other. Finished items are
 * kept in three parallel lists, so one index gives the same item in each.
 */
package org.velmevan.asr;

import java.util.ArrayList;
import java.util.List;

public class SentenceParser {
	private StringBuilder txt = new StringBuilder(32);
	private StringBuilder tips = new StringBuilder(32);
	private StringBuilder words = new StringBuilder(64);
	
	private ArrayList<String> resTxt = new ArrayList<String>();
	private ArrayList<String> resTips = new ArrayList<String>();
	private ArrayList<String> resWords = new ArrayList<String>();
	
	public void clear()
	{
		txt.setLength(0);
		tips.setLength(0);
		words.setLength(0);
		
		resTxt.clear();
		resTips.clear();
		resWords.clear();
	}

	public void calc(String sent)
	{
		clear();
		char ch[] = sent.toCharArray();
		
		int start = 0;
		int end = ch.length;
		for (int i = start; i < end; i++) {
			char c = ch[i];
			switch (c) {
				case ' ': endItem(); break;
				case '[': i = fetchTipsItem(ch, i); break;
				case '{': i = fetchWordsItem(ch, i); break;
					
				case ']': break;
				case '}': break;
				
				default: txt.append(c);
			}
		}
		
		endItem();
	}

	/**
	 * Example: for "{ab#x}" starting at 0, the '}' at 5 sets end to 0, i becomes 6, and 5 is
	 * returned, so the caller's i++ moves past it. Without a closing brace it returns the last
	 * index. Once '#' is seen, the rest of the group goes to words.
	 */
	private int fetchWordsItem(char[] ch, int i) {
		int start = i + 1;
		int end = ch.length;
		
		StringBuilder dat = txt;
		
		for (i = start; i < end; i++) {
			char c = ch[i];
			switch (c) {
				case '#': dat = words; break;
				case '[': i = fetchTipsItem(ch, i); break;
				// 结束循环, 返回值指向 '}'
				case '}': end = 0; break;				
					
				case ']': break;
				case '{': break;
				
				default: dat.append(c);
			}
		}
		
		return i - 1;
	}
	
	/**
	 * Works like fetchWordsItem with ']' and tips; a nested '{' group writes its text into the
	 * same txt buffer.
	 */
	private int fetchTipsItem(char[] ch, int i) {
		int start = i + 1;
		int end = ch.length;
		
		StringBuilder dat = txt;
		
		for (i = start; i < end; i++) {
			char c = ch[i];
			switch (c) {
				case '#': dat = tips; break;
				case '{': i = fetchWordsItem(ch, i); break;
				case '}': break;
				// 结束循环, 返回值指向 ']'
				case ']': end = 0; break;				
					
				case '[': break;
				
				default: dat.append(c);
			}
		}
		
		return i - 1;
	}

	
	/**
	 * An item with empty text is dropped even if it collected tips or words. For example, "[#t]"
	 * alone gives no item. Null stands in for missing tips or words so the lists stay aligned.
	 */
	private void endItem() {
		if (txt.length() > 0) {
			resTxt.add(txt.toString());
			resTips.add(tips.length() > 0 ? tips.toString() : null);
			resWords.add(words.length() > 0 ? words.toString() : null);
			
		}
		
		txt.setLength(0);
		tips.setLength(0);
		words.setLength(0);
	}

	public String[] getTxt() {
		return AsrUtil.arrayToSz(resTxt);
	}

	public String[] getTips() {
		return AsrUtil.arrayToSz(resTips);
	}

	public String[] getWords() {
		return AsrUtil.arrayToSz(resWords);
	}

	/**
	 * Only items with a tip are returned. rmPsc removes the listed ASCII punctuation from the key
	 * only.
	 */
	public void getAllKeyword(List<String> keys, List<String> tips, boolean rmPsc) {
		for (int i = 0; i < this.resTxt.size(); ++i) {
			String tip = this.resTips.get(i);
			if (tip == null || tip.length() <= 0)
				continue;

			String key = this.resTxt.get(i);			
			if (rmPsc) key = key.replaceAll("[,.:;?!\"]", "");
			
			keys.add(key);
			tips.add(tip);
		}
	}
}
