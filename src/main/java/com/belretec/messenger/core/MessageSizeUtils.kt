/*
 * Sizes chat message views to fit the screen and loads image attachments into them through Glide.
 * Each sizing rule uses the preferred dimension unless that dimension plus the lateral margin and
 * padding exceeds availableDisplaySpace. In that case the width shrinks to the space left after
 * the laterals. setDefaultImageMessageSize gives an image view a square shape before loading, and
 * loadImageAttachment reshapes it to the image's aspect ratio once the drawable arrives. Remote
 * attachments on the file service get a bearer header built from the given session token.
 */
package com.belretec.messenger.core

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

fun View.setDefaultFileMessageSize() {
    val context = this.context
    val layoutParams = this.layoutParams
    val availableDisplaySpace = context.availableDisplaySpace()
    val minWidth = context.resources.getDimension(Dimens.fileMessageWidth)
    var laterals = context.resources.getDimension(Dimens.lateralMargin)
    laterals += context.resources.getDimension(Dimens.lateralPadding)
    val calculatedWidth: Float = availableDisplaySpace - laterals
    // For example, with 1080 available, 600 preferred and 100 of laterals, 1080 is at least 700,
    // so the width is 600. With 600 available the width becomes 500. The Float result is truncated
    // by toInt.
    layoutParams.width = (if (availableDisplaySpace >= minWidth + laterals) minWidth else calculatedWidth).toInt()
    this.layoutParams = layoutParams
}

fun ImageView.setDefaultImageMessageSize() {
    val context = this.context
    val layoutParams = this.layoutParams
    val availableDisplaySpace = context.availableDisplaySpace()
    val maxWidth = context.resources.getDimension(Dimens.imageMessageSize)
    var laterals = context.resources.getDimension(Dimens.lateralMargin)
    laterals += context.resources.getDimension(Dimens.lateralPadding)
    val calculatedWidth: Float = availableDisplaySpace - laterals
    // Width and height both take finalWidth, so the view stays square until loadImageAttachment
    // resizes it.
    val finalWidth = (if (availableDisplaySpace >= maxWidth + laterals) maxWidth else calculatedWidth).toInt()
    layoutParams.width = finalWidth
    layoutParams.height = finalWidth
    this.layoutParams = layoutParams
}

/** Whether this url is on the file service: the configured files address, else its own host. */
private fun String.isOnFileService(): Boolean {
    // The config is read from Koin on every call. A null filesUrl falls back to a fixed address,
    // and toHttpUrl throws if the chosen string is not a valid http url.
    val files = (KoinHolder.koinApp.koin.get<MessengerConfig>().filesUrl ?: "https://files.example").toHttpUrl()
    val url = toHttpUrlOrNull()
    // Scheme, host and port must all match, and paths are not compared. A string that does not
    // parse as an http url counts as off the service.
    return url != null && url.scheme == files.scheme && url.host == files.host && url.port == files.port
}

/**
 * Local and downloaded attachments load from their path, so only a remote attachment can carry the
 * header. The token is passed as given, with no check for emptiness.
 */
fun ImageView.loadImageAttachment(attachment: Attachment, sessionToken: String) {
    // create url to pass to glide to load
    val url: Any = when (attachment) {
        is Attachment.Local -> attachment.path
        is Attachment.Downloaded -> attachment.path
        is Attachment.Remote -> {
            // Protected attachments, those on the file service, carry the session token as a bearer
            // Authorization header; direct ones load from the plain url.
            if (!attachment.url.isOnFileService()) attachment.url
            else AuthenticatedUrl(attachment.url, headers = LazyHeaders.Builder().addHeader("Authorization", "Bearer $sessionToken").build())
        }
    }
    Glide.with(this)
        .load(url)
        .fitCenter()
        .placeholder(Colors.imagePlaceholder)
        .error(Colors.imageError)
        .transition(ImageLoadOptions.default())
        .into(object : CustomTarget<Drawable>() {

            // Recomputes the same width cap as setDefaultImageMessageSize, but reads the
            // dimensions through px.
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val context = this@loadImageAttachment.context
                val availableDisplaySpace = context.availableDisplaySpace()

                val maxWidth = context.px(Dimens.imageMessageSize)

                var laterals = context.px(Dimens.lateralMargin)
                laterals += context.px(Dimens.lateralPadding)
                val calculatedWidth: Float = availableDisplaySpace - laterals

                val finalWidth = if (availableDisplaySpace >= maxWidth + laterals) maxWidth else calculatedWidth

                // we resize the preview according to the image we have received
                val newWidth: Int
                val newHeight: Int
                // The longer side gets finalWidth; the other side keeps the aspect ratio against
                // finalWidth. E.g. 400 wide, 800 tall, finalWidth 300 gives height 300, width
                // 150.
                if (resource.intrinsicHeight > resource.intrinsicWidth) {
                    newHeight = finalWidth.toInt()
                    newWidth = (resource.intrinsicWidth * finalWidth / resource.intrinsicHeight).toInt()
                } else {
                    newWidth = finalWidth.toInt()
                    // Equal sides take this branch and give a square of finalWidth.
                    newHeight = (resource.intrinsicHeight * finalWidth / resource.intrinsicWidth).toInt()
                }
                // Assigning layoutParams back after changing them is what makes the view request a
                // new layout.
                val layoutParams = this@loadImageAttachment.layoutParams
                layoutParams.height = newHeight
                layoutParams.width = newWidth
                this@loadImageAttachment.layoutParams = layoutParams
                this@loadImageAttachment.setImageDrawable(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // A null errorDrawable clears the image.
                this@loadImageAttachment.setImageDrawable(errorDrawable)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // Drops the reference to the drawable, since Glide may reuse the resource once the
                // request is cleared.
                this@loadImageAttachment.setImageDrawable(null)
            }
        })
}
