/*
 * Rebuilds a conversation's display state from the full event history, the locally queued unsent
 * messages and the previous state. `reduce` first indexes the history into lookup maps: agents by
 * id, delivery state by message id, and which messages were seen. It also carries per-item UI
 * state over from the old items, keyed by message id: details visibility, download progress and
 * local attachment copies. It then turns timeline events into chat items in history order, using
 * the next event's sender for grouping, and inserts an unread marker before the first unseen
 * received item. Unsent items and at most one contact form, satisfaction and form item are
 * appended, while stage, messaging permission, organization name and current agent come from the
 * latest matching events.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Holds no fields, so each result depends only on the three arguments passed to `reduce`.
 */
public final class ChatStateReducer implements StateReducer {
    /**
     * Every pass over `history` assumes it is in chronological order, because "latest" and "first"
     * below mean position in the list. The old state supplies UI-only values that the event stream
     * cannot rebuild.
     */
    @Override
    public final ConversationState reduce(ConversationState oldState, List<? extends ConversationEvent> history, List<? extends UnsentMessage> unsentMessages) {
        // These checks throw before any work is done, so a null argument never yields a partial
        // state.
        Intrinsics.checkNotNullParameter(oldState, "oldState");
        Intrinsics.checkNotNullParameter(history, "history");
        Intrinsics.checkNotNullParameter(unsentMessages, "unsentMessages");

        // Agents keyed by the agent id of their assignment event
        LinkedHashMap<String, ParticipantInfo> agents = new LinkedHashMap<>();
        // Later assignments for the same agent id overwrite earlier ones, so the map holds each
        // agent's most recent name and avatar. Iteration order still follows each agent's first
        // assignment, because re-putting an existing key keeps its LinkedHashMap position.
        ArrayList<ConversationEvent.AgentAssigned> agentAssignedEvents = new ArrayList<>();
        for (ConversationEvent event : history) {
            if (event instanceof ConversationEvent.AgentAssigned) {
                agentAssignedEvents.add((ConversationEvent.AgentAssigned) event);
            }
        }
        for (ConversationEvent.AgentAssigned agentAssigned : agentAssignedEvents) {
            ParticipantInfo agent = new ParticipantInfo(agentAssigned.getName(), agentAssigned.getAvatarUrl());
            agents.put(agentAssigned.getAgentId(), agent);
        }

        // Delivery state of every message, keyed by message id
        LinkedHashMap<String, DeliveryState> deliveryStates = new LinkedHashMap<>();
        // A single ordered pass lets later events replace earlier ones. Sent(m1, t1) followed by
        // Delivered(m1, no timestamp) ends as DeliveredState(t1). Delivered(m1, t2) followed by
        // Sent(m1, t1) stays DeliveredState(t2), because the sent event is skipped.
        for (ConversationEvent event : history) {
            if (event instanceof ConversationEvent.MessageSent) {
                ConversationEvent.MessageSent messageSent = (ConversationEvent.MessageSent) event;
                // Only the first sent event of a message counts
                if (deliveryStates.get(messageSent.getMessageId()) != null) {
                    continue;
                }
                String messageId = messageSent.getMessageId();
                String timestamp = messageSent.getTimestamp();
                deliveryStates.put(messageId, new DeliveryState.SentState(timestamp));
            } else if (event instanceof ConversationEvent.MessageDelivered) {
                ConversationEvent.MessageDelivered messageDelivered = (ConversationEvent.MessageDelivered) event;
                // Stays empty when the delivered event has no timestamp and no earlier sent state
                // exists for the message, so the result is DeliveredState("").
                String timestamp = "";
                String deliveredTimestamp = event.getTimestamp();
                if (deliveredTimestamp == null) {
                    // Fall back to the time the message was sent
                    DeliveryState previousState = deliveryStates.get(messageDelivered.getMessageId());
                    DeliveryState.SentState sentState;
                    // Only a sent state supplies the fallback. A second timestamp-less delivered
                    // event, whose previous state is already delivered, therefore gets an empty
                    // timestamp.
                    if (previousState instanceof DeliveryState.SentState) {
                        sentState = (DeliveryState.SentState) previousState;
                    } else {
                        sentState = null;
                    }
                    String sentTimestamp;
                    if (sentState != null) {
                        sentTimestamp = sentState.getTimestamp();
                    } else {
                        sentTimestamp = null;
                    }
                    if (sentTimestamp != null) {
                        timestamp = sentTimestamp;
                    }
                } else {
                    timestamp = deliveredTimestamp;
                }
                deliveryStates.put(messageDelivered.getMessageId(), new DeliveryState.DeliveredState(timestamp));
            } else if (event instanceof ConversationEvent.ConversationError.ConversationErrorEvent) {
                ConversationEvent.ConversationError.ConversationErrorEvent errorEvent = (ConversationEvent.ConversationError.ConversationErrorEvent) event;
                String commandId = errorEvent.getCommandId();
                String timestamp = errorEvent.getTimestamp();
                // Failures are keyed by the command id, so they mark the message whose id equals
                // that command id. A later sent event for the same id is then ignored by the
                // existing-entry check.
                deliveryStates.put(commandId, new DeliveryState.FailedState(timestamp));
            }
        }

        // Holds only true entries; every lookup below treats a missing id as not seen.
        LinkedHashMap<String, Boolean> seenMessages = new LinkedHashMap<>();
        ArrayList<ConversationEvent.MessageSeen> seenEvents = new ArrayList<>();
        for (ConversationEvent event : history) {
            if (event instanceof ConversationEvent.MessageSeen) {
                seenEvents.add((ConversationEvent.MessageSeen) event);
            }
        }
        ArrayList<Unit> seenResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(seenEvents, 10));
        for (ConversationEvent.MessageSeen messageSeen : seenEvents) {
            // Repeated seen events for the same message id simply re-put true.
            seenMessages.put(messageSeen.getMessageId(), Boolean.TRUE);
            seenResults.add(Unit.INSTANCE);
        }

