/*
 * Supplies device details through the HasTextInfo properties: locale tag, SDK level, manufacturer
 * and model, each read fresh on every access.
 */
package com.belretec.messenger.core

import android.os.Build
import java.util.Locale

internal class DeviceInfo : HasTextInfo {

    override val description: String
        get() = Locale.getDefault().toLanguageTag()

    override val count: Int
        get() = Build.VERSION.SDK_INT

    override val title: String
        get() = Build.MANUFACTURER

    override val subtitle: String
        get() = Build.MODEL
}
