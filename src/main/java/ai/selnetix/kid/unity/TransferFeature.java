/*
 * Immutable holder that UnityRepo.getFeature fills with the parsed FeatureRsp and passes to its
 * callback.
 */
package ai.selnetix.kid.unity;

import ai.selnetix.kid.data.FeatureRsp;

/**
 * 机型特性结果, as UnityRepo hands it over.
 */
public class TransferFeature {
    private final FeatureRsp featureRsp;

    public TransferFeature(FeatureRsp featureRsp) {
        this.featureRsp = featureRsp;
    }

    public FeatureRsp getFeatureRsp() {
        return featureRsp;
    }
}
