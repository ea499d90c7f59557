/*
 * Holds one conversation summary read from JSON and turns it into the core Conversation model.
 * ConversationDto carries a required id, unseen count and organization name, plus an optional
 * Agent and an optional last message typed as the websocket DeliverMessage event. toConversation
 * turns the agent into a ParticipantInfo and the message into a MessageEvent, and takes the
 * conversation's timestamp from that event. The nested Agent, LastMessage, Payload, Content and
 * Sender are immutable value types: their constructors reject null for required fields, and their
 * equals, hashCode and toString each cover every field of the type.
 */
package com.belretec.messenger.frontpage.data.entity;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.network.entity.event.WsEventDto;
import com.belretec.messenger.core.ConversationEvent;
import com.belretec.messenger.core.Conversation;
import com.belretec.messenger.core.HashCombiner;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.ObjectToString;
import com.belretec.messenger.core.ParticipantInfo;

/**
 * Read from the JSON keys conversation_id, unseen_messages_count, org_name, agent and
 * last_message. The first three must be present and non-null. The other two may be absent or null
 * and then stay null.
 */
@JsonClass(generateAdapter = true)
public final class ConversationDto {
    private final Agent agent;
    private final String conversationId;
    /**
     * Optional. It uses the websocket delivery-event type so that toConversation can reuse that
     * type's toMessageEvent conversion.
     */
    private final WsEventDto.DeliverMessage lastMessage;
    private final String organizationName;
    /**
     * Any int is accepted, with no range check; a negative or zero count passes through to
     * Conversation unchanged.
     */
    private final int unseenMessagesCount;

    /**
     * Agent sent under the agent key: id and name are required, and avatarUrl may be null.
     */
    @JsonClass(generateAdapter = true)
    public static final class Agent {
        private final String agentId;
        private final String avatarUrl;
        private final String name;

