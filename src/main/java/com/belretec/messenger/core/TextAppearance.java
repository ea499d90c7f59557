/*
 * Reads a text appearance style into fields once in the constructor and applies them to a
 * TextPaint, resolving the typeface in stages. loadTypeface fetches the font resource
 * synchronously, fetchFontAsync fetches it through a ResourcesCompat callback, and resolveTypeface
 * fills any gap from the family name or the typeface index. fontResolved records that resource
 * loading has ended, whether it succeeded or failed, so later calls reuse the stored typeface.
 * updateMeasureState chooses the synchronous or asynchronous route, and updateDrawState adds color
 * and shadow on top.
 */
package com.belretec.messenger.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

public class TextAppearance {
    private final int fontResourceId;
    public final String fontFamily;
    /**
     * Set once a font load finishes or is skipped, and never cleared afterwards.
     */
    private boolean fontResolved = false;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList textColorHighlight;
    public final ColorStateList textColorLink;
    public final ColorStateList textColorPrimary;
    public final int textStyle;
    public final boolean textAllCaps;
    private ColorStateList textColor;
    private float textSize;
    private Typeface typeface;
    public final int typefaceIndex;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    public TextAppearance(Context context, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, Styleables.TextAppearance);
        setTextSize(obtainStyledAttributes.getDimension(Styleables.TextAppearance_textSize, 0.0f));
        setTextColor(ResourceUtils.getColorStateList(context, obtainStyledAttributes, Styleables.TextAppearance_textColor));
        this.textColorPrimary = ResourceUtils.getColorStateList(context, obtainStyledAttributes, Styleables.TextAppearance_textColorPrimary);
        this.textColorHighlight = ResourceUtils.getColorStateList(context, obtainStyledAttributes, Styleables.TextAppearance_textColorHighlight);
        this.textStyle = obtainStyledAttributes.getInt(Styleables.TextAppearance_textStyle, 0);
        // The default of 1 maps to sans serif in resolveTypeface.
        this.typefaceIndex = obtainStyledAttributes.getInt(Styleables.TextAppearance_typeface, 1);
        // The font resource id and the family string both come from the one index that
        // ResourceUtils picks between the two fontFamily attributes.
        int e = ResourceUtils.getIndexWithValue(obtainStyledAttributes, Styleables.TextAppearance_fontFamily, Styleables.TextAppearance_android_fontFamily);
        this.fontResourceId = obtainStyledAttributes.getResourceId(e, 0);
        this.fontFamily = obtainStyledAttributes.getString(e);
        this.textAllCaps = obtainStyledAttributes.getBoolean(Styleables.TextAppearance_textAllCaps, false);
        // Holds the shadowColor attribute, which updateDrawState uses as the shadow color.
        this.textColorLink = ResourceUtils.getColorStateList(context, obtainStyledAttributes, Styleables.TextAppearance_shadowColor);
        this.shadowDx = obtainStyledAttributes.getFloat(Styleables.TextAppearance_shadowDx, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(Styleables.TextAppearance_shadowDy, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(Styleables.TextAppearance_shadowRadius, 0.0f);
        obtainStyledAttributes.recycle();
        // Letter spacing is read only on API 21 and later, where TextPaint.setLetterSpacing
        // exists; older devices get false and 0 so the final fields are still assigned.
        if (Build.VERSION.SDK_INT >= 21) {
            TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, Styleables.LetterSpacingAppearance);
            int i3 = Styleables.LetterSpacingAppearance_letterSpacing;
            this.hasLetterSpacing = obtainStyledAttributes2.hasValue(i3);
            this.letterSpacing = obtainStyledAttributes2.getFloat(i3, 0.0f);
            obtainStyledAttributes2.recycle();
            return;
        }
        this.hasLetterSpacing = false;
        this.letterSpacing = 0.0f;
    }

