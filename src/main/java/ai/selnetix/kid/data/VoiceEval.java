package ai.selnetix.kid.data;

import ai.selnetix.kid.audio.ChoiceRequest;

/**
 * 语音评测: records the child and has the recording evaluated (a sentence read, or a choice
 * spoken).
 */
public interface VoiceEval {
    void startEval(EvalRequest evalRequest) throws RuntimeException;

    void startChoice(ChoiceRequest choiceRequest) throws RuntimeException;

    void cancelEval();

    void stopEval();
}
