/*
 * Creates a new module record or edits an existing one, depending on whether a moduleId arrives in
 * the launching intent. onCreate reads that id first, then finds the views, then loads and binds
 * the stored module, and only then attaches listeners, so the setChecked calls made while binding
 * never reach the switch listeners. Type 0 modules take a reference picked from the active apps
 * list, while type 1 modules take a typed name plus feature switches. Each switch is mirrored into
 * an int flag field, and saveModule reads those flags. Members come back as a comma separated
 * string from HierarchySelectionActivity, started with request code 1. That string is kept as the
 * members field's tag, and its count is shown as the field's text.
 */
package lanvotra.ui;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.picker.AppPickerDialog;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.SelectionCache;
import app.util.UserSession;

import com.norrorex.hierarchy.HierarchySelectionActivity;
import com.norrorex.on.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import common.db.tables.DBAppsList;
import common.db.tables.DBDynamicModuleT;

import download.util.Logger;
import com.google.gson.Gson;

import app.dashboard.AddStageDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class ModuleCreationActivity extends AppCompatActivity {

    /**
     * Supplies the user, owner and project ids stamped onto a newly created module.
     */
    public UserSession session;
    public Context context;
    public Toolbar toolbar;
    public TextInputEditText nameInput, referenceInput, membersInput;
    public TextInputLayout nameLayout, referenceLayout;
    public TextView moduleLabel, featuresLabel;
    public RadioGroup typeGroup;
    /**
     * Containers for the feature switches; they are shown only while the module type is 1 and
     * hidden for type 0.
     */
    public LinearLayout dialerLayout, chatLayout, videoLayout, formLayout, gpsLayout, minutesLayout, callRecordLayout, stageLayout;
    public SwitchCompat gpsSwitch, formSwitch, stageSwitch, dialerSwitch, callRecordSwitch, videoSwitch, minutesSwitch, chatSwitch;
    public AppCompatButton addStageButton;
    /**
     * Member ids split from the comma string; for "u1,u2,u3" this holds three entries and the
     * field shows "3 member".
     */
    public ArrayList<String> memberNames;
    /**
     * Filled from the repository when the add-stage button is clicked, then handed to the stage
     * dialog as the existing stages.
     */
    public ArrayList<Object> stageItems;
    /**
     * Set only in edit mode by loadModule; the edit branch of saveModule writes its changes onto
     * this object.
     */
    public DBDynamicModuleT module;
    /**
     * Last stage list delivered by the stage dialog callback; it is copied to the module only when
     * stageFlag is 1 at save time.
     */
    public String stages = "";

    /**
     * One listener instance shared by both stage dialogs, the one opened from the switch and the
     * one opened from the add button.
     */
    public AddStageDialogFragment.OnStageAddedListener stageCallback;

    /**
     * An empty or rejected id means create mode; a usable id switches loading, member selection,
     * stage handling and saving to edit mode.
     */
    public String moduleId = "";
    /**
     * moduleType starts at 1, matching the layout set up in initViews. Each feature flag is 0 or 1
     * and mirrors its switch, and appType comes from the picked reference.
     */
    public int moduleType = 1, appType = 0, gpsFlag = 0, formFlag = 0, stageFlag = 0, dialerFlag = 0, callRecordFlag = 0, videoFlag = 0, minutesFlag = 0, chatFlag = 0;
    /**
     * Captured from the reference picker and written only when a new type 0 module is saved.
     */
    public String appId = null, mobIcon = null, webIcon = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_module);

        // Each callback replaces the whole stages string with the dialog's latest list rather than
        // appending to it.
        stageCallback = new AddStageDialogFragment.OnStageAddedListener() {
            @Override
            public void onStageAdded(String stageList) {
                stages = stageList;
            }
        };

        context = ModuleCreationActivity.this;
        session = UserSession.getInstance(context);

        memberNames = new ArrayList<>();
        stageItems = new ArrayList<>();
        // readIntentExtras must run before initViews and loadModule so moduleId is already known.
        // setupListeners runs last so binding does not trigger listener side effects such as
        // opening the stage dialog.
        readIntentExtras();
        initViews();
        loadModule();
        setupListeners();

    }

    /**
     * Runs only in edit mode; any exception is swallowed, leaving the screen as an empty create
     * form.
     */
    public final void loadModule() {
        try {
            if (AppUtils.isValidString(moduleId)) {
                // sqlEscapeString quotes the id and doubles any single quote, so an id abc becomes
                // the clause moduleId='abc'.
                module = DataRepository.getInstance(context)
                        .getDynamicModule("moduleId=" + DatabaseUtils.sqlEscapeString(moduleId));
                bindModule(module);
            }
        } catch (Exception e) {

        }
    }

    public final void initViews() {
        try {

            toolbar = findViewById(R.id.toolbar);
            // The up arrow enabled here is handled as android.R.id.home in onOptionsItemSelected,
            // which closes the screen without saving.
            toolbar.setTitle("Create Module");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            nameLayout = findViewById(R.id.edt_input_module_name);
            nameInput = findViewById(R.id.edt_module_name);
            referenceLayout = findViewById(R.id.edt_input_module_ref);
            referenceInput = findViewById(R.id.edt_module_reference);
            membersInput = findViewById(R.id.edt_module_members);
            typeGroup = findViewById(R.id.rgp_module);
            moduleLabel = findViewById(R.id.txt_module);
            featuresLabel = findViewById(R.id.txt_features);

            dialerLayout = findViewById(R.id.dialerLay);
            chatLayout = findViewById(R.id.chatLay);
            videoLayout = findViewById(R.id.videoLay);
            formLayout = findViewById(R.id.formLay);
            gpsLayout = findViewById(R.id.gpsLay);
            minutesLayout = findViewById(R.id.minutesLay);
            callRecordLayout = findViewById(R.id.callRecLay);
            stageLayout = findViewById(R.id.stageLay);

            gpsSwitch = findViewById(R.id.gps_configuration);
            dialerSwitch = findViewById(R.id.autodial_configuration);
            chatSwitch = findViewById(R.id.chat_configuration);
            videoSwitch = findViewById(R.id.video_configuration);
            formSwitch = findViewById(R.id.form_configuration);
            minutesSwitch = findViewById(R.id.minutes_configuration);
            callRecordSwitch = findViewById(R.id.callrec_configuration);
            stageSwitch = findViewById(R.id.stage_configuration);
            addStageButton = findViewById(R.id.btn_add_more_stages);

            // Matches the default type 1: the name field is shown and the reference field hidden,
            // while the feature rows keep their layout visibility until a type is chosen or a
            // module is bound.
            if (moduleType == 1) {
                nameLayout.setVisibility(View.VISIBLE);
                nameInput.setVisibility(View.VISIBLE);
                referenceLayout.setVisibility(View.GONE);
                referenceInput.setVisibility(View.GONE);
            }

        } catch (Exception e) {

        }
    }

    /**
     * The type radio group and its label are hidden because a stored module's type cannot be
     * changed here. The rest of the form is then set to match the stored type.
     */
    public final void bindModule(DBDynamicModuleT module) {
        try {

            moduleLabel.setVisibility(View.GONE);
            typeGroup.setVisibility(View.GONE);

            nameInput.setText("" + module.getModuleName());

            // The raw comma string goes into the tag because saveModule writes the tag back as the
            // users value; the text only shows a count, so "a,b" displays "2 member".
            if (AppUtils.isValidString(module.getUsers())) {
                String[] mems = module.getUsers().split(",");
                memberNames = new ArrayList<>(Arrays.asList(mems));
                Logger.logMessage("members = " + memberNames);
                membersInput.setText(memberNames.size() + " member");
                membersInput.setTag(module.getUsers());
            }

            // Type 0 shows the stored reference id and hides every feature row.
            if (module.getModuleType() == 0) {
                moduleType = 0;

                referenceLayout.setVisibility(View.VISIBLE);
                referenceInput.setVisibility(View.VISIBLE);
                referenceInput.setText("" + module.getModuleRefId());
                // Stops the reference from being typed into while it is shown for an existing
                // module.
                referenceInput.setFocusable(false);

                featuresLabel.setVisibility(View.GONE);
                gpsLayout.setVisibility(View.GONE);
                formLayout.setVisibility(View.GONE);
                minutesLayout.setVisibility(View.GONE);
                callRecordLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                chatLayout.setVisibility(View.GONE);
                stageLayout.setVisibility(View.GONE);
                dialerLayout.setVisibility(View.GONE);

            } else if (module.getModuleType() == 1) {
                moduleType = 1;

                referenceLayout.setVisibility(View.GONE);
                referenceInput.setVisibility(View.GONE);

                featuresLabel.setVisibility(View.VISIBLE);
                gpsLayout.setVisibility(View.VISIBLE);
                formLayout.setVisibility(View.VISIBLE);
                minutesLayout.setVisibility(View.VISIBLE);
                callRecordLayout.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.VISIBLE);
                chatLayout.setVisibility(View.VISIBLE);
                stageLayout.setVisibility(View.VISIBLE);
                dialerLayout.setVisibility(View.VISIBLE);

                // Each flag is set by hand next to its switch because the switch listeners are not
                // attached yet when bindModule runs.
                if (module.getIsAutoDialer().equals("Y")) {
                    dialerSwitch.setChecked(true);
                    dialerFlag = 1;
                }

                if (module.getIsChat().equals("Y")) {
                    chatSwitch.setChecked(true);
                    chatFlag = 1;
                }

                if (module.getIsCallRecord().equals("Y")) {
                    callRecordSwitch.setChecked(true);
                    callRecordFlag = 1;
                }

                if (module.getIsForm().equals("Y")) {
                    formSwitch.setChecked(true);
                    formFlag = 1;
                }

                if (module.getIsGps().equals("Y")) {
                    gpsSwitch.setChecked(true);
                    gpsFlag = 1;
                }

                if (module.getIsMeetingMinutes().equals("Y")) {
                    minutesSwitch.setChecked(true);
                    minutesFlag = 1;
                }

                if (module.getIsStages().equals("Y")) {
                    stageSwitch.setChecked(true);
                    stageFlag = 1;
                    // The add-stage button appears only when the stored module already has stages
                    // enabled.
                    addStageButton.setVisibility(View.VISIBLE);
                }

                if (module.getIsVideo().equals("Y")) {
                    videoSwitch.setChecked(true);
                    videoFlag = 1;
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * The save work is posted 500 ms later on a Handler tied to the calling thread's looper, the
     * main thread when called from the menu. Checks run in order: name for type 1, then members,
     * then reference for type 0. The first failing check shows a toast and the screen stays open.
     */
    public final void saveModule() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Field values are read inside run, so they reflect the form as it is when the
                    // delayed task fires.
                    String modName = nameInput.getText().toString();
                    String refName = referenceInput.getText().toString();
                    String members = membersInput.getText().toString();
                    // The tag holds the comma separated member ids; it is unset until members are chosen
                    Object membersTag = membersInput.getTag();
                    String tagMembers = membersTag == null ? "" : membersTag.toString();

                    // A type 0 module needs no typed name, and a type 1 module needs no reference,
                    // so each check applies only to its own type.
                    if (moduleType == 1 && !AppUtils.isValidString(modName)) {
                        AppUtils.showCenterToast(getApplicationContext(), "Please enter module name");
                    } else if (!AppUtils.isValidString(members)) {
                        AppUtils.showCenterToast(getApplicationContext(), "Please add atleast one member");
                    } else if (moduleType == 0 && !AppUtils.isValidString(refName)) {
                        AppUtils.showCenterToast(getApplicationContext(), "Please select module reference");
                    } else {
                        // Editing an existing module
                        if (AppUtils.isValidString(moduleId)) {
                            // A flag at 1 writes "Y" and a flag at 0 writes "N", so a feature
                            // switched off is stored off. The stage list is copied only with an
                            // enabled stage flag.
                            module.setModuleName(modName);
                            module.setUsers(tagMembers);
                            if (moduleType == 1) {

                                if (dialerFlag == 1) {
                                    module.setIsAutoDialer("Y");
                                } else {
                                    module.setIsAutoDialer("N");
                                }

                                if (callRecordFlag == 1) {
                                    module.setIsCallRecord("Y");
                                } else {
                                    module.setIsCallRecord("N");
                                }

                                if (chatFlag == 1) {
                                    module.setIsChat("Y");
                                } else {
                                    module.setIsChat("N");
                                }

                                if (formFlag == 1) {
                                    module.setIsForm("Y");
                                } else {
                                    module.setIsForm("N");
                                }

                                if (gpsFlag == 1) {
                                    module.setIsGps("Y");
                                } else {
                                    module.setIsGps("N");
                                }

                                if (minutesFlag == 1) {
                                    module.setIsMeetingMinutes("Y");
                                } else {
                                    module.setIsMeetingMinutes("N");
                                }

                                if (stageFlag == 1) {
                                    module.setIsStages("Y");
                                    module.setStages(stages);
                                } else {
                                    module.setIsStages("N");
                                }

                                if (videoFlag == 1) {
                                    module.setIsVideo("Y");
                                } else {
                                    module.setIsVideo("N");
                                }
                            }
                            // This branch updates the loaded object, logs it as JSON and stores it
                            // over its row before the screen finishes.
                            Logger.logMessage("edit dbDynamicModuleT = " + new Gson().toJson(module));
                            ContentDataStore.getInstance(getApplicationContext()).saveEntity(
                                    ContentUris2.dynamicModuleUri, module, false, "moduleId=" + DatabaseUtils.sqlEscapeString(moduleId));
                        } else {
                            // A new record gets the session's user, owner and project ids and the
                            // current type before any type-specific fields are set.
                            DBDynamicModuleT dbDynamicModuleT = new DBDynamicModuleT();
                            dbDynamicModuleT.setUserId(session.getUserId());
                            dbDynamicModuleT.setOwnerId(session.getOwnerId());
                            dbDynamicModuleT.setProjectId(session.getProjectId());
                            dbDynamicModuleT.setModuleType(moduleType);

                            if (moduleType == 0) {
                                // The reference tag holds the package name stored by the picker,
                                // and the visible reference text becomes the module name.
                                dbDynamicModuleT.setModuleRefId("" + referenceInput.getTag().toString());
                                dbDynamicModuleT.setModuleName("" + refName);

                                dbDynamicModuleT.setAppId(appId);
                                dbDynamicModuleT.setAppType(appType);
                                dbDynamicModuleT.setMobIcon(mobIcon);
                                dbDynamicModuleT.setWebIcon(webIcon);
                            } else if (moduleType == 1) {
                                dbDynamicModuleT.setModuleName(modName);
                                // Type 1 modules have no reference, so an empty reference id is
                                // stored.
                                dbDynamicModuleT.setModuleRefId("");
                            }

                            if (moduleType == 1) {
                                if (dialerFlag == 1) {
                                    dbDynamicModuleT.setIsAutoDialer("Y");
                                }

                                if (callRecordFlag == 1) {
                                    dbDynamicModuleT.setIsCallRecord("Y");
                                }

                                if (chatFlag == 1) {
                                    dbDynamicModuleT.setIsChat("Y");
                                }

                                if (formFlag == 1) {
                                    dbDynamicModuleT.setIsForm("Y");
                                }

                                if (gpsFlag == 1) {
                                    dbDynamicModuleT.setIsGps("Y");
                                }

                                if (minutesFlag == 1) {
                                    dbDynamicModuleT.setIsMeetingMinutes("Y");
                                }

                                if (stageFlag == 1) {
                                    dbDynamicModuleT.setIsStages("Y");
                                    dbDynamicModuleT.setStages(stages);
                                }

                                if (videoFlag == 1) {
                                    dbDynamicModuleT.setIsVideo("Y");
                                }
                            }

                            // tagMembers is "" when the members field never received a tag.
                            dbDynamicModuleT.setUsers(tagMembers);
                            // The creation timestamp is formatted with DateHelper's date-time
                            // pattern at the moment the delayed task runs.
                            dbDynamicModuleT.setCreatedDate(DateHelper
                                    .getInstance(getApplicationContext())
                                    .formatCurrentDate(DateHelper.dateTimePattern));

                            ContentDataStore.getInstance(getApplicationContext()).saveEntity(
                                    ContentUris2.dynamicModuleUri, dbDynamicModuleT, true, null);
                        }
                        // Reached after either the edit branch or the create branch; it is never
                        // reached when a check fails.
                        finish();
                    }
                }
            }, 500);
        } catch (Exception e) {

        }
    }

    public final void setupListeners() {
        try {

            // Choosing a type swaps the name and reference fields, clears the field being hidden,
            // and shows or hides every feature row. Any other checked id returns before the resets
            // below, so switches keep their state.
            typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    switch (i) {
                        case R.id.type_static:
                            moduleType = 0;
                            nameLayout.setVisibility(View.GONE);
                            nameInput.setVisibility(View.GONE);
                            nameInput.setText("");
                            referenceLayout.setVisibility(View.VISIBLE);
                            referenceInput.setVisibility(View.VISIBLE);

                            featuresLabel.setVisibility(View.GONE);
                            gpsLayout.setVisibility(View.GONE);
                            formLayout.setVisibility(View.GONE);
                            minutesLayout.setVisibility(View.GONE);
                            callRecordLayout.setVisibility(View.GONE);
                            videoLayout.setVisibility(View.GONE);
                            chatLayout.setVisibility(View.GONE);
                            stageLayout.setVisibility(View.GONE);
                            dialerLayout.setVisibility(View.GONE);
                            break;
                        case R.id.type_dynamic:
                            moduleType = 1;
                            nameLayout.setVisibility(View.VISIBLE);
                            nameInput.setVisibility(View.VISIBLE);
                            referenceLayout.setVisibility(View.GONE);
                            referenceInput.setVisibility(View.GONE);
                            referenceInput.setText("");

                            featuresLabel.setVisibility(View.VISIBLE);
                            gpsLayout.setVisibility(View.VISIBLE);
                            formLayout.setVisibility(View.VISIBLE);
                            minutesLayout.setVisibility(View.VISIBLE);
                            callRecordLayout.setVisibility(View.VISIBLE);
                            videoLayout.setVisibility(View.VISIBLE);
                            chatLayout.setVisibility(View.VISIBLE);
                            stageLayout.setVisibility(View.VISIBLE);
                            dialerLayout.setVisibility(View.VISIBLE);
                            break;
                        default:
                            return;
                    }

                    // Every switch is turned off and its flag zeroed on a type change, so going
                    // from static to dynamic always starts with all features off. setChecked also
                    // fires each switch listener, which zeroes the flags too.
                    dialerSwitch.setChecked(false);
                    dialerFlag = 0;

                    callRecordSwitch.setChecked(false);
                    callRecordFlag = 0;

                    formSwitch.setChecked(false);
                    formFlag = 0;

                    gpsSwitch.setChecked(false);
                    gpsFlag = 0;

                    chatSwitch.setChecked(false);
                    chatFlag = 0;

                    videoSwitch.setChecked(false);
                    videoFlag = 0;

                    minutesSwitch.setChecked(false);
                    minutesFlag = 0;

                    stageSwitch.setChecked(false);
                    stageFlag = 0;

                }
            });

            referenceInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The picker lists DBAppsList rows matching the clause "isActive =1".
                        ArrayList<Object> items = ContentDataStore.getInstance(getApplicationContext()).queryObjects(ContentUris2.modulesListUri,
                                "isActive =" + 1, new DBAppsList());
                        FragmentTransaction transaction = getSupportFragmentManager()
                                .beginTransaction();
                        AppPickerDialog picker = new AppPickerDialog();
                        picker.setData("References", items);
                        picker.setListener(new AppPickerDialog.PickListener() {
                            @Override
                            public void onPick(DBAppsList appsList) {
                                try {
                                    // The app name is shown, while the package name goes into the
                                    // tag that saveModule uses as the reference id. The app id,
                                    // type and icons are kept for the create path.
                                    referenceInput.setText("" + appsList.getAppName());
                                    referenceInput.setTag("" + appsList.getPackageName());

                                    appId = appsList.getAppId();
                                    appType = appsList.getAppType();
                                    webIcon = appsList.getWebIcon();
                                    mobIcon = appsList.getMobIcon();
                                } catch (Exception e) {

                                }
                            }
                        });
                        picker.show(transaction, "dialog");
                    } catch (Exception e) {

                    }
                }
            });

            membersInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent;
                        // In edit mode the current members are added to two shared SelectionCache lists
                        // before the selection screen opens. Both branches start the same
                        // activity, and the result comes back with request code 1.
                        if (AppUtils.isValidString(moduleId)) {
                            SelectionCache.employeeIds.addAll(memberNames);
                            SelectionCache.photoNumbers.addAll(memberNames);

                            intent = new Intent(getApplicationContext(), HierarchySelectionActivity.class);
                        } else {
                            intent = new Intent(getApplicationContext(), HierarchySelectionActivity.class);
                        }
                        startActivityForResult(intent, 1);
                    } catch (Exception e) {

                    }
                }
            });

            stageSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // For a new module, turning the switch on opens the stage dialog with no
                    // existing stages. For an existing module it shows the add-stage button
                    // instead, and turning it off hides the button. The stages string is kept
                    // either way, but it is saved only while stageFlag is 1.
                    if (b && !AppUtils.isValidString(moduleId)) {
                        stageFlag = 1;
                        AddStageDialogFragment stageDialogFragment = new AddStageDialogFragment();
                        stageDialogFragment.setStages(ModuleCreationActivity.this, null, null);
                        stageDialogFragment.setListener(stageCallback);
                        stageDialogFragment.show(getSupportFragmentManager(), "dialog");
                    } else if (b && AppUtils.isValidString(moduleId)) {
                        addStageButton.setVisibility(View.VISIBLE);
                        stageFlag = 1;
                    } else {
                        addStageButton.setVisibility(View.GONE);
                        stageFlag = 0;
                    }
                }
            });

            addStageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // The button is shown only in edit mode, so moduleId is set here. The
                        // module's current stages are fetched with the same escaped clause used in
                        // loadModule.
                        if (stageFlag == 1) {

                            stageItems = DataRepository.getInstance(context)
                                    .listDynamicModuleStages("moduleId=" + DatabaseUtils.sqlEscapeString(moduleId));

                            AddStageDialogFragment stageDialogFragment = new AddStageDialogFragment();
                            stageDialogFragment.setStages(ModuleCreationActivity.this, stageItems, null);
                            stageDialogFragment.setListener(stageCallback);
                            stageDialogFragment.show(getSupportFragmentManager(), "dialog");

                        }
                    } catch (Exception e) {

                    }
                }
            });

            // This and the switch listeners below only copy the checked state into their flag as 1
            // or 0. saveModule reads those flags instead of the switches.
            dialerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        dialerFlag = 1;
                    } else {
                        dialerFlag = 0;
                    }
                }
            });

            gpsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        gpsFlag = 1;
                    } else {
                        gpsFlag = 0;
                    }
                }
            });

            formSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        formFlag = 1;
                    } else {
                        formFlag = 0;
                    }
                }
            });

            callRecordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        callRecordFlag = 1;
                    } else {
                        callRecordFlag = 0;
                    }
                }
            });

            chatSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        chatFlag = 1;
                    } else {
                        chatFlag = 0;
                    }
                }
            });

            videoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        videoFlag = 1;
                    } else {
                        videoFlag = 0;
                    }
                }
            });

            minutesSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        minutesFlag = 1;
                    } else {
                        minutesFlag = 0;
                    }
                }
            });

        } catch (Exception e) {

        }
    }

    public final void readIntentExtras() {
        try {
            // Without extras moduleId stays "", so the screen opens in create mode.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                moduleId = bundle.getString("moduleId");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the member selection started from the members field
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                try {
                    // When the returned string is missing or rejected, memberNames keeps its
                    // previous entries, but the text and tag are still rewritten from that list
                    // and string.
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String orders = bundle.getString("members");
                        if (AppUtils.isValidString(orders)) {
                            String[] mems = orders.split(",");
                            memberNames = new ArrayList<>(Arrays.asList(mems));
                        }
                        membersInput.setText(memberNames.size() + " member");
                        membersInput.setTag(orders);
                    }
                } catch (Exception e) {

                }
            }
        }
        // Called for every request and result code after the member result has been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the save item whose id, R.id.menu_save, triggers saveModule.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home closes the screen without saving; save starts the delayed save, which closes the
        // screen itself once the checks pass. Both fall through to the superclass result.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.menu_save:
                saveModule();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