        /**
         * Throws from checkNotNullParameter when id or name is null, before any field is set;
         * avatarUrl is not checked.
         */
        public Agent(@Json(name = "id") String id, @Json(name = "name") String name2, @Json(name = "avatar_url") String avatarUrl2) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name2, "name");
            this.agentId = id;
            this.name = name2;
            this.avatarUrl = avatarUrl2;
        }

        /**
         * Builds a new Agent with the same null checks as the constructor; every argument must be
         * passed, because none is taken from this instance.
         */
        public final Agent copy(@Json(name = "id") String id, @Json(name = "name") String str, @Json(name = "avatar_url") String str2) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(str, "name");
            return new Agent(id, str, str2);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Agent)) {
                return false;
            }
            Agent agent = (Agent) other;
            // Intrinsics.areEqual counts two nulls as equal and otherwise defers to equals, so a
            // nullable avatarUrl is compared without a null guard.
            if (!Intrinsics.areEqual((Object) this.agentId, (Object) agent.agentId)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.name, (Object) agent.name)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.avatarUrl, (Object) agent.avatarUrl)) {
                return false;
            }
            return true;
        }

        public final String getAvatarUrl() {
            return this.avatarUrl;
        }

        public final String getId() {
            return this.agentId;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public final int hashCode() {
            // Starts from agentId's hash, which is safe because the constructor forbids a null id;
            // name is folded in by HashCombiner.combine on the running value times 31.
            int hashCode = this.agentId.hashCode();
            int binaryCombine = HashCombiner.combine(this.name, hashCode * 31, 31);
            String str = this.avatarUrl;
            // A null avatarUrl adds 0, so an agent without an avatar hashes to exactly the
            // combined id-and-name value.
            return binaryCombine + (str == null ? 0 : str.hashCode());
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Agent(id=");
            sb.append(this.agentId);
            sb.append(", name=");
            sb.append(this.name);
            sb.append(", avatarUrl=");
            // ObjectToString.format is handed the builder, the last field and the closing ')' to
            // finish the text.
            return ObjectToString.format(sb, this.avatarUrl, ')');
        }
    }

    /**
     * Structured message with an id, type, sender and payload, all four required. Its constructor
     * throws if any of them is null.
     */
    @JsonClass(generateAdapter = true)
    public static final class LastMessage {
        private final String messageId;
        private final Payload payload;
        private final Sender sender;
        private final String type;

        @JsonClass(generateAdapter = true)
        public static final class Payload {
            private final Content content;
            private final String conversationId;
            private final String messageId;
            private final String timestamp;
            private final String type;

            @JsonClass(generateAdapter = true)
            public static final class Content {
                private final String name;
                private final String text;

                public Content(@Json(name = "text") String str, @Json(name = "name") String str2) {
                    this.text = str;
                    this.name = str2;
                }

                public final Content copy(@Json(name = "text") String str, @Json(name = "name") String str2) {
                    return new Content(str, str2);
                }

                @Override
                public final boolean equals(Object other) {
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof Content)) {
                        return false;
                    }
                    Content content = (Content) other;
                    if (!Intrinsics.areEqual((Object) this.text, (Object) content.text)) {
                        return false;
                    }
                    if (!Intrinsics.areEqual((Object) this.name, (Object) content.name)) {
                        return false;
                    }
                    return true;
                }

                public final String getName() {
                    return this.name;
                }

                public final String getText() {
                    return this.text;
                }

                @Override
                public final int hashCode() {
                    String str = this.text;
                    int i = 0;
                    // Each null field counts as 0; for example, text null and name "a" gives 0 *
                    // 31 + 97 = 97.
                    int hashCode = (str == null ? 0 : str.hashCode()) * 31;
                    String str2 = this.name;
                    if (str2 != null) {
                        i = str2.hashCode();
                    }
                    return hashCode + i;
                }

                @Override
                public final String toString() {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Content(text=");
                    sb.append(this.text);
                    sb.append(", name=");
                    return ObjectToString.format(sb, this.name, ')');
                }
            }

            /**
             * timestamp may be null, while conversation_id, message_id, type and content are all
             * checked and throw when null.
             */
            public Payload(@Json(name = "timestamp") String str, @Json(name = "conversation_id") String conversationId2, @Json(name = "message_id") String messageId2, @Json(name = "type") String type2, @Json(name = "content") Content content) {
                Intrinsics.checkNotNullParameter(conversationId2, "conversationId");
                Intrinsics.checkNotNullParameter(messageId2, "messageId");
                Intrinsics.checkNotNullParameter(type2, "type");
                Content content2 = content;
                Intrinsics.checkNotNullParameter(content, "content");
                this.timestamp = str;
                this.conversationId = conversationId2;
                this.messageId = messageId2;
                this.type = type2;
                this.content = content2;
            }

            public final Payload copy(@Json(name = "timestamp") String str, @Json(name = "conversation_id") String conversationId2, @Json(name = "message_id") String messageId2, @Json(name = "type") String type2, @Json(name = "content") Content content) {
                Intrinsics.checkNotNullParameter(conversationId2, "conversationId");
                Intrinsics.checkNotNullParameter(messageId2, "messageId");
                Intrinsics.checkNotNullParameter(type2, "type");
                Intrinsics.checkNotNullParameter(content, "content");
                return new Payload(str, conversationId2, messageId2, type2, content);
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Payload)) {
                    return false;
                }
                Payload payload = (Payload) other;
                if (!Intrinsics.areEqual((Object) this.timestamp, (Object) payload.timestamp)) {
                    return false;
                }
                if (!Intrinsics.areEqual((Object) this.conversationId, (Object) payload.conversationId)) {
                    return false;
                }
                if (!Intrinsics.areEqual((Object) this.messageId, (Object) payload.messageId)) {
                    return false;
                }
                if (!Intrinsics.areEqual((Object) this.type, (Object) payload.type)) {
                    return false;
                }
                if (!Intrinsics.areEqual((Object) this.content, (Object) payload.content)) {
                    return false;
                }
                return true;
            }

            public final Content getContent() {
                return this.content;
            }

            public final String getConversationId() {
                return this.conversationId;
            }

            public final String getMessageId() {
                return this.messageId;
            }

            public final String getTimestamp() {
                return this.timestamp;
            }

            public final String getType() {
                return this.type;
            }

            @Override
            public final int hashCode() {
                String str = this.timestamp;
                int i = 0;
                int hashCode = (str == null ? 0 : str.hashCode()) * 31;
                // Hashes the fields in constructor order: timestamp first, then conversationId,
                // messageId and type through nested HashCombiner.combine calls, and content is
                // added last.
                int binaryCombine = HashCombiner.combine(this.type, HashCombiner.combine(this.messageId, HashCombiner.combine(this.conversationId, hashCode, 31), 31), 31);
                Content content = this.content;
                if (content != null) {
                    i = content.hashCode();
                }
                return binaryCombine + i;
            }

            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("Payload(timestamp=");
                sb.append(this.timestamp);
                sb.append(", conversationId=");
                sb.append(this.conversationId);
                sb.append(", messageId=");
                sb.append(this.messageId);
                sb.append(", type=");
                sb.append(this.type);
                sb.append(", content=");
                sb.append(this.content);
                sb.append(')');
                return sb.toString();
            }
        }

        @JsonClass(generateAdapter = true)
        public static final class Sender {
            private final String agentId;
            private final String from;

            public Sender(@Json(name = "from") String str, @Json(name = "agent_id") String str2) {
                Intrinsics.checkNotNullParameter(str, "from");
                this.from = str;
                this.agentId = str2;
            }

            public final Sender copy(@Json(name = "from") String str, @Json(name = "agent_id") String str2) {
                Intrinsics.checkNotNullParameter(str, "from");
                return new Sender(str, str2);
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Sender)) {
                    return false;
                }
                Sender sender = (Sender) other;
                if (!Intrinsics.areEqual((Object) this.from, (Object) sender.from)) {
                    return false;
                }
                if (!Intrinsics.areEqual((Object) this.agentId, (Object) sender.agentId)) {
                    return false;
                }
                return true;
            }

            public final String getAgentId() {
                return this.agentId;
            }

            public final String getFrom() {
                return this.from;
            }

            @Override
            public final int hashCode() {
                // For example, from "a" with agentId null gives 97 * 31 + 0 = 3007.
                int hashCode = this.from.hashCode() * 31;
                String str = this.agentId;
                return hashCode + (str == null ? 0 : str.hashCode());
            }

            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("Sender(from=");
                sb.append(this.from);
                sb.append(", agentId=");
                return ObjectToString.format(sb, this.agentId, ')');
            }
        }

        /**
         * Maps the JSON keys id, type, sender and payload; each is null-checked before any field
         * is assigned.
         */
        public LastMessage(@Json(name = "id") String messageId2, @Json(name = "type") String type2, @Json(name = "sender") Sender sender2, @Json(name = "payload") Payload payload) {
            Intrinsics.checkNotNullParameter(messageId2, "id");
            Intrinsics.checkNotNullParameter(type2, "type");
            Sender sender3 = sender2;
            Intrinsics.checkNotNullParameter(sender2, "sender");
            Payload payload2 = payload;
            Intrinsics.checkNotNullParameter(payload, "payload");
            this.messageId = messageId2;
            this.type = type2;
            this.sender = sender3;
            this.payload = payload2;
        }

        public final LastMessage copy(@Json(name = "id") String messageId2, @Json(name = "type") String type2, @Json(name = "sender") Sender sender2, @Json(name = "payload") Payload payload) {
            Intrinsics.checkNotNullParameter(messageId2, "id");
            Intrinsics.checkNotNullParameter(type2, "type");
            Intrinsics.checkNotNullParameter(sender2, "sender");
            Intrinsics.checkNotNullParameter(payload, "payload");
            return new LastMessage(messageId2, type2, sender2, payload);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LastMessage)) {
                return false;
            }
            LastMessage lastMessage = (LastMessage) other;
            if (!Intrinsics.areEqual((Object) this.messageId, (Object) lastMessage.messageId)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.type, (Object) lastMessage.type)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.sender, (Object) lastMessage.sender)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.payload, (Object) lastMessage.payload)) {
                return false;
            }
            return true;
        }

        public final String getId() {
            return this.messageId;
        }

        public final Payload getPayload() {
            return this.payload;
        }

        public final Sender getSender() {
            return this.sender;
        }

        public final String getType() {
            return this.type;
        }

        @Override
        public final int hashCode() {
            // Computes ((combine(type, messageId hash * 31) + sender hash) * 31) + payload hash,
            // with no null guards because all four fields are required.
            return this.payload.hashCode() + ((this.sender.hashCode() + HashCombiner.combine(this.type, this.messageId.hashCode() * 31, 31)) * 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("LastMessage(id=");
            sb.append(this.messageId);
            sb.append(", type=");
            sb.append(this.type);
            sb.append(", sender=");
            sb.append(this.sender);
            sb.append(", payload=");
            sb.append(this.payload);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Parameter order matches the JSON key order used by the adapter. id and organizationName are
     * null-checked, the count is a primitive int, and agent and the last message may be null.
     */
    public ConversationDto(@Json(name = "conversation_id") String id, @Json(name = "unseen_messages_count") int i, @Json(name = "org_name") String str, @Json(name = "agent") Agent agent2, @Json(name = "last_message") WsEventDto.DeliverMessage deliverMessage) {
        Intrinsics.checkNotNullParameter(id, "id");
        String str2 = str;
        Intrinsics.checkNotNullParameter(str, "organizationName");
        this.conversationId = id;
        this.unseenMessagesCount = i;
        this.organizationName = str2;
        this.agent = agent2;
        this.lastMessage = deliverMessage;
    }

    /**
     * Same checks as the constructor; every value must be passed explicitly.
     */
    public final ConversationDto copy(@Json(name = "conversation_id") String id, @Json(name = "unseen_messages_count") int unseenMessagesCount2, @Json(name = "org_name") String str, @Json(name = "agent") Agent agent2, @Json(name = "last_message") WsEventDto.DeliverMessage deliverMessage) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(str, "organizationName");
        return new ConversationDto(id, unseenMessagesCount2, str, agent2, deliverMessage);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationDto)) {
            return false;
        }
        ConversationDto conversationDto = (ConversationDto) other;
        if (!Intrinsics.areEqual((Object) this.conversationId, (Object) conversationDto.conversationId)) {
            return false;
        }
        // The count is a primitive int, so it is compared with != instead of areEqual.
        if (this.unseenMessagesCount != conversationDto.unseenMessagesCount) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.organizationName, (Object) conversationDto.organizationName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.agent, (Object) conversationDto.agent)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.lastMessage, (Object) conversationDto.lastMessage)) {
            return false;
        }
        return true;
    }

    public final Agent getAgent() {
        return this.agent;
    }

    public final String getConversationId() {
        return this.conversationId;
    }

    public final WsEventDto.DeliverMessage getLastMessage() {
        return this.lastMessage;
    }

    public final String getOrganizationName() {
        return this.organizationName;
    }

    public final int getUnseenMessagesCount() {
        return this.unseenMessagesCount;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.conversationId.hashCode() * 31;
        // The running value is (id hash * 31 + count) * 31, and combine then folds in
        // organizationName.
        int combine = HashCombiner.combine(this.organizationName, (this.unseenMessagesCount + hashCode) * 31, 31);
        Agent agent2 = this.agent;
        int i = 0;
        // A null agent or last message adds 0. For example, with both null the result is the
        // combined value times 31.
        int hashCode2 = (combine + (agent2 == null ? 0 : agent2.hashCode())) * 31;
        WsEventDto.DeliverMessage deliverMessage = this.lastMessage;
        if (deliverMessage != null) {
            i = deliverMessage.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ConversationDto(id=");
        sb.append(this.conversationId);
        sb.append(", unseenMessagesCount=");
        sb.append(this.unseenMessagesCount);
        sb.append(", organizationName=");
        sb.append(this.organizationName);
        sb.append(", agent=");
        sb.append(this.agent);
        sb.append(", lastMessage=");
        sb.append(this.lastMessage);
        sb.append(')');
        return sb.toString();
    }

    // Maps this DTO to the front-page conversation model.
    public final Conversation toConversation() {
        // messageEvent stays null when there is no last message, and the Conversation's timestamp
        // is then null as well.
        ConversationEvent.MessageEvent messageEvent;
        WsEventDto.DeliverMessage deliverMessage = this.lastMessage;
        // Stays null unless an agent is present, so Conversation receives null participant info
        // for agent-less conversations.
        ParticipantInfo participantInfo = null;
        if (deliverMessage != null) {
            messageEvent = deliverMessage.toMessageEvent();
        } else {
            messageEvent = null;
        }
        Agent agent2 = this.agent;
        if (agent2 != null) {
            // Only the agent's name and avatar URL are carried over; the agent id is not passed
            // on.
            participantInfo = new ParticipantInfo(agent2.getName(), this.agent.getAvatarUrl());
        }
        // The timestamp is read from the converted event, not from a field of this DTO. For
        // example, with no agent and no last message the result is Conversation(id, count, org,
        // null, null, null).
        return new Conversation(this.conversationId, this.unseenMessagesCount, this.organizationName, messageEvent, participantInfo, messageEvent != null ? messageEvent.getTimestamp() : null);
    }
}
