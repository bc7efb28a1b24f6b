/*
 * File helpers for downloads: the hidden temp directory for a target, recursive deletion, quiet
 * closing, replacing a file by rename, and merging numbered part files. mergeFiles appends each
 * later part onto part 0 and then renames part 0 to the destination, so part 0 itself becomes the
 * result.
 */
package download.util;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class FileUtils {
    public static boolean deleteRecursively(File path) {
        // Children are deleted before their directory, since a directory must be empty to be
        // deleted; the result reflects only the top-level delete, and is false when the path does
        // not exist.
        if (!path.exists()) {
            return false;
        } else if (path.isFile()) {
            return path.delete();
        } else {
            File[] files = path.listFiles();
            for (File file : files) {
                deleteRecursively(file);
            }
            return path.delete();
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                // Runtime exceptions still propagate; only checked exceptions from close are
                // dropped.
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    public static File getTempFile(String filePath) {
        File file = new File(filePath);
        File parentFile = file.getParentFile();
        // Example: "/d/a.zip" gives the directory ".a.zip.temp" inside "/d", hidden by its leading
        // dot.
        return new File(parentFile, "." + file.getName() + ".temp" + File.separatorChar);
    }
    public static boolean replaceFile(File srcFile, File destFile) {
        if (destFile.exists()) {
            // An existing destination is deleted first, and if that delete fails nothing is
            // renamed and false is returned.
            if (destFile.delete()) {
                return srcFile.renameTo(destFile);
            } else {
                return false;
            }
        } else {
            return srcFile.renameTo(destFile);
        }
    }

    /**
     * Orders parts by the number after the last "-" in each name, so names must be indexed 0 to
     * n-1 with no gaps. Returns false when the parts could not be merged into the destination.
     */
    public static boolean mergeFiles(File[] sourceFiles, File destFile) {
        File[] files = new File[sourceFiles.length];
        for (int j = 0; j < sourceFiles.length; j++) {
            File source = sourceFiles[j];
            String name = source.getName();
            int startIndex = name.lastIndexOf("-");
            // Example: "DOWNLOAD_PART-2" is placed in slot 2, whatever order the array came in.
            files[Integer.parseInt(name.substring(startIndex + 1))] = source;
        }
        BufferedSource bs = null;
        BufferedSink bw = null;
        try {
            byte[] buffer = new byte[8092];
            // The appending sink keeps part 0's bytes and writes the other parts after them, so
            // the first part is never copied.
            bw = Okio.buffer(Okio.appendingSink(files[0]));
            for (int i = 1; i < files.length; i++) {
                bs = Okio.buffer(Okio.source(files[i]));
                int len = 0;
                while ((len = bs.read(buffer)) != -1) {
                    bw.write(buffer, 0, len);
                }
                // Each source is closed as soon as it has been copied.
                closeQuietly(bs);
            }
            bw.flush();
        }  catch (IOException e) {
            closeQuietly(bw);
            closeQuietly(bs);
            // After a read or write error part 0 is incomplete, so it is not moved to the destination.
            return false;
        } finally {
            closeQuietly(bw);
            closeQuietly(bs);
        }
        // Reached only after a full merge.
        return replaceFile(files[0], destFile);
    }



}
