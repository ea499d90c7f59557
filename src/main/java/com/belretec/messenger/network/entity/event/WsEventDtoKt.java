/*
 * Converts between the wire-level WsEventDto variants and the core ConversationEvent values, in
 * both directions. toOutgoing turns a received DTO into an event by handing it to that variant's
 * own converter. toWsEventDto builds the DTO for an event the client sends and gives each new DTO,
 * except Ping, a fresh random UUID string as its id. Kinds that only travel the other way throw
 * IllegalStateException, and a kind that neither method lists throws NoWhenBranchMatchedException.
 * Neither method keeps state, so calls can happen in any order.
 */
package com.belretec.messenger.network.entity.event;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.ConversationEvent;
import kotlin.NoWhenBranchMatchedException;

import java.util.UUID;

public final class WsEventDtoKt {
   /**
    * Walks an instanceof chain in which the first match wins. Nearly every branch delegates to a
    * method on the variant itself, so the event's content is decided there and not here. A null
    * dto fails fast in checkNotNullParameter before any branch runs.
    */
   public static final ConversationEvent toOutgoing(WsEventDto dto) {
      Intrinsics.checkNotNullParameter(dto, "<this>");
      ConversationEvent event;
      if (dto instanceof WsEventDto.AgentAssignmentRequested) {
         event = ((WsEventDto.AgentAssignmentRequested) dto).toConversationEvent();
      } else if (dto instanceof WsEventDto.AgentAssigned) {
         event = ((WsEventDto.AgentAssigned) dto).toConversationEvent();
      } else if (dto instanceof WsEventDto.AgentUnassigned) {
         event = ((WsEventDto.AgentUnassigned) dto).toConversationEvent();
      } else if (dto instanceof WsEventDto.ConversationEnded) {
         event = ((WsEventDto.ConversationEnded) dto).toConversationEvent();
      } else if (dto instanceof WsEventDto.ConversationStarted) {
         event = ((WsEventDto.ConversationStarted) dto).toConversationEvent();
      } else if (dto instanceof WsEventDto.DeliverMessage) {
         event = ((WsEventDto.DeliverMessage) dto).toMessageEvent();
      } else if (dto instanceof WsEventDto.IdentityVerified) {
         // IdentityVerified carries nothing forward: it always becomes the shared Idle singleton,
         // whatever its payload holds.
         event = ConversationEvent.Idle.INSTANCE;
      } else if (dto instanceof WsEventDto.MessageDelivered) {
         event = ((WsEventDto.MessageDelivered) dto).toConversationEvent();
      } else if (dto instanceof WsEventDto.MessageSent) {
         event = ((WsEventDto.MessageSent) dto).toConversationEvent();
      } else if (dto instanceof WsEventDto.MessagingAllowed) {
         event = ((WsEventDto.MessagingAllowed) dto).toConversationEvent();
      } else if (dto instanceof WsEventDto.MessagingDisallowed) {
         event = ((WsEventDto.MessagingDisallowed) dto).toConversationEvent();
      } else if (dto instanceof WsEventDto.MessageSeen) {
         event = ((WsEventDto.MessageSeen) dto).toConversationEvent();
      } else if (dto instanceof WsEventDto.CommandExecutionFailed) {
         event = ((WsEventDto.CommandExecutionFailed) dto).toConversationEvent();
      } else {
         // Pong is only reached after every other incoming kind has failed to match. A variant
         // outside both lists, such as a newly added subclass that nobody has wired in here, ends
         // in NoWhenBranchMatchedException rather than the descriptive IllegalStateException.
         if (!(dto instanceof WsEventDto.Pong)) {
            // Outgoing-only events have nothing to unwrap
            if (dto instanceof WsEventDto.IdentifyMe || dto instanceof WsEventDto.StartConversation
                  || dto instanceof WsEventDto.EndConversation || dto instanceof WsEventDto.Ping) {
               throw new IllegalStateException("Class " + dto + " should implement IBaseIncomingDto for unwrapping");
            }
            throw new NoWhenBranchMatchedException();
         }
         event = ((WsEventDto.Pong) dto).toConversationEvent();
      }
      return event;
   }

