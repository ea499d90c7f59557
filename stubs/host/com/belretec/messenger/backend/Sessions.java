// Part of the messenger backend stand-in (see MessengerBackend): the messenger sessions and the
// chat socket. A session token is given per messenger token (continuing the previous session while
// it is known); the socket of a session answers pings with pongs and identify-me with
// identity-verified, or with command-execution-failed when the identity is turned down; a run can
// send events to the open sockets of a session (MessengerBackend.sendToSession).
package com.belretec.messenger.backend;

import com.belretec.messenger.network.entity.event.WsEventDto;
import com.belretec.messenger.network.entity.event.WsEventLabels;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

final class Sessions {
    /** What the backend keeps of one session. */
    static final class Session {
        final String token;
        final String apiKey;
        volatile String deviceToken;
        /** "anonymous", "claimed <name> <email>" or "verified <user id>"; null until identified. */
        volatile String identity;

        Session(String token, String apiKey) {
            this.token = token;
            this.apiKey = apiKey;
        }
    }

    /** Answers one kind of socket event of a session; the event is the JSON map as it came. */
    interface SocketHandler {
        void handle(Session session, WebSocket socket, Map<String, Object> event);
    }

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> identityTokens = new ConcurrentHashMap<>();
    private final Map<String, SocketHandler> handlers = new ConcurrentHashMap<>();
    /** The open sockets, each with the token of its session. */
    private final Map<WebSocket, String> sockets = new ConcurrentHashMap<>();
    private final List<String> socketEvents = new CopyOnWriteArrayList<>();
    private final AtomicInteger counter = new AtomicInteger();
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final MessengerBackend backend;
    volatile boolean answerPings = true;

    Sessions(MessengerBackend backend) {
        this.backend = backend;
        handlers.put(label(WsEventDto.Ping.class), (session, socket, event) -> {
            if (answerPings) send(socket, event(WsEventDto.Pong.class, (String) event.get("id"), null));
        });
        handlers.put(label(WsEventDto.IdentifyMe.class), this::identify);
    }

    static String label(Class<? extends WsEventDto> type) {
        return WsEventLabels.INSTANCE.getEvents().get(type);
    }

    void addHandler(String type, SocketHandler handler) {
        handlers.put(type, handler);
    }

    void addIdentityToken(String token, String userId) {
        identityTokens.put(token, userId);
    }

    Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    List<String> socketEvents() {
        return new ArrayList<>(socketEvents);
    }

    /** POST v1/messenger/session-token: the previous session while it is known, else a new one. */
    MockResponse sessionToken(String body) throws IOException {
        @SuppressWarnings("unchecked")
        Map<String, Object> request = (Map<String, Object>) json.fromJson(body);
        String apiKey = request == null ? null : (String) request.get("messengerToken");
        if (apiKey == null || backend.settingsOf(apiKey) == null) {
            return backend.error(404, "Unknown messenger token");
        }
        Session session = session((String) request.get("previousSessionToken"));
        if (session == null || !session.apiKey.equals(apiKey)) {
            session = new Session("session-" + counter.incrementAndGet(), apiKey);
            sessions.put(session.token, session);
        }
        Object push = request.get("pushNotification");
        if (push instanceof Map) {
            session.deviceToken = (String) ((Map<?, ?>) push).get("deviceToken");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("sessionToken", session.token);
        return backend.json(200, answer);
    }

    /** The socket upgrade for a known session token; 401 for any other. */
    MockResponse socket(String sessionToken) {
        Session session = session(sessionToken);
        if (session == null) {
            return backend.error(401, "Unknown session token");
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                sockets.put(webSocket, session.token);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                try {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> event = (Map<String, Object>) json.fromJson(text);
                    String type = (String) event.get("type");
                    socketEvents.add(session.token + " " + type);
                    SocketHandler handler = handlers.get(type);
                    if (handler != null) handler.handle(session, webSocket, event);
                } catch (IOException e) {
                    webSocket.close(1003, "Not JSON");
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                sockets.remove(webSocket);
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                sockets.remove(webSocket);
            }
        });
    }

    /** Closes every open socket, as a server going away does. */
    void dropSockets() {
        for (WebSocket socket : sockets.keySet()) {
            socket.close(1001, "Going away");
        }
        sockets.clear();
    }

    /** Sends an event to every open socket of the session; gives how many it went to. */
    int sendToSession(String sessionToken, Map<String, Object> event) {
        int sent = 0;
        for (Map.Entry<WebSocket, String> socket : sockets.entrySet()) {
            if (socket.getValue().equals(sessionToken)) {
                send(socket.getKey(), event);
                sent++;
            }
        }
        return sent;
    }

    // identify-me: anonymous, a claim (name and e-mail) or a verified identity token. The identity
    // must reach the organization's minimum identification.
    private void identify(Session session, WebSocket socket, Map<String, Object> event) {
        Map<?, ?> payload = (Map<?, ?>) event.get("payload");
        String type = payload == null ? null : (String) payload.get("type");
        String id = (String) event.get("id");
        String kind;
        String identity;
        if (WsEventLabels.IDENTITY_CLAIM.equals(type) && payload.get("name") != null && payload.get("email") != null) {
            kind = "CLAIMED";
            identity = "claimed " + payload.get("name") + " " + payload.get("email");
        } else if (WsEventLabels.IDENTITY_VERIFIED.equals(type)) {
            String userId = identityTokens.get(String.valueOf(payload.get("token")));
            if (userId == null) {
                send(socket, failed(id, "identity-verification-failed", null));
                return;
            }
            kind = "VERIFIED";
            identity = "verified " + userId;
        } else {
            kind = "ANONYMOUS";
            identity = "anonymous";
        }
        String minimum = backend.minimumIdentification(session.apiKey);
        if (rank(kind) < rank(minimum)) {
            send(socket, failed(id, "identification-required", minimum));
            return;
        }
        session.identity = identity;
        send(socket, event(WsEventDto.IdentityVerified.class, null, null));
    }

    private static int rank(String kind) {
        return "VERIFIED".equals(kind) ? 2 : "CLAIMED".equals(kind) ? 1 : 0;
    }

    private Map<String, Object> failed(String commandId, String errorCode, String kind) {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("error_code", errorCode);
        payload.put("command_id", commandId);
        payload.put("timestamp", Instant.now().toString());
        payload.put("kind", kind);
        return event(WsEventDto.CommandExecutionFailed.class, null, payload);
    }

    /** An event of the given kind with its label, a new id unless one is given, and its payload. */
    Map<String, Object> event(Class<? extends WsEventDto> type, String id, Map<String, Object> payload) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("type", label(type));
        event.put("id", id != null ? id : "server-" + counter.incrementAndGet());
        if (payload != null) event.put("payload", payload);
        return event;
    }

    void send(WebSocket socket, Map<String, Object> event) {
        socket.send(json.toJson(event));
    }
}
