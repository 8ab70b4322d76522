/*
 * Turns a list of spoken names into a recognition vocabulary and a sequence of word indexes. calc
 * passes each name's text to addWords, which tries the whole phrase, then its lowercase form, then
 * one token per word with digits spelled out. addPh then gives each accepted word an index, and
 * every word with the same Word2Phone pronunciation shares that index. The dictionary maps keep
 * growing across calls, while clearSession resets only the index list, the error list and the name
 * boundaries.
 */
package org.velmevan.asr;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class DictBuilder {

    /**
     * A null map starts an empty dictionary; a given map is used and updated directly, so words
     * already in it keep their indexes.
     */
    public DictBuilder(HashMap<String, Integer> oWds, Word2Phone w2p) {
        this.w2p = w2p;
        str2idx = oWds;
        if (str2idx == null)
            str2idx = new HashMap<>();
    }

    /**
     * Running end offsets into idxs, one per name: name i owns the indexes from the previous entry
     * up to nameLens[i].
     */
    private int[] nameLens;
    /**
     * sfn needs at least names.length entries, and a null or empty entry falls back to the name
     * itself. Returns true only when strErr is empty, and strErr keeps texts from earlier calls
     * until clearSession.
     */
    public boolean calc(String[] names, String[] sfn) {
        boolean res = false;
        nameLens = new int[names.length];
        int oLen = idxs.size();
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            String text = sfn[i];
            if (text == null || text.length() == 0)
                text = name;
            if(!TextUtils.isEmpty(text))
                addWords(text);
            // nothing was added for this name
            if (idxs.size() == oLen)
                strErr.add(text);
            oLen = idxs.size();
            // Example: if two names add 2 and 3 indexes, nameLens becomes {2, 5}.
            nameLens[i] = oLen;
        }
        if (strErr.size() == 0) {
            res = true;
        }
        return res;
    }

    public String[] getWords() {
        return AsrUtil.arrayToSz(idx2Str);
    }
    public ArrayList<String> getSeqWords() {
        return strSeq;
    }
    public HashMap<String, Integer> getMap() {
        return str2idx;
    }
    public int[] getIdxs() {
        return AsrUtil.arrayToSzI(idxs);
    }
    public int[] getNameLens() {
        return nameLens;
    }
    public void clearSession() {
        nameLens = null;
        strErr.clear();
        idxs.clear();
    }
    public String[] getErrWords() {
        return AsrUtil.arrayToSz(strErr);
    }


    /**
     * Used as a split regex, and by Trim as a plain character set, so Trim also strips the bracket
     * and plus characters of the pattern.
     */
    private static final String Sep = "[ ,.?!:;\t\"-]+";
    private final Word2Phone w2p;
    /**
     * idx2Str gets the first word seen for each new pronunciation; strSeq and idxs grow in step,
     * one entry per accepted word.
     */
    private ArrayList<String> idx2Str = new ArrayList<>(32);
    private ArrayList<String> strSeq = new ArrayList<>(32);
    private ArrayList<String> strErr = new ArrayList<>(32);
    private ArrayList<Integer> idxs = new ArrayList<>(32);
    private HashMap<String, Integer> str2idx;
    private HashMap<String, Integer> ph2idx = new HashMap<>();
    private HashMap<String, String> str2ph = new HashMap<>();

    /**
     * Surrounds each digit with its English word and spaces, so "a12" becomes "a one  two ", and
     * splitting on Sep then yields one token per digit.
     */
    private static String replaceNumbers(String str) {
        StringBuilder sb = new StringBuilder(128);
        {
            for (int i = 0; i < str.length(); i++) {
                char ch = str.charAt(i);
                if (ch >= '0' && ch <= '9') {
                    sb.append(' ');
                    switch (ch) {
                        case '0':
                            sb.append("zero");
                            break;
                        case '1':
                            sb.append("one");
                            break;
                        case '2':
                            sb.append("two");
                            break;
                        case '3':
                            sb.append("three");
                            break;
                        case '4':
                            sb.append("four");
                            break;
                        case '5':
                            sb.append("five");
                            break;
                        case '6':
                            sb.append("six");
                            break;
                        case '7':
                            sb.append("seven");
                            break;
                        case '8':
                            sb.append("eight");
                            break;
                        case '9':
                            sb.append("nine");
                            break;
                    }
                    sb.append(' ');
                }
                else {
                    sb.append(ch);
                }
            }
            return sb.toString();
        }
    }

    /**
     * A word already in str2idx is accepted with its stored index and no lookup. Otherwise a word
     * with no pronunciation is rejected and a new pronunciation gets the next index,
     * ph2idx.size(). A known pronunciation maps the word to the existing index, and the sequence
     * records the first spelling that had it.
     */
    private boolean addPh(String s) {
        Integer i0 = str2idx.get(s);
        if (i0 == null) {
            String ph = w2p.findPhone(s);
            if (ph == null)
                return false;
            i0 = ph2idx.get(ph);
            if (i0 == null) {
                ph2idx.put(ph, i0 = ph2idx.size());
                str2idx.put(s, i0);
                idx2Str.add(s);
            }
            else {
                // same phones as an existing word: reuse that word
                str2idx.put(s, i0);
                s = idx2Str.get(i0);
            }
        }
        strSeq.add(s);
        idxs.add(i0);
        return true;
    }

    /**
     * Strips leading and trailing characters found anywhere in trimchar and returns "" when every
     * character matches. Returns input unchanged when either argument is null or empty.
     */
    public static String Trim(String input, String trimchar) {
        if (input == null || input.length() == 0 || trimchar == null || trimchar.length() == 0) return input;
        int ist = 0;
        int ied = input.length();
        while (ist < ied && trimchar.indexOf(input.charAt(ist)) > -1)
            ist++;
        while (ist < ied && trimchar.indexOf(input.charAt(ied - 1)) > -1)
            ied--;
        if (ist == ied)
            input = "";
        else if (!(ist == 0 && ied == input.length()))
            input = input.substring(ist, ied);
        return input;
    }

    @SuppressLint("DefaultLocale")
    private void addWords(String text) {
        text = Trim(text, Sep);
        if (!addPh(text)) {
            text = text.toLowerCase();
            if (!addPh(text)) {
                // Example: "Call 2!" is trimmed to "Call 2", fails as is and lowercased, then
                // becomes "call  two " and splits into "call" and "two". A leading empty token, as
                // from "2b", is skipped below.
                String word = replaceNumbers(text);
                String[] ps = word.split(Sep);
                if (ps != null) {
                    for (int i = 0; i < ps.length; i++) {
                        word = ps[i];
                        if (word.length() > 0)
                            addPh(word);
                    }
                }
            }
        }
    }
}
