/*
 * Scores recognized text against grammar items, either one item held in mSimple or a list held in
 * mMulti. initWords must run first: DictBuilder turns each item's phrases into word indexes and
 * builds the word dictionary kept in dicMap. calc then uses IdxBuilder and that dictionary to turn
 * the result text into indexes. Each item is aligned with IdxMatch and scored with ResultScore.
 * getBestItem reads the stored scores afterwards. When tracing is on, every step appends lines to
 * sb.
 */
package org.velmevan.asr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ScoreMgr {


	/**
	 * Holds one grammar entry; orgIdxs and nameLens are filled by initWords, and nameScores and
	 * sumScore by calc.
	 */
	public static class Item { // 语法项处理

		public int id;

		private int nameLens[]; // 括号匹配的长度
		
		private int nameScores[]; // 每个配置片段的分数

		private int orgIdxs[]; // 各配置项分解后的数字序列
		
		private float sumScore;

		public String[] nameTxts;

		public String[] mOrgWords;
		
		public Item(String paraTxts[], String orgWords[])
		{
			nameTxts = paraTxts;
			mOrgWords = orgWords;
		}
		
		public void clear()
		{
			id = 0;
			nameTxts = null;
			mOrgWords = null;
			orgIdxs = null;
			nameLens = null;
			nameTxts = null;
			nameScores = null;
			sumScore = 0;
		}
	}

	/**
	 * Used only when mMulti is empty; the single-item initWords copies texts into it instead of
	 * keeping the caller's Item.
	 */
	private Item mSimple = new Item(null, null);
	private ArrayList<Item> mMulti = new ArrayList<Item> ();	
	private HashMap<String, Integer> dicMap;

	public StringBuilder sb = null;
	/**
	 * Enabling again keeps the existing buffer, and disabling drops it, so getTrace then returns
	 * null.
	 */
	public void enableTrace(boolean bEnable)
	{
		if (bEnable) {
			if (sb == null) sb = new StringBuilder(1024);
		} else {
			sb = null;
		}
		
	}

	public String getTrace() {
		return (sb != null) ? sb.toString() : null;
	}
	
	private void addArrLine(String prompt, String[] arr) {
		addTxtLine(prompt, Arrays.toString(arr));
	}

	private void addArrLine(String prompt, int[] arr) {
		addTxtLine(prompt, Arrays.toString(arr));
	}

	private void addArrLine(String prompt, float[] arr) {
		addTxtLine(prompt, Arrays.toString(arr));
	}
	
	/**
	 * Does not check sb itself, so every caller tests sb != null first.
	 */
	private void addTxtLine(String txt1, String txt2) {
		sb.append(txt1);
		sb.append(txt2);
		sb.append('\n');
	}
	
	/**
	 * Also drops the dictionary, so each initWords call builds a fresh one.
	 */
	public void clearRes()
	{
		dicMap = null;
		mSimple.clear();
		mMulti.clear();		
	}


	/**
	 * When true, any phrase DictBuilder cannot resolve makes initWords return null; when false, it
	 * goes on with whatever the builder produced.
	 */
	public boolean mStopAtErrWord = true;
	
	/**
	 * One DictBuilder serves every item, so all items share the same dictionary. clearSession
	 * resets only the per-item results between items, and the final map is read once after the
	 * loop.
	 */
	public ArrayList<String> initWords(ArrayList<Item> lItem, Word2Phone ll) {
		clearRes();		
		mMulti.addAll(lItem);
		if (sb != null) {
			sb.setLength(0);
			addTxtLine("multi items=", String.valueOf(lItem.size()));
		}
		
		
		DictBuilder idxBuild = new DictBuilder(dicMap, ll);
		for (Item i : lItem) {
			if (!idxBuild.calc(i.nameTxts, i.mOrgWords)) {
				if (sb != null) addArrLine("errWords=", idxBuild.getErrWords());
				if (mStopAtErrWord) return null;
			}
			// Appends a null entry to the builder's word sequence after each item's words.
			idxBuild.getSeqWords().add(null);

			if (sb != null) {
				addArrLine("nameLens=", i.nameLens);
				addArrLine("orgIdxs=", i.orgIdxs);
			}
			
			i.orgIdxs = idxBuild.getIdxs();
			i.nameLens = idxBuild.getNameLens();
			idxBuild.clearSession();
		}
		
		dicMap = idxBuild.getMap();
		ArrayList<String> fullWords = idxBuild.getSeqWords();
		
		if (sb != null) {
			addTxtLine("dicMap=", dicMap.toString());
			addTxtLine("fullWords=", fullWords.toString());
		}
		
		return fullWords;
	}
	
	/**
	 * Only the texts are copied into mSimple, so the caller's item gets no indexes or scores.
	 */
	public ArrayList<String> initWords(Item item, Word2Phone ll) {
		clearRes();		
		mSimple.nameTxts = item.nameTxts;
		mSimple.mOrgWords = item.mOrgWords;
		
		if (sb != null) {
			sb.setLength(0);
			addArrLine("nameTxts=", item.nameTxts);
			addArrLine("orgWords=", item.mOrgWords);
		}
		
		DictBuilder idxBuild = new DictBuilder(dicMap, ll);
		if (!idxBuild.calc(item.nameTxts,item.mOrgWords)) {
			if (sb != null) addArrLine("errWords=", idxBuild.getErrWords());
			if (mStopAtErrWord) return null;
		}

		dicMap = idxBuild.getMap();
		mSimple.orgIdxs = idxBuild.getIdxs();
		mSimple.nameLens = idxBuild.getNameLens();
		ArrayList<String> fullWords = idxBuild.getSeqWords();
		
		if (sb != null) {
			addArrLine("nameLens=", mSimple.nameLens);
			addArrLine("orgIdxs=", mSimple.orgIdxs);
			addTxtLine("dicMap=", dicMap.toString());
			addTxtLine("fullWords=", fullWords.toString());
		}
		return fullWords;
	}
	
	public float getSumScore()
	{
		return mSimple.sumScore;
	}

	public String[] getNameTxts()
	{
		return mSimple.nameTxts;
	}
	
	/* 查找得分最好语句
	 */
	public int getBestItem(AsrResult res) {
		ScoreMgr.Item item = mSimple;

		// Only a strictly higher score replaces the pick, so ties keep the earlier item. If every
		// score is 0 or below, the first item is returned.
		if (mMulti != null && mMulti.size() > 0) {
			item = mMulti.get(0);
			double maxScore = 0;
			
			for (ScoreMgr.Item i : mMulti) {
				if (i.sumScore > maxScore) {
					item = i;
					maxScore = i.sumScore;
				}
			}
		}

		res.id = item.id;
		res.sumScore = item.sumScore;
		res.nameTxts = item.nameTxts;
		// Before any calc, nameScores is null; it is replaced with zeros so the result gets one
		// score per name text.
		if (item.nameScores == null && item.nameTxts != null) {
			item.nameScores = new int[item.nameTxts.length];
		}
		res.nameScores = item.nameScores;
		res.log = getTrace();
		return item.id;
	}

	/**
	 * Needs dicMap from a prior initWords, since the result words are mapped through it.
	 */
	public void calc(String resTxt) {
		// 分词转字串,获取分词字典
		IdxBuilder idxBuild = new IdxBuilder();
		idxBuild.calc(this.dicMap, resTxt);
		int resIdxs[] = idxBuild.getResIdxs();

		if (sb != null) {
			addTxtLine("score beg=",String.valueOf(System.currentTimeMillis()));
			addTxtLine("resTxt=", resTxt);
		}

		if (mMulti == null || mMulti.size() == 0) {
			calcItem(resIdxs, mSimple);
		}else {
			for(Item i : mMulti) {
				calcItem(resIdxs, i);
			}
		}
	}

	/**
	 * Aligns the item's indexes with the result indexes. ResultScore then uses nameLens to split
	 * the match into a score per name segment and a total.
	 */
	public void calcItem(int resIdxs[], Item item) {
		IdxMatch m = new IdxMatch();
		m.calc(item.orgIdxs, resIdxs, resIdxs.length);
		IMInfo bestMatch  = m.getBestMatch();

		ResultScore score = new ResultScore();
		score.calc(bestMatch, resIdxs.length, item.nameLens);
		float orgScore[] = score.getOrgScore();
		item.sumScore = score.getSumScore();
		item.nameScores = score.getNameScores();
		
		if (sb != null) {
			addTxtLine("score end=",String.valueOf(System.currentTimeMillis()));
			addArrLine("resIdxs=", resIdxs);
			addTxtLine("match=", 
						"hit:" + bestMatch.nHit + ",cont:" + bestMatch.nCont + 
						",dist:" + bestMatch.nDist + ",space:" + bestMatch.nSpace+
						",seq:" + bestMatch.nSeq);

			addArrLine("selPos=", bestMatch.szPos);
			addArrLine("spaces=", bestMatch.szSpace);
			addArrLine("orgScore=", orgScore);
			addArrLine("nameScores=", item.nameScores);
			addTxtLine("sumScore=", String.format("%1.4f", item.sumScore));
		}
	}

}
