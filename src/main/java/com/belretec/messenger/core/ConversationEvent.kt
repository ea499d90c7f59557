/*
 * Defines a sealed hierarchy of conversation events. It covers connection signals (ping, pong, the
 * identity handshake), conversation lifecycle and agent notices, error events, and a MessageEvent
 * branch of chat messages that can be written to and rebuilt from an Android Parcel. Most subtypes
 * draw a fresh random UUID for id in the base constructor. Those that also implement
 * ConversationScoped expose a conversationId. Each MessageEvent subtype writes its fields to a
 * Parcel in a fixed order, and its static CREATOR reads them back in exactly that order, with the
 * Sender nested as a Parcelable so its concrete subtype survives the trip.
 */
package com.belretec.messenger.core

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * id and timestamp are open so subtypes can redeclare them as their own constructor properties.
 * Because id is not a primary-constructor property of most subtypes, the data-class equals,
 * hashCode and toString of those subtypes ignore it. Their copy re-runs the base constructor and
 * so draws a new UUID.
 */
sealed class ConversationEvent(
    open val id: String,
    open val timestamp: String?
) {

    /**
     * Carries the origin and an optional language for opening a conversation. Like most events,
     * each instance gets its own random id.
     */
    @Suppress("unused")
    data class StartConversation(
        val origin: String,
        val language: String?,
        override val timestamp: String? = null
    ) : ConversationEvent(id = UUID.randomUUID().toString(), timestamp = null)

    /**
     * Names the conversation to close by conversationId. It does not implement ConversationScoped,
     * so code that selects events through that interface will not see it.
     */
    @Suppress("unused")
    data class EndConversation(
        val conversationId: String,
        override val timestamp: String? = null
    ) : ConversationEvent(id = UUID.randomUUID().toString(), timestamp = null)

    /**
     * Every Ping construction, copy included, draws a new UUID. Two Pings with the same timestamp
     * still compare equal, because data-class equality looks only at timestamp here.
     */
    data class Ping(override val timestamp: String? = null) :
        ConversationEvent(id = UUID.randomUUID().toString(), timestamp = timestamp)

    /**
     * Unlike the other events, the id is supplied by the caller and belongs to the primary
     * constructor, so it takes part in equals and hashCode. The internal constructor limits
     * construction to this module.
     */
    data class Pong internal constructor(
        override val id: String
    ) : ConversationEvent(id = id, timestamp = null)

    /**
     * As an object, Idle runs the VerificationResponse constructor once, so its UUID id is fixed
     * for the life of the process and shared by every use of Idle. Kotlin allows the declaration
     * to come before VerificationResponse's.
     */
    object Idle : VerificationResponse()

    /**
     * The identity handshake's request: the identity the connection claims, sent as the
     * IdentifyMe it stands for.
     */
    data class VerificationRequest(val result: VerificationResult) :
        ConversationEvent(id = UUID.randomUUID().toString(), timestamp = null) {
        /**
         * Maps each VerificationResult case one to one onto an IdentityType and wraps it in a new
         * IdentifyMe with its own id. For example, Claimed(name = n, email = e) becomes
         * IdentityType.Claimed(n, e). The when is an expression with no else, so it must cover
         * every VerificationResult case, and a new case there stops this from compiling until a
         * branch is added.
         */
        fun toIdentifyMe(): IdentifyMe = IdentifyMe(
            when (result) {
                // Anonymous is matched by equality rather than with is, since it is used as a
                // single value. Claimed and Verified are smart-cast, so their fields can be copied
                // across.
                VerificationResult.Anonymous -> IdentifyMe.IdentityType.Anonymous
                is VerificationResult.Claimed -> IdentifyMe.IdentityType.Claimed(name = result.name, email = result.email)
                is VerificationResult.Verified -> IdentifyMe.IdentityType.Verified(token = result.token)
            }
        )
    }

    /** The server's answer to a verification request: the identity was taken (Idle). */
    sealed class VerificationResponse : ConversationEvent(id = UUID.randomUUID().toString(), timestamp = null)

    /**
     * Carries the identity a connection presents; the nested IdentityType says which form it
     * takes.
     */
    data class IdentifyMe(val identityType: IdentityType) :
        ConversationEvent(id = UUID.randomUUID().toString(), timestamp = null) {
        /**
         * Sealed, so when-expressions over it must handle Claimed, Verified and Anonymous.
         */
        sealed class IdentityType {
            data class Claimed(val name: String, val email: String) : IdentityType()
            data class Verified(val token: String) : IdentityType()
            object Anonymous : IdentityType()
        }
    }

    /**
     * Acknowledges delivery of messageId within conversationId. The event's own id is a fresh
     * UUID, distinct from the message id it refers to.
     */
    data class MessageDelivered(
        override val conversationId: String,
        override val timestamp: String? = null,
        val messageId: String
    ) :
        ConversationEvent(id = UUID.randomUUID().toString(), timestamp = timestamp),
        ConversationScoped

    /**
     * Has exactly the same fields as MessageDelivered, so only the runtime type tells seen from
     * delivered and callers must use is checks to separate them.
     */
    data class MessageSeen(
        override val conversationId: String,
        override val timestamp: String? = null,
        val messageId: String
    ) :
        ConversationEvent(id = UUID.randomUUID().toString(), timestamp = timestamp),
        ConversationScoped

    /**
     * Unlike MessageDelivered and MessageSeen, timestamp is non-null here and messageId comes
     * first. Positional construction therefore differs between these three.
     */
    data class MessageSent(
        val messageId: String,
        override val timestamp: String,
        override val conversationId: String
    ) :
        ConversationEvent(id = UUID.randomUUID().toString(), timestamp = timestamp),
        ConversationScoped

    /**
     * Represents a message in a conversation.
     *
     * [sender] is the user responsible for sending the message.
     */
    sealed class MessageEvent(
        open val messageId: String,
        open val sender: Sender,
        override val conversationId: String,
        override val timestamp: String?
    ) :
        ConversationEvent(id = UUID.randomUUID().toString(), timestamp = timestamp),
        Parcelable,
        ConversationScoped {

        /**
         * Represents the party which sent a MessageEvent.
         */
        sealed class Sender : Parcelable {
            @Parcelize
            data class Agent(val id: String) : Sender()

            @Parcelize
            object System : Sender()

            @Parcelize
            object Customer : Sender()
        }

        /**
         * A form to display. It holds formId plus optional labels, the list of field specs, an
         * optional pre-submit form and an optional version, and it mixes two Parcel styles: some
         * parts are written inline, and the fields list is written with class names.
         */
        data class FormRequest(
            override val conversationId: String,
            override val messageId: String,
            override val sender: Sender,
            override val timestamp: String?,
            val formId: String,
            val labels: FormLabels?,
            val fields: List<FormFieldSpec>,
            val preSubmit: PreSubmitForm?,
            val formVersion: Int?
        ) :
            MessageEvent(
                messageId = messageId,
                conversationId = conversationId,
                sender = sender,
                timestamp = timestamp
            ), Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<FormRequest> =
                    object : Parcelable.Creator<FormRequest> {
                        // Reads conversationId, messageId, sender, timestamp and formId. For each
                        // optional part it then reads a 0/1 presence int, and reads the value only
                        // when that int is 1. A null where a required String is expected throws
                        // through !!.
                        override fun createFromParcel(parcel: Parcel): FormRequest {
                            val conversationId = parcel.readString()!!
                            val messageId = parcel.readString()!!
                            // javaClass here is the anonymous creator's class. Its class loader is
                            // used to load whichever Sender subtype was named in the parcel.
                            val sender = parcel.readParcelable<Sender>(javaClass.classLoader)!!
                            val timestamp = parcel.readString()

                            val formId = parcel.readString()!!
                            // Labels were written with FormLabels' own writeToParcel and no class
                            // name in front. They must therefore be read with FormLabels.CREATOR
                            // directly, not with readParcelable.
                            val labels = if (parcel.readInt() == 0) null
                            else FormLabels.CREATOR.createFromParcel(parcel)

                            // The count comes first. For example, a count of 2 means the next two
                            // entries are each a class name plus FormFieldSpec contents, as
                            // written by writeParcelable.
                            val fieldsSize = parcel.readInt()
                            val fields = (0 until fieldsSize).map {
                                // !! makes a null element fail here rather than put a null into a
                                // list typed as non-null.
                                parcel.readParcelable<FormFieldSpec>(javaClass.classLoader)!!
                            }
                            // Same inline scheme as labels: a flag of 1 means PreSubmitForm
                            // contents follow directly, read by its CREATOR.
                            val preSubmit = if (parcel.readInt() == 0) null
                            else PreSubmitForm.CREATOR.createFromParcel(parcel)
                            // A version of 3 was written as 1 then 3, while a null version was
                            // written as a single 0. The second readInt therefore runs only when
                            // the flag is set.
                            val version = if (parcel.readInt() == 0) null
                            else parcel.readInt()

                            return FormRequest(
                                formId = formId,
                                formVersion = version,
                                labels = labels,
                                conversationId = conversationId,
                                messageId = messageId,
                                sender = sender,
                                timestamp = timestamp,
                                fields = fields,
                                preSubmit = preSubmit
                            )
                        }

                        // Required by Parcelable.Creator for typed arrays; it returns an array of
                        // nulls of the requested size.
                        override fun newArray(size: Int): Array<FormRequest?> {
                            return arrayOfNulls(size)
                        }
                    }
            }

            /**
             * 0 reports that the flattened form holds no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * The write order is the contract with CREATOR. Adding, removing or moving a field
             * means changing both sides in step; otherwise every later read shifts and yields
             * wrong values or throws.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(conversationId)
                parcel.writeString(messageId)
                parcel.writeParcelable(sender, flags)
                parcel.writeString(timestamp)

                parcel.writeString(formId)
                // Presence flag: 1 followed by the labels' contents, or a lone 0 when labels is
                // null.
                parcel.writeInt(if (labels == null) 0 else 1)
                labels?.writeToParcel(parcel, flags)

                val fieldsSize = fields.size
                parcel.writeInt(fieldsSize)
                fields.forEach {
                    // writeParcelable puts each element's class name before its contents, unlike
                    // labels and preSubmit. That is why the reader uses readParcelable for fields.
                    parcel.writeParcelable(it, flags)
                }
                parcel.writeInt(if (preSubmit == null) 0 else 1)
                preSubmit?.writeToParcel(parcel, flags)

                parcel.writeInt(if (formVersion == null) 0 else 1)
                // apply runs only when formVersion is non-null, which matches the flag written
                // just above.
                formVersion?.apply { parcel.writeInt(this) }
            }
        }

        /**
         * A reply to a form. replyToMessageWithId points back at the request's messageId, and
         * fields maps each field key to a FileSelection.
         */
        data class FormResponse(
            override val conversationId: String,
            override val messageId: String,
            override val sender: MessageEvent.Sender,
            override val timestamp: String?,
            val formId: String,
            val replyToMessageWithId: String,
            val fields: Map<String, FileSelection>,
            val formVersion: Int?
        ) :
            MessageEvent(
                messageId = messageId,
                conversationId = conversationId,
                sender = sender,
                timestamp = timestamp
            ), Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<FormResponse> =
                    object : Parcelable.Creator<FormResponse> {
                        // Reads the shared header (conversationId, messageId, sender, timestamp),
                        // then formId, replyToMessageWithId, the map and the optional version, in
                        // the order writeToParcel writes them.
                        override fun createFromParcel(parcel: Parcel): FormResponse {
                            val conversationId = parcel.readString()!!
                            val messageId = parcel.readString()!!
                            val sender = parcel.readParcelable<MessageEvent.Sender>(javaClass.classLoader)!!
                            val timestamp = parcel.readString()

                            val formId = parcel.readString()!!
                            val replyToMessageWithId = parcel.readString()!!

                            val fieldsSize = parcel.readInt()
                            // mutableMapOf yields an insertion-ordered map, so the rebuilt fields
                            // iterate in the order the entries were written.
                            val fieldsMap = mutableMapOf<String, FileSelection>()

                            for (i in 0 until fieldsSize) {
                                // Each entry is a key string followed by a FileSelection written
                                // with writeParcelable. If the same key arrived twice, the later
                                // value would replace the earlier one.
                                val key = parcel.readString()!!
                                val value =
                                    parcel.readParcelable<FileSelection>(javaClass.classLoader)
                                // !! turns a null value into an exception rather than storing null
                                // in a map typed as non-null.
                                fieldsMap[key] = value!!
                            }

                            // Same 0/1 flag scheme as FormRequest's formVersion.
                            val version = if (parcel.readInt() == 0) null else parcel.readInt()

                            return FormResponse(
                                formId = formId,
                                conversationId = conversationId,
                                messageId = messageId,
                                sender = sender,
                                timestamp = timestamp,
                                replyToMessageWithId = replyToMessageWithId,
                                fields = fieldsMap,
                                formVersion = version
                            )
                        }

                        override fun newArray(size: Int): Array<FormResponse?> {
                            return arrayOfNulls(size)
                        }
                    }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(conversationId)
                parcel.writeString(messageId)
                parcel.writeParcelable(sender, flags)
                parcel.writeString(timestamp)

                parcel.writeString(formId)
                parcel.writeString(replyToMessageWithId)

                // Entry count first, then key and value pairs in the map's own iteration order,
                // which the reader relies on only for pairing, not for lookup.
                parcel.writeInt(fields.size)

                fields.forEach {
                    parcel.writeString(it.key)
                    parcel.writeParcelable(it.value, flags)
                }

                parcel.writeInt(if (formVersion == null) 0 else 1)
                formVersion?.apply { parcel.writeInt(this) }
            }
        }


        /**
         * Represents a natural language message intended for display to the user.
         * @property text contents of a natural language message
         */
        data class TextMessage(
            override val messageId: String,
            override val conversationId: String,
            override val sender: MessageEvent.Sender,
            val title: String?,
            val text: String,
            val contentType: String?,
            override val timestamp: String?
        ) :
            MessageEvent(
                conversationId = conversationId,
                messageId = messageId,
                sender = sender,
                timestamp = timestamp
            ), Parcelable {
            /**
             * Unlike most of its siblings, TextMessage puts messageId before conversationId and
             * timestamp last. The reader mirrors that exact order.
             */
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<TextMessage> {
                    override fun createFromParcel(parcel: Parcel): TextMessage {
                        val messageId = parcel.readString()!!
                        val conversationId = parcel.readString()!!
                        val sender = parcel.readParcelable<Sender>(javaClass.classLoader)!!
                        // title, contentType and timestamp may be null and are read without !!;
                        // text is required.
                        val title = parcel.readString()
                        val text = parcel.readString()!!
                        val contentType = parcel.readString()
                        val timestamp = parcel.readString()
                        return TextMessage(
                            messageId = messageId,
                            conversationId = conversationId,
                            sender = sender,
                            title = title,
                            text = text,
                            contentType = contentType,
                            timestamp = timestamp
                        )
                    }

                    override fun newArray(size: Int): Array<TextMessage?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * writeString accepts null, and the reader gets null back for the optional title,
             * contentType and timestamp.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(messageId)
                parcel.writeString(conversationId)
                parcel.writeParcelable(sender, flags)
                parcel.writeString(title)
                parcel.writeString(text)
                parcel.writeString(contentType)
                parcel.writeString(timestamp)
            }
        }

        /**
         * Represents an attachment sent in a conversation.
         * @param url link to the resource
         * @param name name of the resource
         * @param contentType content type of the resource
         * @param timestamp timestamp of the sent message
         */
        data class AttachmentMessage(
            override val conversationId: String,
            override val messageId: String,
            override val sender: MessageEvent.Sender,
            val url: String,
            val name: String,
            val contentType: String,
            val size: Long,
            val checksum: String,
            override val timestamp: String?
        ) : MessageEvent(
            conversationId = conversationId,
            messageId = messageId,
            sender = sender,
            timestamp = timestamp
        ), Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AttachmentMessage> =
                    object : Parcelable.Creator<AttachmentMessage> {
                        // Named arguments are evaluated in the order they are written, not in
                        // parameter order. These reads therefore happen in exactly the order
                        // writeToParcel writes, and reordering these lines changes what each field
                        // receives.
                        override fun createFromParcel(parcel: Parcel) = AttachmentMessage(
                            conversationId = parcel.readString()!!,
                            messageId = parcel.readString()!!,
                            sender = parcel.readParcelable(javaClass.classLoader)!!,
                            url = parcel.readString()!!,
                            name = parcel.readString()!!,
                            contentType = parcel.readString()!!,
                            size = parcel.readLong(),
                            checksum = parcel.readString()!!,
                            timestamp = parcel.readString()
                        )

                        override fun newArray(size: Int): Array<AttachmentMessage?> {
                            return arrayOfNulls(size)
                        }
                    }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * conversationId comes first here, as in most siblings but not TextMessage. The
             * attachment's url, name and contentType are all required, then size and checksum.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(conversationId)
                parcel.writeString(messageId)
                parcel.writeParcelable(sender, flags)
                parcel.writeString(url)
                parcel.writeString(name)
                parcel.writeString(contentType)
                // size is a Long written with writeLong. Reading it as an int would shift every
                // later field.
                parcel.writeLong(size)
                parcel.writeString(checksum)
                parcel.writeString(timestamp)
            }
        }

        /**
         * MessageEvent is called positionally in its own parameter order (messageId, sender,
         * conversationId, timestamp), which differs from this class's
         * conversationId-then-messageId order.
         */
        data class CustomerSatisfactionRequest(
            override val conversationId: String,
            override val messageId: String,
            override val sender: Sender,
            override val timestamp: String?,
            val ratingType: RatingType,
            val ratingQuestion: String,
            val followUpQuestion: String,
            val inputFieldHint: String,
            val thankYouMessage: String
        ) : MessageEvent(messageId, sender, conversationId, timestamp), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<CustomerSatisfactionRequest> {
                    override fun createFromParcel(parcel: Parcel): CustomerSatisfactionRequest {
                        // Positional arguments follow this class's constructor order, which
                        // matches the write order: conversationId, messageId, sender, the nullable
                        // timestamp, the rating type name, then four required strings.
                        return CustomerSatisfactionRequest(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readParcelable(javaClass.classLoader)!!,
                            parcel.readString(),
                            RatingType.valueOf(parcel.readString()!!),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<CustomerSatisfactionRequest?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(conversationId)
                parcel.writeString(messageId)
                parcel.writeParcelable(sender, flags)
                parcel.writeString(timestamp)
                // The rating type travels as its name and is turned back with valueOf, so writer
                // and reader need the same constant names.
                parcel.writeString(ratingType.name)
                parcel.writeString(ratingQuestion)
                parcel.writeString(followUpQuestion)
                parcel.writeString(inputFieldHint)
                parcel.writeString(thankYouMessage)
            }
        }

        /**
         * The answer to a satisfaction request: replyToMessageWithId links back to it, score is an
         * Int, and comment may be null.
         */
        data class CustomerSatisfactionResponse(
            override val conversationId: String,
            override val messageId: String,
            override val sender: Sender,
            override val timestamp: String?,
            val replyToMessageWithId: String,
            val score: Int,
            val comment: String?
        ) : MessageEvent(messageId, sender, conversationId, timestamp), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<CustomerSatisfactionResponse> {
                    override fun createFromParcel(parcel: Parcel): CustomerSatisfactionResponse {
                        // Positional reads map to conversationId, messageId, sender, timestamp,
                        // replyToMessageWithId, score and comment. Only timestamp and comment are
                        // read without !!.
                        return CustomerSatisfactionResponse(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readParcelable(javaClass.classLoader)!!,
                            parcel.readString(),
                            parcel.readString()!!,
                            parcel.readInt(),
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<CustomerSatisfactionResponse?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(conversationId)
                parcel.writeString(messageId)
                parcel.writeParcelable(sender, flags)
                parcel.writeString(timestamp)
                parcel.writeString(replyToMessageWithId)
                parcel.writeInt(score)
                parcel.writeString(comment)
            }
        }

        /**
         * Represents a menu of options which the user can select.
         */
        data class ChatMenuRequest(
            override val conversationId: String,
            override val messageId: String,
            override val sender: Sender,
            override val timestamp: String?,
            val title: String?,
            val message: String,
            val options: List<ChatMenuOption>
        ) : MessageEvent(messageId, sender, conversationId, timestamp), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ChatMenuRequest> {
                    // Reads the header, then title and message, then the option count followed by
                    // that many options.
                    override fun createFromParcel(parcel: Parcel): ChatMenuRequest {
                        val conversationId = parcel.readString()!!
                        val messageId = parcel.readString()!!
                        val sender = parcel.readParcelable<Sender>(javaClass.classLoader)!!
                        val timestamp = parcel.readString()
                        val title = parcel.readString()
                        val message = parcel.readString()!!
                        val optionsCount = parcel.readInt()
                        val options = ArrayList<ChatMenuOption>(optionsCount)
                        for (i in 0 until optionsCount) {
                            // Options were written with ChatMenuOption's own writeToParcel, with
                            // no class name before each, so they are read back with
                            // ChatMenuOption.CREATOR directly. For example, a count of 3 means
                            // three back-to-back option payloads.
                            options.add(ChatMenuOption.CREATOR.createFromParcel(parcel))
                        }
                        return ChatMenuRequest(
                            conversationId = conversationId,
                            messageId = messageId,
                            sender = sender,
                            timestamp = timestamp,
                            title = title,
                            message = message,
                            options = options
                        )
                    }

                    override fun newArray(size: Int): Array<ChatMenuRequest?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.apply {
                    writeString(conversationId)
                    writeString(messageId)
                    writeParcelable(sender, flags)
                    writeString(timestamp)
                    writeString(title)
                    writeString(message)
                    writeInt(options.size)
                    // Each option writes its contents inline. With no options, only the 0 count is
                    // written and the reader builds an empty list.
                    options.forEach { option ->
                        option.writeToParcel(this, flags)
                    }
                }
            }
        }

        /**
         * Represents a reply to a ChatMenuRequest.
         * @param chosenOptionId id of the option the user selected
         */
        data class ChatMenuResponse(
            override val conversationId: String,
            override val messageId: String,
            override val sender: Sender,
            override val timestamp: String?,
            val replyToMessageWithId: String,
            val chosenOptionId: String
        ) : MessageEvent(messageId, sender, conversationId, timestamp), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ChatMenuResponse> {
                    // Reads the four header values, then replyToMessageWithId and chosenOptionId,
                    // both required.
                    override fun createFromParcel(parcel: Parcel): ChatMenuResponse {
                        val conversationId = parcel.readString()!!
                        val messageId = parcel.readString()!!
                        val sender = parcel.readParcelable<Sender>(javaClass.classLoader)!!
                        val timestamp = parcel.readString()
                        val replyToMessageWithId = parcel.readString()!!
                        val chosenOptionId = parcel.readString()!!
                        return ChatMenuResponse(
                            conversationId = conversationId,
                            messageId = messageId,
                            sender = sender,
                            timestamp = timestamp,
                            replyToMessageWithId = replyToMessageWithId,
                            chosenOptionId = chosenOptionId
                        )
                    }

                    override fun newArray(size: Int): Array<ChatMenuResponse?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Same header order as ChatMenuRequest, so header handling stays alike across the menu
             * pair.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.apply {
                    writeString(conversationId)
                    writeString(messageId)
                    writeParcelable(sender, flags)
                    writeString(timestamp)
                    writeString(replyToMessageWithId)
                    writeString(chosenOptionId)
                }
            }
        }
        /**
         * Represents a text message response to a MessageEvent.ChatInputRequest.
         * @param answer String representation of the answer
         * @param replyToMessageWithId the messageId for which this response was intended
         */
        data class ChatInputResponse(
            override val conversationId: String,
            override val messageId: String,
            override val sender: MessageEvent.Sender,
            override val timestamp: String?,
            val replyToMessageWithId: String,
            val answer: String
        ) : MessageEvent(messageId, sender, conversationId, timestamp), Parcelable {

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ChatInputResponse> {

                    // Same header order as most siblings, then replyToMessageWithId and answer.
                    // Both are required, and !! fails on null.
                    override fun createFromParcel(parcel: Parcel): MessageEvent.ChatInputResponse {
                        val conversationId = parcel.readString()!!
                        val messageId = parcel.readString()!!
                        val sender = parcel.readParcelable<MessageEvent.Sender>(javaClass.classLoader)!!
                        val timestamp = parcel.readString()
                        val replyToMessageWithId = parcel.readString()!!
                        val answer = parcel.readString()!!
                        return ChatInputResponse(
                            conversationId = conversationId,
                            messageId = messageId,
                            sender = sender,
                            timestamp = timestamp,
                            replyToMessageWithId = replyToMessageWithId,
                            answer = answer
                        )
                    }

                    override fun newArray(size: Int): Array<ChatInputResponse?> = arrayOfNulls(size)

                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * parcel.apply makes the parcel the receiver, so each writeString below writes to it
             * in sequence.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                    writeString(conversationId)
                    writeString(messageId)
                    writeParcelable(sender, flags)
                    writeString(timestamp)
                    writeString(replyToMessageWithId)
                    writeString(answer)
                }
            }
        }

        /**
         * Issued when the agent asks the customer to enter a value.
         * @param label text to render which labels the data entry point
         * @param placeholder placeholder text used until the user has entered a value
         */
        data class ChatInputRequest(
            override val conversationId: String,
            override val messageId: String,
            override val sender: MessageEvent.Sender,
            override val timestamp: String?,
            val message: String,
            val label: String,
            val placeholder: String?

        ) : MessageEvent(messageId, sender, conversationId, timestamp), Parcelable {

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ChatInputRequest> {

                    // After the header, message and label are required; placeholder is the only
                    // optional field and is read without !!.
                    override fun createFromParcel(parcel: Parcel): MessageEvent.ChatInputRequest {
                        val conversationId = parcel.readString()!!
                        val messageId = parcel.readString()!!
                        val sender = parcel.readParcelable<MessageEvent.Sender>(javaClass.classLoader)!!
                        val timestamp = parcel.readString()
                        val message = parcel.readString()!!
                        val label = parcel.readString()!!
                        val placeholder = parcel.readString()
                        return ChatInputRequest(
                            conversationId = conversationId,
                            messageId = messageId,
                            sender = sender,
                            timestamp = timestamp,
                            message = message,
                            label = label,
                            placeholder = placeholder
                        )
                    }

                    override fun newArray(size: Int): Array<ChatInputRequest?> = arrayOfNulls(size)

                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                    writeString(conversationId)
                    writeString(messageId)
                    writeParcelable(sender, flags)
                    writeString(timestamp)
                    writeString(message)
                    writeString(label)
                    writeString(placeholder)
                }
            }
        }

        /**
         * Carries only the MessageEvent header, so its parcel holds just conversationId,
         * messageId, sender and timestamp.
         */
        data class ContactFormRequest(
            override val conversationId: String,
            override val messageId: String,
            override val sender: Sender,
            override val timestamp: String?
        ) : MessageEvent(messageId, sender, conversationId, timestamp), Parcelable {

            companion object {
                @JvmField
                val CREATOR = object: Parcelable.Creator<ContactFormRequest> {
                    override fun createFromParcel(parcel: Parcel): ContactFormRequest {
                        val conversationId = parcel.readString()!!
                        val messageId = parcel.readString()!!
                        val sender = parcel.readParcelable<Sender>(javaClass.classLoader)!!
                        val timestamp = parcel.readString()
                        return ContactFormRequest(
                            conversationId = conversationId,
                            messageId = messageId,
                            sender = sender,
                            timestamp = timestamp
                        )
                    }

                    override fun newArray(size: Int): Array<ContactFormRequest?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                    writeString(conversationId)
                    writeString(messageId)
                    writeParcelable(sender, flags)
                    writeString(timestamp)
                }
            }
        }

        /**
         * message and replyToMessageWithId are required; email and name may be null.
         */
        data class ContactFormResponse(
            override val conversationId: String,
            override val messageId: String,
            override val sender: Sender,
            override val timestamp: String?,
            val replyToMessageWithId: String,
            val message: String,
            val email: String?,
            val name: String?
            ): MessageEvent(messageId, sender, conversationId, timestamp), Parcelable {

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ContactFormResponse> {
                    // Reads in write order: email before name, which matches writeToParcel. Both
                    // are two nullable strings of the same type, so swapping them would go
                    // unnoticed by the compiler.
                    override fun createFromParcel(parcel: Parcel): ContactFormResponse {
                        val conversationId = parcel.readString()!!
                        val messageId = parcel.readString()!!
                        val sender = parcel.readParcelable<Sender>(javaClass.classLoader)!!
                        val timestamp = parcel.readString()
                        val replyToMessageWithId = parcel.readString()!!
                        val message = parcel.readString()!!
                        val email = parcel.readString()
                        val name = parcel.readString()

                        return ContactFormResponse(
                            conversationId = conversationId,
                            messageId = messageId,
                            sender = sender,
                            timestamp = timestamp,
                            replyToMessageWithId = replyToMessageWithId,
                            message = message,
                            email = email,
                            name = name
                        )
                    }

                    override fun newArray(size: Int): Array<ContactFormResponse?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                    writeString(conversationId)
                    writeString(messageId)
                    writeParcelable(sender, flags)
                    writeString(timestamp)
                    writeString(replyToMessageWithId)
                    writeString(message)
                    writeString(email)
                    writeString(name)
                }
            }
        }
    }

    /**
     * Carries organizationName alongside the started conversation's id and timestamp.
     */
    data class ConversationStarted(
        override val conversationId: String,
        override val timestamp: String?,
        val organizationName: String
    ) : ConversationEvent(
        id = UUID.randomUUID().toString(),
        timestamp = timestamp
    ), ConversationScoped

    /**
     * Carries an EndKind that separates non-terminal ends from terminal ones.
     */
    data class ConversationEnded(
        override val conversationId: String,
        override val timestamp: String?,
        val endKind: EndKind
    ) : ConversationEvent(
        id = UUID.randomUUID().toString(),
        timestamp = timestamp
    ), ConversationScoped {

        /**
         * Each constant's value string equals its name, so looking a constant up by value or by
         * name gives the same result.
         */
        enum class EndKind(val value: String) {
            NON_TERMINAL("NON_TERMINAL"),
            TERMINAL("TERMINAL")
        }
    }

    /**
     * Holds only the conversation id and timestamp; the type alone is the signal.
     */
    data class AgentAssignmentRequested(
        override val conversationId: String,
        override val timestamp: String?
    ) : ConversationEvent(
        id = UUID.randomUUID().toString(),
        timestamp = timestamp
    ), ConversationScoped

    /**
     * Has the same fields as MessagingDisallowed, so only the runtime type tells the two apart.
     */
    data class MessagingAllowed(
        override val conversationId: String,
        override val timestamp: String?
    ) : ConversationEvent(
        id = UUID.randomUUID().toString(),
        timestamp = timestamp
    ), ConversationScoped

    data class MessagingDisallowed(
        override val conversationId: String,
        override val timestamp: String?
    ) : ConversationEvent(
        id = UUID.randomUUID().toString(),
        timestamp = timestamp
    ), ConversationScoped

    /**
     * avatarUrl may be null. agentId comes first and conversationId last, so positional
     * construction must follow this order.
     */
    data class AgentAssigned(
        val agentId: String,
        val name: String,
        val avatarUrl: String?,
        override val timestamp: String?,
        override val conversationId: String
    ) : ConversationEvent(
        id = UUID.randomUUID().toString(),
        timestamp = timestamp
    ), ConversationScoped

    /**
     * timestamp is non-null here, unlike AgentAssigned; the agentId names the agent removed from
     * the conversation.
     */
    data class AgentUnassigned(
        override val conversationId: String,
        override val timestamp: String,
        val agentId: String
    ) : ConversationEvent(id = UUID.randomUUID().toString(), timestamp = timestamp),
        ConversationScoped


    /**
     * Base for error events. It narrows timestamp to a non-null String and passes it up, so every
     * error carries a timestamp.
     */
    sealed class ConversationError(override val timestamp: String) :
        ConversationEvent(id = UUID.randomUUID().toString(), timestamp = timestamp) {

        /**
         * An error tied to a conversation, with commandId naming the command it concerns and
         * reason drawn from ConversationErrorReason.
         */
        data class ConversationErrorEvent(
            override val conversationId: String,
            override val timestamp: String,
            val commandId: String,
            val reason: ConversationErrorReason
        ) : ConversationError(timestamp), ConversationScoped {
            /**
             * value holds each reason's wire string. For example, FAILED_TO_DELIVER carries
             * failed-to-deliver-message, which differs from the constant name, so converting from
             * a wire string needs a search by value rather than valueOf.
             */
            enum class ConversationErrorReason(val value: String) {
                FAILED_TO_DELIVER("failed-to-deliver-message"),
                UNKNOWN("");
            }
        }

        /**
         * A session-level error. It has no conversationId and does not implement
         * ConversationScoped.
         */
        data class SessionError(
            val commandId: String,
            override val timestamp: String,
            val reason: SessionErrorReason
        ) : ConversationError(timestamp) {

            /**
             * Each case provides its own writeToParcel and static CREATOR. The three object cases
             * write one placeholder int; IdentificationRequired writes its kind.
             */
            sealed class SessionErrorReason : Parcelable {
                object NoReason : SessionErrorReason() {
                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        // A placeholder int gives the object a body in the parcel. The creator
                        // reads and discards it.
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<NoReason> {
                        override fun createFromParcel(parcel: Parcel): NoReason {
                            parcel.readInt()
                            // Returns the singleton itself, so a reason rebuilt from a parcel is
                            // the same instance and === comparisons keep working.
                            return NoReason
                        }

                        override fun newArray(size: Int): Array<NoReason?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * Same single-int placeholder scheme as NoReason.
                 */
                object Unknown : SessionErrorReason() {
                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Unknown> {
                        override fun createFromParcel(parcel: Parcel): Unknown {
                            parcel.readInt()
                            return Unknown
                        }

                        override fun newArray(size: Int): Array<Unknown?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * kind travels as its name and is parsed back with valueOf. Unlike the object
                 * cases, this CREATOR lives in a companion object.
                 */
                data class IdentificationRequired(val kind: IdentificationKind) :
                    SessionErrorReason() {
                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<IdentificationRequired> {
                            override fun createFromParcel(parcel: Parcel) =
                                IdentificationRequired(IdentificationKind.valueOf(parcel.readString()!!))

                            override fun newArray(size: Int) = arrayOfNulls<IdentificationRequired>(size)
                        }
                    }

                    override fun describeContents() = 0
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(kind.name)
                    }
                }

                /**
                 * Uses the same single-int placeholder scheme as NoReason.
                 */
                object Terminated : SessionErrorReason() {
                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Terminated> {
                        override fun createFromParcel(parcel: Parcel): Terminated {
                            // The creator must consume the placeholder int, so that whatever is
                            // read after this reason stays aligned.
                            parcel.readInt()
                            return Terminated
                        }

                        override fun newArray(size: Int): Array<Terminated?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }
        }
    }
}
