package com.belretec.messenger.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

open class MultiplePickContract : ActivityResultContract<String, List<Uri>>() {

    // Asks for openable content of the given MIME type, several items allowed.
    override fun createIntent(context: Context, input: String): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

    // A cancelled pick, or one without data, gives an empty list.
    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> =
        intent.takeIf { resultCode == Activity.RESULT_OK }?.collectUris() ?: emptyList()

    companion object {
        // Collects the intent's data uri and all clip data uris, without duplicates.
        fun Intent.collectUris(): List<Uri> {
            // The set drops duplicate uris and keeps order: data uri first, then clip items by
            // index.
            val resultSet = LinkedHashSet<Uri>()

            data?.let { resultSet.add(it) }

            val clipData = this.clipData
            // No data uri and no clip data gives an empty list.
            if (clipData == null && resultSet.isEmpty()) {
                return emptyList()
            }

            clipData?.apply {
                (0 until itemCount).forEach { i ->
                    getItemAt(i).uri?.let { resultSet.add(it) }
                }
            }

            return ArrayList(resultSet)
        }
    }
}
