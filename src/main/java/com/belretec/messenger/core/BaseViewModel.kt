package com.belretec.messenger.core

import androidx.lifecycle.ViewModel

/** Base of the messenger's view models. */
abstract class BaseViewModel : ViewModel()
