/*
 * Builds the launcher tiles of a list of AppsListT records, each showing a name, a Fresco-loaded
 * icon, a lock marker for inactive entries and two unread badges. The badges are looked up by
 * package name in a shared count map. Each bound row stores its record in the item view's tag, and
 * the click handler reads the record back from that tag rather than from the adapter position. On
 * a click, locked entries only show a toast, and app types 2 and 3 get their own handling. Known
 * package names open a matching in-app screen, and any other record is handed to DeviceInfo to
 * open or launch an external package. The list and the badge map are kept exactly as passed in, so
 * any change to them needs a RecyclerView notify call before rows reflect it.
 */
package app.ui.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import attendance.ui.AttendanceFragmentActivity;

import calender.CalendarViewActivity;

import jalvilia.chatcenterui.ChatLiveSupportThreadActivity;
import jalvilia.chatui.ChatThreadActivity;
import jalvilia.roomdb.tables.AppsListT;

import com.norrorex.hierarchy.HierarchyOperationMangActivity;
import com.norrorex.on.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.product.download.installapk.InstallationActivity;

import combination.communication.CommunicationActivity;
import combination.finance.FinanceActivity;
import combination.information.InformationActivity;

import common.db.tables.UserT;

import pelnevex.ui.ContactsMgmtHomeActivity;

import customermanagement.ui.CustomerHomeActivity;

import employment.ui.EmploymentHomeActivity;

import event.ui.EventHistoryActivity;

import pelvaza.ui.FaceRecogCheckInOutActivity;

import ixdedex.ui.CollectionHomeActivity;

import syvanor.ui.GenericWithToolBarActivity;
import syvanor.ui.LeadHomeActivity;

import forum.ui.ForumQuestionsListHomeActivity;

import java.util.HashMap;
import java.util.List;

import app.util.DeviceInfo;
import app.util.AppUtils;
import app.util.StatusCodes;
import app.util.UserSession;
import app.data.ContentDataStore;

import download.util.Logger;

import kr.ui.KRDashboardActivity;

import privovio.BroadcastHomeActivity;

import lanvotra.ui.AdminPanelActivity;
import lanvotra.ui.UserRthrReportsActivity;

import elvivio.ui.DialerHistoryActivity;

import garbevik.ui.FreeLancerHomeActivity;

import recruitment.ui.RecruitmentHomeActivity;

import quarerel.ui.SalesManagementActivity;

import telecommunication.ui.SMSCampaignHomeActivity;
import telecommunication.ui.TeleCommunicationHomeActivity;
import telecommunication.ui.VoiceCamapaignHomeActivity;

import mironor.ui.ConferenceHomeGridActivity;

import ticketing.ui.TicketHomeActivity;

import taskmanager.ui.TaskHomeActivity;

import videoconference.ui.VConferenceHomeActivity;

public class AppsAdapter extends RecyclerView.Adapter {

    /**
     * Created once from the context in the constructor and reused for every row inflated in
     * onCreateViewHolder.
     */
    private LayoutInflater mLayoutInflater = null;

    private final Context context;
    /**
     * Read by position on every bind, and its size is what getItemCount reports, so it must stay
     * in step with the notify calls made on this adapter.
     */
    private final List<AppsListT> apps;
    /**
     * Holds two kinds of keys: the bare package name for the main badge and the package name plus
     * ".chat" for the chat badge. For example, a record with package "a.b" reads keys "a.b" and
     * "a.b.chat". A missing key hides that badge.
     */
    private final HashMap<String, Integer> badges;
    /**
     * Fetched once here and read through getSession by the click handler, where the expense entry
     * checks the owner id.
     */
    private final UserSession session;

