/*
 * Handles a press of the dialog's submit button. It trims the text, refuses empty input, then
 * branches on the fragment's mode: mode 1 sends a direct message to each selected user, mode 2
 * posts one JSON request, and any other mode either sends a group message per id or adds or edits
 * a dialer member and syncs the dialer. All the fragment's state is read through
 * IdeaDialogFragment's static accessors. Afterwards SubmitFinishRunnable closes the dialog.
 */
package app.hierarchy;

import static app.hierarchy.IdeaDialogFragment.getDialer;
import static app.hierarchy.IdeaDialogFragment.getDialerMember;
import static app.hierarchy.IdeaDialogFragment.getDialerMembers;
import static app.hierarchy.IdeaDialogFragment.getIdeaViewModel;
import static app.hierarchy.IdeaDialogFragment.getInputText;
import static app.hierarchy.IdeaDialogFragment.getMode;
import static app.hierarchy.IdeaDialogFragment.getSelectedUserIds;
import static app.hierarchy.IdeaDialogFragment.getSession;
import static app.hierarchy.IdeaDialogFragment.getUserIdList;
import static app.hierarchy.IdeaDialogFragment.sendDirectMessageFor;
import static app.hierarchy.IdeaDialogFragment.sendGroupMessageFor;

import android.view.View;

import common.db.tables.HierarchyEmployeT;

import app.util.AppUtils;
import app.copy.DataRepository;
import app.config.AppConfig;
import app.config.ServerRequestTask;

import elvivio.roomdb.tables.FbDialerMembersT;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONStringer;

public class SubmitClickListener implements View.OnClickListener {
    public final IdeaDialogFragment fragment;

    public SubmitClickListener(IdeaDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Trimming means "  hi  " is sent as "hi".
        String s = getInputText(fragment).getText().toString().trim();
        if (!AppUtils.isValidString(s)) {
            AppUtils.showCenterToast(fragment.getContext(),"Please enter text.");
            // Returning here skips the finish runnable, so the dialog stays open for another try.
            return;
        } else {

            if (getMode(fragment) == 1) {
                for (int i = 0; i < getSelectedUserIds(fragment).size(); i++) {
                    String toId = getSelectedUserIds(fragment).get(i);
                    // Each recipient id must resolve to an employee, since the name is read
                    // straight from the result.
                    HierarchyEmployeT hierarchyEmployeT = DataRepository.getInstance(fragment.getContext()).getEmployeeById(toId);
                    String toName = hierarchyEmployeT.getEmpName();
                    sendDirectMessageFor(fragment,toId, toName, s + "");
                }
            } else {


                if (getMode(fragment) == 2) {
                    try {
                        JSONStringer jsonStringer = new JSONStringer();

                        // The body has the shape {"createdBy":…, "ownerId":…, "msg":"hi",
                        // "userIds":["a","b"]}.
                        jsonStringer = jsonStringer.object()
                                .key("createdBy").value(getSession(fragment).getUserId())
                                .key("ownerId").value(getSession(fragment).getOwnerId())
                                .key("msg").value(s)
                                .key("userIds").value(new JSONArray(getSelectedUserIds(fragment)))
                                .endObject();
                        if (AppUtils.isNetworkConnected(fragment.getContext())) {
                            ServerRequestTask serverTask = ServerRequestTask.newInstance();
                            // The fragment is passed as the StatusListener for the response, with
                            // request code 1.
                            serverTask.executeWithDialog(fragment.getActivity(), AppConfig.getInstance().sendMessageUrl, jsonStringer + "", false, fragment, null, 1);
                        } else {
                            AppUtils.showCenterToast(fragment.getContext(),"No internet connection.");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (getUserIdList(fragment) == null) {
                        if (getDialerMember(fragment) == null) {
                            // A new member gets the dialer's id, the typed name, an empty number,
                            // status 1, and is not yet dialed and has no note.
                            FbDialerMembersT dialerMembersT = new FbDialerMembersT();
                            dialerMembersT.setdId(getDialer(fragment).getDialerId());
                            dialerMembersT.setName(s + "");
                            dialerMembersT.setNumber("");
                            dialerMembersT.setStatus(1);
                            dialerMembersT.setIsDialed(0);
                            dialerMembersT.setNoteEntered(0);
                            getDialer(fragment).getDialerList();
                            getDialerMembers(fragment).add(dialerMembersT);
                        } else {
                            // Removing and then re-adding moves the edited member to the end of
                            // the list; removal matches by equals.
                            getDialerMembers(fragment).remove(getDialerMember(fragment));
                            getDialerMember(fragment).setdId(getDialer(fragment).getDialerId());
                            getDialerMember(fragment).setName(s + "");
                            getDialerMember(fragment).setNumber("");
                            getDialerMember(fragment).setStatus(1);
                            getDialerMember(fragment).setIsDialed(0);
                            getDialerMember(fragment).setNoteEntered(0);
                            getDialerMembers(fragment).add(getDialerMember(fragment));
                        }

                        // The edited list is written back, the update time is stamped, the server
                        // time is cleared, and then the whole dialer is synced.
                        getDialer(fragment).setDialerList(getDialerMembers(fragment));
                        getDialer(fragment).setLastUpdateTime(System.currentTimeMillis());
                        getDialer(fragment).setServerLatestTime(null);
                        getIdeaViewModel(fragment).syncDialer(getDialer(fragment));


                    } else {


                        for (int i = 0; i < getUserIdList(fragment).size(); i++) {
                            String userId = getUserIdList(fragment).get(i);

                            // Each id is looked up as a group, so the sends complete
                            // asynchronously after this method returns.
                            sendGroupMessageFor(fragment, userId, s + "");

                        }
                    }
                }
            }
        }

        // Runs after every branch except empty input; called from a click on the UI thread, so it
        // executes at once.
        fragment.getActivity().runOnUiThread(new SubmitFinishRunnable(this));
    }
}
