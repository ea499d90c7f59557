/*
 * Draws its child views as shimmering placeholders. The children's drawn shapes are recoloured
 * with a flat colour and then swept by a moving three-stop gradient. The area behind them is
 * filled with a colour, a diagonal gradient or a tiled drawable, chosen from XML attributes. A
 * ValueAnimator drives the sweep: each frame rebuilds the shimmer shader and invalidates, and the
 * draw passes then composite the layers with Porter-Duff modes in a fixed order. The animator runs
 * while the view is visible, is cancelled when the view is hidden, and is torn down on detach and
 * rebuilt on the next attach.
 */
package com.belretec.messenger.ui.customview.shimmer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.belretec.messenger.core.Logger
import com.belretec.messenger.core.Palette
import com.belretec.messenger.core.Styleables

class ShimmerContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ValueAnimator.AnimatorUpdateListener {

    /**
     * clearPaint uses CLEAR mode to wipe what is already on the canvas in onDraw, including the
     * white background, so only the children's pixels remain as the destination for the SRC_IN
     * passes.
     */
    private lateinit var clearPaint: Paint
    private lateinit var shimmerPaint: Paint
    private lateinit var shimmerBackgroundPaint: Paint
    private lateinit var backgroundPaint: Paint

    /**
     * The shimmer colours are start, mid, start, so the band fades back to the colour it began
     * with; shimmerColorEnd is not part of them and only serves as the EMPTY background colour.
     */
    private lateinit var shimmerShaderColors: IntArray
    private lateinit var backgroundShaderColors: IntArray

    private var shimmerColorStart: Int = 0
    private var shimmerColorMid: Int = 0
    private var shimmerColorEnd: Int = 0

    private var backgroundColorStart: Int = 0
    private var backgroundColorEnd: Int = 0
    private var backgroundResourceId: Int = 0

    private lateinit var backgroundType: BackgroundType

    private var animator: ValueAnimator? = null

    /**
     * The animator is created here but not started; it starts from onVisibilityChanged or
     * onAttachedToWindow.
     */
    init {
        initAnimator()
        val attributes = context.obtainStyledAttributes(attrs, Styleables.ShimmerContainerView)
        try {
            shimmerColorStart = attributes.getColor(Styleables.ShimmerContainerView_shimmerColorStart, 0)
            shimmerColorMid = attributes.getColor(Styleables.ShimmerContainerView_shimmerColorMid, 0)
            shimmerColorEnd = attributes.getColor(Styleables.ShimmerContainerView_shimmerColorEnd, 0)

            backgroundColorStart = attributes.getColor(Styleables.ShimmerContainerView_backgroundColorStart, 0)
            backgroundColorEnd = attributes.getColor(Styleables.ShimmerContainerView_backgroundColorEnd, 0)

            backgroundResourceId = attributes.getResourceId(Styleables.ShimmerContainerView_backgroundResource, 0)

            // A gradient wins over a drawable resource; without either a plain color is used
            backgroundType = when {
                // For example, start 0, end 0 and a resource set gives BITMAP_SRC, while a single
                // nonzero gradient colour is enough for SOLID_COLOR.
                !(backgroundColorStart != 0 || backgroundColorEnd != 0) -> if (backgroundResourceId != 0) BackgroundType.BITMAP_SRC else BackgroundType.EMPTY
                else -> BackgroundType.SOLID_COLOR
            }
        } catch (e: Throwable) {
            Logger.logError("Failed to get shimmer xml attributes", e, 2)
        } finally {
            // Recycling in finally releases the TypedArray even when reading an attribute throws.
            attributes.recycle()
        }
        initPaints()
    }

