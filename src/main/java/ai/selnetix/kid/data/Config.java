/*
 * Plain holder for a system configuration reply. It has upgrade flags and a link, and an
 * evaluation section with three score thresholds, a normalizing factor and a VAD mode. A
 * client-features section holds correction switches, word and phoneme blacklists, and threshold
 * weights. Fields are public and only some have getters, so code may read either way.
 */
package ai.selnetix.kid.data;

import java.util.List;

/**
 * 系统配置, as the backend sends it (ConfigManager holds the defaults until it comes): the
 * evaluation thresholds, upgrade hints and the client features the AI course passes to Unity.
 */
public class Config {
    public EvalConfigBean eval_config;
    public boolean merge_your_talk;
    public boolean need_to_upgrade;
    public boolean suggest_upgrade;
    public String link;
    /**
     * Both nested sections stay null until assigned, so callers check them before reading into
     * them.
     */
    public ClientFeaturesBean client_features;

    public EvalConfigBean getEval_config() {
        return eval_config;
    }

    public ClientFeaturesBean getClient_features() {
        return client_features;
    }

    public static class EvalConfigBean {
        public double norm_factor;
        public double threshold_1;
        public double threshold_2;
        public double threshold_3;
        public boolean use_norm;
        public boolean use_tune;
        public int vad_mode;

        public double getThreshold_1() {
            return threshold_1;
        }

        public double getThreshold_2() {
            return threshold_2;
        }

        public double getThreshold_3() {
            return threshold_3;
        }
    }

    public static class ClientFeaturesBean {
        public boolean use_word_correction;
        public boolean use_phoneme_correction;
        /**
         * The blacklists default to null, not to empty lists.
         */
        public List<String> correction_blacklist;
        public List<String> phoneme_blacklist;
        /**
         * These weights are float, while EvalConfigBean's thresholds are double.
         */
        public float thre_beta;
        public float thre_weight_1;
        public float thre_weight_2;
        public float thre_weight_3;

        public boolean isUse_phoneme_correction() {
            return use_phoneme_correction;
        }

        public List<String> getCorrection_blacklist() {
            return correction_blacklist;
        }

        public List<String> getPhoneme_blacklist() {
            return phoneme_blacklist;
        }

        public float getThre_beta() {
            return thre_beta;
        }

        public float getThre_weight_1() {
            return thre_weight_1;
        }

        public float getThre_weight_2() {
            return thre_weight_2;
        }

        public float getThre_weight_3() {
            return thre_weight_3;
        }
    }
}
