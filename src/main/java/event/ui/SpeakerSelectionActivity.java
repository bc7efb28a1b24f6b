/*
 * Lets the user tick one or more speakers and returns their ids as a comma-separated string.
 * observeSpeakers watches the view model's active speakers. An empty list triggers a Firestore
 * fetch whose results are saved through the view model, while a non-empty list rebuilds one
 * CheckBox per speaker, tagged with its Firestore id. The save menu item joins the checked tags
 * and either returns them as the result to a caller that used startActivityForResult or passes
 * them to deliverResult when there is no caller.
 */
package event.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;

import event.roomdb.tables.SpeakersT;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;

import app.event.viewmodel.EventViewModel;

public class SpeakerSelectionActivity extends AppCompatActivity {

    public EventViewModel viewModel;
    public Context context;
    public Toolbar toolbar;
    public LinearLayout stageOptionsLayout;
    /**
     * Created by showProgress and dismissed on each completion path of the fetch listener.
     */
    public ProgressDialog progressDialog = null;

    /**
     * Expects every child of parent to be a CheckBox tagged with a speaker id. With "a1" and "b2"
     * checked, the loop builds "a1,b2," and the trailing comma is cut, giving "a1,b2". Returns
     * null when parent is null or when AppUtils.isValidString rejects the joined string.
     */
    public final String getSelectedSpeakerIds(LinearLayout parent) {
        if (parent == null) return null;
        String speakers = "";
        for (int i = 0; i < parent.getChildCount(); i++) {
            CheckBox cBox = (CheckBox) parent.getChildAt(i);
            if (cBox.isChecked()) {
                speakers += cBox.getTag().toString() + ",";
            }
        }

        if (AppUtils.isValidString(speakers))
            return speakers.substring(0, speakers.length() - 1);

        return null;
    }

    public final void fetchSpeakersFromServer() {
        try {
            // The dialog cannot be cancelled, so the screen stays blocked until the query
            // completes.
            showProgress(this);

            FirestoreConstants.getInstance().getDocument(FirestoreConstants.speakersList).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                try {
                                    List<SpeakersT> speakersList = new ArrayList<>();
                                    // Each document's id is copied into fbSpeakerId because
                                    // toObject maps only the document's fields. That id later
                                    // becomes the CheckBox tag.
                                    for (QueryDocumentSnapshot d : task.getResult()) {
                                        SpeakersT speakersT = d.toObject(SpeakersT.class);
                                        speakersT.setFbSpeakerId("" + d.getId());
                                        speakersList.add(speakersT);
                                    }
                                    // An empty result saves nothing.
                                    if (speakersList.size() > 0) {
                                        viewModel.saveSpeakers(speakersList);
                                    }
                                    progressDialog.dismiss();
                                } catch (Exception e) {
                                    progressDialog.dismiss();
                                }

                            } else {
                                progressDialog.dismiss();
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }


    /* Called when no calling activity */
    public void deliverResult(Intent intent)  {

    }

    public final void setupToolbar() {
        try {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle("Speakers");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            stageOptionsLayout = findViewById(R.id.lay_stage_options);
        } catch (Exception e) {
        }
    }

    public final void observeSpeakers() {
        try {
            // Cleared before observing, so the layout starts empty.
            stageOptionsLayout.removeAllViews();
            viewModel.getActiveSpeakers().observe(this, new Observer<List<SpeakersT>>() {
                @Override
                public void onChanged(List<SpeakersT> speakersT) {
                    // Each emission of an empty list starts a new fetch and shows a new progress
                    // dialog.
                    if (speakersT.size() == 0) {
                        fetchSpeakersFromServer();
                    } else {
                        // Rebuilt from scratch so that repeated emissions don't stack duplicate
                        // check boxes. View ids are the list positions 0 to n-1.
                        stageOptionsLayout.removeAllViews();
                        for (int i = 0; i < speakersT.size(); i++)
                            stageOptionsLayout.addView(createSpeakerCheckBox(context, speakersT.get(i), i));
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * The text is the speaker name and the tag is the Firestore id that getSelectedSpeakerIds
     * reads back. The view id is the list index.
     */
    public CheckBox createSpeakerCheckBox(Context context, SpeakersT speakers, int id) {
        CheckBox checkBox = new CheckBox(context);
        checkBox.setText(speakers.getName());
        checkBox.setTag(speakers.getFbSpeakerId());
        checkBox.setId(id);
        checkBox.setTextSize(14f);
        checkBox.setTextColor(Color.parseColor("#171717"));
        checkBox.setPadding(10, 15, 5, 15);
        checkBox.setChecked(false);
        return checkBox;
    }


    public final void showProgress(Context context) {
        progressDialog = ProgressDialog.show(context, "Data Fetching", "Please wait...", true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_speakers);

        // This application context is the one used to create the speaker check boxes.
        context = getApplicationContext();
        viewModel =  ViewModelProviders.of(this).get(EventViewModel.class);

        setupToolbar();
        observeSpeakers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_save_refresh, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_refresh);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // The refresh and search items from the shared menu are hidden on this screen.
        menuItem.setVisible(false);
        searchItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home) {
            finish();
        }
        else if (id == R.id.menu_save) {
            try {
                /* Invoke getResult and return back to calling activity */
                Intent intent = new Intent();
                String speakerIds = getSelectedSpeakerIds(stageOptionsLayout);
                if (!AppUtils.isValidString(speakerIds)) {
                    AppUtils.showCenterToast(getApplicationContext(), "Please select atleast 1 member");
                } else {
                    intent.putExtra("finalMembers", speakerIds);
                    // getCallingActivity is null unless the screen was started with
                    // startActivityForResult. In that case deliverResult receives the intent;
                    // otherwise RESULT_OK carries it back to the caller.
                    if (getCallingActivity() == null) {
                        deliverResult(intent);
                    } else {
                        setResult(RESULT_OK, intent);
                    }
                    // Closes only after a selection passes the check; otherwise the toast shows
                    // and the screen stays open.
                    finish();
                }
            } catch (Exception e) {
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
