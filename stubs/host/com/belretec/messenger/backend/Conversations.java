// Part of the backend stand-in (see MessengerBackend): its one store of conversations. It keeps each
// customer's conversations (per messenger token, as the stand-in has one customer per token; a
// session opened by its token alone is a customer of its own), each with its events in order, in
// the wire form the socket sends them, and whether it is open. The chat socket adds to it, the
// history endpoint answers from it, and the front page's session state lists its conversations.
package com.belretec.messenger.backend;

import com.belretec.messenger.network.entity.event.WsEventDto;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class Conversations {
    /** One conversation: its events as the socket sends them, whether it is open, its unseen count. */
    static final class Conversation {
        final String id;
        final List<Map<String, Object>> events = new CopyOnWriteArrayList<>();
        volatile boolean open = true;
        volatile int unseenMessages;

        Conversation(String id) {
            this.id = id;
        }
    }

    private final Map<String, Map<String, Conversation>> byCustomer = new ConcurrentHashMap<>();

    /** The customer's conversation, or null when the customer has none of that id. */
    Conversation find(String customer, String conversationId) {
        Map<String, Conversation> conversations = customer == null ? null : byCustomer.get(customer);
        return conversations == null || conversationId == null ? null : conversations.get(conversationId);
    }

    /** The customer's conversations, oldest first. */
    List<Conversation> of(String customer) {
        Map<String, Conversation> conversations = byCustomer.get(customer);
        return conversations == null ? new ArrayList<>() : new ArrayList<>(conversations.values());
    }

    /**
     * Keeps an event after the others of the customer's conversation, which it opens when it is
     * new; conversation-ended closes it.
     */
    void add(String customer, String conversationId, Map<String, Object> event) {
        Conversation conversation = byCustomer
                .computeIfAbsent(customer, key -> java.util.Collections.synchronizedMap(new LinkedHashMap<>()))
                .computeIfAbsent(conversationId, Conversation::new);
        conversation.events.add(event);
        if (Sessions.label(WsEventDto.ConversationEnded.class).equals(event.get("type"))) {
            conversation.open = false;
        }
    }

    /**
     * The conversation as the front page's session state lists it: its id and unseen count, the
     * organization's name its start gave, the agent last assigned to it and its last message.
     */
    static Map<String, Object> summary(Conversation conversation) {
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("conversation_id", conversation.id);
        summary.put("unseen_messages_count", conversation.unseenMessages);
        for (Map<String, Object> event : conversation.events) {
            Object type = event.get("type");
            Map<?, ?> payload = event.get("payload") instanceof Map ? (Map<?, ?>) event.get("payload") : Map.of();
            if (Sessions.label(WsEventDto.ConversationStarted.class).equals(type)) {
                summary.put("org_name", payload.get("org_name"));
            } else if (Sessions.label(WsEventDto.AgentAssigned.class).equals(type)) {
                Map<String, Object> agent = new LinkedHashMap<>();
                agent.put("id", payload.get("id"));
                agent.put("name", payload.get("name"));
                agent.put("avatar_url", payload.get("avatar_url"));
                summary.put("agent", agent);
            } else if (Sessions.label(WsEventDto.DeliverMessage.class).equals(type)) {
                summary.put("last_message", event);
            }
        }
        return summary;
    }
}
