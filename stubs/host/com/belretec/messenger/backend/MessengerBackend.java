// Stand-in for the messenger's backend servers, which can't be had here: one small server on this
// machine (OkHttp's MockWebServer) whose dispatcher answers from the state it keeps. It serves the
// messenger settings per API key (GET /v1/messenger/settings?messengerToken=...); an unknown key
// gets 404 with an error body. The app reaches it through the address in its configuration.
// Sessions and the chat socket are kept by Sessions: POST /v1/messenger/session-token, and the
// socket's upgrade at GET /?sessionToken=... on the same server (socketUrl()). The front page's
// session state and bulletin board are kept by FrontPage (GET /v1/messenger/session-state, and
// the bulletin-board service's GET /boards/{id} and its content, reached here through url()).
// Conversations are kept in one store (Conversations), per customer: those started over the socket,
// those put for the front page and the events added to them. It answers a conversation's history
// from there (GET /v1/messenger/conversation-state/{id}?sessionToken=...; an unknown session gets
// 401, another customer's or an unknown conversation 404). Over the socket, start-conversation and
// end-conversation open and close a conversation, and a deliver-message from the customer is kept
// and answered with message-sent and message-delivered; a run can have an agent send an event to a
// session's open socket (sendToSession). The app reaches it through the address in its configuration.
// The file service keeps the files uploaded to it (POST /v1/files, one multipart part "file", with
// a bearer token) and the agents' files put in it (keepFile, for an attachment or a form's answer
// kept in a history), and serves each at the url its answer names (GET /v1/files/{id}/{name}),
// noting the authorization each read came with.
// The help centre under v1/messenger/knowledge-base/ (categories, articles, search, suggestions,
// views, feedback, comments) is kept by KnowledgeBase.
package com.belretec.messenger.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Buffer;
import okio.ByteString;

public final class MessengerBackend implements Closeable {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Map<String, Object>> settingsByApiKey = new ConcurrentHashMap<>();
    private final Conversations conversations = new Conversations();
    /** Sessions opened by their token alone (see putSession), each a customer of its own. */
    private final java.util.Set<String> bareSessions = ConcurrentHashMap.newKeySet();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<String> fileReads = new ArrayList<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final Sessions sessions = new Sessions(this);
    private final KnowledgeBase knowledgeBase = new KnowledgeBase(this, sessions);
    private final FrontPage frontPage = new FrontPage(this, sessions, conversations);

    private final Map<String, String> organizationNames = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger conversationCounter = new java.util.concurrent.atomic.AtomicInteger();
    private final Map<String, String> startLanguages = new ConcurrentHashMap<>();

