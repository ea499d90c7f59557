/*
 * Returns the current process name, caching it in a static field after the first success. On API
 * 28 and later it asks Application.getProcessName; on older releases it reads the first line of
 * the process's cmdline file.
 */
package com.belretec.messenger.core;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ProcessName {
    private static String processName;
    private static int processId;

    public static String getProcessName() {
        BufferedReader reader = null;

        if (processName == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            } else {
                // The pid is cached too; zero means it has not been looked up yet.
                if (processId == 0) {
                    processId = android.os.Process.myPid();
                }
                // Older releases: read the name from /proc/<pid>/cmdline.
                if (processId > 0) {
                    try {
                        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                        try {
                            reader = new BufferedReader(new FileReader("/proc/" + processId + "/cmdline"));
                        } finally {
                            // Restores the previous thread policy right after opening the file,
                            // whether or not the open succeeded.
                            StrictMode.setThreadPolicy(threadPolicy);
                        }
                        String line = reader.readLine();
                        Preconditions.checkNotNull(line);
                        // trim also drops leading and trailing NUL characters, since it removes
                        // every char at or below the space character.
                        processName = line.trim();
                    } catch (IOException ignored) {

                    } finally {
                        // After an IOException processName stays null, so the next call tries
                        // again; a null line instead makes checkNotNull throw, and that exception
                        // propagates after this close.
                        IOUtils.closeQuietly(reader);
                    }
                }
            }
        }

        return processName;
    }
}
