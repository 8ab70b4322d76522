/*
 * Finds the best alignment of a source index sequence with a recognized one, giving each source
 * item either no match or a result position, with positions strictly increasing. calc drives
 * loopSearch over an explicit chain of Ctx frames instead of recursion. Each call returns either a
 * new frame for the next source item or the parent frame to resume. Every complete assignment in
 * cur is scored, and one that beats the best so far is copied into last.
 */
package org.velmevan.asr;

import android.util.Log;

import java.util.Arrays;

public class IdxMatch {

    /**
     * Search frame: i is the source item, j the scan position in the result, and baseJ where
     * scanning starts for each new i. bNormal is false while a child frame sits on top of this
     * one.
     */
    private static class Ctx {
        private Ctx next = null;
        private boolean bNormal = true;
        private int i = 0;
        private int j  = 0;
        private int baseJ = 0;
        private void initJ() {
            if (bNormal)
                j = baseJ;
        }
        private boolean normal() {
            return bNormal;
        }
    }

    private int oLen;
    private int rLen;
    private int maxSpace;
    private int[] seqO;
    private int[] seqR;

    private IMInfo last = new IMInfo();
    private IMInfo cur  = new IMInfo();

    /**
     * Number of frames pushed below the current one, equal to the number of source items already
     * fixed to a result position.
     */
    private int stack = 0;

    public IMInfo getBestMatch() {
        return last;
    }

    public void calc(int[] idxSrc, int[] idxRes, int maxSpace) {
        this.seqO = idxSrc;
        this.seqR = idxRes;
        init(idxSrc.length, idxRes.length, maxSpace);
        reset();

        Ctx top = new Ctx();
        while ((top = loopSearch(top)) != null) {
        }
    }

    private void init(int oLen, int rLen, int space) {
        this.oLen = oLen;
        this.rLen = rLen;
        this.maxSpace = space;
        last.szPos = new int[oLen];
        last.szSpace = new int[maxSpace];
        cur.szPos = new int[oLen];
        cur.szSpace = new int[maxSpace];
    }

    private void reset() {
        stack = 0;
        last.reset();
        cur.reset();
    }

    private Ctx loopSearch(Ctx ctx) {
        for(; ctx.i < oLen; ctx.i++) {
            // When resuming after a child, j is left at the matched position, so the loop below
            // clears the child's work and moves past it.
            ctx.initJ();
            for (; ctx.j < rLen; ctx.j++) {
                if (ctx.normal()) {
                    // Prune: even if every remaining result position matched, hits could not
                    // exceed the best. Equal counts still go on because later criteria can break
                    // the tie.
                    if (last.nHit > stack + rLen - ctx.j)
                        break;
                    int j0 = AsrUtil.idxOfVal(seqR, ctx.j, seqO[ctx.i]);
                    ctx.j = j0;
                    if (j0 <= -1) {
                        cur.szPos[ctx.i] = -1;
                        break;
                    }
                    // If more source items remain, a child frame is pushed for them. Otherwise the
                    // assignment is complete and is scored at once.
                    cur.szPos[ctx.i] = ctx.j;
                    if (ctx.i + 1 != oLen) {
                        // push
                        Ctx top0 = new Ctx();
                        top0.i = ctx.i + 1;
                        top0.baseJ = top0.j = ctx.j + 1;
                        top0.next = ctx;
                        ctx.bNormal = false;
                        stack++;
                        return top0;
                    }
                    // comp
                    calcAndCompare();
                } else {
                    // returned from a pushed context: clear its positions
                    Arrays.fill(cur.szPos, ctx.i, oLen, -1);
                    ctx.bNormal = true;
                    stack--;
                }
            }

            // check
            if (last.nHit > stack + oLen - ctx.i)
                break;
        }

        // Reached when the remaining source items were left unmatched, which is itself a complete
        // assignment to score. Returning next resumes the parent, and null at the root ends calc.
        if (ctx.i >= oLen)
            calcAndCompare();
        return ctx.next;
    }

