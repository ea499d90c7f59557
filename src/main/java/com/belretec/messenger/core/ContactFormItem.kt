/*
 * Renders a contact-form chat item and drives its views from the item's ContactFormState.
 * applyState does the switching: Pending makes the fields editable and attaches the three text
 * watchers and SubmitClickListener, Responded swaps the button for the progress indicator, and
 * Locked shows the submitted values read-only. bind applies the current state, then for an
 * Identified connection prefills and hides the email and name rows. bindPayload re-applies a state
 * that arrives as an Update payload. The watchers and click listener call back into
 * allFieldsFilled, styledText and emitSubmission, which hands the result to
 * responseSubmittedCallback.
 */
package com.belretec.messenger.core

import android.text.InputType
import android.text.SpannableString
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belretec.messenger.core.ChatItem.ContactForm.ContactFormState
import java.util.UUID

/**
 * Only a ConnectionConfig.Identified value in state changes the layout; null or any other config
 * leaves the rows as the layout defines them.
 */
internal class ContactFormItem(
    message: ChatItem.ContactForm,
    private val state: ConnectionConfig?,
    private val responseSubmittedCallback: (ChatUpdate.ContactFormSubmission) -> Unit
) : BaseAdapterItem<ChatItem.ContactForm, ContactFormBinding>(message) {

    /**
     * binder returns this same factory, so both produce the binding through
     * ContactFormBinding::bind.
     */
    override val bindingFactory: (View) -> ContactFormBinding = ContactFormBinding::bind

    // Error text for an invalid e-mail address, shown together with an icon
    internal val styledText: Lazy<SpannableString?> = lazy {
        // Kotlin's lazy computes this once per item, so if no binding exists at the first read,
        // the cached null is also returned on every later read.
        currentBinding()?.spannableWithIcon(StringIds.invalidEmailError, DrawableIds.errorIcon)
    }

    internal fun emitSubmission(responded: ChatItem.ContactForm.ContactFormState.Responded) {
        // The timestamp field gets a new random UUID string on each call rather than a clock
        // value; messageId ties the submission to the item currently bound.
        responseSubmittedCallback(
            ChatUpdate.ContactFormSubmission(
                timestamp = UUID.randomUUID().toString(),
                messageId = currentItem().messageId,
                message = responded.message,
                email = responded.email,
                name = responded.name
            )
        )
    }

    // True only when a binding exists and none of the three fields is blank
    internal fun allFieldsFilled() = currentBinding()?.let {
        // isBlank counts whitespace-only text as empty, so a name of three spaces keeps this
        // false.
        listOf(
            it.editTextYourName,
            it.editTextYourEmail,
            it.editTextEnterDetails
        ).none { field -> field.text.toString().isBlank() }
    } ?: false



    /**
     * Pairs each field with its label in the order details, email, name; with no binding nothing
     * is visited and the call yields null.
     */
    private fun ContactFormItem.forEachEditText(whatToDo: (AppCompatEditText, AppCompatTextView) -> Unit) =
        currentBinding()?.also { binding ->
            listOf(
                binding.editTextEnterDetails to binding.textViewEnterDetails,
                binding.editTextYourEmail to binding.textViewYourEmail,
                binding.editTextYourName to binding.textViewYourName,
            ).forEach { whatToDo(it.first, it.second) }
        }


    /**
     * Shows s as a read-only value: TYPE_NULL stops keyboard input, the field can no longer take
     * focus, and its focus listener is dropped.
     */
    private fun EditText.setEditTextValue(s: String?) {
        setText(s)
        inputType = InputType.TYPE_NULL
        isFocusable = false
        onFocusChangeListener = null
    }

    /** Adds [watcher] in place of the one an earlier bind left on this field (kept in its tag). */
    private fun EditText.replaceTextWatcher(watcher: TextWatcher) {
        (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
        addTextChangedListener(watcher)
        // The watcher takes over the field's tag slot, so any other value stored there is
        // replaced.
        tag = watcher
    }

    /**
     * Returns the binding after applying formState, or null with nothing done when no view is
     * bound; bind and bindPayload both go through here.
     */
    private fun ContactFormItem.applyState(formState: ChatItem.ContactForm.ContactFormState): ContactFormBinding? =
        currentBinding()?.also { binding ->
            when (formState) {
                is ContactFormState.Pending -> {
                    currentBinding()?.let { forEachEditText(EditableFieldStyle(it)) }

                    // Each Pending application puts its watchers in place of the ones an earlier
                    // one left on the fields; each re-checks the button against all three fields.
                    val nameTextWatcher = NameTextWatcher(binding, this)
                    binding.editTextYourName.replaceTextWatcher(nameTextWatcher)

                    val emailTextWatcher = EmailTextWatcher(binding, this)
                    binding.editTextYourEmail.replaceTextWatcher(emailTextWatcher)

                    val detailsTextWatcher = DetailsTextWatcher(binding, this)
                    binding.editTextEnterDetails.replaceTextWatcher(detailsTextWatcher)


                    binding.buttonLeaveMessage.addClickListener(
                        SubmitClickListener(
                            binding,
                            this
                        )
                    )

                    // Before any edit, only the details field decides the button; after that the
                    // watchers re-check all three fields.
                    binding.buttonLeaveMessage.enable(
                        !binding.editTextEnterDetails.text.toString().isBlank()
                    )
                }
                is ContactFormState.Responded -> {
                    // Responded shows the progress indicator and hides the button, while the
                    // fields keep their current text.
                    binding.progressContactForm.show()
                    binding.buttonLeaveMessage.hide(false)
                }
                is ContactFormState.Locked -> {
                    // Locked writes the submitted values from the state into the fields and makes
                    // each one read-only.
                    binding.editTextYourEmail.setEditTextValue(formState.email)
                    binding.editTextEnterDetails.setEditTextValue(formState.message)
                    binding.editTextYourName.setEditTextValue(formState.name)

                    binding.buttonLeaveMessage.apply {
                        // The button stays visible but disabled and is restyled below with locked
                        // colours, submitted text and icon.
                        isEnabled = false
                    }
                    binding.progressContactForm.hide(false)
                    binding.buttonLeaveMessage.show()

                    currentBinding()?.let { forEachEditText(LockedFieldStyle(it)) }

                    currentBinding()?.let { styled ->
                        styled.buttonLeaveMessage.apply {
                            setStrokeWidthResource(DimenIds.lockedButtonStrokeWidth)
                            setStrokeColorResource(ColorIds.lockedButtonForeground)
                            setTextColor(styled.resolveColor(ColorIds.lockedButtonForeground))
                            setBackgroundColor(styled.resolveColor(ColorIds.lockedButtonBackground))
                            text = styled.resolveString(StringIds.submittedButtonText)
                            icon = styled.resolveDrawable(DrawableIds.submittedButtonIcon)
                        }
                    }
                }
            }
        }

    override fun bind(binding: ContactFormBinding) {
        // The state goes first so that the Identified values below overwrite what the state wrote
        // into the email and name fields.
        applyState(currentItem().responseState)
        if (state is ConnectionConfig.Identified) {
            currentBinding()?.also { binding ->
                with(binding) {
                    // In the Pending state the watchers are already attached, so these setText
                    // calls re-run the button check with the prefilled values.
                    editTextYourEmail.setText(state.email)
                    textViewYourEmail.showIf(false)
                    inputLayoutYourEmail.showIf(false)
                    editTextYourName.setText(state.name)
                    textViewYourName.showIf(false)
                    editTextYourName.showIf(false)
                    // With the rows above hidden, zeroing the details label's top margin stops it
                    // leaving a gap.
                    val params = textViewEnterDetails.layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = 0
                    textViewEnterDetails.layoutParams = params
                }
            }
        }
    }

    override fun layoutId(): Int = LayoutIds.contactFormItem
    override fun bindPayload(payload: Any, view: View) {
        super.bindPayload(payload, view)
        // Only Update payloads that carry a ContactFormState are acted on; any other payload gets
        // just the base handling.
        if (payload is Payload.Update) {
            when (payload.value) {
                is ChatItem.ContactForm.ContactFormState -> {
                    applyState(payload.value as ChatItem.ContactForm.ContactFormState)
                }
                else -> {

                }
            }
        }
    }

    override val binder: (View) -> ContactFormBinding
        get() = bindingFactory
}
