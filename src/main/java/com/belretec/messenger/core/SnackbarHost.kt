package com.belretec.messenger.core

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

class SnackbarHost private constructor(
  /** Parent view group of the snackbar. */
  parent: ViewGroup,
  /** The view that the [BaseTransientBottomBar] controls, containing our snackbar layout. */
  content: View
) : BaseTransientBottomBar<SnackbarHost?>(parent, content, NO_OP_CALLBACK) {

  companion object {
    /** Callback that does not animate the content. */
    private val NO_OP_CALLBACK = object : ContentViewCallback {
      // Empty, so the inner layout is not animated separately from the bar.
      override fun animateContentIn(delay: Int, duration: Int) {}
      override fun animateContentOut(delay: Int, duration: Int) {}
    }

    /**
     * Creates a new snackbar instance.
     *
     * @param viewGroup The parent view group of the snackbar.
     * @param duration The amount of time to wait before this is removed automatically.
     * @return A new instance of a snackbar.
     */
    fun make(viewGroup: ViewGroup, duration: Int): SnackbarHost {
      // Passing the parent gives the inflated root its layout params, but it is not attached
      // because BaseTransientBottomBar adds the content view itself.
      val view = LayoutInflater.from(viewGroup.context).inflate(
          LayoutIds.snackbar_content,
          viewGroup,
          false /* don't attach to root */
      )
      return SnackbarHost(viewGroup, view).apply {
        // Make the background of the Snackbar transparent and remove padding.

        this.view.setBackgroundColor(Color.TRANSPARENT)
        // Cleared so the inflated layout alone defines the bar's look and spacing.
        this.view.setPadding(0, 0, 0, 0)

        // Takes BaseTransientBottomBar's duration values: a LENGTH_ constant or a time in
        // milliseconds.
        setDuration(duration)
      }
    }
  }

  // View binding of the snackbar layout, inflated into the snackbar view.
  private val binding = SnackbarBinding.inflate(LayoutInflater.from(context), view)

  /**
   * Sets text for our snackbar layout.
   * @param text Text to set.
   * @return This instance.
   */
  fun setText(text: String): SnackbarHost {
    binding.textViewMessage.text = text
    return this
  }

  /**
   * Sets text for our layout via a string resource.
   * @param resId Id of string to set.
   * @return This instance.
   */
  fun setTextResource(@StringRes resId: Int): SnackbarHost {
    binding.textViewMessage.text = view.context.resources.getString(resId)
    return this
  }

  /**
   * Sets icon for our snackbar layout.
   * @param resId The drawable resource id of the icon.
   * @return This instance.
   */
  fun setIconResource(@DrawableRes resId: Int): SnackbarHost {
    binding.imageViewIcon.setImageResource(resId)
    return this
  }

  /**
   * Sets the click listener of the dismiss button of our snackbar layout.
   * @param dismissCallback The function that should be invoked with the clicked view.
   * @return This instance.
   */
  fun setDismissCallback(dismissCallback: (View) -> Unit): SnackbarHost {
    // The lambda passes the clicked view through, so callers receive the dismiss button view.
    ViewClickHelper.setClickListener(binding.imageViewDismiss) { view -> dismissCallback(view) }
    return this
  }

  /** Shows the dismiss button and makes a click on it dismiss the snackbar. */
  fun enableDismissOnClick(): SnackbarHost {
    // The dismiss button is shown only here; setDismissCallback sets a listener without changing
    // its visibility.
    binding.imageViewDismiss.makeVisible()
    ViewClickHelper.setClickListener(binding.imageViewDismiss) { dismiss() }
    return this
  }
}
