/*
 * Static helpers that copy lists to arrays, scan int arrays and open a microphone recorder that
 * has already started.
 */
package org.velmevan.asr;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.ArrayList;

public class AsrUtil {

    public static String[] arrayToSz(ArrayList<String> array) {
        int sz = array.size();
        String[] buf = new String[sz];
        for (int i = 0; i < buf.length; ++i)
            buf[i] = array.get(i);

        return buf;
    }

    public static int[] arrayToSzI(ArrayList<Integer> array) {
        int sz = array.size();
        int[] buf = new int[sz];
        for (int i = 0; i < buf.length; ++i)
            buf[i] = array.get(i);

        return buf;
    }

    /**
     * Returns the first index at or after st that holds val, or -1; an st at or past the array
     * length also gives -1.
     */
    public static int idxOfVal(int[] arr, int st, int val) {
        int sz = arr.length;
        for (int i = st; i < sz; ++i) {
            if (arr[i] == val)
                return i;
        }

        return -1;
    }

    public static int idxOfNotVal(int[] arr, int st, int val) {
        int sz = arr.length;
        for (int i = st; i < sz; ++i) {
            if (arr[i] != val)
                return i;
        }

        return -1;
    }

    /**
     * Adds val to the first sz entries, walking down from index sz-1 to 0.
     */
    public static void addInt(int[] arr, int sz, int val) {
        while (sz-- > 0)
            arr[sz] += val;
    }

    /**
     * @param
     *            sample_rate 16000 if zero
     */
    public static AudioRecord createRecord(int sample_rate) {
        AudioRecord record = null, tmp = null;
        if (0 == sample_rate) {
            sample_rate = 16000;
        }

        try {
            // Buffer size in bytes for half a second of 16-bit mono audio: 16000 Hz gives 16000 *
            // 2 * 500 / 1000 = 16000 bytes.
            int isz = sample_rate * 2 * 500 / 1000;
            tmp = new AudioRecord(MediaRecorder.AudioSource.MIC, sample_rate,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, isz);
            tmp.startRecording();
            // A recorder is returned only when it is really recording; otherwise it is released
            // and null is returned, which is also the result after any exception.
            if (tmp.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                tmp.release();
                tmp = null;
            } else {
                record = tmp;
            }
        } catch (Exception e) {
            if (null != tmp) {
                tmp.release();
                tmp = null;
            } else {
                record = tmp;
            }
        }
        return record;
    }
}
