package ai.selnetix.kid.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * 评测结果, as the evaluation service sends it: ret (200 success), finished, the overall score
 * (0..1), each word's score and, for phoneme evaluation, its phonemes' scores; the thresholds the
 * scores are graded by (version), or the error.
 */
public class EvalResult {
    private int ret;
    private boolean finished;
    public String text;
    public double score;
    public List<WordsBean> words;
    private VersionBean version;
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

    public VersionBean getVersion() {
        return version;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }

    public ErrorBean getError() {
        return error;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    /** 0 without an error. */
    public int getErr_code() {
        return error == null ? 0 : error.err_code;
    }

    /**
     * The result as Unity's EvalReturn takes it: text, score, words (with their phonemes) and the
     * thresholds (version) as they are, the error code as status (0 without one), finished as 1 or 0.
     */
    public String toUnityJsonFormat() {
        JsonObject json = new Gson().toJsonTree(this).getAsJsonObject();
        json.remove("error");
        json.addProperty("status", getErr_code());
        json.addProperty("finished", finished ? 1 : 0);
        return json.toString();
    }

    public static class WordsBean {
        public String w;
        public double s;
        private List<PsBean> ps;

        public WordsBean(String w, double s) {
            this.w = w;
            this.s = s;
        }

        public void setPs(List<PsBean> ps) {
            this.ps = ps;
        }

        public static class PsBean {
            public String p;
            public double s;

            public PsBean(String p, double s) {
                this.p = p;
                this.s = s;
            }
        }
    }

    public static class VersionBean {
        private String key;
        private float threshold_1;
        private float threshold_2;
        private float threshold_3;
        private float p_threshold_2;
        private float p_threshold_3;
        private double response_delay;

        public void setKey(String key) {
            this.key = key;
        }

        public float getThreshold_2() {
            return threshold_2;
        }

        public float getThreshold_3() {
            return threshold_3;
        }

        public void setThreshold_1(float threshold_1) {
            this.threshold_1 = threshold_1;
        }

        public void setThreshold_2(float threshold_2) {
            this.threshold_2 = threshold_2;
        }

        public void setThreshold_3(float threshold_3) {
            this.threshold_3 = threshold_3;
        }

        public void setP_threshold_2(float p_threshold_2) {
            this.p_threshold_2 = p_threshold_2;
        }

        public void setP_threshold_3(float p_threshold_3) {
            this.p_threshold_3 = p_threshold_3;
        }
    }

    public static class ErrorBean {
        private int err_code;
        private String msg;

        public ErrorBean(int err_code) {
            this.err_code = err_code;
        }

        public int getErr_code() {
            return err_code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
