/*
 * Builds the app's folder paths under the external storage root, with the top folder named by the
 * app_name string, and creates them all on construction. It then sorts a file path into the audio,
 * video, image or documents folder by its extension.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import com.norrorex.on.R;

import java.io.File;

/**
 * Directories on external storage where the app saves its files, created
 * on construction.
 */
public class StorageDirs {
    public String appName, appDir, downloadsDir, audiosDir, videosDir;
    public String conferenceDir, imagesDir, documentsDir, cacheDir;
    public String[] allDirs = null;

    public StorageDirs(Context context) {
        // app_name becomes the top folder name, so changing that string moves every path below to
        // a new location.
        appName = context.getString(R.string.app_name);

        appDir = Environment.getExternalStorageDirectory() + File.separator + appName;
        audiosDir = appDir + File.separator + "Audios";
        videosDir = appDir + File.separator + "Videos";
        downloadsDir = appDir + File.separator + "Downloads";
        conferenceDir = appDir + File.separator + "Video Conference";
        imagesDir = appDir + File.separator + "Images";
        documentsDir = appDir + File.separator + "Documents";
        cacheDir = appDir + File.separator + ".cache";

        // Lists the parent folder first; createDirectories uses mkdirs, which would also create
        // missing parents for the child paths.
        allDirs = new String[]{appDir, downloadsDir, audiosDir, videosDir, imagesDir,
                documentsDir, cacheDir, conferenceDir};
        AppUtils.createDirectories(allDirs);
    }

    public String getDirectoryForType(String filePath){
        // Checks run in the order audio, video, image; a path that matches none of them, including
        // one with no extension, goes to documentsDir.
        if(MediaTypes.hasExtension(filePath, MediaTypes.AUDIO_EXTENSIONS)){
            return audiosDir;
        }
        else if(MediaTypes.hasExtension(filePath, MediaTypes.VIDEO_EXTENSIONS)){
            return videosDir;
        }
        else if(MediaTypes.hasExtension(filePath, MediaTypes.IMAGE_EXTENSIONS)){
            return  imagesDir;
        }
        else {
            return documentsDir;
        }
    }
}
