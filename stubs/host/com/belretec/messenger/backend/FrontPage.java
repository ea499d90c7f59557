// Part of the backend stand-in (see MessengerBackend): what the front page asks for. The session
// state lists the conversations of the customer behind a session token, open and closed, from the
// stand-in's one store of conversations (Conversations). The bulletin-board service, named
// by its own host in the app (which its configuration points here), gives a board's content
// address, and the content there: the board's entries as they were put.
package com.belretec.messenger.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class FrontPage {
    private final MessengerBackend backend;
    private final Sessions sessions;
    private final Conversations conversations;
    private final Map<String, List<Map<String, Object>>> boards = new ConcurrentHashMap<>();

    FrontPage(MessengerBackend backend, Sessions sessions, Conversations conversations) {
        this.backend = backend;
        this.sessions = sessions;
        this.conversations = conversations;
    }

    /** Sets up (or replaces) the entries of the bulletin board boardId. */
    void putBoard(String boardId, List<Map<String, Object>> entries) {
        boards.put(boardId, new ArrayList<>(entries));
    }

    /** The answer to a front-page request, or null when the request is not one. */
    MockResponse answer(RecordedRequest request, String serverUrl) {
        HttpUrl url = request.getRequestUrl();
        if (!"GET".equals(request.getMethod())) {
            return null;
        }
        List<String> segments = url.pathSegments();
        if ("/v1/messenger/session-state".equals(url.encodedPath())) {
            return sessionState(url.queryParameter("sessionToken"));
        }
        if (segments.size() == 2 && "boards".equals(segments.get(0))) {
            if (!boards.containsKey(segments.get(1))) {
                return backend.error(404, "Unknown bulletin board");
            }
            String content = HttpUrl.get(serverUrl).newBuilder()
                    .addPathSegment("boards").addPathSegment(segments.get(1)).addPathSegment("content").build().toString();
            return backend.json(200, Collections.singletonMap("url", content));
        }
        if (segments.size() == 3 && "boards".equals(segments.get(0)) && "content".equals(segments.get(2))) {
            List<Map<String, Object>> entries = boards.get(segments.get(1));
            return entries == null ? backend.error(404, "Unknown bulletin board")
                    : backend.json(200, Collections.singletonMap("data", entries));
        }
        return null;
    }

    private MockResponse sessionState(String sessionToken) {
        Sessions.Session session = sessionToken == null ? null : sessions.session(sessionToken);
        if (session == null) {
            return backend.error(401, "Unknown session");
        }
        List<Map<String, Object>> open = new ArrayList<>();
        List<Map<String, Object>> closed = new ArrayList<>();
        for (Conversations.Conversation conversation : conversations.of(session.apiKey)) {
            (conversation.open ? open : closed).add(Conversations.summary(conversation));
        }
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("open_conversations", open);
        state.put("closed_conversations", closed);
        return backend.json(200, state);
    }
}
