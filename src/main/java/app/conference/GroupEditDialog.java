/*
 * Dialog for naming a contact group, used both to rename an existing group and to create one from
 * picked member ids. initialize chooses the mode before show: a non-null group means rename.
 * Otherwise the member list is turned into contact entries, and a new group is written to
 * Firestore and stored locally. The view is built in onCreateView while session and view model are
 * set in onActivityCreated, so the submit listener reads them through getters only when clicked.
 */
package app.conference;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import app.callbacks.MessageListener;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.crm.viewmodel.ContactGroupViewModel;
import app.util.AppUtils;
import app.util.SelectionCache;
import app.util.UserSession;

import com.norrorex.on.R;

import common.db.tables.HierarchyEmployeT;
import common.roomdb.tables.PelneVexGroupsT;

import syvanor.roomdb.tables.LeadContactInfoT;

import com.google.firebase.firestore.DocumentReference;

import java.util.ArrayList;
import java.util.List;

public class GroupEditDialog extends DialogFragment {
    public ContactGroupViewModel groupViewModel;
    public UserSession session;
    public EditText nameInput;
    public Button submitButton;
    public List<String> memberIds;
    public PelneVexGroupsT editingGroup;
    public List<LeadContactInfoT> groupContacts;

    private EditText getNameInput() {
        return nameInput;
    }

    private PelneVexGroupsT getEditingGroup() {
        return editingGroup;
    }

    private ContactGroupViewModel getGroupViewModel() {
        return groupViewModel;
    }

    private List getMemberIds() {
        return memberIds;
    }

    private List getGroupContacts() {
        return groupContacts;
    }

    private UserSession getSession() {
        return session;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        session = UserSession.getInstance(getContext());
        // Scoped to this dialog, so it is a different instance from the activity-scoped one
        // ContactGroupsFragment uses.
        groupViewModel = ViewModelProviders.of(this).get(ContactGroupViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialg_fragment_idea, container, false);
        try {
            // Cleared each time the view is created, so contacts from an earlier submit are not
            // kept.
            groupContacts = new ArrayList<>();
            nameInput = view.findViewById(R.id.edt_idea);
            submitButton = view.findViewById(R.id.btn_Submit);
            if (editingGroup != null) {
                nameInput.setText(editingGroup.getGrpName());
            }
            bindSubmitButton();
        } catch (Exception e) {
        }
        // Requested here, before the view is added to the dialog window, since requestFeature must
        // come before content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Must be called before show, since onCreateView reads editingGroup. Of the four arguments,
     * only memberIds and editingGroup are kept.
     */
    public void initialize(Activity activity, List<String> memberIds, PelneVexGroupsT editingGroup, MessageListener messageListener) {
        this.memberIds = memberIds;
        this.editingGroup = editingGroup;
    }

    public final void bindSubmitButton() {
        try {
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The name is trimmed before it is validated and stored.
                    String name = getNameInput().getText().toString().trim();
                    if (!AppUtils.isValidString(name)) {
                        AppUtils.showCenterToast(getContext(), "Please enter group name.");
                        return;
                    }
                    if (getEditingGroup() != null) {
                        getEditingGroup().setGrpName(name);
                        getEditingGroup().setLastUpdateTime(System.currentTimeMillis());
                        // Clearing serverLatestTime alongside a fresh lastUpdateTime matches the
                        // add-member path in ContactGroupsFragment. The group is pushed and then
                        // updated locally.
                        getEditingGroup().setServerLatestTime(null);
                        getGroupViewModel().pushToServer(getEditingGroup());
                        getGroupViewModel().updateGroup(getEditingGroup());
                    } else {
                        // Each member id is looked up in the local employee store and turned into
                        // a contact entry.
                        for (int i = 0; i < getMemberIds().size(); i++) {
                            String id = (String) getMemberIds().get(i);
                            HierarchyEmployeT emp = DataRepository.getInstance(getContext()).getEmployeeById(id);
                            LeadContactInfoT newGroupConatct = new LeadContactInfoT();
                            newGroupConatct.setName(emp.getEmpName());
                            newGroupConatct.setNumber(emp.getContactNumber());
                            newGroupConatct.setDesgination(emp.getDesignation());
                            newGroupConatct.setUseId(emp.getEmpId());
                            getGroupContacts().add(newGroupConatct);
                        }

                        // A new document reference is obtained first so its generated id can be
                        // stored as grpContactId; the Firestore document and the local row then
                        // share that id.
                        DocumentReference groupRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.contactGroupMgmtList);
                        PelneVexGroupsT entity = new PelneVexGroupsT();
                        entity.setGrpName(name);
                        entity.setUserId(getSession().getUserId());
                        entity.setOwnerId(getSession().getOwnerId());
                        entity.setProjectId(getSession().getProjectId());
                        entity.setIsChatOrContactGroup(1);
                        entity.setGroupContacts(getGroupContacts());
                        // Example: members [e1, e2] give users [creator, e1, e2] and totalCount 2,
                        // because the count excludes the creator added to users.
                        entity.setTotalCount(getMemberIds().size());
                        entity.setCreatedDate(System.currentTimeMillis());
                        entity.setLastUpdateTime(System.currentTimeMillis());
                        List<String> list = new ArrayList<>();
                        list.add(getSession().getUserId());
                        list.addAll(getMemberIds());
                        entity.setUsers(list);
                        entity.setGrpContactId(groupRepo.getId());

                        // The Firestore write is started without waiting for its result, and the
                        // local insert follows immediately.
                        groupRepo.set(entity);

                        getGroupViewModel().insertGroup(entity);
                    }

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The message depends on the mode. After dismissing,
                                // SelectionCache.reset() is called in both modes.
                                AppUtils.showCenterToast(getContext(), getEditingGroup() != null ? "Updated Successfully." : "Group Created Successfully.");
                                dismiss();
                                SelectionCache.reset();
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
        }
    }
}
