package app.conference;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norrorex.on.R;

import java.util.ArrayList;

import app.callbacks.MessageListener;
import app.util.AppUtils;
import app.util.TempFileStore;
import syvanor.roomdb.tables.LeadContactInfoT;
import common.roomdb.tables.PelneVexGroupsT;
import mironor.ui.NewConferenceActivity;
import videoconference.ui.NewVideoConferenceActivity;

/**
 * Starts a conference with a contact group or with one person: the sheet offers an audio and a
 * video conference, stores the participants in TempFileStore (employees as hierarchy members,
 * contact numbers as contacts) and opens the matching creation screen.
 */
public class ConferenceMembersSheet extends BottomSheetDialogFragment {
    public int appType;
    public PelneVexGroupsT group;
    public String toId;
    public String toName;
    public MessageListener listener;

    public void setConferenceTarget(int appType, PelneVexGroupsT group, String toId, String toName, MessageListener listener) {
        this.appType = appType;
        this.group = group;
        this.toId = toId;
        this.toName = toName;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sheet_conference_members, container, false);
        TextView audioView = v.findViewById(R.id.txt_audio_conference);
        TextView videoView = v.findViewById(R.id.txt_video_conference);
        audioView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startConference(NewConferenceActivity.class);
            }
        });
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startConference(NewVideoConferenceActivity.class);
            }
        });
        return v;
    }

    public final void startConference(Class<?> screen) {
        if (!AppUtils.isNetworkConnected(getContext())) {
            AppUtils.showCenterToast(getContext(), "No internet connection.");
            return;
        }
        ArrayList<String> employees = new ArrayList<>();
        ArrayList<String> numbers = new ArrayList<>();
        if (group != null && group.getGroupContacts() != null) {
            for (LeadContactInfoT contact : group.getGroupContacts()) {
                if (AppUtils.isValidString(contact.getUseId())) {
                    employees.add(contact.getUseId());
                } else if (AppUtils.isValidString(contact.getNumber())) {
                    numbers.add(contact.getNumber());
                }
            }
        } else if (AppUtils.isValidString(toId)) {
            employees.add(toId);
        }
        if (employees.size() + numbers.size() <= 0) {
            AppUtils.showCenterToast(getContext(), "Please select at-least one...");
            return;
        }
        TempFileStore store = new TempFileStore(getContext());
        store.clearAllData();
        store.saveAllData(employees, new ArrayList<String>(), new ArrayList<String>(), numbers, new ArrayList<String>());

        Intent intent = new Intent(getContext(), screen);
        intent.putExtra("size", "" + (employees.size() + numbers.size()));
        intent.putExtra("mssg", "");
        intent.putExtra("file", "");
        intent.putExtra("type", 3);
        startActivity(intent);
        dismiss();
    }
}
