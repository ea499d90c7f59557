package com.belretec.messenger.core

/** Takes the messenger to a destination; what the screens navigate through. */
interface NavigationRouter {
    fun navigate(destination: ChatDestination)
}

/** Shows destinations: the home screen, while it is there. */
interface Navigator {
    fun navigate(destination: ChatDestination)

    fun navigateBack()
}

/**
 * Base of the navigators that screens use to reach other destinations through the router; a screen
 * holds its navigator as its view model.
 */
abstract class BaseNavigator : BaseViewModel()

/**
 * Keeps the current destination and hands each navigation to the [Navigator] that shows it. A
 * navigator set later is shown the current destination at once.
 */
class Router : NavigationRouter {
    private var navigator: Navigator? = null

    var destination: ChatDestination = ChatDestination.Loading
        private set

    fun setNavigator(navigator: Navigator?) {
        this.navigator = navigator
        navigator?.navigate(destination)
    }

    override fun navigate(destination: ChatDestination) {
        this.destination = destination
        navigator?.navigate(destination)
    }

    fun navigateBack() {
        navigator?.navigateBack()
    }

    /** Takes [destination] as the current one without showing it: the navigator went back to it. */
    fun wentBackTo(destination: ChatDestination) {
        this.destination = destination
    }
}
