/*
 * Shows the signed-in user's header (name, mobile number, designation, avatar) and a menu of
 * actions whose click handler dispatches on the clicked row's tag. onCreate reads the stored
 * accounts, preferences and first user from the local data store. onViewCreated finds the views
 * and builds the menu from that state. onActivityCreated then fills the header, so bindUser
 * depends on both earlier steps. Server calls go through ServerRequestTask and report back either
 * to this fragment's onStatusChanged or to dialogCallback, and most steps catch and drop their
 * exceptions.
 */
package app.dashboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.login.AboutActivity;
import com.norrorex.login.ProfileViewActivity;
import event.ui.EventWebActivity;
import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import common.db.tables.MultiUserT;
import common.db.tables.UserT;
import common.model.QuickStart;
import common.services.HierarchyDownloadService;

import download.util.Logger;

import app.account.LogoutTask2;
import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.data.ContentDataStore;
import app.request.ContactJsonBuilder;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.ui.adapter.ProfileAdapter;
import app.util.DeviceInfo;
import app.util.Preferences;
import app.util.AppUtils;
import app.util.UserSession;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import app.network.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import lanvotra.ui.AppInstallationReportActivity;
import lanvotra.ui.LoginUserProfileActivity;
import lanvotra.ui.SettingsActivity;

/**
 * Profile screen with the user's header and the quick-start menu.
 */
public class ProfileFragment extends Fragment implements MessageListener, StatusListener {

    /**
     * These view references stay null until onViewCreated runs, so bindUser and the click handlers
     * only work after it.
     */
    public View rootView;
    public TextView txtTitle;
    public TextView txtSubTitle;
    public TextView txtViewProfile;
    public SimpleDraweeView profileImage;
    public RecyclerView recyclerView;
    public ProfileAdapter adapter;

    /**
     * Read once in onCreate and not refreshed afterwards; they feed the header, the menu built in
     * buildQuickStarts and the query strings built on menu clicks.
     */
    public UserT user;
    public ArrayList<MultiUserT> allUsers;
    public Preferences prefs;
    /**
     * Used only by the two data-reset requests (task ids 2 and 4), so their results never reach
     * this fragment's onStatusChanged and produce no toast.
     */
    public StatusListener dialogCallback = new StatusListener() {
        @Override
        public void onStatusChanged(ApiResponse result, int taskId) {
            result.isSuccess();
        }
    };


