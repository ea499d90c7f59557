/*
 * Shows a title and an HTML body, both taken from the fragment arguments, in a bottom sheet that
 * opens fully expanded at full height. The body is wrapped with a stylesheet link and a container
 * div before it goes to the web view, and the close icon dismisses the sheet.
 */
package com.belretec.messenger.core

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.androidx.viewmodel.ext.android.viewModel

class BulletinBoardFragment: BaseBottomSheetFragment<DefaultScreen>(R.layout.fragment_bulletin_board) {
    private val viewModel by viewModel<DefaultScreen>()

    private val binding by viewBinding(FragmentBulletinBoardBinding::bind)
    /**
     * Both texts are read once, on first use, and are null when there are no arguments.
     */
    private val title by lazy { arguments?.getString("BULLETIN_BOARD_TITLE") }
    private val content by lazy { arguments?.getString("BULLETIN_BOARD_CONTENT") }

    companion object;

    override fun onStart() {
        super.onStart()
        // This lets the bottom sheet take up the whole screen.
        view?.parent?.let { parent ->
            (parent as? View)?.let { view ->
                BottomSheetBehavior.from(view).apply {
                  // Stretching the sheet's parent to full height gives the expanded state the
                  // whole screen to fill.
                  view.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                  }
                  // Skipping the collapsed state keeps the sheet from resting at a peek height
                  // between expanded and hidden.
                  skipCollapsed = true
                  state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = title
        val contentWithCss = """<link rel="stylesheet" type="text/css" href="style.css"/><div class="container">$content</div>"""
        // The asset base URL makes the relative href style.css resolve inside the app's assets
        // folder.
        binding.webView.loadDataWithBaseURL("file:///android_asset/",contentWithCss,"text/html","UTF-8",null)

        binding.imageViewCloseBoardItem.clicksThrottled {
            dismiss()
        }
    }
}
