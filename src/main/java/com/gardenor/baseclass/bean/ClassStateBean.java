/*
 * Keeps a sliding window of network samples and grades it against a SenseStrategyBean. save
 * appends a sample and drops the oldest ones beyond the strategy's deviceCount, and the three
 * getters count samples over the thresholds and turn those counts into levels. Every method locks
 * on the instance, so sampling and grading can run on different threads.
 */
package com.gardenor.baseclass.bean;

import com.gardenor.basiclib.qualityconfig.SenseStrategyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课堂网络状态的采样窗口：每次采样一条，按策略的阈值数出丢包、断连与延迟的次数
 */
public class ClassStateBean {

    private final List<ClassStateInfo> infos = new ArrayList<>();

    /**
     * 一次采样：上行丢包、下行丢包、音频延迟（SDK统计数组的前三项）
     */
    public static class ClassStateInfo {
        public int micUpLoss;
        public int speakerDownLoss;
        public int speakerDelayAudio;

        public static ClassStateInfo parse(int[] state) {
            ClassStateInfo info = new ClassStateInfo();
            // A null or short array leaves all three values at zero.
            if (state != null && state.length >= 3) {
                info.micUpLoss = state[0];
                info.speakerDownLoss = state[1];
                info.speakerDelayAudio = state[2];
            }
            return info;
        }
    }

    public synchronized void save(ClassStateInfo info, SenseStrategyBean strategy) {
        infos.add(info);
        // 窗口最多保留策略规定的采样次数
        while (strategy != null && strategy.deviceCount > 0 && infos.size() > strategy.deviceCount) {
            infos.remove(0);
        }
    }

    public synchronized void remove(int index) {
        if (index >= 0 && index < infos.size()) {
            infos.remove(index);
        }
    }

    /**
     * 上行档位：0 正常，1 丢包次数达到上限，2 断连次数达到上限
     */
    public synchronized int getMicTimes(SenseStrategyBean strategy) {
        // Unlike save, this dereferences strategy directly, so a null strategy throws
        // NullPointerException.
        int loss = 0;
        int noConnect = 0;
        for (ClassStateInfo info : infos) {
            // A sample at or over the no-connect value counts only as no-connect and never also as
            // loss; a threshold of zero turns that check off.
            if (info.micUpLoss >= strategy.uploadNoConnectValue && strategy.uploadNoConnectValue > 0) {
                noConnect++;
            } else if (info.micUpLoss >= strategy.uploadLossRate && strategy.uploadLossRate > 0) {
                loss++;
            }
        }
        // Inside level, no-connect samples also count toward the loss limit.
        return level(loss, strategy.uploadLossTimes, noConnect, strategy.uploadNoConnectTimes);
    }

    /**
     * 下行档位：0 正常，1 丢包次数达到上限，2 断连次数达到上限
     */
    public synchronized int getSpeakerTimes(SenseStrategyBean strategy) {
        int loss = 0;
        int noConnect = 0;
        for (ClassStateInfo info : infos) {
            if (info.speakerDownLoss >= strategy.downloadNoConnectValue && strategy.downloadNoConnectValue > 0) {
                noConnect++;
            } else if (info.speakerDownLoss >= strategy.downloadLossRate && strategy.downloadLossRate > 0) {
                loss++;
            }
        }
        return level(loss, strategy.downloadLossTimes, noConnect, strategy.downloadNoConnectTimes);
    }

    /**
     * 延迟档位：0 正常，1 延迟次数达到告警上限
     */
    public synchronized int getDelayTimes(SenseStrategyBean strategy) {
        int delay = 0;
        for (ClassStateInfo info : infos) {
            if (strategy.p2sDelay > 0 && info.speakerDelayAudio >= strategy.p2sDelay) {
                delay++;
            }
        }
        // Example: p2sDelay 400 and warning times 3, with delays 500, 300, 450 and 600, count 3
        // and return 1.
        return (strategy.p2sDelayWarningTimes > 0 && delay >= strategy.p2sDelayWarningTimes) ? 1 : 0;
    }

    private static int level(int loss, int lossTimes, int noConnect, int noConnectTimes) {
        // No-connect wins over loss. With loss limit 3 and no-connect limit 2, one loss and two
        // no-connect samples give 2, while two losses and one no-connect give 1, since 2+1 reaches
        // 3.
        if (noConnectTimes > 0 && noConnect >= noConnectTimes) {
            return 2;
        }
        if (lossTimes > 0 && loss + noConnect >= lossTimes) {
            return 1;
        }
        return 0;
    }
}
