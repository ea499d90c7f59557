package com.belretec.messenger.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Base of the messenger's bottom sheets: shows [layoutId] as the sheet's content and, like
 * [BaseFragment], resolves its view model and other dependencies in the messenger's own Koin
 * application.
 */
abstract class BaseBottomSheetFragment<VM : BaseViewModel>(@LayoutRes private val layoutId: Int) :
    BottomSheetDialogFragment(), KoinComponent {
    override fun getKoin(): Koin = KoinHolder.koinApp.koin

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)
}
