/*
 * Shows a full-height bottom sheet where a name and an e-mail are entered and then claimed through
 * the view model. Focus listeners recolour each field's label. The text watchers and click
 * listeners are built with this fragment and its binding, so they can call back into its internal
 * members, which restyle fields and switch the continue button on or off. Each uiState emission
 * goes through observeState, which stores the state in a field that isFormValid also reads, and
 * which swaps the button for the progress view or dismisses the sheet.
 */
package com.belretec.messenger.core

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.belretec.messenger.frontpage.databinding.DixaFragmentClaimIdentityBinding
// The sheet's own state and form watchers, under the names the sheet uses for them.
import com.belretec.messenger.core.ClaimEmailTextWatcher as EmailTextWatcher
import com.belretec.messenger.core.ClaimIdentityState as IdentificationState
import com.belretec.messenger.core.ClaimNameTextWatcher as NameTextWatcher
import com.belretec.messenger.ui.viewbinding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class ClaimIdentityFragment :
    BaseBottomSheetFragment<ClaimIdentityViewModel>(LayoutIds.s) {

    /**
     * Koin's viewModel() delegate resolves the instance lazily, on first access.
     */
    val viewModel: ClaimIdentityViewModel by viewModel()
    val binding by viewBinding(DixaFragmentClaimIdentityBinding::bind)
    private val claimSpannable: SpannableString by lazy {
        binding.buildSpannable(Strings.Q, Colors.z)
    }
    /**
     * Holds the latest uiState value. It starts as Idle, so isFormValid works before the first
     * emission arrives.
     */
    private var state: IdentificationState = IdentificationState.Idle
    /**
     * Read once, on first access. It is null when there are no arguments or the key is absent.
     */
    private val redirectTarget by lazy { arguments?.getParcelable<ChatDestination>("redirect_target") }

    override fun onStart() {
        super.onStart()

        // The sheet container is the fragment view's parent. If the view isn't attached yet, no
        // sizing is done.
        val bottomSheet = view?.parent as? View ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)

        val layoutParams = bottomSheet.layoutParams
        // Reassigning layoutParams makes the container lay out again at full height.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
        // Together these settings open the sheet fully expanded, skip the collapsed stop, and stop
        // it being dragged down.
        behavior.skipCollapsed = true
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageViewCloseClaimIdentity.bind(ClickHandler(this))
        binding.editTextYourName.bindFocusListener(binding.textViewYourName)
        binding.editTextYourEmail.bindFocusListener(binding.textViewYourEmail)

        binding.editTextYourName.addTextChangedListener(NameTextWatcher(binding, this))
        binding.editTextYourEmail.addTextChangedListener(EmailTextWatcher(binding, this))

        binding.buttonContinue.bind(ContinueClickListener(this, binding))
        // The first enabled state comes from the current text, while state is still Idle.
        binding.buttonContinue.setButtonEnabled(isFormValid())

        binding.textViewYourName.markRequired()
        binding.textViewYourEmail.markRequired()

        viewModel.uiState.collectState(::observeState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), Themes.b)
    }

    /**
     * Inside apply, setOnFocusChangeListener resolves to the edit text, so its label is recoloured
     * on every focus change.
     */
    private fun AppCompatEditText.bindFocusListener(
        label: AppCompatTextView
    ): DixaFragmentClaimIdentityBinding {
        return binding.apply {
            setOnFocusChangeListener { _, hasFocus ->
                updateHintColor(this@bindFocusListener, label, hasFocus)
            }
        }
    }

    private fun observeState(
        state: IdentificationState
    ): DixaFragmentClaimIdentityBinding = binding.apply {
        // The state is stored before the when, because the Idle branch calls isFormValid and that
        // reads this field.
        this@ClaimIdentityFragment.state = state
        when (state) {
            IdentificationState.Idle -> {
                setLoading(false)
                buttonContinue.setButtonEnabled(isFormValid())
                buttonContinue.text = resolveString(Strings.O)
            }

            // While the state is Disabled, isFormValid stays false, so later edits made through
            // onFieldChanged can't turn the button back on.
            IdentificationState.Disabled -> {
                setLoading(false)
                buttonContinue.setButtonEnabled(false)
                buttonContinue.text = resolveString(Strings.p0)
            }

            // The button is only hidden; its text and enabled flag stay as they were.
            IdentificationState.Loading -> {
                setLoading(true)
            }

            is IdentificationState.Error -> {
                // Only the button is restored, and its text and enabled flag are not reset.
                setLoading(false)
            }

            IdentificationState.Completed -> {
                dismiss()
                // Navigation happens only if a redirect target was passed in the arguments.
                // Without one, completion only dismisses the sheet.
                redirectTarget?.let { viewModel.navigateTo(it) }
            }
        }
    }

    /**
     * The button and the progress view are always shown one at a time.
     */
    private fun setLoading(loading: Boolean): DixaFragmentClaimIdentityBinding = binding.apply {
        buttonContinue.setVisible(!loading)
        progressClaimIdentity.setVisible(loading)
    }

    // An unfocused field that is still empty gets the second colour, everything else the first.
    private fun DixaFragmentClaimIdentityBinding.updateHintColor(
        editText: AppCompatEditText,
        label: AppCompatTextView,
        hasFocus: Boolean
    ) {
        // Whitespace counts as empty here, so an unfocused field holding only spaces takes the
        // first colour.
        val colorToken =
            if (!hasFocus && editText.text.isNullOrBlank()) Palette.f
            else Palette.p

        label.setTextColor(resolveColor(colorToken))
    }

    private fun updateFieldStyle(
        editText: AppCompatEditText,
        isValid: Boolean
    ) {
        if (isValid) {
            // The third slot is the end side, which follows the layout direction.
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                Colors.O,
                0
            )

            editText.background = binding.resolveBackground(Colors.i)
            return
        }
        // Zero resource ids clear all four compound drawables.
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            0,
            0
        )
        editText.background = binding.resolveBackground(Colors.d)
    }

    /**
     * Only checks that the fields are non-blank, not the e-mail format. For example, name "Ann"
     * and e-mail "x" enable the button, and the format is then rejected in onContinueClicked.
     */
    private fun isFormValid(): Boolean {
        return state != IdentificationState.Disabled &&
                binding.editTextYourName.text.toString().isNotBlank() &&
                binding.editTextYourEmail.text.toString().isNotBlank()
    }

    private val isEmailValid: Boolean
        get() {
            val input = binding.editTextYourEmail.text.toString().trim()
            return Patterns.EMAIL_ADDRESS.matcher(input).matches()
        }

    /** Whether the e-mail field holds a well-formed address, for the e-mail watcher. */
    internal val emailValid: Boolean
        get() = isEmailValid

    /** The close button: dismisses the sheet. */
    fun onActionClicked() {
        dismiss()
    }

    /** A field changed: styles it as [isValid], and enables the button when the form is valid. */
    internal fun onFieldChanged(editText: AppCompatEditText, isValid: Boolean) {
        // The field is restyled first, then the button is re-evaluated against the whole form.
        updateFieldStyle(editText, isValid)
        binding.buttonContinue.setButtonEnabled(isFormValid())
    }

    /** The button: claims [name] with [email], or marks the e-mail invalid when it isn't an address. */
    internal fun onContinueClicked(name: String, email: String) {
        // Validity is read from the e-mail field itself, not from the email argument. On failure,
        // the field gets the invalid style and claim is not called.
        if (!isEmailValid) {
            updateFieldStyle(binding.editTextYourEmail, false)
            return
        }
        viewModel.claim(name, email)
    }

    companion object
}
