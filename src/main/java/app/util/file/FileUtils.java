/*
 * Instance methods wrapping java.io.File: an existence check, building a File from a path, and its
 * length in bytes.
 */
package app.util.file;

import java.io.File;

public class FileUtils {
    public boolean fileExists(File file) {
        return file.exists();
    }

    public File createFile(String outputPath) {
        return new File(outputPath);
    }

    public long fileLength(File videoFile) {
        return videoFile.length();
    }
}
