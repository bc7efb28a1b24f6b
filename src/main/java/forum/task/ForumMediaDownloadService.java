/*
 * Downloads the media files attached to one question's comments into local storage. A caller
 * passes the question id through enqueue, and onHandleIntent then sets up the repository, storage
 * helper and session and runs downloadAttachments on the service's worker thread. Each pending
 * comment is streamed to disk and saved again with its new local path.
 */
package forum.task;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.StorageDirs;
import app.util.UserSession;

import forum.repository.ForumRepository;

import download.util.Logger;

import forum.roomdb.tables.ForumCommentT;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class ForumMediaDownloadService extends IntentService {
    public ForumRepository commentRepo;
    public StorageDirs storage;
    public UserSession session;

    public ForumMediaDownloadService() {
        super("ForumMediaDownloadService");
    }


    /**
     * Puts the question id under the "id" extra, which is the key onHandleIntent reads.
     */
    public static void enqueue(@NonNull Context context,String questionId) {
        Intent intent = new Intent(context, ForumMediaDownloadService.class).putExtra("id", questionId);;
        context.startService(intent);
    }

    /**
     * Works through the repository's pending media comments one at a time. Each one is downloaded
     * into the directory chosen for its remote path, then saved with the local file path. The
     * fields this uses must already be set by onHandleIntent.
     */
    public final void downloadAttachments(String userId,String id) throws IOException {
        List<ForumCommentT> attachments = commentRepo.getPendingMediaComments(id);
        for (int i = 0; i < attachments.size(); i++) {
            ForumCommentT attachment = attachments.get(i);
            String remotePath = attachment.getRemotePath();
            String dir = storage.getDirectoryForType(remotePath);
            Uri preUri = Uri.parse(remotePath);
            URL url = new URL(remotePath);

            URLConnection connection = url.openConnection();
            connection.connect();
            int fileLength = connection.getContentLength();
            // Only the last path segment is kept, so a remote path ending in "/media/a.jpg" is
            // saved as "a.jpg" in the chosen directory.
            File file = new File(remotePath);
            String name = file.getName();

            String localPath=dir+File.separator+name;
            File outputFile = new File(localPath);
            // If the file already exists, createNewFile leaves it alone, and the FileOutputStream
            // below then overwrites its contents.
            outputFile.createNewFile();
            // download the file
            try (InputStream inputStream = new BufferedInputStream(url.openStream());
                 OutputStream outputStream = new FileOutputStream(outputFile.getAbsolutePath())) {

                // The data is copied in 4096-byte chunks, and each write covers only the count of
                // bytes the last read returned.
                byte data[] = new byte[4096];
                int count;
                while ((count = inputStream.read(data)) != -1) {
                    outputStream.write(data, 0, count);
                }

                outputStream.flush();
                outputStream.close();
                inputStream.close();
                attachment.setLocalFile(outputFile.getAbsolutePath());
                commentRepo.saveComment(attachment);
            } catch (Exception e) {
                Logger.logException(e);
            }

        }
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        try {
            Bundle extras = intent.getExtras();
            // When the intent carries no extras, an empty id is passed on to the repository
            // lookup.
            String id = "";
            if (extras != null) {
                id = extras.getString("id");
            }

            // The helpers are built here from the application context, before downloadAttachments
            // runs, because it reads these fields.
            commentRepo = new ForumRepository(getApplicationContext());
            storage = new StorageDirs(getApplicationContext());
            session = UserSession.getInstance(getApplicationContext());
            String userId = session.getUserId();
            downloadAttachments(userId,id);
        } catch (Exception e) {
            Logger.logException (e);
        }
    }
}
