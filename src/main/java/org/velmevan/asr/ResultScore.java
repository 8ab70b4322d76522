/*
 * Turns a best match into scores. calcWordScore scores each source word from the gaps around its
 * matched position and averages those scores. calcNameScore then averages the word scores over
 * each name's range, taken from cumulative end offsets. calc must run before the getters, which
 * return arrays made by that run.
 */
package org.velmevan.asr;

import java.util.Arrays;

public class ResultScore {

    private static final int HitMax  = 92;
    private static final int HitHigh = 75;
    private static final int HitMid  = 55;
    private static final int Highest = 96;
    private static final int Lowest  = 40;

    private static final int   RamRang   = 4;

    private static final float HighPiece = -8.5f;
    private static final float MidBase   = -17f;
    private static final float MidPiece  = -2.5f;

    private float[] orgScore;
    private float sumScore;
    private int[] nameScores;


    public void calc(IMInfo mi, int oLen, int[] nameLens) {
        calcWordScore(mi, oLen);
        calcNameScore(nameLens);
    }

    public float[] getOrgScore() {
        return orgScore;
    }

    public float getSumScore() {
        return sumScore;
    }
    public int[] getNameScores() {
        return nameScores;
    }
    /**
     * Penalty from the gaps on both sides of a hit, called with the larger gap first: 0 when both
     * are zero, -8.5 for (1, 0) and -17 for (1, 1). Outside the listed cases it is -17 minus 2.5
     * per step of z0 + fromZero - 3, capped at 8 steps, so (5, 0) gives -22.
     */
    private static float calcEdge(int z0, int fromZero) {
        float s_ = -22.f;
        if (z0 == 0)
            s_ = 0;
        else if (z0 == 1 && fromZero == 0)
            s_ = HighPiece;
        else if (z0 == 1 && fromZero == 1)
            s_ = MidBase;
        else if (z0 == 2 && fromZero == 0)
            s_ = HighPiece * 1.5f;
        else if (z0 == 2 && fromZero == 1)
            s_ = MidBase + MidPiece;
        else if ((z0 == 2 && fromZero == 2) || (z0 == 3 && fromZero == 1))
            s_ = -22.f;
        else if (z0 == 3 && fromZero == 0)
            s_ = HighPiece * 2;
        else if (z0 == 3 && fromZero == 2)
            s_ = MidBase + MidPiece * 3;
        else if (z0 == 3 && fromZero == 3)
            s_ = MidBase + MidPiece * 4;
        else {
            int mod = fromZero - 3 + z0;
            if (mod > 8)
                mod = 8;
            s_ = MidBase+MidPiece*mod;
        }
        return s_;
    }

    /**
     * Computes (nDist / strLen * 2 + 4) times a clock-derived factor of 1 to 4, divided by 4.
     * nDist 2 over 3 words gives about 1.33 to 5.33, so equal input can score differently between
     * calls.
     */
    private static float calcDist(int nDist, int strLen) {
        float mid = nDist;
        mid /= strLen;
        mid *= 2;
        mid += RamRang;
        // small time-based variation
        mid *= (System.currentTimeMillis() % RamRang + 1);
        mid /= RamRang;
        return mid;
    }

    private void calcWordScore(IMInfo mi, int oLen) {
        int mLen = mi.szPos.length;
        int lpos = -1, rpos;
        orgScore = new float[mLen];
        Arrays.fill(orgScore, 0f);
        sumScore = 0f;
        for (int i = 0; i < orgScore.length; i++) {
            float s_;
            if (mi.szPos[i] >= 0) {
                int pos = mi.szPos[i];
                int index = AsrUtil.idxOfNotVal(mi.szPos, i + 1, -1);
                // With no later hit the right edge is oLen, so the trailing gap runs to the end.
                rpos = index > -1 ? mi.szPos[index] : oLen;
                int z0 = rpos - pos - 1;
                int fromZero = (pos - lpos - 1);
                s_ = z0 > fromZero ? calcEdge(z0, fromZero) : calcEdge(fromZero, z0);
                // Example: a hit with no gaps scores 92, one with a single-word gap on one side
                // scores 83.5, and an unmatched word scores 40.
                s_ += HitMax;
                lpos = pos;
            } else {
                s_ = Lowest;
            }
            orgScore[i] = s_;
            sumScore += s_;
        }
        sumScore /= orgScore.length;

        if (sumScore > 60) {
            sumScore += calcDist(mi.nDist, oLen);
        }
    }

    private void calcNameScore(int[] nameLens) {
        int toStore = nameLens.length;
        int p0 = 0;
        nameScores = new int[nameLens.length];
        for (int i = 0; i < toStore; i++) {
            double nsn = 0;
            int nnt = 0;
            // p0 carries over between names, so each nameLens entry must be at least the previous
            // one and at most the number of word scores. An empty range scores -1.
            for (; p0 < nameLens[i]; p0++) {
                nsn += orgScore[p0];
                ++nnt;
            }
            double ns = nnt > 0 ? nsn / nnt : -1;
            nameScores[i] = (int)ns;
        }
    }
}
