/*
 * A SeekBar that passes tint and tick-mark handling to a SeekBarTintHelper. The constructor checks
 * the AppCompat theme, creates the helper and loads its attributes. The state, jump and draw
 * overrides each run the base method first and then the helper.
 */
package com.belretec.messenger.core;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.ThemeUtils;

public class TintSeekBar extends SeekBar {
    private final SeekBarTintHelper tintHelper;

    public TintSeekBar(Context context, AttributeSet attrs) {
        // Uses the SEEK_BAR_STYLE attribute as the default style when inflated from XML.
        this(context, attrs, AttrIds.SEEK_BAR_STYLE);
    }

    public TintSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ThemeUtils.checkAppCompatTheme(this, getContext());
        this.tintHelper = new SeekBarTintHelper(this);
        // Runs after the superclass constructor, so the helper reads attributes only once the base
        // view is set up.
        this.tintHelper.loadAttributes(attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        this.tintHelper.refreshDrawableState();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        this.tintHelper.jumpToCurrentState();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Tick marks are drawn after the base drawing, so they appear on top of it.
        this.tintHelper.drawTickMarks(canvas);
    }
}
