/*
 * Deletes a fixed list of paths from the app's private data directory, which it takes to be the
 * parent of the cache directory. The list holds one shared-preferences XML file and the services
 * folder inside the cache. Each path is deleted depth-first, and each successful removal is
 * logged.
 */
package de.jaltavo.core.util;

import android.content.Context;

import java.io.File;

import timber.log.Timber;

public class FileUtils {

    private FileUtils() {
    }

    public static void clearAppData(Context context) {
        File cacheDir = context.getCacheDir();
        File appDataDir = new File(cacheDir.getParent());

        if (appDataDir.exists()) {
            String[] files = {"shared_prefs/loginManagerPrefs.xml", "cache/services"};
            for (String f : files) {
                if (FileUtils.deleteRecursively(new File(appDataDir, f))) {
                    Timber.d("Deleted dir: %s", f);
                }
            }
        }
    }

    private static boolean deleteRecursively(File file) {

        boolean result = false;

        if (file != null) {
            if (file.isDirectory()) {
                String[] children = file.list();
                if (children != null) {
                    for (int i = 0; i < children.length; i++) {
                        if (deleteRecursively(new File(file, children[i]))) {
                            Timber.d("Deleted %s", children[i]);
                        } else {
                            // Stops at the first child that cannot be deleted. The rest of its
                            // siblings and the directory itself are left in place.
                            return false;
                        }
                    }
                }
            }

            // A path that does not exist makes delete return false, so nothing is logged for it.
            result = file.delete();
        }

        return result;
    }
}
