/*
 * Copies the three keys of the map that Alipay's payV2 returns into fields; a null map, or a
 * missing key, leaves the field null.
 */
package com.gardenor.purchase.bean;

import java.util.Map;

/**
 * The map Alipay's PayTask.payV2 returns: resultStatus, result and memo.
 */
public class AliPayResult {

    public String resultStatus;
    public String result;
    public String memo;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }
}
