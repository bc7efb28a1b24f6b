/*
 * Creates a new forum question or edits an existing one, then stores it through ForumViewModel. On
 * start it wires views and listeners, then watches all questions to offer their tags as
 * suggestions. It optionally loads the question named by the "id" extra and fills the form.
 * Departments and employee suggestions are read from ContentDataStore on background threads and
 * handed to dropdown adapters on the UI thread. A private question collects member chips whose ids
 * live in memberIds. One picked attachment is size-checked and uploaded at once. saveQuestion
 * validates the form, builds or updates the ForumQuestionT and closes the screen.
 */
package forum.ui;

import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.callbacks.MessageListener;
import app.data.ContentDataStore;
import app.employee.list.FilterableStringAdapter;
import app.employee.list.HierarchySearchAdapter;
import app.forum.adapter.QuestionSpinnerAdapter;
import app.forum.viewmodel.ForumViewModel;
import app.screens.BaseActivity;
import app.sync.UploadFileTask;
import app.sync.UploadInfo;
import app.util.ActivityResultRouter;
import app.util.AppUtils;
import app.util.DeviceInfo;
import app.util.UserSession;

import common.db.tables.HierarchyEmployeT;

import download.util.Logger;

import forum.roomdb.tables.ForumQuestionT;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Besides the options menu, it receives picked files through the overrides onMessage, onFilesChosen,
 * onVideosChosen and onImagesChosen and shows messages through onError.
 */
public class NewQuestionForumActivity extends BaseActivity implements ImagePickerCallback, MessageListener, VideoPickerCallback, FilePickerCallback {