   /**
    * Turns an event into the DTO to transmit. The parameter is reassigned once, so a
    * VerificationRequest is handled by the IdentifyMe branch below. Apart from Ping, every DTO
    * built here gets a new UUID.randomUUID() id, so converting the same event twice yields two
    * DTOs with different ids.
    */
   public static final WsEventDto toWsEventDto(ConversationEvent event) {
      Intrinsics.checkNotNullParameter(event, "<this>");
      if (event instanceof ConversationEvent.VerificationRequest) {
         // The identity handshake's request goes out as the IdentifyMe it stands for.
         event = ((ConversationEvent.VerificationRequest) event).toIdentifyMe();
      }
      WsEventDto dto;
      if (event instanceof ConversationEvent.IdentifyMe) {
         ConversationEvent.IdentifyMe identifyMe = (ConversationEvent.IdentifyMe) event;
         Intrinsics.checkNotNullParameter(identifyMe, "value");
         // Three identity kinds fill the same four-slot payload in different ways. Anonymous sends
         // only the label. Claimed sends the name and email with a null token. Verified sends only
         // the token. For example, Claimed(name, email) becomes Payload(IDENTITY_CLAIM, name,
         // email, null).
         ConversationEvent.IdentifyMe.IdentityType identityType = identifyMe.getIdentityType();
         if (Intrinsics.areEqual(identityType, ConversationEvent.IdentifyMe.IdentityType.Anonymous.INSTANCE)) {
            dto = new WsEventDto.IdentifyMe(UUID.randomUUID().toString(),
                  new WsEventDto.IdentifyMe.Payload(WsEventLabels.IDENTITY_ANONYMOUS, null, null, null));
         } else if (identityType instanceof ConversationEvent.IdentifyMe.IdentityType.Claimed) {
            ConversationEvent.IdentifyMe.IdentityType.Claimed claimed = (ConversationEvent.IdentifyMe.IdentityType.Claimed) identityType;
            dto = new WsEventDto.IdentifyMe(UUID.randomUUID().toString(),
                  new WsEventDto.IdentifyMe.Payload(WsEventLabels.IDENTITY_CLAIM, claimed.getName(), claimed.getEmail(), null));
         } else {
            // An identity type other than the three handled here throws instead of sending a
            // half-filled payload.
            if (!(identityType instanceof ConversationEvent.IdentifyMe.IdentityType.Verified)) {
               throw new NoWhenBranchMatchedException();
            }
            dto = new WsEventDto.IdentifyMe(UUID.randomUUID().toString(),
                  new WsEventDto.IdentifyMe.Payload(WsEventLabels.IDENTITY_VERIFIED, null, null,
                        ((ConversationEvent.IdentifyMe.IdentityType.Verified) identityType).getToken()));
         }
      } else if (event instanceof ConversationEvent.MessageDelivered) {
         ConversationEvent.MessageDelivered delivered = (ConversationEvent.MessageDelivered) event;
         Intrinsics.checkNotNullParameter(delivered, "value");
         // The delivery receipt copies the message id, conversation id and timestamp unchanged
         // into the payload.
         dto = new WsEventDto.MessageDelivered(UUID.randomUUID().toString(), new WsEventDto.MessageDelivered.Payload(delivered.getMessageId(),
               delivered.getConversationId(), delivered.getTimestamp()));
      } else if (event instanceof ConversationEvent.MessageSent) {
         ConversationEvent.MessageSent sent = (ConversationEvent.MessageSent) event;
         Intrinsics.checkNotNullParameter(sent, "value");
         dto = new WsEventDto.MessageSent(UUID.randomUUID().toString(), new WsEventDto.MessageSent.Payload(sent.getMessageId(),
               sent.getConversationId(), sent.getTimestamp()));
      } else if (event instanceof ConversationEvent.StartConversation) {
         ConversationEvent.StartConversation start = (ConversationEvent.StartConversation) event;
         Intrinsics.checkNotNullParameter(start, "value");
         // The third payload slot, which the payload adapter writes as "timestamp", is always null
         // when the client starts a conversation.
         dto = new WsEventDto.StartConversation(UUID.randomUUID().toString(),
               new WsEventDto.StartConversation.Payload(start.getOrigin(), start.getLanguage(), null));
      } else if (event instanceof ConversationEvent.EndConversation) {
         ConversationEvent.EndConversation end = (ConversationEvent.EndConversation) event;
         Intrinsics.checkNotNullParameter(end, "value");
         // Only the conversation id is sent; the second payload slot is always null.
         dto = new WsEventDto.EndConversation(UUID.randomUUID().toString(),
               new WsEventDto.EndConversation.Payload(end.getConversationId(), null));
      } else if (event instanceof ConversationEvent.MessageEvent.TextMessage
            || event instanceof ConversationEvent.MessageEvent.AttachmentMessage
            || event instanceof ConversationEvent.MessageEvent.CustomerSatisfactionResponse
            || event instanceof ConversationEvent.MessageEvent.FormResponse
            || event instanceof ConversationEvent.MessageEvent.ContactFormResponse
            || event instanceof ConversationEvent.MessageEvent.ChatMenuResponse
            || event instanceof ConversationEvent.MessageEvent.ChatInputResponse) {
         // Only the seven response-style message kinds are sent. The matching request kinds (form,
         // menu, input, contact form, satisfaction) are in the incoming-only list below and throw.
         dto = WsEventDto.DeliverMessage.Companion.fromMessageEvent((ConversationEvent.MessageEvent) event);
      } else if (event instanceof ConversationEvent.MessageSeen) {
         ConversationEvent.MessageSeen seen = (ConversationEvent.MessageSeen) event;
         Intrinsics.checkNotNullParameter(seen, "value");
         // Read receipts keep the same field order as delivery receipts: message id, conversation
         // id, timestamp.
         dto = new WsEventDto.MessageSeen(UUID.randomUUID().toString(), new WsEventDto.MessageSeen.Payload(seen.getMessageId(),
               seen.getConversationId(), seen.getTimestamp()));
      } else {
         // Ping is tested last. Any other event that has reached this point is either listed as
         // incoming-only or is not handled at all.
         if (!(event instanceof ConversationEvent.Ping)) {
            boolean incomingOnly = event instanceof ConversationEvent.AgentAssignmentRequested
                  || event instanceof ConversationEvent.AgentAssigned
                  || event instanceof ConversationEvent.AgentUnassigned
                  || event instanceof ConversationEvent.ConversationError
                  || event instanceof ConversationEvent.ConversationStarted
                  || event instanceof ConversationEvent.MessagingAllowed
                  || event instanceof ConversationEvent.MessagingDisallowed
                  || event instanceof ConversationEvent.MessageEvent.CustomerSatisfactionRequest
                  || event instanceof ConversationEvent.MessageEvent.ContactFormRequest
                  || event instanceof ConversationEvent.MessageEvent.ChatMenuRequest
                  || event instanceof ConversationEvent.MessageEvent.ChatInputRequest
                  || event instanceof ConversationEvent.MessageEvent.FormRequest
                  || event instanceof ConversationEvent.ConversationEnded
                  || event instanceof ConversationEvent.Pong;
            // An incoming-only kind, or Idle, throws IllegalStateException. A kind that is not in
            // the list skips this and throws NoWhenBranchMatchedException.
            if (incomingOnly ? true : Intrinsics.areEqual(event, ConversationEvent.Idle.INSTANCE)) {
               throw new IllegalStateException("Class " + event + " should implement IBaseOutgoingDto for unwrapping");
            }
            throw new NoWhenBranchMatchedException();
         }
         ConversationEvent.Ping ping = (ConversationEvent.Ping) event;
         Intrinsics.checkNotNullParameter(ping, "value");
         // Ping is the only DTO built from the event's own id instead of a fresh UUID, so the Pong
         // that answers it can carry that id back.
         dto = new WsEventDto.Ping(ping.getId());
      }
      return dto;
   }
}