    // ================= LIFECYCLE =================

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // allUsers has to be loaded before onViewCreated calls buildQuickStarts, because it
            // decides whether the Manage Accounts entry appears.
            allUsers= ContentDataStore.getInstance(getContext()).getAllMultiUsers();
            Logger.logMessage("allUserT == "+allUsers.size());
            prefs = Preferences.getInstance(getContext());
            user = ContentDataStore.getInstance(getContext()).getFirstUser();

        } catch (Exception ex) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(
                R.layout.fragment_profile, container, false);
        return rootView;

    }

    @Override
    public void onViewCreated(View view,
                              @Nullable Bundle savedInstanceState) {
        try {
            txtTitle = view.findViewById(R.id.txtTitle);
            txtSubTitle =  view.findViewById(R.id.txtSubTitle);
            txtViewProfile =  view.findViewById(R.id.txtviewprofile);

            profileImage =  view.findViewById(R.id.img);
            recyclerView = view.findViewById(R.id.recyclerView);

            // Tapping the avatar or the view-profile text opens the same profile screen with the
            // stored user's id; with no stored user the NullPointerException is caught and nothing
            // opens.
            profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent profileIntent = new Intent(getContext(), ProfileViewActivity.class);
                        profileIntent.putExtra("id", getUser(ProfileFragment.this).getUserId());
                        profileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(profileIntent);
                    }catch ( Exception ex){ }
                }
            });
            txtViewProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        Intent profileIntent= new Intent(getContext(),ProfileViewActivity.class);
                        profileIntent.putExtra("id", getUser(ProfileFragment.this).getUserId());
                        profileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(profileIntent);

                    }catch (Exception e){}
                }
            });

            // The menu is built only here, so later changes to user, allUsers or the preference
            // flag show up only when the view is created again.
            adapter = new ProfileAdapter(getContext(), buildQuickStarts());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);

            adapter.setListener(new ProfileAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    try {
                        Intent intent = null;
                        // The entry id arrives as text from the view's tag and is compared with
                        // the ids given to QuickStart in buildQuickStarts; for example "11" opens
                        // SettingsActivity.
                        String type = v.getTag().toString();

                        if (type.equalsIgnoreCase("1")) {//About
                            intent = new Intent(getContext(), AboutActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }else if (type.equalsIgnoreCase("2")) {//App Install Report
                            intent = new Intent(getContext(), AppInstallationReportActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        } else if (type.equalsIgnoreCase("3") || type.equalsIgnoreCase("13")) {//App Update / Force Update
                            // Both update ids only open the store page for this app's package when
                            // online; no intent is set, so the startActivity at the end is
                            // skipped.
                            if(AppUtils.isNetworkConnected(getContext())) {
                                DeviceInfo.getInstance(getContext()).openPlayStore(getContext().getPackageName());
                            }else{
                                AppUtils.showCenterToast(getContext(),"No internet connection");
                            }
                        } else if (type.equalsIgnoreCase("4")) {//Support
                            intent = new Intent(getContext(), EventWebActivity.class);
                            intent.putExtra("title","Support");
                            // The query string with owner id, user id and os=1 goes through
                            // AppUtils.encryptAes, and the result is appended to supportUrl.
                            intent.putExtra("url", AppConfig.getInstance().supportUrl+AppUtils.encryptAes("REPLACE_WITH_KEY","ownerId="+getUser(ProfileFragment.this).getOwnerId()+"&userId="+getUser(ProfileFragment.this).getUserId()+"&os="+"1"));
                        } else if (type.equalsIgnoreCase("5")) {//Logout
                            // Logout only asks for confirmation here; the real work runs from the
                            // dialog's positive button.
                            showLogoutDialog();
                        } else if (type.equalsIgnoreCase("6")) {//Org Chat Reset
                            if(AppUtils.isNetworkConnected(getContext())) {
                                HierarchyDownloadService.start(getContext());
                                AppUtils.showCenterToast(getContext(),"Please wait, Org chat downloading...");
                            }else{
                                AppUtils.showCenterToast(getContext(),"No internet connection");
                            }
                        } else if (type.equalsIgnoreCase("7")) {//Data Reset
                            if(AppUtils.isNetworkConnected(getContext())){
                                // Two requests go out with the same date JSON body: task id 2 to
                                // the contacts URL and task id 4 to the groups URL.
                                ServerRequestTask.newInstance().executeWithDialog(getActivity(), AppConfig.getInstance().contactsUrl,
                                        new ContactJsonBuilder(getContext()).buildDateJson(), true, dialogCallback, new ServerSyncHandler(), 2);
                                ServerRequestTask.newInstance().executeWithDialog(getActivity(), AppConfig.getInstance().groupsUrl,
                                        new ContactJsonBuilder(getContext()).buildDateJson(), true, dialogCallback, new ServerSyncHandler(), 4);
                           }else {
                                AppUtils.showCenterToast(getContext(),"No Internet Connection.");
                            }

                        } else if (type.equalsIgnoreCase("8")) {//Add Funds
                            // Unlike most entries, this intent is started without the new-task
                            // flag.
                            intent = new Intent(getContext(), LoginUserProfileActivity.class);
                        } else if (type.equalsIgnoreCase("9")) {//Change Password
                            intent = new Intent(getContext(), EventWebActivity.class);
                            intent.putExtra("title","Change Password");
                            // Same encrypted-query pattern as Support, but the keys are accId and
                            // uId and there is no os value.
                            intent.putExtra("url", AppConfig.getInstance().changePasswordUrl+AppUtils.encryptAes("REPLACE_WITH_KEY","accId="+getUser(ProfileFragment.this).getOwnerId()+"&uId="+getUser(ProfileFragment.this).getUserId()));
                        }else if (type.equalsIgnoreCase("10")) {//Refer & Earn
                            intent = new Intent(getContext(), EventWebActivity.class);
                            intent.putExtra("title","Refer & Earn");
                            // Here the query is appended to referUrl as plain text, without going
                            // through encryptAes.
                            intent.putExtra("url", AppConfig.getInstance().referUrl+"accId="+getUser(ProfileFragment.this).getOwnerId()+"&uId="+getUser(ProfileFragment.this).getUserId());
                        }else if (type.equalsIgnoreCase("11")) {//Settings
                            intent = new Intent(getContext(), SettingsActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        } else if (type.equalsIgnoreCase("12")) { // Manage Accounts
                            ManageAccountsSheet manageAccountsSheet = new ManageAccountsSheet();
                            manageAccountsSheet.setAccountsFromFragment(ProfileFragment.this, getAllUsers(ProfileFragment.this), ProfileFragment.this);
                            manageAccountsSheet.show(getChildFragmentManager(), "Manage Accounts");
                            // Returns early because the sheet is shown through the child fragment
                            // manager and there is no intent to start.
                            return;
                        }else if (type.equalsIgnoreCase("14")) {// AppsList Refresh
                            // Asks the server again for user info and modules; see loadRemoteData.
                            refreshData(ProfileFragment.this);
                        }



                        // Only entries that open a screen set an intent
                        if (intent != null) {
                            startActivity(intent);
                        }

                    } catch (Exception ex) { }
                }
            });

        } catch (Exception ex) {
        }

    }

    // ================= DATA =================
    public static UserT getUser(ProfileFragment user) {
        // These static accessors read the given fragment's fields; the anonymous listeners call
        // them with ProfileFragment.this.
        return user.user;
    }

    /**
     * Returns a raw ArrayList, so callers get no element type.
     */
    public static ArrayList getAllUsers(ProfileFragment fragment) {
        return fragment.allUsers;
    }

    public static void refreshData(ProfileFragment fragment) {
        fragment.loadRemoteData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onViewCreated, so txtTitle, txtSubTitle and profileImage have been found by
        // the time bindUser sets them.
        super.onActivityCreated(savedInstanceState);
        try {
            bindUser();
        } catch (Exception ex) {
        }
    }

    /**
     * Sends two requests, for user info and for modules, both with task id 3 and this fragment as
     * listener. onStatusChanged stays silent when they succeed and shows the server message when
     * either fails. When offline, only a toast is shown.
     */
    public final void loadRemoteData() {
        try{
            if (AppUtils.isNetworkConnected(getContext())) {
                ServerRequestTask.newInstance().executeWithDialog(getActivity(), AppConfig.getInstance().userInfoUrl,
                        new RequestJsonBuilder(getContext()).buildUserInfoJson(), true, this, new ServerSyncHandler(), 3);
                ServerRequestTask.newInstance().executeWithDialog(getActivity(), AppConfig.getInstance().modulesUrl,
                        new RequestJsonBuilder(getContext()).buildGetModulesJson(), true, this, new ServerSyncHandler(), 3);
            } else {
                AppUtils.showCenterToast(getContext(), "No internet connection");
            }
        }catch (Exception ex){
            Logger.logException(ex);
        }
    }

    public final List<QuickStart> buildQuickStarts() {

        // Order of adds is the order shown on screen. The int given to each QuickStart is the id
        // the click handler matches. getOwnerId is called up to three times and must not return
        // null, or equalsIgnoreCase throws.
        ArrayList<QuickStart> items = new ArrayList<>();
        // These owner accounts get the reduced menu
        if (UserSession.getInstance(getContext()).getOwnerId().equalsIgnoreCase("11668")
                || UserSession.getInstance(getContext()).getOwnerId().equalsIgnoreCase("13991")
                || UserSession.getInstance(getContext()).getOwnerId().equalsIgnoreCase("14022")) {
            items.add(new QuickStart(R.drawable.ic_navi_aboutus,"About App", 1));
            items.add(new QuickStart(R.drawable.ic_navi_settings, "Settings", 11));
            // Manage Accounts needs at least two stored accounts; a null list or a single account
            // hides it.
            if (allUsers != null && allUsers.size() > 1) {
                items.add(new QuickStart(R.drawable.app_installation_report, "Manage Accounts", 12));
            }
            items.add(new QuickStart(R.drawable.ic_navi_data_reset,"Master Data Reset", 7));
            items.add(new QuickStart(R.drawable.app_installation_report,"AppsList Refresh", 14));
            items.add(new QuickStart(R.drawable.org_chart_reset,"Org Chart Reset", 6));
            items.add(new QuickStart(R.drawable.ic_navi_app_update,"App Update", 3));
            items.add(new QuickStart(R.drawable.change_password,"Change Password", 9));
            items.add(new QuickStart(R.drawable.ic_navi_support,"Support", 4));
            items.add(new QuickStart(R.drawable.ic_navi_logout, "Logout", 5));


        }else {
            items.add(new QuickStart(R.drawable.ic_navi_aboutus,"About App", 1));
            items.add(new QuickStart(R.drawable.app_installation_report,"AppsList Refresh", 14));
            if (allUsers != null && allUsers.size() > 1) {
                items.add(new QuickStart(R.drawable.app_installation_report, "Manage Accounts", 12));
            }
            items.add(new QuickStart(R.drawable.add_funds, "Add Funds", 8));
            items.add(new QuickStart(R.drawable.ic_navi_settings, "Settings", 11));

            // User type 2 gets Refer & Earn in place of App Install Report, Org Chart Reset and
            // Master Data Reset. With no stored user this throws, and onViewCreated's catch leaves
            // the list without an adapter.
            if(user.getUserType()==2) {
                items.add(new QuickStart(R.drawable.ic_navi_logout,"Refer & Earn", 10));
            }else{
                items.add(new QuickStart(R.drawable.app_installation_report,"App Install Report", 2));
                items.add(new QuickStart(R.drawable.org_chart_reset,"Org Chart Reset", 6));
                items.add(new QuickStart(R.drawable.ic_navi_data_reset,"Master Data Reset", 7));
            }
            // Only the exact stored value "1" swaps App Update (id 3) for Force Update (id 13); a
            // missing or different value keeps App Update. Both ids do the same thing on click.
            if (AppUtils.isValidString(prefs.getOptionalString("enable_call_recording"))
                    && prefs.getOptionalString("enable_call_recording").equals("1")){
                items.add(new QuickStart(R.drawable.ic_navi_app_update,"Force Update", 13));
            }else {
                items.add(new QuickStart(R.drawable.ic_navi_app_update,"App Update", 3));
            }
            items.add(new QuickStart(R.drawable.change_password,"Change Password", 9));
            items.add(new QuickStart(R.drawable.ic_navi_support,"Support", 4));
            items.add(new QuickStart(R.drawable.ic_navi_logout, "Logout", 5));
        }

        return items;
    }

    // ================= UI =================

    public final void bindUser() {
        // With no stored user the header views are left as inflated.
        if(user != null ) {
            // The empty-string prefix turns a null value into the text "null" instead of throwing.
            txtTitle.setText("" + user.getDisplayName());
            // Designation goes on a second line only when AppUtils.isValidString accepts it;
            // otherwise the subtitle is just the mobile number.
            if (AppUtils.isValidString(user.getDesignation()))
                txtSubTitle.setText("" + user.getMobileNumber() + "\n" + user.getDesignation());
            else
                txtSubTitle.setText("" + user.getMobileNumber());

            try {
                Logger.logMessage(AppConfig.getInstance().imageBaseUrl + user.getOwnerId() + "_" + user.getUserId() + ".png");
                // The avatar URL is imageBaseUrl followed by ownerId, an underscore, userId and
                // ".png"; for example owner 5 and user 42 give a path ending in "5_42.png".
                ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AppConfig.getInstance().imageBaseUrl + user.getOwnerId() + "_" + user.getUserId() + ".png"));
                // The image is decoded at about 150 by 150 pixels rather than at full size.
                imageRequestBuilder.setResizeOptions(new ResizeOptions(150, 150));
                ImageRequest request = imageRequestBuilder.build();

                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(profileImage.getController())
                        .build();

                profileImage.setController(controller);
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        }
    }



    // ================= CALLBACKS =================

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onStatusChanged(ApiResponse result, int taskId) {
        try {
            // Success for task id 3 stays silent. A failure, or any other task id that reaches
            // this listener, toasts the message; the "" prefix keeps a null message from throwing.
            if (taskId != 3 || !result.isSuccess()) {
                AppUtils.showCenterToast(getContext(), "" + result.getMessage());
            }
        } catch (Exception ex) { }
    }

    public void showLogoutDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle("Logout");
        alertDialog.setMessage("Do you want to proceed?");

        alertDialog.setPositiveButton("yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            if (AppUtils.isNetworkConnected(getContext())) {
                                // Logout runs only while online; the task gets false and a single
                                // empty-string argument.
                                LogoutTask2 logoutTask = new LogoutTask2(getActivity(), false);
                                logoutTask.execute( "");
                            }else{
                                AppUtils.showCenterToast(getContext(), "No internet connection.");
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
        // The empty listener is enough to show a No button; tapping it just closes the dialog.
        alertDialog.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        alertDialog.create().show();
    }
}