        ArrayList<ConversationEvent.AgentAssigned> assignments = new ArrayList<>();
        for (ConversationEvent event : history) {
            if (event instanceof ConversationEvent.AgentAssigned) {
                assignments.add((ConversationEvent.AgentAssigned) event);
            }
        }
        // The last assignment in history order becomes the conversation's current agent id. It is
        // null when the history has no assignment.
        ConversationEvent.AgentAssigned lastAssignment = (ConversationEvent.AgentAssigned) CollectionsKt.lastOrNull(assignments);
        String lastAgentMessageId;
        if (lastAssignment != null) {
            lastAgentMessageId = lastAssignment.getAgentId();
        } else {
            lastAgentMessageId = null;
        }

        // Only customer text items and sent attachments contribute their details-visibility flag,
        // so toggling details survives a rebuild. Every other item type, including the unread
        // marker, is skipped. If two old items share a message id, the later one wins.
        LinkedHashMap<String, Boolean> enabledStates = new LinkedHashMap<>();
        for (ChatItem item : oldState.getItems()) {
            String messageId;
            boolean enabled;
            if (item instanceof ChatItem.CustomerMessageItem) {
                messageId = item.getMessageId();
                enabled = ((ChatItem.CustomerMessageItem) item).isMessageDetailsVisible();
            } else {
                if (!(item instanceof ChatItem.SendAttachment)) {
                    if (item instanceof ChatItem.AgentAssignmentRequested || item instanceof ChatItem.AgentJoinedChat
                            || item instanceof ChatItem.AgentLeftChat || item instanceof ChatItem.ReceivedMessage
                            || item instanceof ChatItem.SystemReceivedMessage || item instanceof ChatItem.ReceivedAttachment
                            || item instanceof ChatItem.CustomerSatisfaction || item instanceof ChatItem.ContactForm
                            || item instanceof ChatItem.ChatMenu || item instanceof ChatItem.ChatInput
                            || item instanceof ChatItem.FormItem) {
                        continue;
                    }
                    boolean isNewUnreadMessages = item instanceof ChatItem.NewUnreadMessages;
                    continue;
                }
                messageId = item.getMessageId();
                enabled = ((ChatItem.SendAttachment) item).isMessageDetailsVisible();
            }
            enabledStates.put(messageId, enabled);
        }

        // Download progress is taken from received and sent attachments in the old items so a
        // running or finished download is not reset. Attachments with no old entry default to
        // NOT_STARTED when the timeline is built.
        LinkedHashMap<String, TaskState> downloadStates = new LinkedHashMap<>();
        for (ChatItem item : oldState.getItems()) {
            String messageId;
            TaskState downloadState;
            if (item instanceof ChatItem.ReceivedAttachment) {
                messageId = item.getMessageId();
                downloadState = ((ChatItem.ReceivedAttachment) item).getDownloadState();
            } else {
                if (!(item instanceof ChatItem.SendAttachment)) {
                    if (item instanceof ChatItem.AgentAssignmentRequested || item instanceof ChatItem.AgentJoinedChat
                            || item instanceof ChatItem.AgentLeftChat || item instanceof ChatItem.ReceivedMessage
                            || item instanceof ChatItem.SystemReceivedMessage || item instanceof ChatItem.CustomerMessageItem
                            || item instanceof ChatItem.CustomerSatisfaction || item instanceof ChatItem.ContactForm
                            || item instanceof ChatItem.ChatMenu || item instanceof ChatItem.ChatInput
                            || item instanceof ChatItem.FormItem) {
                        continue;
                    }
                    boolean isNewUnreadMessages = item instanceof ChatItem.NewUnreadMessages;
                    continue;
                }
                messageId = item.getMessageId();
                downloadState = ((ChatItem.SendAttachment) item).getDownloadState();
            }
            downloadStates.put(messageId, downloadState);
        }

