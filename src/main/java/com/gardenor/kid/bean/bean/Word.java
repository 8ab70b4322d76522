package com.gardenor.kid.bean.bean;

import java.io.Serializable;

/**
 * 单词
 */
public class Word implements Serializable {
	private static final long serialVersionUID = 4117251956057845067L;

	/**
	 * Every field is a string, including id and preId, and stays null until set.
	 */
	public String id;// id
	public String eContent;// 英文内容
	public String property;// 词性
	public String cContent;// 中文内容
	public String pron;// pron
	public String cSentence;// 中文句子
	public String eSentence;// 英文句子
	public String mp3Url;// 音频
	public String preId;
}
