package com.belretec.messenger.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentTransactions {
    /**
     * Shows [fragment] in the activity's fragment container, tagged with its class name so it can
     * be found again by that name.
     */
    @JvmStatic
    fun showFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        fragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment, fragment.javaClass.name)
            .commitNow()
    }
}
