/*
 * Starts viewer activities for three kinds of input. A local file is shared through a FileProvider
 * with a MIME type picked from its name, an image URL is shown in ImageDetailsActivity, and a
 * video URL is handed to the system as video/mp4. Each method catches every exception, so a
 * missing viewer or a bad path never reaches the caller; only openFile logs it. Every intent
 * carries FLAG_ACTIVITY_NEW_TASK, so the stored context does not need to be an Activity.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.norrorex.login.ImageDetailsActivity;

import download.util.Logger;

import java.io.File;

/**
 * Opens files, images and videos in a viewer activity.
 */
public class FileOpener {
    public final Context context;

    public FileOpener(Context context) {
        this.context = context;
    }

    /** Open a local file with the device's viewer for its MIME type. */
    public void openFile(String filePath) {
        try {
            // The authority is the package name plus ".multipicker.fileprovider", so a provider
            // with exactly that authority must be declared; getUriForFile throws for files outside
            // the provider's configured paths, and the catch below logs that.
            Uri uri = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".multipicker.fileprovider",
                    new File(filePath));

            Intent intent = new Intent(Intent.ACTION_VIEW);
            String mimeType;
            // The checks use contains on the whole path, not its ending, and the first match wins;
            // for example "report.pdf.txt" contains ".pdf" and gets application/pdf, and any
            // ".docx" path is already caught by the ".doc" test.
            if (filePath.contains(".doc") || filePath.contains(".docx")) mimeType = "application/msword";
            else if (filePath.contains(".pdf")) mimeType = "application/pdf";
            else if (filePath.contains(".ppt") || filePath.contains(".pptx")) mimeType = "application/vnd.ms-powerpoint";
            else if (filePath.contains(".xls") || filePath.contains(".xlsx")) mimeType = "application/vnd.ms-excel";
            else if (filePath.contains(".zip") || filePath.contains(".rar")) mimeType = filePath.contains(".zip") ? "application/zip" : "application/x-rar-compressed";
            else if (filePath.contains(".rtf")) mimeType = "application/rtf";
            else if (filePath.contains(".wav") || filePath.contains(".mp3")) mimeType = "audio/x-wav";
            else if (filePath.contains(".gif")) mimeType = "image/gif";
            else if (filePath.contains(".jpg") || filePath.contains(".jpeg") || filePath.contains(".png")) mimeType = "image/jpeg";
            else if (filePath.contains(".txt")) mimeType = "text/plain";
            else if (filePath.contains(".3gp") || filePath.contains(".mpg") ||
                    filePath.contains(".mpeg") || filePath.contains(".mpe") ||
                    filePath.contains(".mp4") || filePath.contains(".avi")) mimeType = "video/*";
            else mimeType = "*/*";
            intent.setDataAndType(uri, mimeType);
            // The read grant lets the receiving app open the content URI; without it the viewer
            // would be refused access to the provider's file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /** Open an image URL in the in-app ImageDetailsActivity. */
    public void openImageDetails(String imageUrl) {
        try {
            Intent intent = new Intent(context, ImageDetailsActivity.class);
            intent.putExtra("url", imageUrl);
            // Nothing is logged here or in playVideo, so failures such as no matching activity are
            // dropped silently.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /** Play a video URI via the system's ACTION_VIEW. */
    public void playVideo(String videoUrl) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Uri.parse accepts any string without checking it, and the type is video/mp4 whatever
            // the URL's extension.
            intent.setDataAndType(Uri.parse(videoUrl), "video/mp4");
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