    public ForumViewModel questionViewModel;
    public UserSession currentUser;
    public TextInputEditText titleInput, descriptionInput;
    public AutoCompleteTextView tagDropdown, personsDropdown, departmentDropdown;
    public TextInputLayout personLayout;
    public ChipGroup memberChipGroup;
    /**
     * employeeSuggestions is cleared and refilled by loadEmployeeSuggestions for the chosen
     * department. departmentMembers is filled once by loadDepartments and appended to memberIds
     * when a non-public question is saved.
     */
    public List<HierarchyEmployeT> employeeSuggestions, departmentMembers;
    /**
     * Employee ids kept as strings. While the private box is checked, the current user's own id is
     * included, which is why saveQuestion asks for more than one entry.
     */
    public List<String> memberIds;
    public FilterableStringAdapter departmentAdapter;
    public QuestionSpinnerAdapter questionAdapter;
    public HierarchySearchAdapter employeeAdapter;
    public ForumQuestionT question;
    /**
     * questionId comes from the "id" extra and switches the screen to edit mode.
     * selectedDepartment is written on the background thread in loadDepartments.
     */
    public String questionId, selectedDepartment;
    public CheckBox privateCheckBox;
    public ActivityResultRouter filePicker;
    public TextView galleryView, fileNameView;
    public LinearLayout filesLayout;
    /**
     * Keeps only the name from the returned UploadInfo; the success flag and name arguments are
     * not read.
     */
    public UploadFileTask.UploadListener uploadCallback = new UploadFileTask.UploadListener() {

        @Override
        public void onResult(UploadInfo mData, boolean success, String name) {
            uploadedPath = mData.getName();
        }
    };
    /**
     * Holds at most one path, because setSelectedFile clears the list before adding.
     */
    public ArrayList<String> selectedFiles = null;
    public ImageView deleteImageView;
    public String uploadedPath;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_new_question);

        // bindViews must run before bindListeners and both observers, since they all dereference
        // the view fields.
        questionViewModel = ViewModelProviders.of(this).get(ForumViewModel.class);
        currentUser = UserSession.getInstance(getApplicationContext());
        filePicker = new ActivityResultRouter(this);
        selectedFiles = new ArrayList<>();
        employeeSuggestions = new ArrayList<>();
        memberIds = new ArrayList<>();
        departmentMembers = new ArrayList<>();

        // With no extras, questionId stays null and the screen is set up as a new question.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            questionId = bundle.getString("id");
        }

        bindViews();
        bindListeners();
        observeQuestionList();

        if (AppUtils.isValidString(questionId)) {
            setScreenTitle("Edit");
            loadQuestion(questionId);
        } else {
            setScreenTitle("New Question");
        }

        // Runs in both modes; it fills the department dropdown, preselects the first entry and
        // loads that entry's employees.
        loadDepartments();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save item calls saveQuestion, which finishes the activity only when validation
        // passes; both cases still fall through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_save:
                saveQuestion();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception from the router is caught, so the superclass handler always runs.
        try {
            filePicker.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a File only to read its length, and only a path within the size limit becomes the
     * selection. File.length() is 0 for a missing file, so such a path passes the check.
     */
    @Override
    public void onMessage(String path) {
        try {
            File file = new File(path);
            if (isFileSizeAllowed(file.length())) {
                setSelectedFile(path);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Each item's getSize() value is checked by isFileSizeAllowed and its getOriginalPath() value goes to
     * setSelectedFile. Because each call replaces the selection, only the last accepted item stays
     * selected, though every accepted one starts an upload.
     */
    @Override
    public void onFilesChosen(List<ChosenFile> files) {
        for (ChosenFile media : files) {
            if (isFileSizeAllowed(media.getSize())) {
                setSelectedFile(media.getOriginalPath());
            }
        }
    }

    @Override
    public void onVideosChosen(List<ChosenVideo> files) {
        // The loop types elements as ChosenFile, so d_2 items are handled exactly as in s.
        for (ChosenFile media : files) {
            if (isFileSizeAllowed(media.getSize())) {
                setSelectedFile(media.getOriginalPath());
            }
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> files) {
        // Same handling as s, for ChosenImage items.
        for (ChosenFile media : files) {
            if (isFileSizeAllowed(media.getSize())) {
                setSelectedFile(media.getOriginalPath());
            }
        }
    }

    @Override
    public void onError(String msg) {
        // Uses the application context and a long toast, so the message does not depend on this
        // activity's window.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    public final void bindListeners() {

        // Checking adds the current user's id and shows the person field and chip group.
        // Unchecking drops every collected id and chip, so members picked before are lost.
        privateCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            try {
                if (isChecked) {
                    personLayout.setVisibility(View.VISIBLE);
                    if (!memberIds.contains("" + currentUser.getUserId())) {
                        memberIds.add("" + currentUser.getUserId());
                    }
                    memberChipGroup.setVisibility(View.VISIBLE);
                } else {
                    memberIds.clear();
                    memberChipGroup.removeAllViews();
                    memberChipGroup.setVisibility(View.GONE);
                    personLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        });

        tagDropdown.setOnItemClickListener((parent, view, position, id) -> {
            // Suggestions are whole question rows, and only the chosen row's tag is copied into
            // the field.
            ForumQuestionT dropdown = questionAdapter.getItem(position);
            tagDropdown.setText("" + dropdown.getTag());

        });

        // Opening the list on tap, together with threshold 0, shows suggestions even before
        // anything is typed.
        tagDropdown.setOnClickListener(view -> {
            tagDropdown.showDropDown();
        });

        departmentDropdown.setOnClickListener(view -> {
            departmentDropdown.showDropDown();
        });

        personsDropdown.setOnItemClickListener((parent, view, position, id) -> {
            HierarchyEmployeT employeT = employeeAdapter.getItem(position);
            personsDropdown.setText("");
            addMemberChip(employeT);
        });

        // Picking a department reloads the person suggestions; choosing "Public" lists all
        // employees.
        departmentDropdown.setOnItemClickListener((parent, view, position, id) -> {
            String dep = departmentAdapter.getItem(position);
            departmentDropdown.setText("" + dep);
            loadEmployeeSuggestions(dep);
        });

        personsDropdown.setOnClickListener(view -> {
            String dep = departmentDropdown.getText().toString();
            personsDropdown.showDropDown();
        });

        // Hides the attachment row and empties the selection.
        deleteImageView.setOnClickListener(v -> {
            filesLayout.setVisibility(View.GONE);
            selectedFiles.clear();
        });

        // The picker's results return through onActivityResult to filePicker, which then reaches
        // the callbacks above.
        galleryView.setOnClickListener(view -> {
            try {
                filePicker.createContactPicker();
            } catch (Exception e) {
                Logger.logException(e);
            }
        });
    }

    public final void uploadFile(String filePath) {
        // The task runs with an empty-string argument, and its result arrives in uploadCallback.
        UploadFileTask uploadFileTask = new UploadFileTask(this, filePath, uploadCallback);
        uploadFileTask.execute("");
    }

    public void setSelectedFile(String path) {
        try {
            // An invalid path leaves the current selection and attachment row unchanged.
            if (!AppUtils.isValidString(path)) {
                return;
            }
            if (selectedFiles == null) {
                selectedFiles = new ArrayList<>();
            }
            // Clearing first keeps the selection to the single newest file.
            selectedFiles.clear();

            File file = new File(path);
            selectedFiles.add(path);

            filesLayout.setVisibility(View.VISIBLE);
            fileNameView.setText(file.getName() + "");
            // Upload starts as soon as a file is chosen, not at save time.
            uploadFile(path);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final boolean isFileSizeAllowed(long size) {
        // The limit is decimal: 20 * 1000000 = 20,000,000 bytes. A 20,000,001-byte file is refused
        // with a toast, while exactly 20,000,000 is accepted.
        if (size > 20 * 1000000) {
            AppUtils.showCenterToast(getApplicationContext(), "You can't send more than 20 MB file.");
            return false;
        }
        return true;
    }

    public final void bindViews() {
        titleInput = ((TextInputEditText) findViewById(R.id.edt_name));
        descriptionInput = ((TextInputEditText) findViewById(R.id.edt_des));
        tagDropdown = ((AutoCompleteTextView) findViewById(R.id.edt_drp_tag));
        personsDropdown = ((AutoCompleteTextView) findViewById(R.id.edt_drp_persons));
        departmentDropdown = ((AutoCompleteTextView) findViewById(R.id.edt_drp_depart));
        personLayout = ((TextInputLayout) findViewById(R.id.edt_lay_drp_person));
        TextInputLayout departMentLayout = ((TextInputLayout) findViewById(R.id.edt_lay_drp_depart));
        memberChipGroup = (ChipGroup) findViewById(R.id.chip_persons);
        privateCheckBox = ((CheckBox) findViewById(R.id.chk_private));
        galleryView = ((TextView) findViewById(R.id.txt_gallery));
        fileNameView = (TextView) findViewById(R.id.txt_file_name);
        deleteImageView = ((ImageView) findViewById(R.id.img_delete));
        filesLayout = (LinearLayout) findViewById(R.id.lay_files);

    }

    public final void observeQuestionList() {
        LiveData<List<ForumQuestionT>> questions = questionViewModel.getAllQuestions();
        // Each emission builds a new adapter from the full list, so tag suggestions follow the
        // stored questions as they change.
        questions.observe(this, new Observer<List<ForumQuestionT>>() {

            @Override
            public void onChanged(List<ForumQuestionT> questions) {
                try {
                    questionAdapter = new QuestionSpinnerAdapter(getApplicationContext(), R.layout.adapter_dropdown_item, questions);
                    tagDropdown.setAdapter(questionAdapter);
                    tagDropdown.setThreshold(0);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });
    }

    /**
     * Fills the form from the stored row. Keeping it in question makes saveQuestion update that
     * row instead of inserting a new one.
     */
    public final void loadQuestion(String id) {
        LiveData<ForumQuestionT> liveData = questionViewModel.getQuestion(id);
        liveData.observe(this, new Observer<ForumQuestionT>() {

            @Override
            public void onChanged(ForumQuestionT data) {
                // A null emission, such as when no row matches the id, leaves the form untouched.
                if (data == null) {
                    return;
                }
                try {
                    question = data;
                    titleInput.setText(data.getTitle() + "");
                    if (AppUtils.isValidString(data.getNote())) {
                        descriptionInput.setText(data.getNote() + "");
                    } else {
                        descriptionInput.setText("");
                    }
                    if (AppUtils.isValidString(data.getTag())) {
                        tagDropdown.setText(data.getTag() + "");
                    } else {
                        tagDropdown.setText("");
                    }

                    // Calling setChecked(true) after the ids are added runs the listener from
                    // bindListeners, which shows the person field and chip group. Chips are then
                    // built from the employee rows found for the stored ids.
                    if (data.getUsers() != null && data.getUsers().size() > 0) {
                        List<HierarchyEmployeT> employeTS = ContentDataStore.getInstance(getApplicationContext()).getEmployeesByIds(data.getUsers());
                        memberIds.addAll(data.getUsers());
                        privateCheckBox.setChecked(true);
                        for (int i = 0; i < employeTS.size(); i++) {
                            addMemberChip(employeTS.get(i));
                        }
                    }

                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });
    }

    /**
     * Queries run on a new thread, and the adapter is created on the UI thread through
     * runOnUiThread.
     */
    public final void loadEmployeeSuggestions(String department) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String where = null;
                    // A null, empty or "Public" department leaves where null, so
                    // getEmployeesSorted gets no filter. Otherwise the filter keeps that
                    // department and excludes the current user. Both values are quoted by
                    // sqlEscapeString.
                    if (department != null && !department.isEmpty() && !department.equalsIgnoreCase("Public")) {
                        where = "department =" + DatabaseUtils.sqlEscapeString(department) + " and empId !=" + DatabaseUtils.sqlEscapeString("" + currentUser.getUserId());
                    }
                    ArrayList<HierarchyEmployeT> employees = ContentDataStore.getInstance(getApplicationContext()).getEmployeesSorted(where, null);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                employeeSuggestions.clear();
                                employeeSuggestions.addAll(employees);
                                employeeAdapter = new HierarchySearchAdapter(getApplicationContext(), R.layout.adapter_dropdown_item, employeeSuggestions);
                                personsDropdown.setAdapter(employeeAdapter);
                                personsDropdown.setThreshold(0);

                            } catch (Exception e) {
                                Logger.logException(e);
                            }
                        }
                    });
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        }).start();
    }

    /**
     * Works out the user's department, loads its members and builds the department choices off the
     * main thread, then fills the dropdown on the UI thread.
     */
    public final void loadDepartments() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    selectedDepartment = currentUser.getDepartment();
                    // When the session has no department, it is taken from the user's own employee
                    // row and also set on the record returned by getUserByUserId.
                    if (!AppUtils.isValidString(currentUser.getDepartment())) {
                        HierarchyEmployeT employeT = ContentDataStore.getInstance(getApplicationContext()).getEmployee("empId =" + DatabaseUtils.sqlEscapeString("" + currentUser.getUserId()));
                        selectedDepartment = employeT.getDepartment();
                        ContentDataStore.getInstance(getApplicationContext()).getUserByUserId(currentUser.getUserId()).setDepartment(selectedDepartment);
                    }
                    //-----load members
                    if (selectedDepartment != null && !selectedDepartment.isEmpty()) {
                        // These rows exclude the current user; saveQuestion adds their ids for
                        // non-public questions.
                        ArrayList<HierarchyEmployeT> employees = ContentDataStore.getInstance(getApplicationContext()).getEmployeesSorted("department =" + DatabaseUtils.sqlEscapeString(selectedDepartment) + " AND empId !=" + DatabaseUtils.sqlEscapeString("" + currentUser.getUserId()), null);
                        departmentMembers.addAll(employees);
                    }
                    // The own department comes first and "Public" second, unless the owner id
                    // equals "12049". For example, department "Sales" with any other owner gives
                    // ["Sales", "Public"], and "Sales" is preselected.
                    List<String> adapterSuggestion = new ArrayList<>();
                    if (AppUtils.isValidString(selectedDepartment)) {
                        adapterSuggestion.add(selectedDepartment + "");
                    }
                    if (!currentUser.getOwnerId().equalsIgnoreCase("12049")) {
                        adapterSuggestion.add("Public");
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                departmentAdapter = new FilterableStringAdapter(getApplicationContext(), R.layout.adapter_dropdown_item, adapterSuggestion);
                                departmentDropdown.setAdapter(departmentAdapter);
                                departmentDropdown.setThreshold(0);
                                // With no department and that owner id the list is empty, so
                                // nothing is preselected and no employees are loaded.
                                if (adapterSuggestion.size() > 0) {
                                    departmentDropdown.setText(adapterSuggestion.get(0) + "");
                                    loadEmployeeSuggestions(adapterSuggestion.get(0));
                                }
                            } catch (Exception e) {
                                Logger.logException(e);
                            }
                        }
                    });

                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        }).start();
    }

    /**
     * Adds the person's id to memberIds if absent and stores the same string as the chip's tag. The close
     * icon can then remove the chip and, through List.remove(Object), the first equal id.
     */
    public final void addMemberChip(HierarchyEmployeT person) {
        try {
            if (!memberIds.contains("" + person.getEmpId())) {
                memberIds.add("" + person.getEmpId());
            }
            Chip chip = new Chip(this);
            chip.setText("" + person.getEmpName());
            chip.setTag("" + person.getEmpId());
            // The chip is not checkable; it only shows the person and offers the close icon.
            chip.setCheckable(false);
            chip.setCloseIconVisible(true);
            chip.setCheckedIconVisible(false);
            chip.setChipBackgroundColorResource(R.color.bg_chip_selectore);
            chip.setTextColor(getResources().getColorStateList(R.color.chip_txt_color_state));
            chip.setCloseIconVisible(true);

            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        memberChipGroup.removeView(view);
                        String empId = view.getTag().toString();
                        memberIds.remove(empId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            memberChipGroup.addView(chip);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Checks title, then tag, then department, and stops at the first failure with a toast.
     */
    public final void saveQuestion() {
        try {
            String title = titleInput.getText().toString();
            String description = descriptionInput.getText().toString();
            String tag = tagDropdown.getText().toString();
            String department = departmentDropdown.getText().toString();
            if (!AppUtils.isValidString(title)) {
                AppUtils.showCenterToast(getApplicationContext(), "Enter Question");
                return;
            }

            if (!AppUtils.isValidString(tag)) {
                AppUtils.showCenterToast(getApplicationContext(), "Enter Tag");
                return;
            }
            if (!AppUtils.isValidString(department)) {
                AppUtils.showCenterToast(getApplicationContext(), "Select Category");
                return;
            }
            // The own id counts as one entry, so a private question with no one else added has
            // size 1 and is refused with "Add members".
            if (privateCheckBox.isChecked() && memberIds.size() <= 1) {
                AppUtils.showCenterToast(getApplicationContext(), "Add members");
                return;
            }

            boolean isNew = false;
            // For any department other than "public", compared without case, all loaded department
            // members join the user list, unless the box is checked.
            if (!privateCheckBox.isChecked() && !department.equalsIgnoreCase("public")) {
                for (int i = 0; i < departmentMembers.size(); i++) {
                    memberIds.add("" + departmentMembers.get(i).getEmpId());
                }
            }
            // Creator, owner, creation time and device details are set only for a new
            // question; an edited one keeps its stored values for these.
            if (question == null) {
                question = new ForumQuestionT();
                question.setUserId(currentUser.getUserId() + "");
                question.setOwnerId(currentUser.getOwnerId() + "");
                question.setOwnerName(currentUser.getOwnerName() + "");
                question.setCreatedName(currentUser.getDisplayName());
                question.setCreatedTime(System.currentTimeMillis());
                DeviceInfo deviceInfo = DeviceInfo.getInstance(getApplicationContext());
                question.setDeviceModel(deviceInfo.getDeviceModel());
                question.setOsVersion(deviceInfo.getSdkInt());
                question.setOsType(1);
                question.setAppId("");
                question.setAppVersion(deviceInfo.getVersionName() + "-" + getPackageName());
                question.setAppVersionCode(deviceInfo.getVersionCode());
                isNew = true;
            }
            // Users, tag, title, note, server time and type are set on every save, whether the question
            // is new or edited.
            question.setUsers(memberIds);
            question.setTag(tag + "");
            question.setTitle(title);
            question.setNote("" + description);
            question.setServerLatestTime(null);

            // 2 = private question, 1 = public question
            if (privateCheckBox.isChecked()) {
                question.setType(2);
            } else {
                question.setType(1);
            }
            String msgText = "Question Updated";
            // isNew decides between saveQuestion and updateQuestion, and the toast text follows
            // the same choice before the screen closes.
            if (isNew) {
                questionViewModel.saveQuestion(question);
                msgText = "Question Created";
            } else {
                questionViewModel.updateQuestion(question);
            }
            AppUtils.showCenterToast(getApplicationContext(), msgText);
            finish();

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

}
