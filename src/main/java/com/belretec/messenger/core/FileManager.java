package com.belretec.messenger.core;

import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * Local copies of picked files and their checksums, as the upload and the download of attachments
 * use them.
 */
public interface FileManager {
    /** Copies the content at the uri into app storage and returns the copy. */
    File getFile(Uri uri) throws FileNotFoundException;

    /** The lowercase hex SHA-256 of the file's contents. */
    String getChecksum(File file) throws IOException, NoSuchAlgorithmException;
}
