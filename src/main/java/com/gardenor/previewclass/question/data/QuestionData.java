/*
 * Base type for a page's question: it holds the item ids, answer ids, star reward and display
 * fields, and subclasses decide how a synced answer is graded.
 */
package com.gardenor.previewclass.question.data;

import com.gardenor.basiclib.common.utils.Logger;

import java.util.ArrayList;

public abstract class QuestionData {
    public ArrayList<String> itemIds;

    public ArrayList<String> answerIds;

    /**
     * 正确的时候送的星星数。
     */
    public int starCount;

    public String scriptName;

    public String title;

    public String subtitle;

    public com.gardenor.basiclib.network.utils.JsonUtils dataPayload;

    public int index;

    /**
     * Called from dispatch, where 1 means a correct answer and -1 keeps the message from being
     * forwarded.
     */
    public abstract int checkAnswer(String msgIndex, String buttonIndex);

    void logMessage(String msg) {
        Logger.d(msg);
    }
}