    public MessengerBackend() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        // start-conversation opens a conversation of the session and end-conversation closes it
        // (as not final); both answers are kept in its history.
        sessions.addHandler(Sessions.label(com.belretec.messenger.network.entity.event.WsEventDto.StartConversation.class),
                (session, socket, event) -> {
            String conversationId = String.valueOf(conversationCounter.incrementAndGet());
            Map<?, ?> start = (Map<?, ?>) event.get("payload");
            if (start != null && start.get("language") != null) startLanguages.put(conversationId, (String) start.get("language"));
            Map<String, Object> payload = new LinkedHashMap<>();
            payload.put("conversation_id", conversationId);
            payload.put("org_name", organizationNames.getOrDefault(session.apiKey, ""));
            payload.put("timestamp", java.time.Instant.now().toString());
            answerConversationEvent(session, socket, conversationId,
                    sessions.event(com.belretec.messenger.network.entity.event.WsEventDto.ConversationStarted.class, null, payload));
        });
        sessions.addHandler(Sessions.label(com.belretec.messenger.network.entity.event.WsEventDto.EndConversation.class),
                (session, socket, event) -> {
            Map<?, ?> request = (Map<?, ?>) event.get("payload");
            String conversationId = request == null ? null : (String) request.get("conversation_id");
            Map<String, Object> payload = new LinkedHashMap<>();
            payload.put("conversation_id", conversationId);
            payload.put("timestamp", java.time.Instant.now().toString());
            Map<String, Object> ended = sessions.event(com.belretec.messenger.network.entity.event.WsEventDto.ConversationEnded.class, null, payload);
            ended.put("kind", "NON_TERMINAL");
            answerConversationEvent(session, socket, conversationId, ended);
        });
        // deliver-message from the customer (a message or an answer to a prompt) is kept in its
        // conversation's history, stamped with the time it came if it has none, and answered with
        // message-sent and message-delivered for its message id.
        sessions.addHandler(Sessions.label(com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.class),
                (session, socket, event) -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> message = (Map<String, Object>) event.get("payload");
            if (message == null || message.get("conversation_id") == null || message.get("message_id") == null) return;
            String now = java.time.Instant.now().toString();
            if (message.get("timestamp") == null) message.put("timestamp", now);
            String conversationId = (String) message.get("conversation_id");
            conversations.add(session.apiKey, conversationId, event);
            for (Class<? extends com.belretec.messenger.network.entity.event.WsEventDto> type : List.of(
                    com.belretec.messenger.network.entity.event.WsEventDto.MessageSent.class,
                    com.belretec.messenger.network.entity.event.WsEventDto.MessageDelivered.class)) {
                Map<String, Object> payload = new LinkedHashMap<>();
                payload.put("message_id", message.get("message_id"));
                payload.put("conversation_id", conversationId);
                payload.put("timestamp", now);
                sessions.send(socket, sessions.event(type, null, payload));
            }
        });
    }

    /** The customer a session token stands for (see Conversations), or null for an unknown token. */
    private String customerOf(String sessionToken) {
        Sessions.Session session = sessions.session(sessionToken);
        return session != null ? session.apiKey : sessionToken != null && bareSessions.contains(sessionToken) ? sessionToken : null;
    }

    private void answerConversationEvent(Sessions.Session session, okhttp3.WebSocket socket, String conversationId,
            Map<String, Object> event) {
        conversations.add(session.apiKey, conversationId, event);
        sessions.send(socket, event);
    }

    /** The language a conversation was started in, or null. */
    public String languageOf(String conversationId) {
        return startLanguages.get(conversationId);
    }

    /** Names the organization behind apiKey, as started conversations tell it. */
    public void putOrganizationName(String apiKey, String name) {
        organizationNames.put(apiKey, name);
    }

    /** Starts the server on a free local port. */
    public MessengerBackend start() throws IOException {
        server.start();
        return this;
    }

    /** The address the app's configuration points at. */
    public String url() {
        return server.url("/").toString();
    }

    /** The address the chat socket connects to (the configuration's socketUrl). */
    public String socketUrl() {
        return server.url("/").toString().replaceFirst("^http", "ws");
    }

    /** Registers an identity token that the host app got for a verified user. */
    public void addIdentityToken(String token, String userId) {
        sessions.addIdentityToken(token, userId);
    }

    /** The identity the session stands for ("anonymous", "claimed ...", "verified ..."), or null. */
    public String identityOf(String sessionToken) {
        Sessions.Session session = sessions.session(sessionToken);
        return session == null ? null : session.identity;
    }

    /** The push token registered with the session, or null. */
    public String deviceTokenOf(String sessionToken) {
        Sessions.Session session = sessions.session(sessionToken);
        return session == null ? null : session.deviceToken;
    }

    /** The socket events received so far, as "session type". */
    public List<String> socketEvents() {
        return sessions.socketEvents();
    }

    /** Whether the socket answers pings (as a server that stopped answering does not). */
    public void answerPings(boolean answer) {
        sessions.answerPings = answer;
    }

    /** Drops every open chat socket. */
    public void dropSockets() {
        sessions.dropSockets();
    }

    /** Adds a help-centre category of the company; parentId names the category it is under, or null. */
    public void addHelpCategory(String companyId, String id, String title, String parentId) {
        knowledgeBase.addCategory(companyId, id, title, parentId);
    }

    /** Adds a help-centre article in a category, in one language, with the keywords suggested by. */
    public void addHelpArticle(String companyId, String id, String categoryId, String language, String title,
            String body, boolean pinned, List<String> keywords) {
        knowledgeBase.addArticle(companyId, id, categoryId, language, title, body, pinned, keywords);
    }

    /** What readers sent to the help centre, as "articleId view|feedback|comment {body}", in order. */
    public List<String> helpCentreReceived() {
        return new ArrayList<>(knowledgeBase.received);
    }

    /**
     * Adds a conversation (see conversation()) of the customer of apiKey, open or closed, to the
     * store the socket keeps conversations in: its history holds its start (with the organization's
     * name), the agent assigned to it, if any, and, when closed, its end.
     */
    @SuppressWarnings("unchecked")
    public void putConversation(String apiKey, Map<String, Object> conversation, boolean open) {
        String id = (String) conversation.get("conversation_id");
        String now = java.time.Instant.now().toString();
        Map<String, Object> started = new LinkedHashMap<>();
        started.put("conversation_id", id);
        started.put("org_name", conversation.get("org_name") == null ? "" : conversation.get("org_name"));
        started.put("timestamp", now);
        conversations.add(apiKey, id, sessions.event(com.belretec.messenger.network.entity.event.WsEventDto.ConversationStarted.class, null, started));
        if (conversation.get("agent") instanceof Map) {
            Map<String, Object> assigned = new LinkedHashMap<>((Map<String, Object>) conversation.get("agent"));
            assigned.put("conversation_id", id);
            assigned.put("timestamp", now);
            conversations.add(apiKey, id, sessions.event(com.belretec.messenger.network.entity.event.WsEventDto.AgentAssigned.class, null, assigned));
        }
        if (!open) {
            Map<String, Object> ended = new LinkedHashMap<>();
            ended.put("conversation_id", id);
            ended.put("timestamp", now);
            Map<String, Object> event = sessions.event(com.belretec.messenger.network.entity.event.WsEventDto.ConversationEnded.class, null, ended);
            event.put("kind", "NON_TERMINAL");
            conversations.add(apiKey, id, event);
        }
        conversations.find(apiKey, id).unseenMessages = ((Number) conversation.getOrDefault("unseen_messages_count", 0)).intValue();
    }

    /**
     * Has an agent (or the server) send an event to the session's open chat sockets, given as the
     * socket sends it (a JSON object of the event's wire form). An event of a conversation (its
     * payload names the conversation_id) is first kept in that conversation's history. Gives the
     * number of sockets it went to.
     */
    @SuppressWarnings("unchecked")
    public int sendToSession(String sessionToken, String eventJson) {
        Map<String, Object> event;
        try {
            event = (Map<String, Object>) json.fromJson(eventJson);
        } catch (IOException | ClassCastException e) {
            throw new IllegalArgumentException("Not a JSON event: " + eventJson, e);
        }
        String customer = customerOf(sessionToken);
        Object payload = event.get("payload");
        Object conversationId = payload instanceof Map ? ((Map<?, ?>) payload).get("conversation_id") : null;
        if (customer != null && conversationId != null) {
            conversations.add(customer, conversationId.toString(), event);
        }
        return sessions.sendToSession(sessionToken, event);
    }

    /** Sets up (or replaces) the entries (see bulletinEntry()) of the bulletin board boardId. */
    public void putBulletinBoard(String boardId, List<Map<String, Object>> entries) {
        frontPage.putBoard(boardId, entries);
    }

    /** A conversation as the session state lists it, with its assigned agent (or none). */
    public static Map<String, Object> conversation(String id, int unseenMessages, String organization, String agentName) {
        Map<String, Object> conversation = new LinkedHashMap<>();
        conversation.put("conversation_id", id);
        conversation.put("unseen_messages_count", unseenMessages);
        conversation.put("org_name", organization);
        if (agentName != null) {
            Map<String, Object> agent = new LinkedHashMap<>();
            agent.put("id", "agent-" + agentName);
            agent.put("name", agentName);
            conversation.put("agent", agent);
        }
        return conversation;
    }

    /** An entry of a bulletin board: a "card" or "link" (contentType) with its title and content. */
    public static Map<String, Object> bulletinEntry(String id, int order, String contentType, String title, String content) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", id);
        entry.put("order", order);
        entry.put("content", content);
        entry.put("title", title);
        entry.put("contentType", contentType);
        return entry;
    }

    /** The settings with the bulletin board boardId enabled in them. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> withBulletinBoard(Map<String, Object> settings, String boardId) {
        Map<String, Object> general = (Map<String, Object>) settings.get("general");
        general.put("bulletinBoardEnabled", true);
        general.put("bulletinBoardId", boardId);
        return settings;
    }

    /** The settings with the front page's help-centre button label in each language (findArticles). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> withFindArticles(Map<String, Object> settings, Map<String, String> label) {
        ((Map<String, Object>) settings.get("general")).put("findArticles", label);
        return settings;
    }

    /** Sets up (or replaces) the messenger settings of the organization behind apiKey. */
    public void putSettings(String apiKey, Map<String, Object> settings) {
        settingsByApiKey.put(apiKey, settings);
    }

    /** Opens a session by its token alone (sessions the app asks for are known already). */
    public void putSession(String sessionToken) {
        if (sessions.session(sessionToken) == null) bareSessions.add(sessionToken);
    }

    /**
     * Keeps an event of a conversation of the session, as the socket sends it (a JSON object of
     * the event's wire form), after the events kept before it.
     */
    @SuppressWarnings("unchecked")
    public void addConversationEvent(String sessionToken, String conversationId, String eventJson) {
        try {
            Map<String, Object> event = (Map<String, Object>) json.fromJson(eventJson);
            String customer = customerOf(sessionToken);
            if (customer == null) {
                putSession(sessionToken);
                customer = sessionToken;
            }
            conversations.add(customer, conversationId, event);
        } catch (IOException | ClassCastException e) {
            throw new IllegalArgumentException("Not a JSON event: " + eventJson, e);
        }
    }

    /** The events kept of a conversation of the session, each as the JSON of its wire form, in order. */
    public List<String> conversationEvents(String sessionToken, String conversationId) {
        Conversations.Conversation conversation = conversations.find(customerOf(sessionToken), conversationId);
        List<String> kept = new ArrayList<>();
        if (conversation != null) {
            for (Object event : conversation.events) kept.add(json.toJson(event));
        }
        return kept;
    }

    /** The requests answered so far, as "METHOD path?query" with the status given. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    @Override
    public void close() throws IOException {
        try {
            server.shutdown();
        } catch (IOException e) {
            // A socket still waiting for its closing handshake keeps one serving thread: the server
            // has stopped taking connections all the same, and that thread ends with the socket.
            if (!"Gave up waiting for queue to shut down".equals(e.getMessage())) throw e;
        }
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        MockResponse response;
        if ("GET".equals(request.getMethod()) && "/v1/messenger/settings".equals(url.encodedPath())) {
            response = settings(url.queryParameter("messengerToken"));
        } else if ("POST".equals(request.getMethod()) && "/v1/messenger/session-token".equals(url.encodedPath())) {
            try {
                response = sessions.sessionToken(request.getBody().readUtf8());
            } catch (IOException e) {
                response = error(400, "Not JSON");
            }
        } else if (url.encodedPath().startsWith(KnowledgeBase.PATH)) {
            try {
                response = knowledgeBase.answer(request);
            } catch (IOException | RuntimeException e) {
                response = error(400, "Bad request: " + e);
            }
        } else if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade")) && "/".equals(url.encodedPath())) {
            response = sessions.socket(url.queryParameter("sessionToken"));
        } else if ((response = frontPage.answer(request, url())) != null) {
            // A front-page request: the session state or the bulletin board.
        } else if ("GET".equals(request.getMethod()) && url.encodedPath().startsWith(CONVERSATION_STATE)) {
            response = conversationState(url.queryParameter("sessionToken"),
                    url.encodedPath().substring(CONVERSATION_STATE.length()));
        } else if ("POST".equals(request.getMethod()) && "/v1/files".equals(url.encodedPath())) {
            response = upload(request);
        } else if ("GET".equals(request.getMethod()) && url.encodedPath().startsWith("/v1/files/")) {
            byte[] file = files.get(url.encodedPath());
            synchronized (fileReads) {
                fileReads.add(url.encodedPath() + " " + request.getHeader("Authorization"));
            }
            response = file == null ? error(404, "No such file")
                    : new MockResponse().setResponseCode(200).setBody(new Buffer().write(file));
        } else {
            response = error(404, "No such endpoint: " + request.getMethod() + " " + url.encodedPath());
        }
        requests.add(request.getMethod() + " " + request.getPath() + " -> " + response.getStatus().split(" ")[1]);
        return response;
    }

    private MockResponse settings(String apiKey) {
        Map<String, Object> settings = apiKey == null ? null : settingsByApiKey.get(apiKey);
        if (settings == null) {
            return error(404, "Unknown messenger token");
        }
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json").setBody(json.toJson(settings));
    }

    private static final String CONVERSATION_STATE = "/v1/messenger/conversation-state/";

    private MockResponse conversationState(String sessionToken, String conversationId) {
        String customer = customerOf(sessionToken);
        if (customer == null) {
            return error(401, "Unknown session");
        }
        Conversations.Conversation conversation = conversations.find(customer, conversationId);
        if (conversation == null) {
            return error(404, "Unknown conversation");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("history", new ArrayList<>(conversation.events));
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json").setBody(json.toJson(body));
    }

    /**
     * Keeps a file in the file service, as an agent's attachment or a form's upload is kept, and
     * gives its name, url, SHA-256 and size.
     */
    public Map<String, Object> keepFile(String name, byte[] bytes) throws NoSuchAlgorithmException {
        String path = "/v1/files/" + (files.size() + 1) + "/" + name;
        files.put(path, bytes);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", name);
        info.put("url", server.url(path).toString());
        info.put("sha256Checksum", ByteString.of(MessageDigest.getInstance("SHA-256").digest(bytes)).hex());
        info.put("size", bytes.length);
        return info;
    }

    /** The files read from the file service, as "path authorization" (the header, or null). */
    public List<String> fileReads() {
        synchronized (fileReads) {
            return new ArrayList<>(fileReads);
        }
    }

    /** Keeps the uploaded part "file" and answers with its name, url, SHA-256 and size. */
    private MockResponse upload(RecordedRequest request) {
        String authorization = request.getHeader("Authorization");
        MediaType type = MediaType.parse(String.valueOf(request.getHeader("Content-Type")));
        if (authorization == null || !authorization.startsWith("Bearer ") || type == null || type.parameter("boundary") == null) {
            return error(authorization == null ? 401 : 400, "A bearer token and a multipart body are needed");
        }
        List<Object> uploaded = new ArrayList<>();
        try (MultipartReader reader = new MultipartReader(request.getBody(), type.parameter("boundary"))) {
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                if (!disposition.contains("name=\"file\"")) {
                    continue;
                }
                String name = disposition.replaceAll(".*filename=\"([^\"]*)\".*", "$1");
                uploaded.add(keepFile(name, part.body().readByteArray()));
            }
        } catch (IOException | NoSuchAlgorithmException e) {
            return error(400, "Unreadable upload: " + e.getMessage());
        }
        if (uploaded.isEmpty()) {
            return error(400, "No part named file");
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json")
                .setBody(json.toJson(Collections.singletonMap("files", uploaded)));
    }

    Map<String, Object> settingsOf(String apiKey) {
        return settingsByApiKey.get(apiKey);
    }

    /** The organization's minimum identification (ANONYMOUS, CLAIMED or VERIFIED). */
    String minimumIdentification(String apiKey) {
        Map<String, Object> settings = settingsByApiKey.get(apiKey);
        Object general = settings == null ? null : settings.get("general");
        Object minimum = general instanceof Map ? ((Map<?, ?>) general).get("minimumIdentification") : null;
        return minimum == null ? "ANONYMOUS" : minimum.toString();
    }

    MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json").setBody(json.toJson(body));
    }

    MockResponse error(int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", message);
        return json(code, body);
    }

    /**
     * Messenger settings as the server sends them: the organization's languages, greeting title and
     * description per language, the background colour, the default agents' images and, when
     * helpCentreDisplay is not null, the help-centre integration with that display type.
     */
    public static Map<String, Object> settings(List<String> locales, Map<String, String> title,
            Map<String, String> description, String background, List<String> avatars,
            String minimumIdentification, String helpCentreCompanyId, String helpCentreDisplay) {
        Map<String, Object> general = new LinkedHashMap<>();
        general.put("title", title);
        general.put("description", description);
        general.put("bulletinBoardEnabled", false);
        general.put("availableLocales", locales);
        general.put("minimumIdentification", minimumIdentification);
        if (helpCentreDisplay != null) {
            Map<String, Object> helpCentre = new LinkedHashMap<>();
            helpCentre.put("companyId", helpCentreCompanyId);
            helpCentre.put("displayType", helpCentreDisplay);
            helpCentre.put("searchBarPlaceholder", Collections.emptyMap());
            general.put("integrations", Collections.singletonMap("elevio", helpCentre));
        }
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("avatars", avatars);
        settings.put("style", Collections.singletonMap("theme", Collections.singletonMap("background", background)));
        settings.put("general", general);
        return settings;
    }
}
