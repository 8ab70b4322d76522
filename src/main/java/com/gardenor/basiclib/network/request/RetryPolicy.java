/*
 * Holds a fixed count of retries allowed after a request fails.
 */
package com.gardenor.basiclib.network.request;

/**
 * 失败重试次数
 */
public class RetryPolicy {

    public final int maxRetries;

    public RetryPolicy(int maxRetries) {
        this.maxRetries = maxRetries;
    }
}
