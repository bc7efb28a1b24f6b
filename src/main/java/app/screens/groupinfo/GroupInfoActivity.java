package app.screens.groupinfo;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import app.groupinfo.SelectMembersActivity;
import app.util.SelectionCache;

/**
 * Member selection for an existing item (a campaign): the item's id, document id and file type
 * come in the extras "id", "docid" and "fileType". When the selection is confirmed, the picked
 * members are handed to onMembersSelected, before the selection is cleared and the screen closes.
 */
public abstract class GroupInfoActivity extends SelectMembersActivity {
    public String campaignId;
    public String docId;
    public int fileType;
    /** Employees found for the picked roles; null when no role was picked. */
    public ArrayList<String> roleMembers;

    /**
     * adminHierarchySelected: whole branches of the hierarchy and the employees of picked roles;
     * chatHierarchySelected: single employees; groupsSelected: contact groups; chatMobileList:
     * phone contacts; chatGroupMobilesSelected: the other picked numbers.
     */
    public abstract void onMembersSelected(ArrayList<String> adminHierarchySelected, ArrayList<String> chatHierarchySelected,
                                           ArrayList<String> groupsSelected, ArrayList<String> chatMobileList,
                                           ArrayList<String> chatGroupMobilesSelected);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            campaignId = extras.getString("id");
            docId = extras.getString("docid");
            fileType = extras.getInt("fileType");
        }
    }

    @Override
    public void sendSelection(ArrayList<String> members) {
        roleMembers = members;
        super.sendSelection(members);
    }

    @Override
    public void onSelectionResult(Intent resultIntent) {
        super.onSelectionResult(resultIntent);
        ArrayList<String> admins = new ArrayList<>(SelectionCache.getDesignations());
        if (roleMembers != null) {
            admins.addAll(roleMembers);
        }
        onMembersSelected(admins, new ArrayList<>(SelectionCache.getPhoneNumbers()),
                new ArrayList<>(SelectionCache.getPhotoUris()), new ArrayList<>(SelectionCache.getContacts()),
                new ArrayList<>(SelectionCache.getProjectIds()));
    }
}
