package com.belretec.messenger.core

/** Base of the view models of screens that only show what they are given. */
abstract class BaseScreen : BaseViewModel()
