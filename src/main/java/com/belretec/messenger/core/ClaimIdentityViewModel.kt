package com.belretec.messenger.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Where the claim-identity sheet stands: ready, not available, claiming, failed, or claimed. */
sealed class ClaimIdentityState {
    object Idle : ClaimIdentityState()

    object Disabled : ClaimIdentityState()

    object Loading : ClaimIdentityState()

    data class Error(val message: String) : ClaimIdentityState()

    object Completed : ClaimIdentityState()
}

/**
 * Claims the customer's identity (name and e-mail) on the chat connection and follows the claim
 * until the connection is verified with it (completed) or not (an error). Claiming is not
 * available when the organization asks for a verified identity. A claim the connection verified
 * is stored as the customer's claimed identity.
 */
class ClaimIdentityViewModel(
    private val identification: IdentificationContract,
    settingsRepository: SettingsRepository,
    private val router: NavigationRouter,
    private val authRepository: AuthRepository,
) : BaseViewModel() {

    /** The identity being claimed, until the connection verifies it. */
    private var claimed: VerificationResult.Claimed? = null

    private val state = MutableStateFlow<ClaimIdentityState>(
        if (settingsRepository.getOrganizationType() == IdentificationKind.VERIFIED) ClaimIdentityState.Disabled
        else ClaimIdentityState.Idle
    )

    val uiState: StateFlow<ClaimIdentityState> = state.asStateFlow()

    init {
        viewModelScope.launch {
            identification.observeConnectionChanges(viewModelScope).collect { identificationState ->
                // Only the outcome of a claim of this sheet counts.
                if (state.value != ClaimIdentityState.Loading) return@collect
                when (identificationState) {
                    IdentificationState.Verified -> {
                        claimed?.let(authRepository::saveClaimedIdentification)
                        state.value = ClaimIdentityState.Completed
                    }
                    IdentificationState.Failed -> state.value = ClaimIdentityState.Error("Identity not verified")
                    is IdentificationState.Error -> state.value = ClaimIdentityState.Error(identificationState.message)
                    IdentificationState.Idle, IdentificationState.Claiming -> Unit
                }
            }
        }
    }

    /** Claims the identity of [name] with [email]. */
    fun claim(name: String, email: String) {
        state.value = ClaimIdentityState.Loading
        claimed = VerificationResult.Claimed(name, email)
        viewModelScope.launch { identification.claimIdentity(name, email) }
    }

    fun navigateTo(destination: ChatDestination) {
        router.navigate(destination)
    }
}