    /**
     * Debug line: result values at matched positions appear in parentheses and the others between
     * spaces, followed by the scores and the gap histogram.
     */
    private void printResult(IMInfo mi, String text) {
        StringBuilder sb = new StringBuilder(256);
        sb.append(text+String.format(":[%05d,%02d]", mi.nSeq, stack));
        final int rLen = this.rLen;
        int[] seqRes = seqR;
        for (int i = 0; i < rLen; i++) {
            if (AsrUtil.idxOfVal(mi.szPos, 0, i) > -1) {
                sb.append('(');
                sb.append(seqRes[i]);
                sb.append(')');
            } else {
                sb.append(' ');
                sb.append(seqRes[i]);
                sb.append(' ');
            }
        }

        sb.append(String.format("\thit=%d,dist=%d,cont=%d,maxspace=%d:", mi.nHit, mi.nDist, mi.nCont, mi.nSpace));
        for (int i = 0; i < mi.nSpace; i++) {
            sb.append(mi.szSpace[i]);
            sb.append(' ');
        }
        if (sb.charAt(sb.length() - 1) == ' ')
            sb.setLength(sb.length() - 1);
        sb.append("\r\n");
        Log.e("IdxMatch", sb.toString());
    }

    private boolean onResult(boolean bsv) {
        if (bsv) {
            last.copy(cur);
        }
        return bsv;
    }


    /**
     * Preference order: more hits, then more contiguous hits, then a smaller span, then the gap
     * histogram, where a smaller count at the first differing gap size wins. A full tie keeps the
     * earlier candidate.
     */
    private boolean calcAndCompare() {
        calcRes(cur);
        cur.nSeq++;
        boolean ret;

        if (cur.nHit > last.nHit)
            ret = onResult(true);
        else if (cur.nHit < last.nHit)
            ret = onResult(false);
        else if (cur.nCont > last.nCont)
            ret = onResult(true);
        else if (cur.nCont < last.nCont)
            ret = onResult(false);
        else if (cur.nDist < last.nDist)
            ret = onResult(true);
        else if (cur.nDist > last.nDist)
            ret = onResult(false);
        else {
            int len = last.nSpace > cur.nSpace ? cur.nSpace : last.nSpace;
            int[] sp0 = cur.szSpace;
            int[] sp1 = last.szSpace;
            boolean val = false;
            for (int i = 0; i < len; i++) {
                if (sp0[i] < sp1[i]) {
                    val = true;
                    break;
                }

                if (sp0[i] > sp1[i]) {
                    break;
                }
            }
            if (val)
                ret = onResult(true);
            else
                ret = onResult(false);
        }

        return ret;
    }

    private void calcRes(IMInfo res) {
        int[] matches = res.szPos;
        res.nSpace = 0;
        final int[] spaces = res.szSpace;
        res.nHit = 0;
        res.nCont = 0;
        res.nDist = 0;
        final int maxS = this.maxSpace;
        int len = oLen;
        Arrays.fill(spaces, 0);
        for (int i = 0; i < len; i++) {
            if (matches[i] > -1)
                ++res.nHit;
        }
        if (res.nHit == 0) {
            return;
        }

        // space
        {
            // idx0 is the position right after the previous hit. Each positive gap is capped at
            // maxSpace, raises nSpace if larger and is counted in the histogram. Positions {2, -1,
            // 3} give one gap of 2 before the first hit.
            int idx0 = 0;
            for (int i = 0; i < len; i++) {
                if (matches[i] < 0) continue;
                if (matches[i] > idx0) {
                    int ls = matches[i] - idx0;
                    if (ls > maxS)
                        ls = maxS;
                    if (ls > res.nSpace)
                        res.nSpace = ls;
                    AsrUtil.addInt(spaces, ls, 1);
                }
                idx0 = matches[i] + 1;
            }
        }

        // cont
        for (int i = 0; i < len; i++) {
            if (matches[i] < 0) continue;
            // A hit counts as contiguous when its neighbours' positions differ by two, using -1
            // before the first item and len after the last. For {0, 1, 2} every item counts, so
            // nCont is 3.
            int pre = i > 0 ? res.szPos[i-1] : -1;
            int suc = len;
            if (i < len - 1)
                suc = res.szPos[i+1];
            if (suc < 1)
                suc = len;
            boolean bCont = (suc == pre + 2);
            if (bCont) ++res.nCont;
        }

        // dist
        int p0 = 0;
        int p1 = len;
        for (int i = 0; i < len; i++) {
            if (matches[i] < 0) continue;
            p0 = matches[i];
            break;
        }
        for (int i = len -1; i > -1; i--) {
            if (matches[i] < 0) continue;
            p1 = matches[i];
            break;
        }
        // Span from the first to the last matched result position, which is 2 for {0, 1, 2}.
        res.nDist = p1 - p0;
    }
}
