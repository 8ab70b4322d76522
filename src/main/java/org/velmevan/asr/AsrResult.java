/*
 * Result fields that DecoderEx fills and hands to onStop.
 */
package org.velmevan.asr;

public class AsrResult {
    public int id = 0;
    public String log = null;
    public String[] nameTxts = null;
    public int[] nameScores = null;
    public float sumScore = 0;
    public int ms = 0;
}
