/*
 * Plain holder of public fields for dictionary text, names, indices, word scores and a match; it
 * has no logic of its own.
 */
package org.velmevan.asr;

import java.util.HashMap;

public class DataSource
{
    public String resTxt = null;
    public String[] dicTxt;
    public int[] nameLens;
    public int[] nameScores;
    public String[] nameTxts;
    public int[] resIdxs;
    public int[] orgIdxs;
    public HashMap<String, Integer> dicMap;
    public String[] orgWords;
    public float[] orgScore;
    public float sumScore = 0;
    public IMInfo match;
}
