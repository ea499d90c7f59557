/*
 * Copies the content behind a Uri into the app's files directory and computes SHA-256 checksums of
 * files. getFile asks the content resolver for the display name and copies the stream in 4096-byte
 * chunks to a file of that name, then returns it. getChecksum feeds a file through a digest using
 * StreamChunkReader. It then renders the hash as a lowercase hex string using HexByteFormatter.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import kotlin.sequences.SequencesKt;

public final class UriFileManager implements FileManager {
    private final Context context;

    public UriFileManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public File getFile(Uri uri) throws FileNotFoundException {
        try {
            String directory = this.context.getFilesDir().getPath();
            String displayName = null;
            // A null cursor leaves displayName null, and try-with-resources closes the cursor.
            try (Cursor cursor = this.context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null) {
                    // Only the first row's _display_name column is read.
                    cursor.moveToFirst();
                    displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                }
            }
            if (displayName != null) {
                // keep only the file name part so the copy stays inside the files directory
                displayName = new File(displayName).getName();
            }
            String path = directory + File.separatorChar + displayName;
            File outputFile = new File(path);
            try (InputStream open = this.context.getContentResolver().openInputStream(uri)) {
                if (open != null) {
                    // An existing file with the same name is overwritten, because FileOutputStream
                    // truncates it.
                    try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                        byte[] byteArray = new byte[4096];
                        for (; ; ) {
                            int count = open.read(byteArray);
                            // read returns -1 at end of stream, which ends the copy.
                            if (count <= 0) {
                                break;
                            }
                            outputStream.write(byteArray, 0, count);
                        }
                        outputStream.flush();
                    }
                }
            }
            return outputFile;
        } catch (Throwable thrown) {
            // Any failure, including an IOException from the resolver or the copy, propagates
            // unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String getChecksum(File file) throws IOException, NoSuchAlgorithmException {
        Intrinsics.checkNotNullParameter(file, "file");
        // SHA-256 yields 32 bytes, so the result is 64 hex characters.
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        try (FileInputStream text = new FileInputStream(file)) {
            byte[] buffer = new byte[4096];
            // generateSequence calls StreamChunkReader until it returns null at end of file. Each
            // value is the count just read into the shared buffer.
            for (Iterator iterator = SequencesKt.generateSequence(new StreamChunkReader(text, buffer)).iterator(); iterator.hasNext(); ) {
                Number offset = (Number) iterator.next();
                // Only the first count bytes are hashed, because the buffer still holds stale
                // bytes from earlier reads beyond that point.
                messageDigest.update(buffer, 0, offset.intValue());
            }
            byte[] digest = messageDigest.digest();
            Intrinsics.checkNotNullExpressionValue(digest, "messageDigest.digest()");
            // Bytes are joined with no separator, each formatted by HexByteFormatter, so bytes
            // 0x0a and 0xff give "0aff".
            return ArraysKt.joinToString$default(digest, "", null, null, 0, null, HexByteFormatter.INSTANCE, 30, null);
        }
    }

    // rethrows checked exceptions that the declared signature does not list
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
