/*
 * Downloads each stored chat attachment to local storage and records the local path on its row.
 * The "type" extra picks the table: 0 or below uses ChatNT rows saved back with updateMessage, 1
 * uses ChatLiveMssgT rows, and 2 uses ChatReportT rows saved back with insertReport. Other values
 * do nothing. onHandleIntent must set chatNtDao and storagePaths before downloadFiles runs,
 * because the loops use them.
 */
package jalvilia.task;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jalvilia.roomdb.tables.ChatLiveMssgT;
import jalvilia.roomdb.tables.ChatNT;
import jalvilia.roomdb.tables.ChatReportT;

import app.jalvilia.store.ChatLiveMssgRepository;
import app.jalvilia.store.ChatNtRepository;
import app.jalvilia.store.ChatReportRepository;

import app.util.StorageDirs;
import app.util.UserSession;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class ChatMediaDownloadService extends IntentService {
    public UserSession userSession;
    public ChatNtRepository chatNtDao;
    public StorageDirs storagePaths;

    public ChatMediaDownloadService() {
        super("ChatMediaDownloadService");
    }

    /**
     * type chooses the source table as described for downloadFiles.
     */
    public static void enqueueDownload(@NonNull Context context, final int type) {
        Intent intent = new Intent(context, ChatMediaDownloadService.class);
        intent.putExtra("type", type);
        context.startService(intent);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        try {
            chatNtDao = new ChatNtRepository(getApplicationContext());
            storagePaths = new StorageDirs(getApplicationContext());
            // getInt returns 0 when the extra is missing, which selects the ChatNT branch. A null
            // intent or null extras throws here, the exception is swallowed below, and nothing is
            // downloaded.
            int type = intent.getExtras().getInt("type");
            userSession = UserSession.getInstance(getApplicationContext());
            downloadFiles(userSession.getUserId(),type);

        } catch (Exception ignored) {

        }
    }

    /**
     * The three branches repeat the same loop. Only an error inside the stream copy skips a single
     * row; an error thrown before it leaves the method and ends the run for every remaining row.
     */
    public final void downloadFiles(String userId,int type) throws IOException {
        if(type<=0) {
            // The loop never checks whether a row already has a localFile, so each row getAll
            // returns is fetched again on every run.
            List<ChatNT> files = chatNtDao.getAll();
            UserSession session = UserSession.getInstance(this.getApplicationContext());

            for (int i = 0; i < files.size(); i++) {
                ChatNT ntFile = files.get(i);
                String url = ntFile.getRemoteFile();
                String fileDir = storagePaths.getDirectoryForType(url);

                Uri uri = Uri.parse(url);
                // A malformed URL throws here, outside the inner try, so the remaining rows are
                // not processed.
                URL fileURL = new URL(url);
                URLConnection connection = fileURL.openConnection();
                connection.connect();

                int fileLength = connection.getContentLength();

                File fileToWrite = new File(url);
                String fileName = fileToWrite.getName();
                File f = new File(fileDir + File.separator + fileName);
                // Returns false without error when the file already exists; FileOutputStream below
                // truncates it anyway.
                f.createNewFile();
                // A failed copy skips the row, so localFile is not set to an empty or partial
                // file. Streams are closed by the try block even if write throws.
                try (InputStream input = new BufferedInputStream(fileURL.openStream());
                     OutputStream output = new FileOutputStream(f.getAbsolutePath())) {

                    byte[] data = new byte[4096];
                    int countt;
                    while ((countt = input.read(data)) != -1) {
                        output.write(data, 0, countt);
                    }

                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception fe) {
                    continue;
                }
                // Reached only after a complete copy, so a row keeps its old localFile when its
                // download fails.
                ntFile.setLocalFile(f.getAbsolutePath());
                chatNtDao.updateMessage(ntFile);
            }
        }
        else if(type==1){
            // Same loop as the ChatNT branch, run against the live-message repository.
            ChatLiveMssgRepository messageRepo=new ChatLiveMssgRepository(getApplicationContext());
            List<ChatLiveMssgT> files = messageRepo.getAll();

            for (int i = 0; i < files.size(); i++) {
                ChatLiveMssgT ntFile = files.get(i);
                String url = ntFile.getRemoteFile();
                String fileDir = storagePaths.getDirectoryForType(url);

                Uri uri = Uri.parse(url);
                URL fileURL = new URL(url);
                URLConnection connection = fileURL.openConnection();
                connection.connect();

                int fileLength = connection.getContentLength();

                File fileToWrite = new File(url);
                String fileName = fileToWrite.getName();
                File f = new File(fileDir + File.separator + fileName);
                f.createNewFile();
                try (InputStream input = new BufferedInputStream(fileURL.openStream());
                     OutputStream output = new FileOutputStream(f.getAbsolutePath())) {

                    byte[] data = new byte[4096];
                    int countt;
                    while ((countt = input.read(data)) != -1) {
                        output.write(data, 0, countt);
                    }

                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception fe) {
                    continue;
                }
                ntFile.setLocalFile(f.getAbsolutePath());
                messageRepo.updateMessage(ntFile);
            }
        }
        else if(type==2){
            // Same loop for report rows, but each row is saved back with insertReport instead of
            // an update call.
            ChatReportRepository messageRepo=new ChatReportRepository(getApplicationContext());
            List<ChatReportT> files = messageRepo.getAll();

            for (int i = 0; i < files.size(); i++) {
                ChatReportT ntFile = files.get(i);
                String url = ntFile.getRemoteFile();
                String fileDir = storagePaths.getDirectoryForType(url);

                Uri uri = Uri.parse(url);
                URL fileURL = new URL(url);
                URLConnection connection = fileURL.openConnection();
                connection.connect();

                int fileLength = connection.getContentLength();

                File fileToWrite = new File(url);
                String fileName = fileToWrite.getName();
                File f = new File(fileDir + File.separator + fileName);
                f.createNewFile();
                try (InputStream input = new BufferedInputStream(fileURL.openStream());
                     OutputStream output = new FileOutputStream(f.getAbsolutePath())) {

                    byte[] data = new byte[4096];
                    int countt;
                    while ((countt = input.read(data)) != -1) {
                        output.write(data, 0, countt);
                    }

                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception fe) {
                    continue;
                }
                ntFile.setLocalFile(f.getAbsolutePath());
                messageRepo.insertReport(ntFile);
            }
        }
    }
}
