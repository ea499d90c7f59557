/*
 * Wraps an EventChannel sink so that success, error and end-of-stream events sent before a real
 * sink exists are queued. They are replayed in order once setDelegate supplies one. Every event is
 * queued first and then flushed, so with no delegate the queue simply grows. After endOfStream, no
 * further events are queued.
 */
package com.belretec.messenger.core;

import io.flutter.plugin.common.EventChannel;

import java.util.ArrayList;
import java.util.Iterator;

final class BufferedCallback implements EventChannel.EventSink {
    private EventChannel.EventSink delegate;
    private final ArrayList<Object> pending = new ArrayList<>();
    private boolean finished = false;

    /**
     * Marker that stands for an endOfStream call inside the pending queue.
     */
    static class Completion {
        Completion() {
        }
    }

    BufferedCallback() {
    }

    @Override
    public void success(Object obj) {
        enqueue(obj);
        flush();
    }

    @Override
    public void error(String str, String str2, Object obj) {
        enqueue(new LogRecord(str, str2, obj));
        flush();
    }

    @Override
    public void endOfStream() {
        enqueue(new Completion());
        flush();
        // Set after the flush, so the completion marker itself is still queued and only later
        // events are dropped.
        this.finished = true;
    }

    private void enqueue(Object obj) {
        if (!this.finished) {
            this.pending.add(obj);
        }
    }

    /**
     * Replays queued items in arrival order and maps each marker back to the matching sink call,
     * then empties the queue. With no delegate it keeps everything.
     */
    private void flush() {
        if (this.delegate != null) {
            Iterator<Object> it = this.pending.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (next instanceof Completion) {
                    this.delegate.endOfStream();
                } else if (next instanceof LogRecord) {
                    LogRecord logRecord = (LogRecord) next;
                    this.delegate.error(logRecord.tag, logRecord.message, logRecord.payload);
                } else {
                    this.delegate.success(next);
                }
            }
            this.pending.clear();
        }
    }

    /**
     * A new sink immediately receives all events queued so far; passing null leaves later events
     * queued.
     */
    public void setDelegate(EventChannel.EventSink sink) {
        this.delegate = sink;
        flush();
    }

    private static class LogRecord {
        String message;
        Object payload;
        String tag;

        LogRecord(String str, String str2, Object obj) {
            this.tag = str;
            this.message = str2;
            this.payload = obj;
        }
    }
}