    /**
     * Fills typeface only when it is empty: first from fontFamily by name, then from typefaceIndex
     * (1 sans serif, 2 serif, 3 monospace, anything else the default), styled with textStyle. For
     * example, no family, index 2 and style 1 give a bold serif.
     */
    private void resolveTypeface() {
        String family;
        if (this.typeface == null && (family = this.fontFamily) != null) {
            this.typeface = Typeface.create(family, this.textStyle);
        }
        if (this.typeface == null) {
            int i2 = this.typefaceIndex;
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        this.typeface = Typeface.DEFAULT;
                    } else {
                        this.typeface = Typeface.MONOSPACE;
                    }
                } else {
                    this.typeface = Typeface.SERIF;
                }
            } else {
                this.typeface = Typeface.SANS_SERIF;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    /**
     * True when synchronous loading is configured or the font resource is already in the
     * ResourcesCompat cache; with no resource id, only the configuration decides.
     */
    private boolean canLoadFont(Context context) {
        if (FontLoadingConfig.shouldLoadSynchronously()) {
            return true;
        }
        int i = this.fontResourceId;
        return (i != 0 ? ResourcesCompat.getCachedFont(context, i) : null) != null;
    }

    /**
     * TypefaceAdjuster may swap the font. Style bits the font lacks are faked: textStyle 3 (bold
     * and italic) on a bold font leaves 3 & ~1 = 2, so only a -0.25 skew is applied and fake bold
     * stays off.
     */
    public void applyFont(Context context, TextPaint textPaint, Typeface font) {
        Typeface adjusted = TypefaceAdjuster.adjust(context, font);
        if (adjusted != null) {
            font = adjusted;
        }
        textPaint.setTypeface(font);
        int style = this.textStyle & (~font.getStyle());
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (Build.VERSION.SDK_INT >= 21 && this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    /**
     * First makes sure a usable typeface is stored. If loading is already over or there is no
     * resource id, it calls back at once with true. Otherwise it requests the font asynchronously
     * and reports either the styled result with false or a failure code, marking loading over in
     * every outcome.
     */
    public void fetchFontAsync(Context context, FontLoadCallback callback) {
        if (canLoadFont(context)) {
            loadTypeface(context);
        } else {
            resolveTypeface();
        }
        int i = this.fontResourceId;
        if (i == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            callback.onFontLoaded(this.typeface, true);
            return;
        }
        try {
            ResourcesCompat.getFont(context, i, new ResourcesCompat.FontCallback() {
                @Override
                public void onFontRetrievalFailed(int i) {
                    TextAppearance.this.fontResolved = true;
                    callback.onFontLoadFailed(i);
                }

                @Override
                public void onFontRetrieved(Typeface typeface) {
                    TextAppearance textAppearance = TextAppearance.this;
                    textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
                    TextAppearance.this.fontResolved = true;
                    callback.onFontLoaded(TextAppearance.this.typeface, false);
                }
            }, null);
        } catch (Resources.NotFoundException unused) {
            // Failure code 1 is reported for a missing resource and -3 for any other exception.
            this.fontResolved = true;
            callback.onFontLoadFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontResolved = true;
            callback.onFontLoadFailed(-3);
        }
    }

    public ColorStateList getTextColor() {
        return this.textColor;
    }

    public float getTextSize() {
        return this.textSize;
    }

    /**
     * Never loads the font resource; if nothing is stored yet, only the name or index fallback is
     * filled in.
     */
    public Typeface getTypeface() {
        resolveTypeface();
        return this.typeface;
    }

    /**
     * Synchronous load that runs at most once; after that, the stored typeface is returned.
     * Restricted contexts skip the resource, missing or unsupported fonts are ignored and other
     * errors are logged. In each case resolveTypeface supplies a fallback before loading is marked
     * over.
     */
    public Typeface loadTypeface(Context context) {
        if (this.fontResolved) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                Typeface h = ResourcesCompat.getFont(context, this.fontResourceId);
                this.typeface = h;
                if (h != null) {
                    this.typeface = Typeface.create(h, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            }
        }
        resolveTypeface();
        this.fontResolved = true;
        return this.typeface;
    }

    public void setTextColor(ColorStateList colorStateList) {
        this.textColor = colorStateList;
    }

    public void setTextSize(float f) {
        this.textSize = f;
    }

    /**
     * Font and size are applied first. The color comes from textColor for the paint's drawable
     * state, with a fixed default when unset. The shadow uses the stored radius and offsets, with
     * color 0 when no shadow color was given.
     */
    public void updateDrawState(Context context, TextPaint textPaint, FontLoadCallback callback) {
        updateMeasureState(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        int i = 0;
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        float f = this.shadowRadius;
        float f2 = this.shadowDx;
        float f3 = this.shadowDy;
        ColorStateList colorStateList2 = this.textColorLink;
        if (colorStateList2 != null) {
            i = colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor());
        }
        textPaint.setShadowLayer(f, f2, f3, i);
    }

    /**
     * Applies the fallback typeface at once so the paint is usable, then reapplies the fetched
     * font when the callback delivers it; failures are only passed on.
     */
    public void updateDrawStateAsync(Context context, TextPaint textPaint, FontLoadCallback callback) {
        applyFont(context, textPaint, getTypeface());
        fetchFontAsync(context, new FontLoadCallback() {
            @Override
            public void onFontLoadFailed(int i) {
                callback.onFontLoadFailed(i);
            }

            @Override
            public void onFontLoaded(Typeface typeface, boolean z) {
                TextAppearance.this.applyFont(context, textPaint, typeface);
                callback.onFontLoaded(typeface, z);
            }
        });
    }

    public void updateMeasureState(Context context, TextPaint textPaint, FontLoadCallback callback) {
        // Uses the blocking load only when canLoadFont allows it, so a font that is neither cached
        // nor set for synchronous loading never blocks here.
        if (canLoadFont(context)) {
            applyFont(context, textPaint, loadTypeface(context));
        } else {
            updateDrawStateAsync(context, textPaint, callback);
        }
    }
}
