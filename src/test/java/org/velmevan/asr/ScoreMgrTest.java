/*
 * Unit tests of the ASR scoring pieces with a small in-memory phone dictionary. ScoreMgr turns
 * sentence names into words and scores recognized text per name, DictBuilder maps words to indexes
 * with homophones merged, IdxMatch aligns index sequences, and SentenceParser splits marked-up
 * text.
 */
package org.velmevan.asr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class ScoreMgrTest {

    /** A small phone dictionary in place of the native core's lookup; "two" and "too" sound alike. */
    private static Word2Phone dict() {
        final HashMap<String, String> ph = new HashMap<>();
        ph.put("i", "AY");
        ph.put("like", "L AY K");
        ph.put("apples", "AE P AH L Z");
        ph.put("two", "T UW");
        ph.put("too", "T UW");
        ph.put("go", "G OW");
        ph.put("home", "HH OW M");
        return new Word2Phone(null) {
            @Override
            public String findPhone(String word) {
                // A word missing from the map gives null, which the tests use as a word without
                // phones.
                return ph.get(word);
            }
        };
    }

    private static ScoreMgr.Item item(String... names) {
        return new ScoreMgr.Item(names, new String[names.length]);
    }

    @Test
    public void scoresEachNameOfASentenceAgainstTheRecognizedText() {
        ScoreMgr mgr = new ScoreMgr();
        // "I like" splits after lower-casing, "Apples!" is trimmed, "2" becomes "two"
        assertEquals(Arrays.asList("i", "like", "apples", "two"), mgr.initWords(item("I like", "Apples!", "2"), dict()));
        AsrResult res = new AsrResult();

        mgr.calc("i like apples too");
        mgr.getBestItem(res);
        // an unknown word after the last match costs it 8.5; unmatched names score 40
        assertArrayEquals(new int[]{92, 83, 40}, res.nameScores);

        mgr.calc("i apples");
        mgr.getBestItem(res);
        // Without like, the first name matches one of its two words and drops to 66, while Apples!
        // now matches in full.
        assertArrayEquals(new int[]{66, 92, 40}, res.nameScores);

        mgr.calc("hello");
        mgr.getBestItem(res);
        assertArrayEquals(new int[]{40, 40, 40}, res.nameScores);
        assertEquals(40f, res.sumScore, 0f);
    }

    @Test
    public void bestOfSeveralSentencesWins() {
        ScoreMgr mgr = new ScoreMgr();
        ScoreMgr.Item go = item("go", "home");
        go.id = 1;
        ScoreMgr.Item like = item("i", "like", "apples");
        like.id = 2;
        ArrayList<String> words = mgr.initWords(new ArrayList<>(Arrays.asList(go, like)), dict());
        // The sentences are laid end to end in one list, each closed by null.
        assertEquals(Arrays.asList("go", "home", null, "i", "like", "apples", null), words);
        // Each sentence becomes its own rule, st0 and st1, with every word optional; only the
        // first is wrapped in the nz filler, and the public rule accepts any one of them.
        assertEquals("#JSGF V1.0;\r\ngrammar allwords;\r\n\r\n<nz>=a|en|e;"
                + "\r\n<st0>=(<nz>(go)*(home)*<nz>);\r\n<st1>=((i)*(like)*(apples)*);"
                + "\r\npublic <allwords>=(<st0>)|(<st1>);", IAsrFile.Gram.buildContentMulti(words));

        mgr.calc("i like apples");
        AsrResult res = new AsrResult();
        // getBestItem returns the id of the winning sentence and fills in its per-name scores.
        assertEquals(2, mgr.getBestItem(res));
        assertArrayEquals(new int[]{92, 92, 92}, res.nameScores);
    }

    @Test
    public void wordsWithoutPhonesStopTheSentence() {
        ScoreMgr mgr = new ScoreMgr();
        // With mStopAtErrWord at its default, zebras has no phones and the sentence is refused
        // with null; with it off, the words before zebras are kept.
        assertNull(mgr.initWords(item("I like", "zebras"), dict()));
        mgr.mStopAtErrWord = false;
        assertEquals(Arrays.asList("i", "like"), mgr.initWords(item("I like", "zebras"), dict()));
    }

    @Test
    public void homophonesShareOneIndexAndTheFirstSpelling() {
        DictBuilder b = new DictBuilder(null, dict());
        assertEquals(true, b.calc(new String[]{"two", "too", "go"}, new String[]{null, null, null}));
        // two and too share index 0 because their phones are the same, and both are listed as two,
        // the first spelling met.
        assertArrayEquals(new int[]{0, 0, 1}, b.getIdxs());
        assertEquals(Arrays.asList("two", "two", "go"), b.getSeqWords());
        assertArrayEquals(new int[]{1, 2, 3}, b.getNameLens());
        // a given spoken form stands for the name; a word without phones is reported and fails
        b.clearSession();
        assertEquals(true, b.calc(new String[]{"zoo"}, new String[]{"home"}));
        b.clearSession();
        assertEquals(false, b.calc(new String[]{"zoo"}, new String[]{null}));
        assertArrayEquals(new String[]{"zoo"}, b.getErrWords());
        assertEquals("hi", DictBuilder.Trim("--[hi]!", "[ ,.?!:;\t\"-]+"));
    }

    @Test
    public void wordToPhoneWithoutCoreKeepsTheWord() {
        // With no core behind it, findPhone gives back the word itself.
        assertEquals("apple", new Word2Phone(null).findPhone("apple"));
    }

    @Test
    public void indexMatchPrefersIncreasingPositionsThenContiguity() {
        IdxMatch m = new IdxMatch();
        // 0, 1 and 2 are found at positions 1, 2 and 4, skipping 5 and 7: three hits spanning 4 −
        // 1 = 3.
        m.calc(new int[]{0, 1, 2}, new int[]{5, 0, 1, 7, 2}, 5);
        IMInfo best = m.getBestMatch();
        assertArrayEquals(new int[]{1, 2, 4}, best.szPos);
        assertEquals(3, best.nHit);
        assertEquals(3, best.nDist);

        // two full matches: the contiguous one wins
        m.calc(new int[]{0, 1, 0}, new int[]{0, 3, 0, 1, 0}, 5);
        best = m.getBestMatch();
        // Positions 0, 3 and 4 would also match all three, but 2, 3 and 4 are chosen.
        assertArrayEquals(new int[]{2, 3, 4}, best.szPos);
        assertEquals(1, best.nCont);
    }

    @Test
    public void sentenceParserSplitsTipsAndWords() {
        SentenceParser p = new SentenceParser();
        // Square brackets mark a keyword with its tip after #, and braces mark a text with its
        // spoken word after #; the double space adds no empty entry.
        p.calc("go [home.#place]  now {two#too}");
        assertArrayEquals(new String[]{"go", "home.", "now", "two"}, p.getTxt());
        assertArrayEquals(new String[]{null, "place", null, null}, p.getTips());
        assertArrayEquals(new String[]{null, null, null, "too"}, p.getWords());
        List<String> keys = new ArrayList<>();
        List<String> tips = new ArrayList<>();
        p.getAllKeyword(keys, tips, true);
        // Only the bracketed keyword comes back, without its trailing dot; the braced text is not
        // a keyword.
        assertEquals(Arrays.asList("home"), keys);
        assertEquals(Arrays.asList("place"), tips);
    }
}
