/*
 * Draws and tints a seek bar's tick marks and sets its thumb from the AppCompatSeekBar styleable.
 * The owning seek bar calls loadAttributes once at construction, then forwards its drawable-state
 * changes to refreshDrawableState and jumpToCurrentState, and calls drawTickMarks from its own
 * drawing. The tick mark, its tint list and its tint mode are shared state: every path that
 * replaces the drawable or reads a tint ends in applyTickMarkTint.
 */
package com.belretec.messenger.core;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.R;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

/**
 * The AppCompat seek bar's thumb and tinted tick marks for {@link TintSeekBar}, read from the
 * AppCompatSeekBar attributes (AppCompat keeps its own helper to its package). A tick mark is drawn
 * at each of the max + 1 steps when max is above 1.
 */
final class SeekBarTintHelper {
    private final SeekBar view;
    private Drawable tickMark;
    private ColorStateList tickMarkTintList;
    private PorterDuff.Mode tickMarkTintMode;
    /**
     * The two has-flags record whether the style named a tint or a tint mode at all, so a null
     * tint list or mode is never applied when neither was given.
     */
    private boolean hasTickMarkTint;
    private boolean hasTickMarkTintMode;

    SeekBarTintHelper(SeekBar view) {
        this.view = view;
    }

    void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(view.getContext(), attrs, R.styleable.AppCompatSeekBar, defStyleAttr, 0);
        Drawable thumb = a.getDrawableIfKnown(R.styleable.AppCompatSeekBar_android_thumb);
        if (thumb != null) {
            view.setThumb(thumb);
        }
        // The tick mark is set before the tints are read, so the tint pass inside setTickMark
        // finds no tint yet; the call at the end of this method applies the tints once they are
        // read.
        setTickMark(a.getDrawable(R.styleable.AppCompatSeekBar_tickMark));
        if (a.hasValue(R.styleable.AppCompatSeekBar_tickMarkTintMode)) {
            // With no usable value the default of -1 reaches parseTintMode, which keeps the mode
            // already held.
            tickMarkTintMode = parseTintMode(a.getInt(R.styleable.AppCompatSeekBar_tickMarkTintMode, -1), tickMarkTintMode);
            hasTickMarkTintMode = true;
        }
        if (a.hasValue(R.styleable.AppCompatSeekBar_tickMarkTint)) {
            tickMarkTintList = a.getColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint);
            hasTickMarkTint = true;
        }
        a.recycle();
        applyTickMarkTint();
    }

    /**
     * Maps the attribute's integer through the cases below; any other value returns defaultMode
     * unchanged.
     */
    private static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }

    /**
     * The old drawable is detached from the view first, so it no longer invalidates this view; the
     * new one gets the view as its callback, its layout direction and the view's current state.
     */
    private void setTickMark(Drawable drawable) {
        if (tickMark != null) {
            tickMark.setCallback(null);
        }
        tickMark = drawable;
        if (drawable != null) {
            drawable.setCallback(view);
            DrawableCompat.setLayoutDirection(drawable, ViewCompat.getLayoutDirection(view));
            if (drawable.isStateful()) {
                drawable.setState(view.getDrawableState());
            }
            applyTickMarkTint();
        }
        view.invalidate();
    }

    private void applyTickMarkTint() {
        if (tickMark != null && (hasTickMarkTint || hasTickMarkTintMode)) {
            // mutate() before tinting keeps the tint from reaching other drawables loaded from the
            // same resource; the wrapped drawable replaces the field.
            tickMark = DrawableCompat.wrap(tickMark.mutate());
            if (hasTickMarkTint) {
                DrawableCompat.setTintList(tickMark, tickMarkTintList);
            }
            if (hasTickMarkTintMode) {
                DrawableCompat.setTintMode(tickMark, tickMarkTintMode);
            }
            if (tickMark.isStateful()) {
                tickMark.setState(view.getDrawableState());
            }
        }
    }

    void refreshDrawableState() {
        Drawable drawable = tickMark;
        // setState returns true only when the state changed, so the view is invalidated only then.
        if (drawable != null && drawable.isStateful() && drawable.setState(view.getDrawableState())) {
            view.invalidateDrawable(drawable);
        }
    }

    void jumpToCurrentState() {
        if (tickMark != null) {
            tickMark.jumpToCurrentState();
        }
    }

    void drawTickMarks(Canvas canvas) {
        if (tickMark == null) {
            return;
        }
        // The mark count is max + 1, one per step. Example: width 200, paddings 10 and 10, max 4
        // give spacing 45 and marks at 0, 45, 90, 135 and 180 past the left padding.
        int count = view.getMax();
        if (count > 1) {
            int width = tickMark.getIntrinsicWidth();
            int height = tickMark.getIntrinsicHeight();
            // A negative intrinsic size means the drawable has none, so a two-pixel box is used
            // instead.
            int halfWidth = width >= 0 ? width / 2 : 1;
            int halfHeight = height >= 0 ? height / 2 : 1;
            tickMark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
            float spacing = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / (float) count;
            // The canvas is moved to the first mark's centre on the vertical middle and restored
            // afterwards, so the translations do not leak into later drawing.
            int saveCount = canvas.save();
            canvas.translate(view.getPaddingLeft(), view.getHeight() / 2f);
            for (int i = 0; i <= count; i++) {
                tickMark.draw(canvas);
                canvas.translate(spacing, 0);
            }
            canvas.restoreToCount(saveCount);
        }
    }
}
