package kr.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.firestore.DocumentReference;
import com.norrorex.on.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.inbox.LabelFileViewModel;
import app.screens.BaseActivity;
import app.sync.UploadFileTask;
import app.sync.UploadInfo;
import app.util.AppUtils;
import app.util.UserSession;
import download.util.Logger;
import privovio.roomdb.tables.LabelFileT;
import taskmanager.roomdb.converters.FirestoreConstants;

/**
 * Uploads one file into a knowledge label, named by the "lid" extra (no extra puts it at the top
 * level, under an empty label id, as the lists compare parent ids). The user names the file, may
 * add a description and picks it; saving sends the file to the server's upload endpoint and then
 * writes a file entry pointing at the returned URL to the label-file collection. The entry is shared with the label's members, or with the user alone at
 * the top level.
 */
public class NewFileUploadActivity extends BaseActivity implements UploadFileTask.UploadListener {

  /**
   * Request code used to match the result of the file chooser in onActivityResult.
   */
  private static final int PICK_FILE_REQ_CODE = 2;

  private String parentId = "";
  private String parentName = "";
  private String filePath = null;
  private List<String> members = null;
  private TextInputEditText fileNameInput;
  private TextInputEditText descriptionInput;
  private TextView pickedFileText;
  private UserSession session;
  private boolean uploading = false;

  private void readExtras() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      parentId = bundle.getString("lid", "");
    }
  }

  private void initViews() {
    fileNameInput = (TextInputEditText) findViewById(R.id.edt_file_name);
    descriptionInput = (TextInputEditText) findViewById(R.id.edt_description);
    pickedFileText = (TextView) findViewById(R.id.txt_pick_file);
    pickedFileText.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, PICK_FILE_REQ_CODE);
          }
        });
  }

  /**
   * The members of the parent label, so the file reaches everyone who sees that label.
   */
  private void observeParentLabel() {
    LabelFileViewModel viewModel = ViewModelProviders.of(this).get(LabelFileViewModel.class);
    viewModel.getLabelById(parentId).observe(this, label -> {
      if (label != null && label.getUsers() != null) {
        members = new ArrayList<>(label.getUsers());
      }
      if (label != null) {
        parentName = label.getName();
      }
    });
  }

  /**
   * Copies the chosen document into the app's cache, since the upload needs a file path. Returns
   * null when the document cannot be read.
   */
  private String copyToCache(Uri uri) {
    String name = "upload_" + System.currentTimeMillis();
    try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
      if (cursor != null && cursor.moveToFirst()) {
        int column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        if (column >= 0 && AppUtils.isValidString(cursor.getString(column))) {
          name = cursor.getString(column);
        }
      }
    } catch (Exception e) {
      Logger.logException(e);
    }
    File target = new File(getCacheDir(), name);
    try (InputStream in = getContentResolver().openInputStream(uri);
         OutputStream out = new FileOutputStream(target)) {
      byte[] buffer = new byte[8192];
      int read;
      while ((read = in.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
      return target.getAbsolutePath();
    } catch (Exception e) {
      Logger.logException(e);
      return null;
    }
  }

  private void uploadFile() {
    if (uploading) {
      return;
    }
    if (!AppUtils.isValidString(fileNameInput.getText().toString())) {
      AppUtils.showCenterToast(getApplicationContext(), "Enter File Name");
      return;
    }
    if (!AppUtils.isValidString(filePath)) {
      AppUtils.showCenterToast(getApplicationContext(), "Select a File");
      return;
    }
    if (!AppUtils.isNetworkConnected(getApplicationContext())) {
      AppUtils.showCenterToast(getApplicationContext(), "No internet connection");
      return;
    }
    uploading = true;
    new UploadFileTask(this, filePath, this).execute();
  }

  @Override
  public void onResult(UploadInfo uploadInfo, boolean success, String msg) {
    uploading = false;
    if (!success) {
      AppUtils.showCenterToast(getApplicationContext(), "" + msg);
      return;
    }
    List<String> users = members != null ? members : new ArrayList<String>();
    if (!users.contains(session.getUserId())) {
      users.add(session.getUserId());
    }
    DocumentReference reference =
        FirestoreConstants.getInstance().getCollection(FirestoreConstants.LABEL_FILES);
    LabelFileT file = new LabelFileT();
    file.setLabelFileId(reference.getId());
    file.setName(fileNameInput.getText().toString());
    file.setDes(descriptionInput.getText().toString());
    file.setFileName(uploadInfo.getUrl());
    file.setFileType(uploadInfo.getType());
    file.setDownUrl(uploadInfo.getName());
    file.setParentId(parentId);
    file.setParentName(parentName);
    file.setCreatedBy(session.getUserId());
    file.setCreatedName(session.getDisplayName());
    file.setCreatedDate(new Date());
    file.setOwnerId(session.getOwnerId());
    file.setUsers(users);
    file.setCount(users.size());
    file.setLastUpdateTime(System.currentTimeMillis());
    reference.set(file);
    AppUtils.showCenterToast(getApplicationContext(), "File Uploaded.");
    finish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    if (requestCode == PICK_FILE_REQ_CODE && resultCode == RESULT_OK && intent != null && intent.getData() != null) {
      filePath = copyToCache(intent.getData());
      if (filePath != null) {
        pickedFileText.setText(new File(filePath).getName());
        if (!AppUtils.isValidString(fileNameInput.getText().toString())) {
          fileNameInput.setText(new File(filePath).getName());
        }
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_file_kr);
    setToolbarTitle("Upload File");
    session = UserSession.getInstance(getApplicationContext());
    readExtras();
    initViews();
    if (AppUtils.isValidString(parentId)) {
      observeParentLabel();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_save, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_save) {
      uploadFile();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
