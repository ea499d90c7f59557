/*
 * A custom ConstraintLayout that shows an agent's photo. It first draws a text initial, then loads
 * an image from a drawable resource or URL with Glide, masked and with a tinted placeholder. A
 * successful load hides the initial and a failed one shows it again. A separate AgentState picks
 * the layer behind the photo (a gradient, a status ring or nothing) and the photo's padding, and
 * setState skips the work when the state is unchanged. The placeholder tint comes from hashing the
 * name into a five-colour palette, so a given name always gets the same colour. The photo setters
 * and the state setters work independently, and callers combine them.
 */
package com.belretec.messenger.ui.customview.agentphoto

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.belretec.messenger.core.AgentPhotoBinding
import com.belretec.messenger.core.Colors
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.belretec.messenger.core.Palette
import com.bumptech.glide.request.RequestListener
import jp.wasabeef.glide.transformations.MaskTransformation as RequestOptionsHolder
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.Transformation
import com.belretec.messenger.core.dp
import com.belretec.messenger.core.setVisible
import com.belretec.messenger.core.show
import kotlin.math.abs

class AgentPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this view, so the
     * binding fields point straight at them.
     */
    private val binding = AgentPhotoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts as Default, so a first showDefault call returns early in setState and leaves
     * visibility and padding as inflated.
     */
    private var agentState: AgentState = AgentState.Default

    /**
     * The entries are colour resource ids, resolved later with ContextCompat.getColor in the load
     * methods, and colorForName indexes them modulo the list size of five.
     */
    private val colorPalette by lazy {
        listOf(
            Palette.agentColorFirst,
            Palette.agentColorSecond,
            Palette.agentColorThird,
            Palette.agentColorFourth,
            Palette.agentColorFifth
        )
    }

    // Picks a palette colour from the hash of the name, falling back to the first entry
    private fun colorForName(name: String): Int {
        // abs(Int.MIN_VALUE) stays negative, which gives a negative index. elementAtOrNull then
        // returns null and the first colour is used. Example: hash 12 gives 12 % 5 = 2, the third
        // colour.
        return colorPalette.elementAtOrNull(abs(name.hashCode()) % colorPalette.size)
            ?: colorPalette.first()
    }

    /**
     * These mask transformations are shared by every load in this view, and each photo load pairs
     * the gradient mask with the gradient placeholder and the default mask with the default one.
     */
    private val gradientRequestOptions = RequestOptionsHolder(Colors.agentPlaceholderGradient)
    private val defaultRequestOptions = RequestOptionsHolder(Colors.agentPlaceholderDefault)

    private fun setPaddingAll(padding: Int) =
        binding.imageViewAgentPhoto.setPadding(padding, padding, padding, padding)

    /**
     * Draws a two-colour gradient running from top-left to bottom-right as a 52 dp square, masks
     * it with the given transformation and shows it in the background image view behind the photo.
     */
    private fun loadGradientBackground(
        @ColorInt colorStart: Int,
        @ColorInt colorEnd: Int,
        transformation: Transformation<Bitmap>
    ) {
        Glide.with(context)
            .load(GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                orientation = GradientDrawable.Orientation.TL_BR
                colors = intArrayOf(colorStart, colorEnd)
            })
            .override(
                52.dp(),
                52.dp()
            )
            .transform(transformation)
            .skipMemoryCache(true)
            .into(binding.imageViewAgentGradientBackground)
    }

    /**
     * Equal states return early: the objects compare by identity and the data classes by their two
     * colours, so calling setGradient again with the same pair starts no new Glide load.
     */
    private fun setState(agentState: AgentState) {
        if (this.agentState == agentState) return

        this.agentState = agentState

        // Each branch sets the visibility of both background layers and yields the padding: 2 dp
        // for the gradient states, 0 for Default and 4 dp for the status-ring states.
        val paddingSize = when (agentState) {
            is AgentState.Gradient -> {
                loadGradientBackground(
                    agentState.colorStart,
                    agentState.colorEnd,
                    gradientRequestOptions
                )
                binding.imageViewAgentStatusBackground.setVisible(false)
                binding.imageViewAgentGradientBackground.show()
                2.dp()
            }
            is AgentState.Unassigned -> {
                loadGradientBackground(
                    agentState.colorStart,
                    agentState.colorEnd,
                    defaultRequestOptions
                )
                binding.imageViewAgentStatusBackground.setVisible(false)
                binding.imageViewAgentGradientBackground.show()
                2.dp()
            }
            // Hiding both background layers and using no padding lets the photo fill the whole
            // view.
            AgentState.Default -> {
                binding.imageViewAgentGradientBackground.setVisible(false)
                binding.imageViewAgentStatusBackground.setVisible(false)
                0.dp()
            }
            AgentState.Loading -> {
                binding.imageViewAgentGradientBackground.setVisible(false)
                binding.imageViewAgentStatusBackground.show()
                // Clearing the tint shows the status drawable in its own colours, which matters
                // when switching from Hidden, because Hidden leaves a tint on the same view.
                ImageViewCompat.setImageTintList(binding.imageViewAgentStatusBackground, null)
                4.dp()
            }
            AgentState.Hidden -> {
                binding.imageViewAgentGradientBackground.setVisible(false)
                binding.imageViewAgentStatusBackground.show()
                // Resolves the hidden-status colour resource against the image view's context and
                // applies it as a single-colour tint list.
                ImageViewCompat.setImageTintList(
                    binding.imageViewAgentStatusBackground,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.imageViewAgentStatusBackground.context,
                            Palette.hiddenStatusTint
                        )
                    )
                )
                4.dp()
            }
        }

        // Every branch reaches this line, so padding is set in one place whatever state was
        // chosen.
        setPaddingAll(paddingSize)
    }

    /**
     * The initial is shown at 12 sp before the load starts, so it is visible while the image
     * loads, and the listener then hides it or shows it again.
     */
    fun setAgent(name: String, imageRes: Int?) {
        showInitial(name, 12)
        loadAgentImage(imageRes, binding.imageViewAgentPhoto, Colors.agentPlaceholderGradient, colorForName(name), gradientRequestOptions)
    }

    /**
     * Loads a drawable resource id into view with the given mask, using a placeholder tinted with
     * the colour picked for the name, and the listener keeps the initial in step with the result.
     */
    private fun loadAgentImage(
        imageRes: Int?,
        view: ImageView,
        @DrawableRes placeholderRes: Int,
        @ColorRes tintColorRes: Int,
        transformation: Transformation<Bitmap>
    ) {
        Glide.with(context)
            .load(imageRes)
            .transform(transformation)
            .placeholder(ContextCompat.getDrawable(context, placeholderRes)?.apply {
                setTint(ContextCompat.getColor(context, tintColorRes))
            })
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.textViewAgentInitial.setVisible(false)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.textViewAgentInitial.show()
                    return false
                }
            })
            .into(view)
    }

    /**
     * take(1) yields the first character, or an empty string for an empty name, and the initial is
     * made visible even if an earlier load had hidden it.
     */
    private fun showInitial(name: String, textSize: Int) {
        binding.textViewAgentInitial.run {
            text = name.take(1)
            setTextSize(textSize.toFloat())
            visibility = VISIBLE
        }
    }

    /**
     * Follows the same flow as loadAgentImage, but the Glide model is a URL string instead of a
     * resource id.
     */
    private fun loadAgentUrl(
        url: String?,
        view: ImageView,
        @DrawableRes placeholderRes: Int,
        @ColorRes tintColorRes: Int,
        transformation: Transformation<Bitmap>
    ) {
        Glide.with(context)
            .load(url)
            .transform(transformation)
            .placeholder(ContextCompat.getDrawable(context, placeholderRes)?.apply {
                setTint(ContextCompat.getColor(context, tintColorRes))
            })
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.textViewAgentInitial.setVisible(false)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.textViewAgentInitial.show()
                    return false
                }
            })
            .into(view)
    }

    /**
     * Takes colour ints that are already resolved, while setUnassigned takes colour resource ids
     * and resolves them itself.
     */
    fun setGradient(startColor: Int, endColor: Int) {
        setState(AgentState.Gradient(startColor, endColor))
    }

    /**
     * Uses the default placeholder and mask, whereas setAgent with a resource id uses the gradient
     * pair.
     */
    fun setAgentPhoto(name: String, imageRes: Int?) {
        showInitial(name, 12)
        loadAgentImage(imageRes, binding.imageViewAgentPhoto, Colors.agentPlaceholderDefault, colorForName(name), defaultRequestOptions)
    }

    fun setAgentPhotoUrl(name: String, url: String?) {
        showInitial(name, 12)
        loadAgentUrl(url, binding.imageViewAgentPhoto, Colors.agentPlaceholderDefault, colorForName(name), defaultRequestOptions)
    }

    /**
     * Works like setAgentPhotoUrl but with a caller-chosen initial text size and the gradient
     * placeholder and mask.
     */
    fun setAgentPhotoUrlWithSize(name: String, url: String?, textSize: Int) {
        showInitial(name, textSize)
        loadAgentUrl(url, binding.imageViewAgentPhoto, Colors.agentPlaceholderGradient, colorForName(name), gradientRequestOptions)
    }

    /** A system row's photo: the organization's initial, or the photo at [url]. */
    fun setAgent(name: String, url: String?, textSize: Int) = setAgentPhotoUrlWithSize(name, url, textSize)

    /** Back to the default photo before a reused row shows another. */
    fun reset() = showDefault()

    fun showDefault() {
        setState(AgentState.Default)
    }

    /**
     * Resources are resolved with context.getColor before building the state, so the equality
     * check in setState compares the actual colour ints.
     */
    fun setUnassigned(@ColorRes colorStart: Int, @ColorRes colorEnd: Int) {
        setState(AgentState.Unassigned(context.getColor(colorStart), context.getColor(colorEnd)))
    }

    /**
     * Hidden and Loading both show the status layer with 4 dp padding, and Hidden differs only in
     * applying its tint.
     */
    fun showHidden() {
        setState(AgentState.Hidden)
    }

    fun showLoading() {
        setState(AgentState.Loading)
    }

    /**
     * The states setState switches between: the data classes carry resolved colour ints and the
     * objects are singletons, which is what the equality check in setState relies on.
     */
    sealed class AgentState {
        object Default : AgentState()
        data class Gradient(@ColorInt val colorStart: Int, @ColorInt val colorEnd: Int) : AgentState()
        object Loading : AgentState()
        object Hidden : AgentState()
        data class Unassigned(@ColorInt val colorStart: Int, @ColorInt val colorEnd: Int) : AgentState()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
