package com.belretec.messenger.core

import android.animation.Animator
import android.view.View

/** Hides the given views and restores their alpha once the animation ends. */
class VisibilityAnimatorListener(private val viewsToHide: List<View>) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Nothing to do here
    }

    override fun onAnimationEnd(animation: Animator) {
        viewsToHide.forEach { view ->
            view.hide(false)
            // Alpha returns to 1 after hiding, so the view is not left at its faded value when it
            // is next made visible.
            view.alpha = 1f
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        // No action taken on animation cancel
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Nothing to do here
    }
}
