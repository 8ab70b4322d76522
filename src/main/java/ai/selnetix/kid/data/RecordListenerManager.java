/*
 * Fans each recording callback out to a list of RecordListeners in list order, so several
 * consumers such as RecordFileHelper can follow one recorder. add, remove and clear may change the
 * list between callbacks or during them.
 */
package ai.selnetix.kid.data;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 录音监听列表: passes every callback on to each listener in order. A listener already in the
 * list is not added twice. onFrame continues only while every listener returns true.
 */
public class RecordListenerManager implements RecordListener {
    /**
     * Copy-on-write means each loop over listeners sees a snapshot, so adding or removing a
     * listener inside a callback does not disturb the loop in progress.
     */
    protected final CopyOnWriteArrayList<RecordListener> listeners = new CopyOnWriteArrayList<>();

    public void add(RecordListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void add(int index, RecordListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            // An index past the end appends: with two listeners, add(5, l) puts l at position 2.
            listeners.add(Math.min(index, listeners.size()), listener);
        }
    }

    public void remove(RecordListener listener) {
        listeners.remove(listener);
    }

    public int size() {
        return listeners.size();
    }

    public void clear() {
        listeners.clear();
    }

    @Override
    public void onStart() {
        for (RecordListener l : listeners) {
            l.onStart();
        }
    }

    @Override
    public boolean onFrame(byte[] frame, int readSize) {
        boolean goOn = true;
        for (RecordListener l : listeners) {
            // The non-short-circuit &= lets every listener still receive the frame after one
            // returns false. The combined result is false if any listener returned false.
            goOn &= l.onFrame(frame, readSize);
        }
        return goOn;
    }

    @Override
    public void onStop() {
        for (RecordListener l : listeners) {
            l.onStop();
        }
    }

    @Override
    public void onVolume(int dbFs) {
        for (RecordListener l : listeners) {
            l.onVolume(dbFs);
        }
    }

    @Override
    public void onError(Exception e) {
        for (RecordListener l : listeners) {
            l.onError(e);
        }
    }
}
