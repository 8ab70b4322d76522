/*
 * Holds one scored candidate alignment: hit, contiguity, span and candidate counts, plus a result
 * position per source word and a histogram of gap sizes. reset and copy need szPos and szSpace
 * already allocated, and copy takes its array lengths from the destination.
 */
package org.velmevan.asr;

import java.util.Arrays;

public class IMInfo {
    public int nSeq;
    public int nHit;
    public int nCont;
    public int nDist;

    public int nSpace;
    public int[] szPos;
    public int[] szSpace;

    public void reset() {
        nSeq = nDist = nCont = nHit = 0;
        Arrays.fill(szPos, -1);
        Arrays.fill(szSpace, 0);
    }

    public void copy(IMInfo src) {
        nSeq = src.nSeq;
        nHit = src.nHit;
        nCont = src.nCont;
        nDist = src.nDist;
        nSpace = src.nSpace;
        System.arraycopy(src.szPos, 0, szPos, 0, szPos.length);
        System.arraycopy(src.szSpace, 0, szSpace, 0, szSpace.length);
    }
}