        // Messages not yet confirmed by the server keep the delivery state they already had
        ArrayList<ChatItem> unsentItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unsentMessages, 10));
        for (UnsentMessage unsentMessage : unsentMessages) {
            ChatItem existingItem = null;
            for (ChatItem item : oldState.getItems()) {
                if (Intrinsics.areEqual(item.getMessageId(), unsentMessage.getMessageId())) {
                    existingItem = item;
                    break;
                }
            }
            DeliveryState deliveryState;
            if (existingItem != null) {
                if (existingItem instanceof ChatItem.CustomerMessageItem) {
                    deliveryState = ((ChatItem.CustomerMessageItem) existingItem).getDeliveryState();
                } else if (existingItem instanceof ChatItem.SendAttachment) {
                    deliveryState = ((ChatItem.SendAttachment) existingItem).getDeliveryState();
                } else {
                    deliveryState = null;
                }
                if (deliveryState == null) {
                    deliveryState = DeliveryState.ReadState.INSTANCE;
                }
            } else {
                deliveryState = new DeliveryState.PendingState(unsentMessage.getTimestamp() == null ? "" : unsentMessage.getTimestamp());
            }
            ChatItem unsentItem;
            // Only the Text and File variants are mapped; any other subtype throws
            // NoWhenBranchMatchedException and aborts the whole reduction.
            if (unsentMessage instanceof UnsentMessage.Text) {
                unsentItem = ChatItemMapper.toTextItem((UnsentMessage.Text) unsentMessage, "", deliveryState);
            } else {
                if (!(unsentMessage instanceof UnsentMessage.File)) {
                    throw new NoWhenBranchMatchedException();
                }
                unsentItem = ChatItemMapper.toFileItem((UnsentMessage.File) unsentMessage, deliveryState);
            }
            unsentItems.add(unsentItem);
        }

        // Attachments that are still stored locally, keyed by message id
        LinkedHashMap<String, Attachment.Local> localAttachments = new LinkedHashMap<>();
        // Collects attachments from old received or sent attachment items whose attachment is
        // still Local. The customer branch of the timeline uses these to show the on-device copy
        // instead of rebuilding a remote reference.
        ArrayList<Pair> localAttachmentPairs = new ArrayList<>();
        for (ChatItem item : oldState.getItems()) {
            Pair pair;
            if (item instanceof ChatItem.ReceivedAttachment) {
                if (!(((ChatItem.ReceivedAttachment) item).getAttachment() instanceof Attachment.Local)) {
                    pair = null;
                } else {
                    String messageId = item.getMessageId();
                    Attachment attachment = ((ChatItem.ReceivedAttachment) item).getAttachment();
                    pair = TuplesKt.to(messageId, attachment);
                }
            } else if (!(item instanceof ChatItem.SendAttachment) || !(((ChatItem.SendAttachment) item).getAttachment() instanceof Attachment.Local)) {
                pair = null;
            } else {
                String messageId = item.getMessageId();
                Attachment attachment = ((ChatItem.SendAttachment) item).getAttachment();
                pair = TuplesKt.to(messageId, attachment);
            }
            if (pair != null) {
                localAttachmentPairs.add(pair);
            }
        }
        for (Pair pair : localAttachmentPairs) {
            localAttachments.put((String) pair.getFirst(), (Attachment.Local) pair.getSecond());
        }

        // With no assignment the key is null; LinkedHashMap accepts a null key and returns null
        // here. A null agent suppresses the satisfaction item below.
        ParticipantInfo lastAgent = agents.get(lastAgentMessageId);
        ConversationEvent.MessageEvent.CustomerSatisfactionRequest satisfactionRequest = null;
        // Only the first satisfaction request in the history is used; later requests are ignored.
        for (ConversationEvent event : history) {
            if (event instanceof ConversationEvent.MessageEvent.CustomerSatisfactionRequest) {
                satisfactionRequest = (ConversationEvent.MessageEvent.CustomerSatisfactionRequest) event;
                break;
            }
        }
        ChatItem.CustomerSatisfaction customerSatisfaction;
        if (satisfactionRequest == null || lastAgent == null) {
            customerSatisfaction = null;
        } else {
            // The response is the last one anywhere in the history. It is not matched to the
            // request's message id.
            ArrayList<ConversationEvent.MessageEvent.CustomerSatisfactionResponse> satisfactionResponses = new ArrayList<>();
            for (ConversationEvent event : history) {
                if (event instanceof ConversationEvent.MessageEvent.CustomerSatisfactionResponse) {
                    satisfactionResponses.add((ConversationEvent.MessageEvent.CustomerSatisfactionResponse) event);
                }
            }
            ConversationEvent.MessageEvent.CustomerSatisfactionResponse satisfactionResponse = (ConversationEvent.MessageEvent.CustomerSatisfactionResponse) CollectionsKt.lastOrNull(satisfactionResponses);
            String comment;
            if (satisfactionResponse != null) {
                comment = satisfactionResponse.getComment();
            } else {
                comment = null;
            }
            ChatItem.CustomerSatisfaction.CustomerSatisfactionState satisfactionState;
            // Example: a response with score 4 and comment "ok" gives Locked(4, "ok"); a score-4
            // response without a comment gives Responded(4); no response leaves the request
            // Unrated.
            if (comment != null) {
                satisfactionState = new ChatItem.CustomerSatisfaction.CustomerSatisfactionState.Locked(satisfactionResponse.getScore(), comment);
            } else if (satisfactionResponse != null) {
                satisfactionState = new ChatItem.CustomerSatisfaction.CustomerSatisfactionState.Responded(satisfactionResponse.getScore());
            } else {
                satisfactionState = ChatItem.CustomerSatisfaction.CustomerSatisfactionState.Unrated.INSTANCE;
            }
            String messageId = satisfactionRequest.getMessageId();
            RatingType ratingType = satisfactionRequest.getRatingType();
            String ratingQuestion = satisfactionRequest.getRatingQuestion();
            String followUpQuestion = satisfactionRequest.getFollowUpQuestion();
            String inputFieldHint = satisfactionRequest.getInputFieldHint();
            String thankYouMessage = satisfactionRequest.getThankYouMessage();
            // Reactions are always empty for this item, and the seen flag comes from the request's
            // message id.
            List reactions = CollectionsKt.emptyList();
            Boolean seen = seenMessages.get(satisfactionRequest.getMessageId());
            boolean isSeen = seen != null ? seen.booleanValue() : false;
            String timestamp = satisfactionRequest.getTimestamp();
            customerSatisfaction = new ChatItem.CustomerSatisfaction(messageId, reactions, satisfactionState, isSeen, timestamp, ratingType, lastAgent, ratingQuestion, followUpQuestion, inputFieldHint, thankYouMessage);
        }

        // Follows the same pattern as the satisfaction item: the first contact form request is
        // used, and the last response in the whole history locks it with the submitted message,
        // email and name. Otherwise the form stays Pending. No agent is required here.
        ConversationEvent.MessageEvent.ContactFormRequest contactFormRequest = null;
        for (ConversationEvent event : history) {
            if (event instanceof ConversationEvent.MessageEvent.ContactFormRequest) {
                contactFormRequest = (ConversationEvent.MessageEvent.ContactFormRequest) event;
                break;
            }
        }
        ChatItem.ContactForm contactForm;
        if (contactFormRequest == null) {
            contactForm = null;
        } else {
            ArrayList<ConversationEvent.MessageEvent.ContactFormResponse> contactFormResponses = new ArrayList<>();
            for (ConversationEvent event : history) {
                if (event instanceof ConversationEvent.MessageEvent.ContactFormResponse) {
                    contactFormResponses.add((ConversationEvent.MessageEvent.ContactFormResponse) event);
                }
            }
            ConversationEvent.MessageEvent.ContactFormResponse contactFormResponse = (ConversationEvent.MessageEvent.ContactFormResponse) CollectionsKt.lastOrNull(contactFormResponses);
            ChatItem.ContactForm.ContactFormState contactFormState;
            if (contactFormResponse != null) {
                String message = contactFormResponse.getMessage();
                String email = contactFormResponse.getEmail();
                String name = contactFormResponse.getName();
                contactFormState = new ChatItem.ContactForm.ContactFormState.Locked(message, email, name);
            } else {
                contactFormState = ChatItem.ContactForm.ContactFormState.Pending.INSTANCE;
            }
            String messageId = contactFormRequest.getMessageId();
            List reactions = CollectionsKt.emptyList();
            Boolean seen = seenMessages.get(contactFormRequest.getMessageId());
            boolean isSeen = seen != null ? seen.booleanValue() : false;
            String timestamp = contactFormRequest.getTimestamp();
            contactForm = new ChatItem.ContactForm(messageId, reactions, timestamp, contactFormState, isSeen);
        }

        // Only the first form request is shown; the last form response in the history, if any,
        // locks it.
        ConversationEvent.MessageEvent.FormRequest formRequest = null;
        for (ConversationEvent event : history) {
            if (event instanceof ConversationEvent.MessageEvent.FormRequest) {
                formRequest = (ConversationEvent.MessageEvent.FormRequest) event;
                break;
            }
        }
        ChatItem.FormItem form;
        if (formRequest == null) {
            form = null;
        } else {
            ArrayList<ConversationEvent.MessageEvent.FormResponse> formResponses = new ArrayList<>();
            for (ConversationEvent event : history) {
                if (event instanceof ConversationEvent.MessageEvent.FormResponse) {
                    formResponses.add((ConversationEvent.MessageEvent.FormResponse) event);
                }
            }
            ConversationEvent.MessageEvent.FormResponse formResponse = (ConversationEvent.MessageEvent.FormResponse) CollectionsKt.lastOrNull(formResponses);
            ChatItem.FormItem.FormState formState;
            if (formResponse != null) {
                Map<String, FileSelection> fields = formResponse.getFields();
                // Answers are copied field by field into a map presized for the response's field
                // count, keeping each field's type and value. A null file list stays null.
                Map<String, FileSelection> answers = new LinkedHashMap<>(MapsKt.mapCapacity(fields.size()));
                for (Map.Entry<String, FileSelection> entry : fields.entrySet()) {
                    String key = entry.getKey();
                    FormFieldSpec.Type type = entry.getValue().getType();
                    String value = entry.getValue().getValue();
                    Iterable<FormAttachment> files = entry.getValue().getFiles();
                    ArrayList<FormAttachment> remoteFiles;
                    if (files != null) {
                        remoteFiles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));
                        // Each submitted file is rebuilt as a FormAttachment marked FileState.Done
                        // from the response's url, name, size, checksum and mime type, so it shows
                        // as completed rather than uploading.
                        for (FormAttachment file : files) {
                            String name = file.getName();
                            String mimeType = file.getMimeType();
                            long size = file.getSize();
                            String url = file.getUrl();
                            String checksum = file.getChecksum();
                            remoteFiles.add(new FormAttachment(url, name, size, null, checksum, url, mimeType, FileState.Done, 0));
                        }
                    } else {
                        remoteFiles = null;
                    }
                    answers.put(key, new FileSelection(type, value, remoteFiles));
                }
                formState = new ChatItem.FormItem.FormState.Locked(answers);
            } else {
                formState = ChatItem.FormItem.FormState.Pending.INSTANCE;
            }
            String formId = formRequest.getFormId();
            String messageId = formRequest.getMessageId();
            List reactions = CollectionsKt.emptyList();
            Boolean seen = seenMessages.get(formRequest.getMessageId());
            boolean isSeen = seen != null ? seen.booleanValue() : false;
            List<FormFieldSpec> formFields = formRequest.getFields();
            FormContent labels = formRequest.getLabels();
            String timestamp = formRequest.getTimestamp();
            PreSubmitForm preSubmit = formRequest.getPreSubmit();
            Integer formVersion = formRequest.getFormVersion();
            form = new ChatItem.FormItem(messageId, timestamp, isSeen, reactions, formState, labels, formFields, preSubmit, formId, formVersion);
        }

        ArrayList<ConversationEvent.ConversationStarted> startedEvents = new ArrayList<>();
        for (ConversationEvent event : history) {
            if (event instanceof ConversationEvent.ConversationStarted) {
                startedEvents.add((ConversationEvent.ConversationStarted) event);
            }
        }
        // The organization's name comes with the conversation's start; a history without it keeps
        // the name the state has.
        ConversationEvent.ConversationStarted conversationStarted = (ConversationEvent.ConversationStarted) CollectionsKt.lastOrNull(startedEvents);
        String organizationName;
        if (conversationStarted != null) {
            organizationName = conversationStarted.getOrganizationName();
        } else {
            organizationName = oldState.getOrganizationName();
        }

        // Only end events decide the stage. No end gives OPEN, a TERMINAL end gives
        // TERMINAL_CLOSE, and any other end kind gives CLOSED. A start event after an end does not
        // reopen the conversation here.
        ArrayList<ConversationEvent.ConversationEnded> endedEvents = new ArrayList<>();
        for (ConversationEvent event : history) {
            if (event instanceof ConversationEvent.ConversationEnded) {
                endedEvents.add((ConversationEvent.ConversationEnded) event);
            }
        }
        ConversationEvent.ConversationEnded conversationEnded = (ConversationEvent.ConversationEnded) CollectionsKt.lastOrNull(endedEvents);
        ConversationState.Stage stage;
        if (conversationEnded == null) {
            stage = ConversationState.Stage.OPEN;
        } else if (conversationEnded.getEndKind() == ConversationEvent.ConversationEnded.EndKind.TERMINAL) {
            stage = ConversationState.Stage.TERMINAL_CLOSE;
        } else {
            stage = ConversationState.Stage.CLOSED;
        }

        // The latest permission event decides whether messaging is allowed
        ConversationEvent lastPermissionEvent = null;
        // Walks backward from the end and stops at the first allow or disallow event found.
        // Example: Allowed, Disallowed, Allowed yields true. With no permission event, the
        // instanceof test on null yields false, so messaging starts disallowed.
        ListIterator<? extends ConversationEvent> listIterator = history.listIterator(history.size());
        while (listIterator.hasPrevious()) {
            ConversationEvent event = listIterator.previous();
            if (event instanceof ConversationEvent.MessagingAllowed || event instanceof ConversationEvent.MessagingDisallowed) {
                lastPermissionEvent = event;
                break;
            }
        }
        boolean messagingAllowed = lastPermissionEvent instanceof ConversationEvent.MessagingAllowed;

        // Only message events and agent assignment, unassignment and assignment-request events
        // form the timeline. Grouping and the isLast flag are therefore computed among these
        // alone.
        ArrayList<ConversationEvent> timelineEvents = new ArrayList<>();
        for (ConversationEvent event : history) {
            if (event instanceof ConversationEvent.MessageEvent || event instanceof ConversationEvent.AgentAssigned
                    || event instanceof ConversationEvent.AgentUnassigned || event instanceof ConversationEvent.AgentAssignmentRequested) {
                timelineEvents.add(event);
            }
        }
        // Compared by event id, not message id, to flag the single item that was the final
        // timeline event.
        ConversationEvent lastTimelineEvent = (ConversationEvent) CollectionsKt.lastOrNull(timelineEvents);
        String lastTimelineEventId;
        if (lastTimelineEvent != null) {
            lastTimelineEventId = lastTimelineEvent.getId();
        } else {
            lastTimelineEventId = null;
        }

        ArrayList<ChatItem> timelineItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(timelineEvents, 10));
        // The index is needed only for the one-event lookahead. The check throws if the counter
        // ever wraps past Integer.MAX_VALUE.
        int index = 0;
        for (ConversationEvent event : timelineEvents) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // The lookahead uses the raw timeline events, so an event that later maps to no item
            // still counts as the next neighbour. At the end of the list the next sender is null,
            // which closes the last item's group.
            ConversationEvent nextEvent = (ConversationEvent) CollectionsKt.getOrNull(timelineEvents, nextIndex);
            ConversationEvent.MessageEvent.Sender nextSender;
            if (nextEvent instanceof ConversationEvent.MessageEvent) {
                nextSender = ((ConversationEvent.MessageEvent) nextEvent).getSender();
            } else {
                nextSender = null;
            }
            ChatItem item;
            if (event instanceof ConversationEvent.MessageEvent.TextMessage) {
                ConversationEvent.MessageEvent.TextMessage textMessage = (ConversationEvent.MessageEvent.TextMessage) event;
                ConversationEvent.MessageEvent.Sender sender = textMessage.getSender();
                if (sender instanceof ConversationEvent.MessageEvent.Sender.Agent) {
                    String messageId = textMessage.getMessageId();
                    String type = textMessage.getContentType();
                    String text = textMessage.getText();
                    ParticipantInfo agent = agents.get(((ConversationEvent.MessageEvent.Sender.Agent) sender).getId());
                    Boolean seen = seenMessages.get(textMessage.getMessageId());
                    boolean isSeen = seen != null ? seen.booleanValue() : false;
                    // Grouping checks only that the next sender is some agent. Agent A followed by
                    // agent B therefore leaves A's message open, but agent A followed by a
                    // customer message ends A's group.
                    boolean isLastInGroup = !(nextSender instanceof ConversationEvent.MessageEvent.Sender.Agent);
                    boolean isLast = Intrinsics.areEqual(textMessage.getId(), lastTimelineEventId);
                    String timestamp = textMessage.getTimestamp();
                    String nonNullTimestamp = timestamp == null ? "" : timestamp;
                    String title = textMessage.getTitle();
                    item = new ChatItem.ReceivedMessage(messageId, isLastInGroup, isLast, nonNullTimestamp, isSeen, title, text, agent, type);
                } else if (Intrinsics.areEqual(sender, ConversationEvent.MessageEvent.Sender.Customer.INSTANCE)) {
                    String messageId = textMessage.getMessageId();
                    // A customer message with no sent, delivered or failed record is shown as
                    // delivered with an empty timestamp.
                    DeliveryState deliveryState = deliveryStates.get(textMessage.getMessageId());
                    if (deliveryState == null) {
                        deliveryState = new DeliveryState.DeliveredState("");
                    }
                    // A missing entry means the message was not in the old items, so its details
                    // start hidden.
                    Boolean enabled = enabledStates.get(textMessage.getMessageId());
                    boolean isEnabled = enabled != null ? enabled.booleanValue() : false;
                    String text = textMessage.getText();
                    boolean isLast = Intrinsics.areEqual(textMessage.getId(), lastTimelineEventId);
                    String timestamp = textMessage.getTimestamp();
                    item = new ChatItem.CustomerMessageItem(messageId, deliveryState, isEnabled, timestamp, text, isLast);
                } else if (!Intrinsics.areEqual(sender, ConversationEvent.MessageEvent.Sender.System.INSTANCE)) {
                    item = null;
                } else {
                    String messageId = textMessage.getMessageId();
                    String type = textMessage.getContentType();
                    String text = textMessage.getText();
                    Boolean seen = seenMessages.get(textMessage.getMessageId());
                    boolean isSeen = seen != null ? seen.booleanValue() : false;
                    boolean isLast = Intrinsics.areEqual(textMessage.getId(), lastTimelineEventId);
                    String timestamp = textMessage.getTimestamp();
                    String nonNullTimestamp = timestamp == null ? "" : timestamp;
                    // A system message ends its group unless the next timeline event is also from
                    // the system.
                    boolean isLastInGroup = !(nextSender instanceof ConversationEvent.MessageEvent.Sender.System);
                    String title = textMessage.getTitle();
                    item = new ChatItem.SystemReceivedMessage(messageId, nonNullTimestamp, isSeen, isLast, isLastInGroup, title, text, type);
                }
            } else if (event instanceof ConversationEvent.MessageEvent.AttachmentMessage) {
                ConversationEvent.MessageEvent.AttachmentMessage attachmentMessage = (ConversationEvent.MessageEvent.AttachmentMessage) event;
                // Computed before the sender branch but used only by agent attachments to decide
                // whether they end their group.
                boolean nextFromAgent = nextSender instanceof ConversationEvent.MessageEvent.Sender.Agent;
                TaskState downloadState = downloadStates.get(attachmentMessage.getMessageId());
                if (downloadState == null) {
                    downloadState = TaskState.NOT_STARTED;
                }
                ConversationEvent.MessageEvent.Sender sender = attachmentMessage.getSender();
                if (sender instanceof ConversationEvent.MessageEvent.Sender.Agent) {
                    String messageId = attachmentMessage.getMessageId();
                    String name = attachmentMessage.getName();
                    String contentType = attachmentMessage.getContentType();
                    // Fails immediately if the event's content type is null, before the lookup.
                    Intrinsics.checkNotNullParameter(contentType, "contentType");
                    FileContentType matchedType = null;
                    // Matches the content type case-insensitively against each FileContentType's
                    // mime type; the first match wins and no match gives UNKNOWN. For example,
                    // IMAGE/PNG would match a candidate whose mime type is image/png.
                    for (FileContentType candidate : FileContentType.valuesArray()) {
                        if (StringsKt.equals(candidate.getMimeType(), contentType, true)) {
                            matchedType = candidate;
                            break;
                        }
                    }
                    FileContentType fileContentType = matchedType == null ? FileContentType.UNKNOWN : matchedType;
                    long size = attachmentMessage.getSize();
                    String url = attachmentMessage.getUrl();
                    String thumbnailUrl = attachmentMessage.getChecksum();
                    Attachment.Remote attachment = new Attachment.Remote(name, fileContentType, size, url, thumbnailUrl);
                    ParticipantInfo agent = agents.get(((ConversationEvent.MessageEvent.Sender.Agent) sender).getId());
                    Boolean seen = seenMessages.get(attachmentMessage.getMessageId());
                    boolean isSeen = seen != null ? seen.booleanValue() : false;
                    boolean isLast = Intrinsics.areEqual(attachmentMessage.getId(), lastTimelineEventId);
                    String timestamp = attachmentMessage.getTimestamp();
                    String nonNullTimestamp = timestamp == null ? "" : timestamp;
                    item = new ChatItem.ReceivedAttachment(messageId, !nextFromAgent, isLast, nonNullTimestamp, isSeen, attachment, downloadState, agent);
                } else if (!Intrinsics.areEqual(sender, ConversationEvent.MessageEvent.Sender.Customer.INSTANCE)) {
                    // System-sent attachments produce no item. Any sender outside agent, customer
                    // and system throws NoWhenBranchMatchedException.
                    if (!Intrinsics.areEqual(sender, ConversationEvent.MessageEvent.Sender.System.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    item = null;
                } else {
                    // Prefer the locally stored copy of a file the customer sent
                    Attachment.Local localAttachment = localAttachments.get(attachmentMessage.getMessageId());
                    Attachment attachment;
                    if (localAttachment == null) {
                        String name = attachmentMessage.getName();
                        String contentType = attachmentMessage.getContentType();
                        Intrinsics.checkNotNullParameter(contentType, "contentType");
                        FileContentType matchedType = null;
                        for (FileContentType candidate : FileContentType.valuesArray()) {
                            if (StringsKt.equals(candidate.getMimeType(), contentType, true)) {
                                matchedType = candidate;
                                break;
                            }
                        }
                        FileContentType fileContentType = matchedType == null ? FileContentType.UNKNOWN : matchedType;
                        long size = attachmentMessage.getSize();
                        String url = attachmentMessage.getUrl();
                        String thumbnailUrl = attachmentMessage.getChecksum();
                        attachment = new Attachment.Remote(name, fileContentType, size, url, thumbnailUrl);
                    } else {
                        attachment = localAttachment;
                    }
                    String messageId = attachmentMessage.getMessageId();
                    Boolean enabled = enabledStates.get(attachmentMessage.getMessageId());
                    boolean isEnabled = enabled != null ? enabled.booleanValue() : false;
                    // Uses the same delivered-with-empty-timestamp default as customer text
                    // messages.
                    DeliveryState deliveryState = deliveryStates.get(attachmentMessage.getMessageId());
                    if (deliveryState == null) {
                        deliveryState = new DeliveryState.DeliveredState("");
                    }
                    boolean isLast = Intrinsics.areEqual(attachmentMessage.getId(), lastTimelineEventId);
                    String timestamp = attachmentMessage.getTimestamp();
                    item = new ChatItem.SendAttachment(messageId, deliveryState, isEnabled, timestamp, attachment, downloadState, isLast);
                }
            } else if (event instanceof ConversationEvent.AgentAssignmentRequested) {
                // Consecutive assignment requests collapse into the last one
                if (nextEvent instanceof ConversationEvent.AgentAssignmentRequested) {
                    item = null;
                } else {
                    String id = event.getId();
                    String timestamp = event.getTimestamp();
                    item = new ChatItem.AgentAssignmentRequested(id, timestamp);
                }
            } else if (event instanceof ConversationEvent.AgentAssigned) {
                String id = event.getId();
                ConversationEvent.AgentAssigned agentAssigned = (ConversationEvent.AgentAssigned) event;
                // Built from the assignment event itself rather than the agents map, so each join
                // shows the name and avatar carried at that point in the history.
                ParticipantInfo agent = new ParticipantInfo(agentAssigned.getName(), agentAssigned.getAvatarUrl());
                String timestamp = event.getTimestamp();
                item = new ChatItem.AgentJoinedChat(id, timestamp, agent);
            } else if (event instanceof ConversationEvent.AgentUnassigned) {
                // Looks the agent up in the map of latest details. An unassignment for an agent id
                // that was never assigned produces no item.
                ParticipantInfo agent = agents.get(((ConversationEvent.AgentUnassigned) event).getAgentId());
                if (agent == null) {
                    item = null;
                } else {
                    String id = event.getId();
                    String timestamp = ((ConversationEvent.AgentUnassigned) event).getTimestamp();
                    item = new ChatItem.AgentLeftChat(id, timestamp, agent);
                }
            } else if (event instanceof ConversationEvent.MessageEvent.ChatMenuRequest) {
                ConversationEvent.MessageEvent.ChatMenuRequest chatMenuRequest = (ConversationEvent.MessageEvent.ChatMenuRequest) event;
                // The item ends its group unless the next timeline event is a system message. The
                // fifth constructor argument is always false here.
                boolean nextFromSystem = nextSender instanceof ConversationEvent.MessageEvent.Sender.System;
                ConversationEvent.MessageEvent.ChatMenuResponse chatMenuResponse = null;
                // Scans the whole history for the first response whose reply-to id equals this
                // menu's message id. Each menu therefore locks only on its own answer, unlike the
                // single satisfaction, contact and form items.
                for (ConversationEvent candidate : history) {
                    if (candidate instanceof ConversationEvent.MessageEvent.ChatMenuResponse
                            && Intrinsics.areEqual(((ConversationEvent.MessageEvent.ChatMenuResponse) candidate).getReplyToMessageWithId(), chatMenuRequest.getMessageId())) {
                        chatMenuResponse = (ConversationEvent.MessageEvent.ChatMenuResponse) candidate;
                        break;
                    }
                }
                ChatItem.ChatMenu.ChatMenuState chatMenuState;
                if (chatMenuResponse != null) {
                    chatMenuState = new ChatItem.ChatMenu.ChatMenuState.Locked(chatMenuResponse.getChosenOptionId());
                } else {
                    // An unanswered menu expires once the conversation is no longer open
                    chatMenuState = stage == ConversationState.Stage.OPEN ? ChatItem.ChatMenu.ChatMenuState.Pending.INSTANCE : ChatItem.ChatMenu.ChatMenuState.Expired.INSTANCE;
                }
                String messageId = chatMenuRequest.getMessageId();
                List reactions = CollectionsKt.emptyList();
                Boolean seen = seenMessages.get(chatMenuRequest.getMessageId());
                boolean isSeen = seen != null ? seen.booleanValue() : false;
                String timestamp = chatMenuRequest.getTimestamp();
                String nonNullTimestamp = timestamp == null ? "" : timestamp;
                String message = chatMenuRequest.getMessage();
                String title = chatMenuRequest.getTitle();
                List<ChatMenuOption> options = chatMenuRequest.getOptions();
                item = new ChatItem.ChatMenu(messageId, reactions, nonNullTimestamp, !nextFromSystem, false, chatMenuState, isSeen, title, message, options);
            } else if (event instanceof ConversationEvent.MessageEvent.ChatInputRequest) {
                ConversationEvent.MessageEvent.ChatInputRequest chatInputRequest = (ConversationEvent.MessageEvent.ChatInputRequest) event;
                // Uses the same grouping rule as the chat menu: the input ends its group unless
                // the next timeline event comes from the system.
                boolean nextFromSystem = nextSender instanceof ConversationEvent.MessageEvent.Sender.System;
                ConversationEvent.MessageEvent.ChatInputResponse chatInputResponse = null;
                // Finds the first input response replying to this request's message id and locks
                // the item with that answer.
                for (ConversationEvent candidate : history) {
                    if (candidate instanceof ConversationEvent.MessageEvent.ChatInputResponse
                            && Intrinsics.areEqual(((ConversationEvent.MessageEvent.ChatInputResponse) candidate).getReplyToMessageWithId(), chatInputRequest.getMessageId())) {
                        chatInputResponse = (ConversationEvent.MessageEvent.ChatInputResponse) candidate;
                        break;
                    }
                }
                ChatItem.ChatInput.ChatInputState chatInputState;
                if (chatInputResponse != null) {
                    chatInputState = new ChatItem.ChatInput.ChatInputState.Locked(chatInputResponse.getAnswer());
                } else {
                    // An unanswered input expires once the conversation is no longer open
                    chatInputState = stage == ConversationState.Stage.OPEN ? ChatItem.ChatInput.ChatInputState.Pending.INSTANCE : ChatItem.ChatInput.ChatInputState.Expired.INSTANCE;
                }
                String messageId = chatInputRequest.getMessageId();
                List reactions = CollectionsKt.emptyList();
                Boolean seen = seenMessages.get(chatInputRequest.getMessageId());
                boolean isSeen = seen != null ? seen.booleanValue() : false;
                String timestamp = chatInputRequest.getTimestamp();
                String nonNullTimestamp = timestamp == null ? "" : timestamp;
                String message = chatInputRequest.getMessage();
                String label = chatInputRequest.getLabel();
                String placeholder = chatInputRequest.getPlaceholder();
                item = new ChatItem.ChatInput(messageId, reactions, nonNullTimestamp, !nextFromSystem, false, chatInputState, isSeen, message, label, placeholder);
            } else {
                item = null;
            }
            // Null entries keep one slot per event during the loop and are removed once it
            // finishes.
            timelineItems.add(item);
            index = nextIndex;
        }

        // From here on, indices refer to the surviving items only, not to the timeline events.
        List<ChatItem> items = CollectionsKt.filterNotNull(timelineItems);

        // Received items the user has not seen yet
        ArrayList<ChatItem> unseenItems = new ArrayList<>();
        for (ChatItem item : items) {
            ChatItem unseenItem;
            if (item instanceof ChatItem.ReceivedMessage) {
                ChatItem.ReceivedMessage receivedMessage = (ChatItem.ReceivedMessage) item;
                unseenItem = receivedMessage;
                if (receivedMessage.isSeen()) {
                    unseenItem = null;
                }
            } else if (item instanceof ChatItem.ReceivedAttachment) {
                ChatItem.ReceivedAttachment receivedAttachment = (ChatItem.ReceivedAttachment) item;
                unseenItem = receivedAttachment;
                if (receivedAttachment.isSeen()) {
                    unseenItem = null;
                }
            } else if (item instanceof ChatItem.SystemReceivedMessage) {
                ChatItem.SystemReceivedMessage systemReceivedMessage = (ChatItem.SystemReceivedMessage) item;
                unseenItem = systemReceivedMessage;
                if (systemReceivedMessage.isSeen()) {
                    unseenItem = null;
                }
            } else {
                unseenItem = null;
            }
            if (unseenItem != null) {
                unseenItems.add(unseenItem);
            }
        }
        // With no unseen item, firstOrNull gives null, which the null-free list does not contain,
        // so the index is -1 and no marker is added. Example: [customer, agent seen, agent unseen]
        // gives index 2. The marker is inserted at 2 with the unseen item's timestamp, and the
        // item at index 1 is rebuilt to end its group.
        int firstUnseenIndex = CollectionsKt.indexOf(items, CollectionsKt.firstOrNull(unseenItems));
        if (firstUnseenIndex != -1) {
            List<ChatItem> markedItems = CollectionsKt.toMutableList(items);
            String timestamp = items.get(firstUnseenIndex).getTimestamp();
            markedItems.add(firstUnseenIndex, new ChatItem.NewUnreadMessages(timestamp));
            // The item before the unread marker ends its group
            int previousIndex = firstUnseenIndex - 1;
            ChatItem previousItem = (ChatItem) CollectionsKt.getOrNull(markedItems, previousIndex);
            ChatItem updatedItem;
            if (previousItem instanceof ChatItem.ReceivedMessage) {
                ChatItem.ReceivedMessage m = (ChatItem.ReceivedMessage) previousItem;
                // Copies every field unchanged except the group-end flag, which is forced to true.
                updatedItem = new ChatItem.ReceivedMessage(m.getMessageId(), true, m.isTimestampVisible(), m.getTimestamp(), m.isSeen(), m.getTitle(), m.getText(), m.getAgentInfo(), m.getContentType());
                markedItems.set(previousIndex, updatedItem);
            } else if (previousItem instanceof ChatItem.SystemReceivedMessage) {
                ChatItem.SystemReceivedMessage m = (ChatItem.SystemReceivedMessage) previousItem;
                updatedItem = new ChatItem.SystemReceivedMessage(m.getMessageId(), m.getTimestamp(), m.isSeen(), m.isTimestampVisible(), true, m.getTitle(), m.getText(), m.getContentType());
                markedItems.set(previousIndex, updatedItem);
            } else if (previousItem instanceof ChatItem.ReceivedAttachment) {
                ChatItem.ReceivedAttachment m = (ChatItem.ReceivedAttachment) previousItem;
                updatedItem = new ChatItem.ReceivedAttachment(m.getMessageId(), true, m.isTimestampVisible(), m.getTimestamp(), m.isSeen(), m.getAttachment(), m.getDownloadState(), m.getAgentInfo());
                markedItems.set(previousIndex, updatedItem);
            }
            items = markedItems;
        }

        // The final order is the timeline items with any unread marker, then the unsent items,
        // then the contact form, satisfaction and form items that exist, in that fixed order.
        List<ChatItem> allItems = CollectionsKt.plus(CollectionsKt.plus(items, unsentItems), CollectionsKt.listOfNotNull(contactForm, customerSatisfaction, form));
        String id = oldState.getId();
        // The conversation id and the counter of unseen messages from other conversations are
        // carried over unchanged; the history never alters them.
        int unseenMessagesFromOtherConversationsCounter = oldState.getUnseenMessagesFromOtherConversationsCounter();
        // The agents map built at the start is handed to the new state along with the last
        // assigned agent id.
        return new ConversationState(id, allItems, organizationName, lastAgentMessageId, agents, stage, messagingAllowed, unseenMessagesFromOtherConversationsCounter);
    }
}
