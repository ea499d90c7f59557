/*
 * Feeds events to BufferedCallback, an EventChannel.EventSink, before and after it gets a delegate
 * sink. The events are recorded through a logging sink. Events sent before setDelegate are
 * replayed to the delegate in order, later ones pass straight through, and after endOfStream
 * nothing more reaches any sink.
 */
package com.belretec.messenger.core;

import static org.junit.Assert.assertEquals;

import io.flutter.plugin.common.EventChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The Flutter plugin fragment: BufferedCallback queues events until its sink is set. */
public class FlutterFragmentsTest {
    /**
     * Logs each call so the order of calls can be compared in one list: a success as its value, an
     * error as "code:message:details", and the end as "end".
     */
    private static EventChannel.EventSink recorder(List<Object> log) {
        return new EventChannel.EventSink() {
            @Override
            public void success(Object event) {
                log.add(event);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                log.add(errorCode + ":" + errorMessage + ":" + errorDetails);
            }

            @Override
            public void endOfStream() {
                log.add("end");
            }
        };
    }

    @Test
    public void bufferedCallbackReplaysInOrderThenDropsEverythingAfterTheEnd() {
        BufferedCallback callback = new BufferedCallback();
        callback.success(1);
        callback.error("code", "message", 2);
        List<Object> log = new ArrayList<>();
        callback.setDelegate(recorder(log));
        // Both the success and the error queued before setDelegate arrive on setDelegate, in the
        // order they were sent.
        assertEquals(Arrays.asList(1, "code:message:2"), log);

        callback.success(3);
        callback.endOfStream();
        // This event comes after the end of the stream, so it is dropped.
        callback.success(4);
        assertEquals(Arrays.asList(1, "code:message:2", 3, "end"), log);

        List<Object> later = new ArrayList<>();
        callback.setDelegate(recorder(later));
        callback.success(5);
        // A delegate set after the end gets neither a replay nor new events.
        assertEquals(Arrays.asList(), later);
    }
}
