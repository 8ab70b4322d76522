package ai.selnetix.kid.audio;

import ai.selnetix.kid.data.EvalResult;

import java.util.List;

/**
 * 选择题结果, as the service sends it: each word's score; the client picks the choice by the
 * thresholds in version. target is the expected index, choice the one picked (-1 for none).
 */
public class ChoiceResult {
    private int ret;
    private boolean finished;
    public int target;
    public int choice;
    public List<WordsBean> words;
    private String winner;
    private EvalResult.VersionBean version;
    private ErrorBean error;

    public int getRet() {
        return ret;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public EvalResult.VersionBean getVersion() {
        return version;
    }

    public ErrorBean getError() {
        return error;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    /** 0 without an error. */
    public int getErr_code() {
        return error == null ? 0 : error.getErr_code();
    }

    public static class WordsBean {
        public String w;
        public double s;

        public WordsBean(String w, double s) {
            this.w = w;
            this.s = s;
        }
    }

    /** the evaluation's error, as EvalResult carries it */
    public static class ErrorBean extends EvalResult.ErrorBean {
        public ErrorBean(int err_code) {
            super(err_code);
        }
    }
}