    public AppsAdapter(Context context, List<AppsListT> apps, HashMap<String, Integer> badges) {
        this.context = context;
        this.apps = apps;
        this.badges = badges;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.session = UserSession.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            AppsListT data = apps.get(position);
            ((AppViewHolder)holder).getTitleView().setText(data.getAppName()+"");
            // isActive is a string code in which "0", compared case-insensitively, marks a locked
            // entry. The same test blocks launching in the click handler. Both branches set
            // visibility explicitly because recycled holders still carry the previous row's state.
            if(data.getIsActive().equalsIgnoreCase("0")){
                ((AppViewHolder)holder).getLockIcon().setVisibility(View.VISIBLE);
            }else{
                ((AppViewHolder)holder).getLockIcon().setVisibility(View.GONE);
            }
            // The count text is written even when it is zero, but the badge becomes visible only
            // for counts above zero. For example, 3 shows "3" and 0 hides the badge.
            if(badges.containsKey(data.getPackageName())){
                int count = badges.get(data.getPackageName());
                ((AppViewHolder)holder).getUnreadCount().setText(count+"");
                if(count>0){
                    ((AppViewHolder)holder).getUnreadCount().setVisibility(View.VISIBLE);
                }else{
                    ((AppViewHolder)holder).getUnreadCount().setVisibility(View.GONE);
                }
            }else{
                ((AppViewHolder)holder).getUnreadCount().setVisibility(View.GONE);
            }
            // Same rule as the main badge, but the key is the package name with ".chat" appended,
            // and the result drives the separate chat counter view.
            if(badges.containsKey(data.getPackageName()+".chat")){
                int count = badges.get(data.getPackageName()+".chat");
                ((AppViewHolder)holder).getChatUnreadCount().setText(count+"");
                if(count>0){
                    ((AppViewHolder)holder).getChatUnreadCount().setVisibility(View.VISIBLE);
                }else{
                    ((AppViewHolder)holder).getChatUnreadCount().setVisibility(View.GONE);
                }
            }else{
                ((AppViewHolder)holder).getChatUnreadCount().setVisibility(View.GONE);
            }
            ((AppViewHolder)holder).itemView.setTag(data);
            // Icon loading has its own try, so a bad URI or image request fails only the icon and
            // the click listener below is still attached.
            try {
                // Rows whose web icon is not a valid string skip image loading entirely and leave
                // the icon view's controller unchanged.
                if(AppUtils.isValidString(data.getWebIcon())) {
                    String image = data.getWebIcon();
                    String imgUrl = "";
                    // Icons without an http(s) scheme are local file paths
                    if (AppUtils.isValidString(data.getWebIcon()) && !data.getWebIcon().trim().contains("http://") && !data.getWebIcon().trim().contains("https://")) {
                        imgUrl = "file://" + data.getWebIcon().trim();
                    } else {
                        imgUrl = image;
                    }
                    // ResizeOptions asks Fresco to decode toward 65 by 65 pixels rather than
                    // keeping a full-size bitmap for each small tile.
                    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl)).setResizeOptions(new ResizeOptions(65, 65)).build();
                    // Handing the view's current controller in as the old one lets Fresco reuse it
                    // when the holder is recycled, instead of always building a new one.
                    DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(imageRequest)
                            .setOldController(((AppViewHolder) holder).getIconView().getController()).build();
                    ((AppViewHolder) holder).getIconView().setController(draweeController);
                }
            }catch(Exception ex){

            }
            ((AppViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Runs entirely inside a try, so any failure while resolving the record or
                    // starting an activity is caught and the click simply has no effect.
                    try{
                        Intent intent = null;
                        // The record comes from the view tag set during bind, not from a captured
                        // position.
                        AppsListT appsListT = (AppsListT) view.getTag();
                        // Logs the package name, display name and app id joined by "==" on every
                        // click, before the lock check.
                        Logger.logMessage(appsListT.getPackageName() + "==" + appsListT.getAppName() + "==" + appsListT.getAppId());
                        // The lock test is repeated here, so a locked tile shows the "App Locked"
                        // toast and no other branch runs.
                        if (appsListT.getIsActive().equalsIgnoreCase("0")) {
                            AppUtils.showCenterToast(getContext(), "App Locked");
                        } else {
                            // App type is checked before any package name, so a type 2 or type 3
                            // record never reaches the package-based routing even if its package
                            // name matches one below.
                            if(appsListT.getAppType() == 2){
                                UserSession session = UserSession.getInstance(getContext());
                                intent = new Intent(getContext(), UserRthrReportsActivity.class);
                                intent.putExtra("title", appsListT.getAppName() + "");
                                // Every launch in this handler sets FLAG_ACTIVITY_NEW_TASK because
                                // the stored context may not be an Activity, and Android requires
                                // that flag to start an activity from a non-Activity context.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getAppType() == 3) {
                                // For app id "4", the first stored user is serialized to JSON with
                                // Gson and passed as the "content" extra to an explicitly named
                                // activity in another package.
                                if(appsListT.getAppId().equalsIgnoreCase("4")) {
                                    ContentDataStore contentDataStore = ContentDataStore.getInstance(getContext());
                                    UserT userT = contentDataStore.getFirstUser();
                                    String content = new Gson().toJson(userT);
                                    Intent launchIntent = new Intent("android.intent.action.MAIN");
                                    // NEW_TASK combined with CLEAR_TASK starts the target in a
                                    // task from which any existing activities are cleared first.
                                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    launchIntent.setClassName("com.norrorex.bpo", "lanvotra.ui.MySplashActivity");
                                    launchIntent.putExtra("content", content);
                                    // If the other package is not installed, startActivity throws
                                    // ActivityNotFoundException. The fallback then opens
                                    // InstallationActivity with the record's package name as
                                    // "appLink" and "BPO" as "appName".
                                    try {
                                        getContext().startActivity(launchIntent);
                                    } catch (ActivityNotFoundException e) {
                                        intent = new Intent(getContext(), InstallationActivity.class);
                                        intent.putExtra("appLink", appsListT.getPackageName());
                                        intent.putExtra("appName", "BPO");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        getContext().startActivity(intent);
                                    }
                                }else if(appsListT.getAppId().equalsIgnoreCase("8")){
                                }else if(appsListT.getAppId().equalsIgnoreCase("38")){
                                }
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.ims")) {
                                intent = new Intent(getContext(), GenericWithToolBarActivity.class);
                                // The IMS screen gets empty "id" and "leadId" strings, plus
                                // StatusCodes constants for "type" and "request", alongside a
                                // fixed "IMS" title.
                                intent.putExtra("id", "");
                                intent.putExtra("type", StatusCodes.IMS_TYPE);
                                intent.putExtra("title", "IMS");
                                intent.putExtra("appName", appsListT.getAppName());
                                intent.putExtra("leadId", "");
                                intent.putExtra("request", StatusCodes.IMS_REQUEST);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.mc")){
                                intent = new Intent(getContext(), BroadcastHomeActivity.class);
                                intent.putExtra("appName", appsListT.getAppName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.chat")){
                                intent = new Intent(getContext(), ChatThreadActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.contact")){
                                intent = new Intent(getContext(), ContactsMgmtHomeActivity.class);
                                intent.putExtra("appName", appsListT.getAppName());
                                // The contact and communication screens also receive the package
                                // name under the key "packageName". Keep the key spelling as it
                                // is, since other branches use a different one.
                                intent.putExtra("packageName", appsListT.getPackageName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.communication")){
                                intent = new Intent(getContext(), CommunicationActivity.class);
                                intent.putExtra("appName", appsListT.getAppName());
                                intent.putExtra("packageName", appsListT.getPackageName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.cld")){
                                intent = new Intent(getContext(), CalendarViewActivity.class);
                                intent.putExtra("appName", appsListT.getAppName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.jalvilia")){
                                intent = new Intent(getContext(), ChatLiveSupportThreadActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.forum")){
                                intent = new Intent(getContext(), ForumQuestionsListHomeActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.video")){
                                intent = new Intent(getContext(), VConferenceHomeActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.uc")){
                                intent = new Intent(getContext(), TeleCommunicationHomeActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.live")){
                                intent = new Intent(getContext(), ConferenceHomeGridActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.events")){
                                intent = new Intent(getContext(), EventHistoryActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.listmanagement")){
                                intent = new Intent(getContext(), DialerHistoryActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.lm")){
                                intent = new Intent(getContext(), LeadHomeActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.customers")){
                                intent = new Intent(getContext(), CustomerHomeActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                // The customer screen is told its mode through
                                // StatusCodes.CUSTOMER_APP_TYPE under "appType".
                                intent.putExtra("appType", StatusCodes.CUSTOMER_APP_TYPE);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.salesmanagement")){
                                intent = new Intent(getContext(), SalesManagementActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.rm")){
                                intent = new Intent(getContext(), RecruitmentHomeActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                // The recruitment and employment screens take the package name
                                // under "packName", not the "packageName" key used by the contact,
                                // communication and collection branches.
                                intent.putExtra("packName",appsListT.getPackageName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.employement")){
                                intent = new Intent(getContext(), EmploymentHomeActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.putExtra("packName",appsListT.getPackageName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.fl")){
                                intent = new Intent(getContext(), FreeLancerHomeActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.dts")){
                                intent = new Intent(getContext(), TicketHomeActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.admin")){
                                // The admin panel is the only in-app branch that passes no extras
                                // at all.
                                intent = new Intent(getContext(), AdminPanelActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.voicebroadcast")){
                                intent = new Intent(getContext(), VoiceCamapaignHomeActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.attendance") || appsListT.getPackageName().equalsIgnoreCase("com.norrorex.inspection")){
                                intent = new Intent(getContext(), FaceRecogCheckInOutActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                                intent = new Intent(getContext(), AttendanceFragmentActivity.class);
                                intent.putExtra("type",2);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.sms")){
                                intent = new Intent(getContext(), SMSCampaignHomeActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.information")){
                                intent = new Intent(getContext(), InformationActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.kr")){
                                // The kr and gallery packages open the same KRDashboardActivity
                                // and differ only in "appType": 1 for kr and 2 for gallery.
                                intent = new Intent(getContext(), KRDashboardActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.putExtra("appType",1);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.gallery")){
                                intent = new Intent(getContext(), KRDashboardActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.putExtra("appType",2);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.collections")){
                                // The collections and expense packages both open
                                // CollectionHomeActivity, distinguished by the StatusCodes
                                // constant passed as "appType".
                                intent = new Intent(getContext(), CollectionHomeActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.putExtra("packageName", appsListT.getPackageName());
                                intent.putExtra("appType", StatusCodes.COLLECTION_APP_TYPE);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.expense") && getSession().getOwnerId().equals("2329")){
                                intent = new Intent(getContext(), CollectionHomeActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.putExtra("packageName", appsListT.getPackageName());
                                intent.putExtra("appType", StatusCodes.EXPENSE_APP_TYPE);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.finance")){
                                intent = new Intent(getContext(), FinanceActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.planner")){
                                intent = new Intent(getContext(), TaskHomeActivity.class);
                                intent.putExtra("appName",appsListT.getAppName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }else if(appsListT.getPackageName().equalsIgnoreCase("com.norrorex.om")){
                                // The hierarchy screen also receives the current user's id and
                                // display name. Each is prefixed with "" so it is stored as a
                                // String extra.
                                intent = new Intent(getContext(), HierarchyOperationMangActivity.class);
                                intent.putExtra("appName", appsListT.getAppName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("id", "" + UserSession.getInstance(getContext()).getUserId());
                                intent.putExtra("name", "" + UserSession.getInstance(getContext()).getDisplayName());
                                getContext().startActivity(intent);
                            }else{
                                if(appsListT.getIsActive().equals("1")) {
                                    DeviceInfo.getInstance(getContext()).openPlayStore(appsListT.getPackageName());
                                }else if(appsListT.getIsActive().equals("3")){
                                    DeviceInfo.getInstance(getContext()).launchApp(appsListT.getPackageName());
                                }
                            }
                        }
                    }catch(Exception ex){

                    }
                }
            });

        }catch (Exception ex){

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppViewHolder holder = null;
        // Inflating with the parent but attachToRoot false gives the view layout params that fit
        // the parent without adding it. Those params are what the height override below edits.
        View view = mLayoutInflater.inflate(R.layout.latest_adapter_apps_new_items, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = parent.getHeight();
        // The cast truncates the height. For example, a parent 1001 px tall gives 300.3, which
        // becomes 300.
        params.height = (int)(height*0.3);
        view.setLayoutParams(params);
        holder = new AppViewHolder(view);
        return holder;
    }

    /**
     * Returns the context passed to the constructor. The click handler uses it for intents, toasts
     * and the singleton lookups.
     */
    private Context getContext(){
        return this.context;
    }

    private UserSession getSession(){
        return this.session;
    }

    /**
     * Looks up the five child views once, when the holder is created, so bind only calls the
     * getters instead of searching the view tree each time.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {

        /**
         * This public field hides RecyclerView.ViewHolder's own itemView and is set to the same
         * view in the constructor. Both names therefore refer to one view.
         */
        public View itemView;

        private final TextView titleView;
        private final SimpleDraweeView iconView;
        private final TextView unreadCount;
        private final TextView chatUnreadCount;
        private final ImageView lockIcon;

        public AppViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.lockIcon = (ImageView)itemView.findViewById(R.id.img_lock);
            this.unreadCount = (TextView)itemView.findViewById(R.id.txt_un_count);
            this.titleView = (TextView)itemView.findViewById(R.id.txt_title);
            this.iconView = (SimpleDraweeView)itemView.findViewById(R.id.img);
            this.chatUnreadCount = (TextView)itemView.findViewById(R.id.txt_chat_un_count);
        }

        public TextView getTitleView(){
            return this.titleView;
        }

        public ImageView getLockIcon(){
            return this.lockIcon;
        }

        public TextView getUnreadCount(){
            return this.unreadCount;
        }

        public TextView getChatUnreadCount(){
            return this.chatUnreadCount;
        }

        public SimpleDraweeView getIconView(){
            return this.iconView;
        }

    }


}
