/*
 * Lets the user write a comment on a forum question, optionally attach one media file, and save it
 * through the forum view model. setQuestion must be called before the view is created, because
 * onViewCreated and saveComment both read the question. Picked media arrives in the image, video,
 * audio or message callbacks. Each of these size-checks the file and passes it to attachFile,
 * which keeps one path and starts an upload whose listener stores the remote name in
 * selectedFilePath. Saving builds the comment from session, device and input values, stores it,
 * and brings the question's status in line with the closed checkbox.
 */
package app.forum.comment;

import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;
import com.google.android.material.textfield.TextInputEditText;

import forum.roomdb.tables.ForumCommentT;
import forum.roomdb.tables.ForumQuestionT;

import app.forum.viewmodel.ForumViewModel;
import app.callbacks.MessageListener;
import app.sync.UploadFileTask;
import app.sync.UploadInfo;
import app.util.AppUtils;
import app.util.DeviceInfo;
import app.util.MediaTypes;
import app.util.PickerLauncher;
import app.util.UserSession;

import download.util.Logger;


import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NewCommentDialog extends DialogFragment implements ImagePickerCallback, MessageListener, VideoPickerCallback, FilePickerCallback {

    public UserSession session;
    public TextInputEditText nameInput;
    public TextInputEditText descriptionInput;
    public TextView fileNameText;
    public TextView galleryText;
    public CheckBox closedCheckBox;
    public Button saveButton;
    public ForumQuestionT question;
    /**
     * Copied from the question in setQuestion and written into the comment's questionId on save.
     */
    public String questionId;
    /**
     * Starts null. saveComment creates and fills it on the first save and reuses it on later
     * calls, keeping the creator and device fields set that first time.
     */
    public ForumCommentT comment;
    public ForumViewModel viewModel;
    /**
     * Remote file name reported by the last upload. It stays null until an upload reports back,
     * is cleared when the file is removed, and saveComment only attaches a file when it holds a
     * valid string.
     */
    public String selectedFilePath;
    public LinearLayout filesLayout;
    public ImageView deleteImage;
    /**
     * Holds at most one path, because attachFile clears it before adding. onCreate replaces the
     * null start value with an empty list.
     */
    public ArrayList<String> filePaths = null;
    /**
     * Created in onCreate with this fragment, and given every activity result forwarded from
     * onActivityResult.
     */
    public PickerLauncher filePicker;

    public NewCommentDialog() {
        // Required empty public constructor
    }

    @Override
    public void onError(final String s) {
        Toast.makeText(getContext(), s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onImagesChosen(List<ChosenImage> items) {

        // Items over the size limit are skipped with a toast. Each accepted item replaces the
        // previous attachment and starts its own upload, so when several are picked only the last
        // one stays listed.
        for (ChosenFile item : items) {
            if (isWithinSizeLimit(item.getSize())) {
                attachFile(item.getOriginalPath());
            }
        }
    }

    @Override
    public void onVideosChosen(List<ChosenVideo> items) {
        for (ChosenFile item : items) {
            if (isWithinSizeLimit(item.getSize())) {
                attachFile(item.getOriginalPath());
            }
        }
    }


    /**
     * Invalid paths are ignored. A new file always replaces the old one: the file row is shown
     * with just the file name and the upload starts at once. Any exception, including one from
     * uploadFile, is only logged.
     */
    public void attachFile(final String path) {
        try {
            if (!AppUtils.isValidString(path)) {
                return;
            }

            if (filePaths == null) {
                filePaths = new ArrayList<>();
            }

            filePaths.clear();

            File file = new File(path);
            filePaths.add(path);

            filesLayout.setVisibility(View.VISIBLE);
            fileNameText.setText("" + file.getName());

            uploadFile(path);
        } catch (Exception e) {
            Logger.logException(e);
        }


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment. saveComment calls it, and it is null until this callback has
        // run.
        viewModel = ViewModelProviders.of(this).get(ForumViewModel.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            // Every result goes to the picker launcher first with its exceptions swallowed, so the
            // superclass still sees the result.
            filePicker.onActivityResult(requestCode, resultCode, data);
        } catch (Exception ignored) {

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen style has to be set here, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppFullScreenDialog_m);
        session = UserSession.getInstance(getContext());
        filePicker = new PickerLauncher(this);
        filePaths = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forum_new_comment, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart because the dialog window exists by then. Width fills the screen
            // while height follows the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        nameInput = view.findViewById(R.id.edt_name);
        descriptionInput = view.findViewById(R.id.edt_des);
        galleryText = view.findViewById(R.id.txt_gallery);
        fileNameText = view.findViewById(R.id.txt_file_name);
        deleteImage = view.findViewById(R.id.img_delete);
        filesLayout = view.findViewById(R.id.lay_files);

        closedCheckBox = view.findViewById(R.id.chk_closed);
        saveButton = view.findViewById(R.id.btn_save);

        // The closed option is shown only when the current user's id, as a string, matches the
        // question owner's id ignoring case. This dereferences question, so setQuestion must
        // already have run.
        if (question.getUserId().equalsIgnoreCase(session.getUserId() + "")) {
            closedCheckBox.setVisibility(View.VISIBLE);
        } else {
            closedCheckBox.setVisibility(View.GONE);
        }


        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the row, empties filePaths and forgets the uploaded name, so saveComment
                // saves no attachment.
                filesLayout.setVisibility(View.GONE);
                filePaths.clear();
                selectedFilePath = null;
            }
        });


        galleryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Errors opening the picker are logged and the dialog stays as it is.
                    filePicker.openMediaPicker();
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveComment();
            }
        });

    }

    @Override
    public void onMessage(String message) {
        try {

            // Treats the message as a file path. File.length() is 0 for a missing file, so such a
            // path passes the size check and reaches attachFile.
            File file = new File(message);

            if (isWithinSizeLimit(file.length())) {
                attachFile(message);
            }

        } catch (Exception ignored) {

        }
    }


    /**
     * Checks image, then video, then audio extensions, and falls back to 4. For example, a path
     * matching only the video list yields 3. The number is stored as the comment's media type.
     */
    public final int getMediaType(String path) {
        int type;
        if (MediaTypes.hasExtension(path, MediaTypes.IMAGE_EXTENSIONS)) {
            type = 1;
        } else if (MediaTypes.hasExtension(path, MediaTypes.VIDEO_EXTENSIONS)) {
            type = 3;
        } else if (MediaTypes.hasExtension(path, MediaTypes.AUDIO_EXTENSIONS)) {
            type = 2;
        } else {
            type = 4;
        }

        return type;

    }

    public final boolean isWithinSizeLimit(long length) {
        //20MB limit
        if (length > 20000000) {
            AppUtils.showCenterToast(getContext(), "You can't send more than 20 MB file.");
            return false;
        }


        return true;
    }

    @Override
    public void onFilesChosen(List<ChosenFile> items) {
        for (ChosenFile item : items) {
            if (isWithinSizeLimit(item.getSize())) {
                attachFile(item.getOriginalPath());
            }
        }
    }

    public final void saveComment() {
        try {
            // Only the note is required; an empty title is accepted. A null Editable makes
            // requireNonNull throw, which the outer catch logs, leaving the dialog open.
            String title = Objects.requireNonNull(nameInput.getText()).toString();
            String note = Objects.requireNonNull(descriptionInput.getText()).toString();


            if (!AppUtils.isValidString(note)) {
                AppUtils.showCenterToast(getContext(), "Enter Comments");
                return;
            }

            // Identity, creation time and device fields are filled only when the comment is first
            // created.
            if (comment == null) {
                comment = new ForumCommentT();
                comment.setUserId(session.getUserId() + "");
                comment.setOwnerId(session.getOwnerId() + "");
                comment.setOwnerName(session.getOwnerName() + "");
                comment.setCreatedName(session.getDisplayName());
                comment.setCreatedTime(System.currentTimeMillis());
                DeviceInfo info = DeviceInfo.getInstance(getContext());
                comment.setDeviceModel(info.getDeviceModel());
                comment.setOsVersion(info.getSdkInt());
                comment.setOsType(1);
                comment.setAppId("");
                // Stored as the version name joined to the package name with a hyphen.
                comment.setAppVersion(info.getVersionName() + "-" + getContext().getPackageName());
                comment.setAppVersionCode(info.getVersionCode());
            }

            comment.setType(1);
            comment.setUsers(question.getUsers());
            comment.setQuestionId(questionId + "");
            comment.setTitle(title);
            comment.setNote(note + "");


            // Checked gives status 2, otherwise status 1. The same pair of values drives the
            // question update below.
            if (closedCheckBox.isChecked()) {
                comment.setStatus(2);
            } else {
                comment.setStatus(1);
            }


            try {
                // If the upload has not reported back yet, no remote path, file name or media type
                // is set and the comment is saved without an attachment.
                if (AppUtils.isValidString(selectedFilePath)) {
                    comment.setRemotePath(selectedFilePath);
                    comment.setRemoteFileName(fileNameText.getText().toString() + "");
                    comment.setMediaType(getMediaType(selectedFilePath));
                }
            } catch (Exception e) {
                Logger.logException(e);
            }

            comment.setServerLatestTime(null);

            viewModel.saveComment(comment);

            if (question != null) {

                int qStatus = question.getStatus();
                boolean isChecked = closedCheckBox.isChecked();

                // True unless the question already matches the checkbox, that is status 1
                // unchecked or status 2 checked. For example, status 1 with the box checked
                // becomes 2, and status 3 with the box unchecked becomes 1.
                if ((qStatus != 1 || isChecked) && (qStatus != 2 || !isChecked)) {
                    //not in required state so update question status
                    Logger.logMessage("");
                    int status = 1;
                    if (isChecked) {
                        status = 2;
                    }


                    question.setServerLatestTime(null);
                    question.setStatus(status);
                    Logger.logMessage("question status=" + status);

                    viewModel.updateQuestion(question);
                }


            } else {
                Logger.logMessage("question is null");
            }


            // Reached only when every step above succeeded. Any exception is logged and the dialog
            // stays open.
            dismiss();
        } catch (Exception ignored) {
            Logger.logException(ignored);
        }

    }


    /**
     * A null question throws here, before anything is stored.
     */
    public void setQuestion(ForumQuestionT question) {
        this.questionId = question.getQuestionId();
        this.question = question;
    }

    public UploadFileTask.UploadListener uploadListener = new UploadFileTask.UploadListener() {
        @Override
        public void onResult(UploadInfo uploadInfo, boolean isSuccess, String msg) {
            // isSuccess and msg are not read. Whatever name the upload info carries becomes
            // selectedFilePath, which saveComment uses as the remote path.
            selectedFilePath = uploadInfo.getName();
        }
    };

    public final void uploadFile(String path) {
        // Uses the hosting activity as context and uploadListener as the result callback.
        UploadFileTask uploadFileTask = new UploadFileTask(getActivity(), path, uploadListener);
        uploadFileTask.execute("");
    }

}
