/*
 * Handles one file picked for a FormFileUploadField. A file whose URI matches an existing
 * attachment is ignored. Otherwise invoke appends a new FileAttachment to the owner's list, starts
 * its upload, calls updateFiles with an empty list, and then calls the optional onFilesChanged
 * callback.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;

final class FileSelectionHandler extends Lambda implements OneArgFunction {
    final FormFileUploadField owner;

    FileSelectionHandler(FormFileUploadField owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        FileUploadResult result = (FileUploadResult) o;
        Intrinsics.checkNotNullParameter(result, "file");
        // Look for an attachment that already refers to the same file
        Iterator iterator = ((ArrayList) FormFileUploadField.getFiles(owner)).iterator();
        Object existing;
        // Ends with existing null when the list is empty or no URI matches; areEqual treats two
        // null URIs as equal.
        do {
            if (!iterator.hasNext()) {
                existing = null;
                break;
            }
            existing = iterator.next();
        } while (!Intrinsics.areEqual(((FileAttachment) existing).getUri(), result.getUri()));
        if (existing == null) {
            Uri uri = result.getUri();
            String name = result.getName();
            long size = result.getSize();
            String mimeType = result.getMimeType();
            FileAttachment attachment = new FileAttachment(name, mimeType, size, uri, null, null, null, null, 240);
            ((ArrayList) FormFileUploadField.getFiles(owner)).add(attachment);
            // The upload key is the hash code as decimal text, e.g. 1234 gives "1234". The
            // attachment is listed before the upload begins.
            FormFileUploadField.getUploadCallback(owner).upload(String.valueOf(attachment.hashCode()), result, new AttachmentUploadCallback(owner, attachment));
            owner.updateFiles(CollectionUtils.emptyList());
            Function0<Unit> callback = owner.getOnFilesChanged();
            if (callback != null) {
                callback.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