    private fun initPaints() {
        clearPaint = Paint()
        shimmerPaint = Paint()
        shimmerBackgroundPaint = Paint()
        backgroundPaint = Paint()

        setBackgroundColor(Color.WHITE)
        shimmerPaint.isAntiAlias = true

        // These arrays capture the colours read from the attributes, so initPaints must run after
        // that reading or the arrays would hold zeros.
        shimmerShaderColors = intArrayOf(shimmerColorStart, shimmerColorMid, shimmerColorStart)
        backgroundShaderColors = intArrayOf(backgroundColorStart, backgroundColorEnd)

        // SRC_IN keeps the destination's coverage and replaces its colour, so both the flat colour
        // and the shimmer land only where children drew.
        shimmerPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        shimmerBackgroundPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        shimmerBackgroundPaint.color = resources.getColor(Palette.shimmerBackground, context.theme)

        // DST_OVER paints beneath existing pixels, so the background shows only where the children
        // left the canvas transparent.
        backgroundPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
    }

    private fun initAnimator() {
        // The animated value is measured in view widths, so sweeping from -1 to 2 carries the band
        // from entirely left of the view to entirely right of it.
        animator = ValueAnimator.ofFloat(START_Y, END_Y).apply {
            duration = 1500
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(this@ShimmerContainerView)
        }
    }

    /**
     * Order matters: children first, then the flat recolour, then the shimmer over it, and last
     * the background slid underneath.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        canvas?.drawPaint(shimmerBackgroundPaint)
        canvas?.drawPaint(shimmerPaint)
        canvas?.drawPaint(backgroundPaint)
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        if (isAttachedToWindow) {
            // For a width of 200, a value of -1 spans -200..0 (off to the left), 0.5 spans
            // 100..300, and 2 spans 400..600; CLAMP holds the start colour outside the band.
            val index = valueAnimator.animatedValue as Float
            val linearGradient = LinearGradient(
                width * index,
                0f,
                index * width + width,
                0f,
                shimmerShaderColors,
                floatArrayOf(0.0f, 0.5f, 1.0f),
                Shader.TileMode.CLAMP
            )
            shimmerPaint.shader = linearGradient
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animator is only recreated after a detach has nulled it; on the first attach the one
        // built in init is kept.
        if (animator == null) {
            initAnimator()
            if (visibility == View.VISIBLE) animator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After this the animator is gone, so later visibility changes neither start nor cancel
        // anything until the view is attached again.
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator = null
    }

    /**
     * onDraw runs after the background and before dispatchDraw, so this clears the background but
     * not the children.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.drawPaint(clearPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        when (backgroundType) {
            BackgroundType.EMPTY -> {
                // With no gradient and no resource, shimmerColorEnd is used if set, otherwise the
                // theme's default background colour.
                backgroundPaint.color = if (shimmerColorEnd != 0) shimmerColorEnd else resources.getColor(Palette.defaultBackground, context.theme)
            }
            BackgroundType.SOLID_COLOR -> {
                // The gradient runs diagonally from top-left to bottom-right and is rebuilt on
                // each size change because it spans the new width and height.
                val linearGradient = LinearGradient(
                    0.0f, 0.0f, width.toFloat(), height.toFloat(), backgroundShaderColors, null, Shader.TileMode.CLAMP
                )
                backgroundPaint.shader = linearGradient
            }
            BackgroundType.BITMAP_SRC -> {
                // The drawable is turned into a bitmap at its intrinsic size and tiled; if the
                // drawable cannot be loaded, the previous shader is left in place.
                ResourcesCompat.getDrawable(resources, backgroundResourceId, context.theme)
                    ?.toBitmap()
                    ?.let { bitmap ->
                        val bitmapShader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                        backgroundPaint.shader = bitmapShader
                    }
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            View.VISIBLE -> animator?.start()
            View.GONE, View.INVISIBLE -> animator?.cancel()
        }
    }

    private enum class BackgroundType {
        EMPTY,
        SOLID_COLOR,
        BITMAP_SRC
    }

    private companion object {
        private const val START_Y = -1f
        private const val END_Y = 2f
    }
}
