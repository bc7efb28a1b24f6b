/*
 * Keeps local repositories in step with Firestore while a signed-in user is bound to the service.
 * onBind starts one snapshot listener per collection, plus an app-update listener, and each
 * listener turns document changes into inserts, updates, deletes or chat status changes on the
 * matching repository. Each sync method reads a per-collection time watermark from Preferences and
 * queries documents stamped at or after it. It writes the current time back after every snapshot.
 * Registrations sit in nullable fields so a repeated start never registers twice, and
 * removeListeners detaches them on destroy.
 */
package com.norrorex.lanvotra;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.jalvilia.store.ChatGroupRepository;
import app.jalvilia.store.ChatInviteRepository;
import app.jalvilia.store.ChatLiveMssgRepository;
import app.jalvilia.store.ChatNtRepository;
import app.followup.repository.TaskRepository;
import app.inbox.BroadcastRepository;
import app.inbox.LabelFileRepository;
import app.event.repository.EventRepository;
import app.invoice.repo.InvoiceRepository;
import app.request.ItemHolder;
import app.util.DeviceInfo;
import app.util.AppUtils;
import app.util.NotificationHelper;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.callbacks.FileListener;
import app.repository.EltaBexRepository;
import app.repository.AttendanceRepository;

import jalvilia.roomdb.tables.ChatGroupT;
import jalvilia.roomdb.tables.ChatInviteT;
import jalvilia.roomdb.tables.ChatNT;

import common.services.LiveChangesService;

import dialer.db.repository.DialerRepository;
import app.partner.repository.PartnerRepository;
import forum.repository.ForumRepository;
import ticketing.repository.DeleteRepository;
import ticketing.repository.TicketRepository;
import app.videoconference.data.VideoConferenceRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import download.util.Logger;

import ixdedex.roomdb.tables.NewInvoiceT;

import syvanor.roomdb.tables.LeadListT;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import privovio.roomdb.tables.BroadcastT;
import event.roomdb.tables.EventT;
import elvivio.roomdb.tables.FbDialerT;
import privovio.roomdb.tables.LabelFileT;

import renbenia.roomdb.table.PartnerT;

import taskmanager.roomdb.tables.TaskLabelT;

import ticketing.roomdb.tables.DeleteDataT;
import ticketing.roomdb.tables.TicketListT;

import videoconference.roomdb.tables.VideoConferenceT;

/**
 * The service can be both started (onStartCommand) and bound (onBind), but the data listeners are
 * started only from onBind. A service that is only started, and never bound by a signed-in user,
 * therefore registers nothing and syncs nothing.
 */
public class DatabaseService extends Service {

    /**
     * Assigned to this in onCreate and set back to null in onDestroy, so it is non-null exactly
     * while a created service exists. Other code can use it to reach the live instance and its
     * public fields without binding. isRunning is a read of this field.
     */
    public static DatabaseService instance = null;

    /**
     * Reports only that onCreate has run without a matching onDestroy. It does not tell whether
     * any Firestore listener is registered, because that also needs a bind with a non-empty user
     * id.
     */
    public static boolean isRunning() {
        return instance != null;
    }

    /**
     * One binder per service instance, handed out by every onBind call. Clients get the service
     * itself from it through LocalBinder.getService.
     */
    public final IBinder binder = new LocalBinder();
    /**
     * Set in onCreate. Every sync method also re-fetches it when null before reading its
     * watermark, so those methods still work if called before onCreate finished. Watermarks are
     * read through this field, but written back through Preferences.getInstance.
     */
    public Preferences prefs;
    public UserSession userSession;
    /**
     * Single callback slot for app-update documents. Only one receiver is kept at a time, and
     * while it is null the update events are read and then dropped.
     */
    public FileListener updateListener;

    /**
     * Each non-null registration is a live Firestore listener. The sync methods register only
     * while their field is null, and removeListeners removes and nulls them, which allows a later
     * restart. Some fields are named after a different collection than the one they hold:
     * syncTaskLabels stores into ticketRemoveListener and syncInvoices into invoiceRemoveListener.
     * Change them by field, not by name.
     */
    public ListenerRegistration ticketListener = null;
    public ListenerRegistration chatFileListener = null;
    public ListenerRegistration oneToOneListener = null;
    public ListenerRegistration deleteDataListener = null;
    public ListenerRegistration inviteChatListener = null;
    public ListenerRegistration ticketSyncListener = null;
    public ListenerRegistration leadSyncListener = null;
    public ListenerRegistration chatSyncListener = null;
    public ListenerRegistration invoiceRemoveListener = null;
    public ListenerRegistration ticketRemoveListener = null;
    public ListenerRegistration leadRemoveListener = null;
    public ListenerRegistration liveChangesListener = null;
    public ListenerRegistration broadcastListener = null;
    public ListenerRegistration taskRemoveListener = null;
    public ListenerRegistration chatRemoveListener = null;

    /**
     * Same contract as the fields above: null means not registered. These start as null because
     * Java gives reference fields that default.
     */
    public ListenerRegistration inviteListener,chatListener,labelListener,partnerListener,taskListener,chatFileDeleteListener,chatGroupListener,leadListener,labelFileListener,labelFileRemoveListener,liveListener,videoListener,eventListener,dialerListener ;
    /**
     * Repository fields are built in onCreate from the application context. Each sync method
     * rebuilds only its own repository when it is null. Listener callbacks also use repositories
     * they do not rebuild: chatDao for status updates from deletions, tickets and leads, and
     * several others from syncDeletions.
     */
    public ChatInviteRepository inviteDao;
    public ChatNtRepository chatDao;
    public ChatGroupRepository chatGroupDao;
    public leads.repository.LeadRepository taskDao;
    public app.lead.repo2.LeadRepository labelDao;
    public syvanor.lead.repository.LeadRepository leadDao;
    /**
     * Kept apart from the data listeners. listenAppUpdates sets it and only onRebind removes it,
     * so removeListeners and onDestroy leave it in place.
     */
    public ListenerRegistration appUpdateListener;
    public TicketRepository ticketDao;
    public app.lead.repo.LeadRepository chatFileDao;
    public TaskRepository deleteDataDao;
    public LabelFileRepository labelFileDao;
    public EventRepository eventDao;
    public DialerRepository dialerDao;
    public InvoiceRepository invoiceDao;
    public PartnerRepository partnerDao;
    public VideoConferenceRepository videoConferenceDao;
    public DeleteRepository oneToOneChatDao;
    public BroadcastRepository broadcastDao;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.logMessage("DB Service=onCreate");

        instance = this;
        // Captured once here. syncLiveChanges reads the current user id from this field at event
        // time, while the other sync methods call UserSession.getInstance again when they
        // register.
        userSession = UserSession.getInstance(getApplicationContext());
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd");
        inviteDao = new ChatInviteRepository(getApplicationContext());
        chatDao = new ChatNtRepository(getApplicationContext());
        chatGroupDao = new ChatGroupRepository(getApplicationContext());
        ChatLiveMssgRepository liveDao = new ChatLiveMssgRepository(getApplicationContext());
        ticketDao = new TicketRepository(getApplicationContext());
        deleteDataDao = new TaskRepository(getApplicationContext());
        chatFileDao = new app.lead.repo.LeadRepository(getApplicationContext());
        labelFileDao = new LabelFileRepository(getApplicationContext());
        eventDao = new EventRepository(getApplicationContext());
        dialerDao = new DialerRepository(getApplicationContext());
        taskDao = new  leads.repository.LeadRepository(getApplicationContext());
        labelDao = new app.lead.repo2.LeadRepository(getApplicationContext());
        invoiceDao = new InvoiceRepository(getApplicationContext());
        partnerDao = new PartnerRepository(getApplicationContext());
        broadcastDao = new BroadcastRepository(getApplicationContext());
        leadDao = new  syvanor.lead.repository.LeadRepository(getApplicationContext());
        videoConferenceDao = new VideoConferenceRepository(getApplicationContext());
        oneToOneChatDao = new DeleteRepository(getApplicationContext());
        ForumRepository forumDao = new ForumRepository(getApplicationContext());
        AttendanceRepository attendDao = new AttendanceRepository(getApplicationContext());
        EltaBexRepository assetDao = new EltaBexRepository(getApplicationContext());
        // prefs is assigned after the repositories. Any sync method that runs earlier falls back
        // to Preferences.getInstance through its own null check.
        prefs = Preferences.getInstance(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared before the listeners are removed, so isRunning already reports false while
        // removeListeners is still running.
        instance = null;
        Logger.logMessage("DB=onDestroy");
        // Detaches every data listener so no snapshot callback writes into repositories after the
        // service is gone. The app-update registration is not part of this sweep.
        removeListeners();

    }

    /**
     * Each block calls remove and then nulls the field, so a later startListeners registers a
     * fresh query that uses the then-current watermark. All blocks share one try: if any remove
     * call throws, the blocks after it are skipped, the exception is only logged, and those later
     * fields stay non-null.
     */
    public final void removeListeners() {

        try {
            if (inviteListener != null) {
                inviteListener.remove();
                inviteListener = null;
            }

            if (chatListener != null) {
                chatListener.remove();
                chatListener = null;
            }
            if (ticketListener != null) {
                ticketListener.remove();
                ticketListener = null;
            }

            if (labelListener != null) {
                labelListener.remove();
                labelListener = null;
            }
            if (partnerListener != null) {
                partnerListener.remove();
                partnerListener = null;
            }
            if (taskListener != null) {
                taskListener.remove();
                taskListener = null;
            }

            if (chatFileListener != null) {
                chatFileListener.remove();
                chatFileListener = null;
            }
            if (chatFileDeleteListener != null) {
                chatFileDeleteListener.remove();
                chatFileDeleteListener = null;
            }

            if(liveChangesListener != null)
            {
                liveChangesListener.remove();
                liveChangesListener = null;
            }


            if (oneToOneListener != null) {
                oneToOneListener.remove();
                oneToOneListener = null;
            }
            if(deleteDataListener != null) {
                deleteDataListener.remove();
                deleteDataListener = null;
            }
            if(ticketSyncListener != null) {
                ticketSyncListener.remove();
                ticketSyncListener = null;
            }
            if(chatSyncListener != null) {
                chatSyncListener.remove();
                chatSyncListener = null;
            }
            if(invoiceRemoveListener != null) {
                invoiceRemoveListener.remove();
                invoiceRemoveListener = null;
            }
            if(ticketRemoveListener != null) {
                ticketRemoveListener.remove();
                ticketRemoveListener = null;
            }
            if(leadSyncListener != null) {
                leadSyncListener.remove();
                leadSyncListener = null;
            }
            if(leadListener != null) {
                leadListener.remove();
                leadListener = null;
            }
            if(labelFileListener != null) {
                labelFileListener.remove();
                labelFileListener = null;
            }
            if(labelFileRemoveListener != null) {
                labelFileRemoveListener.remove();
                labelFileRemoveListener = null;
            }
            if(inviteChatListener != null) {
                inviteChatListener.remove();
                inviteChatListener = null;
            }
            if(chatGroupListener != null) {
                chatGroupListener.remove();
                chatGroupListener = null;
            }
            if(leadRemoveListener != null) {
                leadRemoveListener.remove();
                leadRemoveListener = null;
            }
            if(liveListener != null) {
                liveListener.remove();
                liveListener = null;
            }
            if(videoListener != null) {
                videoListener.remove();
                videoListener = null;
            }
            if(broadcastListener != null) {
                broadcastListener.remove();
                broadcastListener = null;
            }

            if(taskRemoveListener != null) {
                taskRemoveListener.remove();
                taskRemoveListener = null;
            }
            if(chatRemoveListener != null) {
                chatRemoveListener.remove();
                chatRemoveListener = null;
            }
            if(eventListener != null) {
                eventListener.remove();
                eventListener = null;
            }
            if(dialerListener != null) {
                dialerListener.remove();
                dialerListener = null;
            }
        }
        catch (Exception e)
        {
            Logger.logException(e);
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.logMessage("DB Service=onBind");
        // Listeners start only when a session exists and its user id is neither null nor empty.
        // Otherwise the binder is still returned and the client binds normally but gets no sync.
        // Android caches the binder returned here, so this runs once per service instance for a
        // given intent, and later clients for that intent skip it.
        if (userSession != null && userSession.getUserId() != null && !userSession.getUserId().equals("")) {
            startListeners();
            // listenAppUpdates() registers only while appUpdateListener is null.
            listenAppUpdates();

        }



        // Returned whether or not listeners were started, so binding never fails because the user
        // is signed out.
        return binder;

    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        // onUnbind returns true, so Android calls this method, not onBind, when clients bind again
        // after all had unbound. It only removes the app-update listener and does not re-register
        // it. After a rebind, update events stay off until listenAppUpdates is called again, while
        // the data listeners keep running.
        if (appUpdateListener != null) {
            appUpdateListener.remove();
            appUpdateListener = null;
        }
        Logger.logMessage("DB Service=onRebind");

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // The intent is not read, so the null intent Android passes when it restarts a sticky
            // service causes no problem here.
            Logger.logMessage("DB=onStartCommand");
        } catch (Exception e) {
            Logger.logException(e);
        }
        // START_STICKY asks Android to recreate the service after killing it for memory and to
        // call onStartCommand again. The recreated instance still starts no listeners until a
        // client binds.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.logMessage("DB=onUnbind");
        // Returning true requests onRebind for later binds. Nothing is removed on unbind, so the
        // Firestore listeners keep delivering as long as the service instance lives.
        return true;
    }


    /**
     * Binder for same-process clients. They cast the IBinder from onServiceConnected to
     * LocalBinder and call getService to get this instance directly, without IPC or marshalling.
     */
    public class LocalBinder extends Binder {
        public DatabaseService getService() {
            return DatabaseService.this;
        }
    }

    /**
     * Replaces any earlier callback. The new one receives only events delivered after this call.
     * Passing null stops delivery without removing the Firestore registration.
     */
    public void setUpdateListener(FileListener callBack) {
        updateListener = callBack;
    }

    public final void listenAppUpdates() {
        // Guard that makes repeated calls harmless. A registration stays in the field until
        // onRebind clears it, even if Firestore reported an error on it.
        if (appUpdateListener != null)
            return;
        DeviceInfo deviceInfo = new DeviceInfo(getApplicationContext());
        deviceInfo.getSdkInt();
        // Integer.parseInt throws NumberFormatException if the version code string is not a plain
        // decimal int. Nothing here catches it, so it propagates to the caller, which for the
        // onBind path is the binding itself.
        int versionCode = Integer.parseInt(deviceInfo.getVersionCodeString());

        // Matches only entries with a strictly higher versionCount for this package name. Example:
        // with an installed code of 41, a document with versionCount 42 is delivered and one with
        // 41 is not. The first snapshot reports every already-matching document as ADDED.
        appUpdateListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.appsSelfUpdaterList).whereGreaterThan("versionCount", versionCode).whereEqualTo("packName", getPackageName()).addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
                // On error the method returns without clearing appUpdateListener. Firestore sends
                // no further events to a listener after an error, and the non-null field blocks
                // re-registration until onRebind nulls it.
                if (e != null) {
                    return;
                }
                for (DocumentChange dc : documentSnapshots.getDocumentChanges()) {
                    switch (dc.getType()) {
                        // ADDED and MODIFIED are handled the same way, so an edited update entry
                        // is announced again with its new values.
                        case ADDED:
                            try {
                                String notes = "New App Update : " + dc.getDocument().getData();
                                String apkUrl = dc.getDocument().getString("apkURL");
                                String versionName = dc.getDocument().getString("versionName");
                                String text = dc.getDocument().getString("notes");
                                // getLong returns a boxed Long. A document without versionCount
                                // makes the unboxing throw a NullPointerException, which the catch
                                // below turns into a printed stack trace, and that change is
                                // skipped.
                                long versionCount = dc.getDocument().getLong("versionCount");
                                // A change that arrives while no callback is set is lost.
                                // Firestore does not repeat an ADDED change for the same unchanged
                                // document on later snapshots.
                                if (updateListener != null) {
                                    updateListener.onFileEvent(versionName, versionCount, apkUrl, text);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;
                        case MODIFIED:
                            try {
                                String notes = "Modified APP Update : " + dc.getDocument().getData();
                                String apkUrl = dc.getDocument().getString("apkURL");
                                String versionName = dc.getDocument().getString("versionName");
                                String text = dc.getDocument().getString("notes");
                                long versionCount = dc.getDocument().getLong("versionCount");
                                if (updateListener != null) {
                                    updateListener.onFileEvent(versionName, versionCount, apkUrl, text);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            break;
                        // Removed update entries are ignored, so a client that already showed an
                        // update is not told it was withdrawn.
                        default:
                            break;
                    }
                }
            }
        });
    }

    public final void saveChatMessage(ChatNT message, String userId) {
        // Only incoming one-to-one messages are rewritten. Group messages and the user's own
        // messages keep their sender and recipient fields exactly as stored in Firestore.
        if (!message.isSelf(userId)) {
            if (!message.isGroupChat())
            {
                // Swaps sender and recipient in place, mutating the caller's object. Example: a
                // message from u2 to u1, read by u1, is stored with toId u2 and senderId u1. After
                // this, toId always names the other party of the conversation.
                String senderId = message.getSenderId();
                String senderName = message.getSenderName();
                String toId = message.getToId();
                String toName = message.getToName();
                message.setToId(senderId);
                message.setToName(senderName);
                message.setSenderId(toId);
                message.setSenderName(toName);
            }
        }

        String localPath = message.getLocalFile();
        // A local attachment path is cleared to an empty string when it does not name a readable
        // regular file on this device. The message is stored without a local copy, and the
        // original path is discarded.
        if (AppUtils.isValidString(localPath)) {
            File file = new File(localPath);
            if (!file.isFile() || !file.canRead())
                message.setLocalFile("");
        }

        // chatIdKey holds the id of the conversation currently open. Because && binds tighter than
        // ||, the test reads: own message, or (valid chat id and it equals toId, ignoring case).
        // Example: with u2 open and the swapped toId u2, isRead becomes 1. With no open chat, it
        // becomes 0.
        String chatId = prefs.getString2(PrefKeys.chatIdKey);
        if (message.isSelf(userId) || AppUtils.isValidString(chatId) && chatId.equalsIgnoreCase(message.getToId())) {
            message.setIsRead(1);
        } else {
            message.setIsRead(0);
        }
        // Each message is inserted on its own, once per document change, rather than batched like
        // the other collections.
        chatDao.insertMessage(message);

    }


    /**
     * Each sync method wraps its whole body in its own try/catch, so one failed registration does
     * not stop the ones after it. Each also checks its registration field first, so calling
     * startListeners again only fills in listeners that are missing.
     */
    public final void startListeners() {

        try {
            syncOneToOneChats();
            syncTickets();
            syncChatInvites();
            syncTaskLabels();
            syncLeads();
            syncInvoices();
            syncPartners();
            syncVideoConferences();
            syncLabelFiles();
            syncEvents();
            syncDialers();
            syncChatGroups();
            syncLiveChanges();
            syncDeletions();
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }


    /**
     * Watches room chats (isRoomChat 1) of this owner that list the user. It saves added groups in
     * one batch, saves and propagates modified ones one by one, and deletes removed ones from the
     * local group table.
     */
    public final void syncChatGroups() {
        try {

            String userId = UserSession.getInstance(getApplicationContext()).getUserId();
            String ownerId = UserSession.getInstance(getApplicationContext()).getOwnerId();
            if (prefs == null)
                prefs = Preferences.getInstance(getApplicationContext());
            // Unlike the other sync methods, a watermark of zero or below is not replaced with the
            // current time. It is also compared as a plain number against lastUpdateTime, not as a
            // Date against serverLatestTime.
            long serverSyncTodo = prefs.getLong(FirestoreConstants.chatGroupsList);
            if (chatGroupDao == null)
                chatGroupDao = new ChatGroupRepository(getApplicationContext());
            if (chatGroupListener == null)
                chatGroupListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.chatGroupsList).whereEqualTo("ownerId", ownerId).whereEqualTo("isRoomChat", 1).whereArrayContains("users", userId).whereGreaterThanOrEqualTo("lastUpdateTime", serverSyncTodo).orderBy("lastUpdateTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
                        if (e == null) {
                            ChatGroupT chatTodo = null;
                            List<ChatGroupT> list = new ArrayList<>();
                            for (DocumentChange dc : documentSnapshots.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    // Added groups are only collected here. They are written
                                    // together after the loop, with the Firestore document id as
                                    // the group id.
                                    case ADDED:
                                        try {
                                            chatTodo = dc.getDocument().toObject(ChatGroupT.class);
                                            chatTodo.setGroupId("" + dc.getDocument().getId());
                                            list.add(chatTodo);
                                        } catch (Exception ex) {
                                        }
                                        break;

                                    // A modified group is saved at once and then passed to
                                    // chatDao.updateByIds with the value 1, its id and its name,
                                    // so stored chat rows tied to the group get its current name.
                                    case MODIFIED:
                                        try {
                                            chatTodo = dc.getDocument().toObject(ChatGroupT.class);
                                            chatTodo.setGroupId("" + dc.getDocument().getId());
                                            chatGroupDao.saveGroup(chatTodo);
                                            chatDao.updateByIds(1, chatTodo.getGroupId(), chatTodo.getGroupName());


                                        } catch (Exception ex) {
                                        }
                                        break;

                                    // This is the only sync method in this class where a removed
                                    // document deletes the matching local row directly.
                                    case REMOVED:
                                        try {
                                            String chatId = dc.getDocument().getId() + "";
                                            chatGroupDao.deleteById(chatId);
                                        } catch (Exception ex) {
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // Written after every successful snapshot, even an empty one, and
                            // before the batch insert. The next registration starts from the time
                            // this snapshot was handled.
                            Preferences.getInstance(getApplicationContext()).putLong(FirestoreConstants.chatGroupsList, System.currentTimeMillis());
                            if (list.size() > 0)
                                chatGroupDao.insertAll(list);

                        } else {
                            // Errors are shown to the user as a notification with the exception
                            // message. The watermark is left unchanged and the registration field
                            // stays set.
                            NotificationHelper.getInstance(getApplicationContext()).showNotificationNow("Error", "" + e.getMessage());
                        }
                    }
                });
        }
        catch (Exception ex){
        }
    }

    /**
     * Applies deletion records. Each record names an app type and a document id, or a list of ids
     * for leads. The matching local row is deleted, the chat status for that id is updated, and
     * the in-progress activity is cleared when it points at the deleted item.
     */
    public final void syncDeletions () {
        try {

            String userId = UserSession.getInstance(getApplicationContext()).getUserId();
            String ownerId = UserSession.getInstance(getApplicationContext()).getOwnerId();
            if (prefs == null)
                prefs = Preferences.getInstance(getApplicationContext());
            long serverSyncTodo = prefs.getLong(FirestoreConstants.deleteDataList);
            if (oneToOneChatDao == null)
                oneToOneChatDao = new DeleteRepository(getApplicationContext());
            // A missing or non-positive watermark becomes the current time. A first run therefore
            // applies only deletion records stamped from now on, not older ones already on the
            // server.
            if(serverSyncTodo <= 0)
                serverSyncTodo = System.currentTimeMillis();
            Date dateTo = new Date(serverSyncTodo);
            if (deleteDataListener == null)
                deleteDataListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.deleteDataList).whereEqualTo("ownerId", ownerId).whereArrayContains("users", userId).whereGreaterThanOrEqualTo("serverLatestTime", dateTo).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
                        if (e == null) {
                            for (DocumentChange dc : documentSnapshots.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    case ADDED:
                                        try {
                                            DeleteDataT dt = dc.getDocument().toObject(DeleteDataT.class);
                                            // Dispatch is on getAppType. A record whose type
                                            // matches none of the branches is read and ignored.
                                            if(dt.getAppType()==StatusCodes.APP_TYPE_TICKET){
                                                ticketDao.deleteTicketById(dt.getDocId());
                                                chatDao.updateStatus(dt.getDocId(),StatusCodes.APP_TYPE_TICKET);
                                                // The start_task_id and activity_type pair describe
                                                // the activity in progress. They are cleared
                                                // together, set to null, only when the deleted id
                                                // matches ignoring case and the stored activity type
                                                // is the one for this app type. The activity_type
                                                // check runs only after the id matches.
                                                if(dt.getDocId().equalsIgnoreCase(Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id")) && Preferences.getInstance(getApplicationContext()).getOptionalString("activity_type").equals(StatusCodes.ACTIVITY_TICKET))
                                                {
                                                    Preferences.getInstance(getApplicationContext()).putString("start_task_id",null);
                                                    Preferences.getInstance(getApplicationContext()).putString("activity_type",null);

                                                }
                                            }
                                            else if (dt.getAppType() == StatusCodes.APP_TYPE_TASK){

                                                deleteDataDao.deleteTask(dt.getDocId());
                                                chatDao.updateStatus(dt.getDocId(),StatusCodes.APP_TYPE_TASK);
                                                if(dt.getDocId().equalsIgnoreCase(Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id")) && Preferences.getInstance(getApplicationContext()).getOptionalString("activity_type").equals(StatusCodes.ACTIVITY_TASK))
                                                {
                                                    Preferences.getInstance(getApplicationContext()).putString("start_task_id",null);
                                                    Preferences.getInstance(getApplicationContext()).putString("activity_type",null);

                                                }
                                            }
                                            else if(dt.getAppType() == StatusCodes.APP_TYPE_LEAD){
                                                // When documentIds is non-null, each listed id is
                                                // deleted and docId is ignored. Example: ["a","b"]
                                                // deletes "a" and then "b", updating the chat status
                                                // and checking the started activity for each. An
                                                // empty list deletes nothing.
                                                if(dt.getDocumentIds() != null)
                                                {
                                                    for(int i=0;i<dt.getDocumentIds().size();i++)
                                                    {
                                                        String val = dt.getDocumentIds().get(i);
                                                        leadDao.deleteReport(val);
                                                        chatDao.updateStatus(val,StatusCodes.APP_TYPE_LEAD);
                                                        if(val.equalsIgnoreCase(Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id")) && Preferences.getInstance(getApplicationContext()).getOptionalString("activity_type").equals(StatusCodes.ACTIVITY_LEAD))
                                                        {
                                                            Preferences.getInstance(getApplicationContext()).putString("start_task_id",null);
                                                            Preferences.getInstance(getApplicationContext()).putString("activity_type",null);
                                                        }
                                                    }
                                                }
                                                else
                                                {
                                                    leadDao.deleteReport(dt.getDocId());
                                                    chatDao.updateStatus(dt.getDocId(),StatusCodes.APP_TYPE_LEAD);
                                                    if(dt.getDocId().equalsIgnoreCase(Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id")) && Preferences.getInstance(getApplicationContext()).getOptionalString("activity_type").equals(StatusCodes.ACTIVITY_LEAD))
                                                    {
                                                        Preferences.getInstance(getApplicationContext()).putString("start_task_id",null);
                                                        Preferences.getInstance(getApplicationContext()).putString("activity_type",null);
                                                    }
                                                }
                                            }
                                            else if(dt.getAppType() == StatusCodes.APP_TYPE_FILE || dt.getAppType() == StatusCodes.APP_TYPE_SHARED_FILE){
                                                chatFileDao.deleteLeadById(dt.getDocId());
                                                chatDao.updateStatus(dt.getDocId(),StatusCodes.APP_TYPE_FILE);
                                                if(dt.getDocId().equalsIgnoreCase(Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id")) && Preferences.getInstance(getApplicationContext()).getOptionalString("activity_type").equals(StatusCodes.ACTIVITY_FILE))
                                                {
                                                    Preferences.getInstance(getApplicationContext()).putString("start_task_id",null);
                                                    Preferences.getInstance(getApplicationContext()).putString("activity_type",null);
                                                }
                                            }
                                            else if(dt.getAppType() == StatusCodes.APP_TYPE_SALES_LEAD)
                                            {
                                                // Sales leads go through taskDao and labels through
                                                // labelDao; the field names do not follow the types
                                                // they hold.
                                                taskDao.deleteLeadsOfType(dt.getDocId());
                                                chatDao.updateStatus(dt.getDocId(),StatusCodes.APP_TYPE_SALES_LEAD);
                                                if(dt.getDocId().equalsIgnoreCase(Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id")) && Preferences.getInstance(getApplicationContext()).getOptionalString("activity_type").equals(StatusCodes.ACTIVITY_SALES_LEAD))
                                                {
                                                    Preferences.getInstance(getApplicationContext()).putString("start_task_id",null);
                                                    Preferences.getInstance(getApplicationContext()).putString("activity_type",null);
                                                }
                                            }
                                            else if(dt.getAppType() == StatusCodes.APP_TYPE_LABEL)
                                            {
                                                labelDao.deleteLead(dt.getDocId());
                                                chatDao.updateStatus(dt.getDocId(),StatusCodes.APP_TYPE_LABEL);
                                                if(dt.getDocId().equalsIgnoreCase(Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id")) && Preferences.getInstance(getApplicationContext()).getOptionalString("activity_type").equals(StatusCodes.ACTIVITY_LABEL))
                                                {
                                                    Preferences.getInstance(getApplicationContext()).putString("start_task_id",null);
                                                    Preferences.getInstance(getApplicationContext()).putString("activity_type",null);
                                                }
                                            }
                                            else if(dt.getAppType() == StatusCodes.APP_TYPE_PARTNER)
                                            {
                                                partnerDao.deletePartner(dt.getDocId());
                                                chatDao.updateStatus(dt.getDocId(),StatusCodes.APP_TYPE_PARTNER);
                                                if(dt.getDocId().equalsIgnoreCase(Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id")) && Preferences.getInstance(getApplicationContext()).getOptionalString("activity_type").equals(StatusCodes.ACTIVITY_PARTNER))
                                                {
                                                    Preferences.getInstance(getApplicationContext()).putString("start_task_id",null);
                                                    Preferences.getInstance(getApplicationContext()).putString("activity_type",null);
                                                }
                                            }


                                        } catch (Exception ex) {
                                        }
                                        break;

                                    // MODIFIED repeats the ADDED dispatch, so a deletion record
                                    // that is edited on the server is applied again. Repeating the
                                    // deletes on ids that are already gone is expected here.
                                    case MODIFIED:
                                        try {
                                            DeleteDataT dt = dc.getDocument().toObject(DeleteDataT.class);
                                            if(dt.getAppType()==StatusCodes.APP_TYPE_TICKET){
                                                ticketDao.deleteTicketById(dt.getDocId());
                                                chatDao.updateStatus(dt.getDocId(),StatusCodes.APP_TYPE_TICKET);
                                                // In this branch the ticket, task, lead and file
                                                // cases compare activity_type with string literals
                                                // rather than StatusCodes constants. A change to
                                                // those constants does not reach these four
                                                // comparisons.
                                                if(dt.getDocId().equalsIgnoreCase(Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id")) && Preferences.getInstance(getApplicationContext()).getOptionalString("activity_type").equals("2"))
                                                {
                                                    Preferences.getInstance(getApplicationContext()).putString("start_task_id",null);
                                                    Preferences.getInstance(getApplicationContext()).putString("activity_type",null);

                                                }
                                            }
                                            else if (dt.getAppType() == StatusCodes.APP_TYPE_TASK){

                                                deleteDataDao.deleteTask(dt.getDocId());
                                                chatDao.updateStatus(dt.getDocId(),StatusCodes.APP_TYPE_TASK);
                                                if(dt.getDocId().equalsIgnoreCase(Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id")) && Preferences.getInstance(getApplicationContext()).getOptionalString("activity_type").equals("1"))
                                                {
                                                    Preferences.getInstance(getApplicationContext()).putString("start_task_id",null);
                                                    Preferences.getInstance(getApplicationContext()).putString("activity_type",null);

                                                }
                                            }
                                            else if (dt.getAppType() == StatusCodes.APP_TYPE_LEAD){
                                                if(dt.getDocumentIds() != null)
                                                {
                                                    for(int i=0;i<dt.getDocumentIds().size();i++)
                                                    {
                                                        String val = dt.getDocumentIds().get(i);
                                                        leadDao.deleteReport(val);
                                                        chatDao.updateStatus(val,StatusCodes.APP_TYPE_LEAD);
                                                        if(val.equalsIgnoreCase(Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id")) && Preferences.getInstance(getApplicationContext()).getOptionalString("activity_type").equals("5"))
                                                        {
                                                            Preferences.getInstance(getApplicationContext()).putString("start_task_id",null);
                                                            Preferences.getInstance(getApplicationContext()).putString("activity_type",null);
                                                        }
                                                    }
                                                }
                                                else
                                                {
                                                    leadDao.deleteReport(dt.getDocId());
                                                    chatDao.updateStatus(dt.getDocId(),StatusCodes.APP_TYPE_LEAD);
                                                    if(dt.getDocId().equalsIgnoreCase(Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id")) && Preferences.getInstance(getApplicationContext()).getOptionalString("activity_type").equals("5"))
                                                    {
                                                        Preferences.getInstance(getApplicationContext()).putString("start_task_id",null);
                                                        Preferences.getInstance(getApplicationContext()).putString("activity_type",null);
                                                    }
                                                }
                                            }
                                            else if(dt.getAppType() == StatusCodes.APP_TYPE_FILE || dt.getAppType() == StatusCodes.APP_TYPE_SHARED_FILE){
                                                chatFileDao.deleteLeadById(dt.getDocId());
                                                chatDao.updateStatus(dt.getDocId(),StatusCodes.APP_TYPE_FILE);
                                                if(dt.getDocId().equalsIgnoreCase(Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id")) && Preferences.getInstance(getApplicationContext()).getOptionalString("activity_type").equals("22"))
                                                {
                                                    Preferences.getInstance(getApplicationContext()).putString("start_task_id",null);
                                                    Preferences.getInstance(getApplicationContext()).putString("activity_type",null);
                                                }
                                            }
                                            else if(dt.getAppType() == StatusCodes.APP_TYPE_SALES_LEAD)
                                            {
                                                taskDao.deleteLeadsOfType(dt.getDocId());
                                                chatDao.updateStatus(dt.getDocId(),StatusCodes.APP_TYPE_SALES_LEAD);
                                                if(dt.getDocId().equalsIgnoreCase(Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id")) && Preferences.getInstance(getApplicationContext()).getOptionalString("activity_type").equals(StatusCodes.ACTIVITY_SALES_LEAD))
                                                {
                                                    Preferences.getInstance(getApplicationContext()).putString("start_task_id",null);
                                                    Preferences.getInstance(getApplicationContext()).putString("activity_type",null);
                                                }
                                            }
                                            else if(dt.getAppType() == StatusCodes.APP_TYPE_LABEL)
                                            {
                                                labelDao.deleteLead(dt.getDocId());
                                                chatDao.updateStatus(dt.getDocId(),StatusCodes.APP_TYPE_LABEL);
                                                if(dt.getDocId().equalsIgnoreCase(Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id")) && Preferences.getInstance(getApplicationContext()).getOptionalString("activity_type").equals(StatusCodes.ACTIVITY_LABEL))
                                                {
                                                    Preferences.getInstance(getApplicationContext()).putString("start_task_id",null);
                                                    Preferences.getInstance(getApplicationContext()).putString("activity_type",null);
                                                }
                                            }
                                            else if(dt.getAppType() == StatusCodes.APP_TYPE_PARTNER)
                                            {
                                                partnerDao.deletePartner(dt.getDocId());
                                                chatDao.updateStatus(dt.getDocId(),StatusCodes.APP_TYPE_PARTNER);
                                                if(dt.getDocId().equalsIgnoreCase(Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id")) && Preferences.getInstance(getApplicationContext()).getOptionalString("activity_type").equals(StatusCodes.ACTIVITY_PARTNER))
                                                {
                                                    Preferences.getInstance(getApplicationContext()).putString("start_task_id",null);
                                                    Preferences.getInstance(getApplicationContext()).putString("activity_type",null);
                                                }
                                            }

                                        } catch (Exception ex) {
                                        }
                                        break;

                                    default:
                                        break;
                                }
                            }
                            // No error branch: after a failed snapshot nothing is logged and the
                            // watermark stays where it was.
                            Preferences.getInstance(getApplicationContext()).putLong(FirestoreConstants.deleteDataList, System.currentTimeMillis());

                        }
                    }
                });
        }
        catch (Exception ex){
        }
    }
    /**
     * Streams one-to-one chat messages addressed to the user. Added and modified documents are
     * both run through saveChatMessage, which inserts each message.
     */
    public final void syncOneToOneChats() {

        try {
            Logger.logMessage("fireBaseOneToOne");
            String userId = UserSession.getInstance(getApplicationContext()).getUserId();
            String ownerId = UserSession.getInstance(getApplicationContext()).getOwnerId();
            if (prefs == null)
                prefs = Preferences.getInstance(getApplicationContext());
            long serverSyncTodo = prefs.getLong(FirestoreConstants.chatMessageList);
            // A missing or non-positive watermark becomes the current time. History older than the
            // first registration is therefore not pulled by this listener.
            if (serverSyncTodo <= 0)
                serverSyncTodo = System.currentTimeMillis();
            if (chatDao == null)
                chatDao = new ChatNtRepository(getApplicationContext());
            Date dateTo = new Date(serverSyncTodo);
            if (oneToOneListener == null)
                oneToOneListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.chatMessageList).whereEqualTo("ownerId", ownerId).whereArrayContains("users", userId).whereGreaterThanOrEqualTo("serverLatestTime", dateTo).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
                        if (e == null) {
                            ChatNT chatTodo = null;
                            List<ChatNT> list = new ArrayList<>();
                            for (DocumentChange dc : documentSnapshots.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    case ADDED:
                                        try {
                                            Logger.logMessage("fireBaseOneToOne = " + dc.getDocument().getData());
                                            chatTodo = dc.getDocument().toObject(ChatNT.class);
                                            // Messages without serverLatestTime get the device's
                                            // current time, so the stored row always has a time to
                                            // sort by.
                                            if (chatTodo.getServerLatestTime() == null) {
                                                chatTodo.setServerLatestTime(new Date());
                                            }
                                            // The Firestore document id becomes the chat id, so a
                                            // modified message carries the same id as its first
                                            // copy. How the repeated insert treats that id is up
                                            // to insertMessage.
                                            chatTodo.setChatId("" + dc.getDocument().getId());
                                            saveChatMessage(chatTodo, userId);
                                        } catch (Exception ex) {
                                        }
                                        break;

                                    case MODIFIED:
                                        try {
                                            Logger.logMessage("fireBaseOneToOne = " + dc.getDocument().getData());
                                            chatTodo = dc.getDocument().toObject(ChatNT.class);
                                            Logger.logMessage("fireBaseOneToOne = " + chatTodo.getServerLatestTime());
                                            if (chatTodo.getServerLatestTime() == null) {
                                                chatTodo.setServerLatestTime(new Date());
                                            }
                                            Logger.logMessage("fireBaseOneToOne = " + chatTodo.getServerLatestTime());
                                            chatTodo.setChatId("" + dc.getDocument().getId());
                                            saveChatMessage(chatTodo, userId);
                                        } catch (Exception ex) {
                                        }
                                        break;

                                    case REMOVED:
                                        try {
                                            dc.getDocument().getId();
                                        } catch (Exception ex) {
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // The watermark moves forward even when every change in the snapshot
                            // failed and was skipped in its catch.
                            Preferences.getInstance(getApplicationContext()).putLong(FirestoreConstants.chatMessageList, System.currentTimeMillis());

                        }
                    }
                });
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Watches all invoices of the owner; there is no per-user filter. New invoices are inserted in
     * one batch, and each modified invoice is passed to invoiceDao.deleteInvoice.
     */
    public final void syncInvoices() {

        try{
            String userId = UserSession.getInstance(getApplicationContext()).getUserId();
            String ownerId = UserSession.getInstance(getApplicationContext()).getOwnerId();
            if (prefs == null)
                prefs = Preferences.getInstance(getApplicationContext());
            long serverSyncTodo = prefs.getLong(FirestoreConstants.newInvoiceList);
            // A non-positive watermark becomes now, so earlier invoices are not fetched on a first
            // run.
            if(serverSyncTodo <= 0)
                serverSyncTodo = System.currentTimeMillis();
            if (invoiceDao == null)
                invoiceDao = new InvoiceRepository(getApplicationContext());
            Date dateTo = new Date(serverSyncTodo);
            if (invoiceRemoveListener == null)
                invoiceRemoveListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.newInvoiceList).whereEqualTo("ownerId", ownerId).whereGreaterThanOrEqualTo("serverLatestTime", dateTo).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
                        if (e == null) {
                            NewInvoiceT invoice;
                            List<NewInvoiceT> list = new ArrayList<>();
                            for (DocumentChange dc : documentSnapshots.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    case ADDED:
                                        try {
                                            invoice = dc.getDocument().toObject(NewInvoiceT.class);
                                            // The Firestore document id is stored as the invoice's
                                            // Firestore id before the row is queued for the batch
                                            // insert.
                                            invoice.setFbInvoiceId("" + dc.getDocument().getId());
                                            list.add(invoice);
                                        } catch (Exception ex) {
                                        }
                                        break;

                                    case MODIFIED:
                                        try {
                                            // The modified document is mapped and its id set
                                            // exactly as for ADDED, then handed to deleteInvoice
                                            // right away rather than queued.
                                            invoice = dc.getDocument().toObject(NewInvoiceT.class);
                                            invoice.setFbInvoiceId("" + dc.getDocument().getId());
                                            invoiceDao.deleteInvoice(invoice);

                                        } catch (Exception ex) {
                                        }
                                        break;

                                    case REMOVED:
                                        try {
                                            dc.getDocument().getId();

                                        } catch (Exception ex) {
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                            Preferences.getInstance(getApplicationContext()).putLong(FirestoreConstants.newInvoiceList, System.currentTimeMillis());
                            // Only added invoices reach this batch, and an empty list skips the
                            // repository call.
                            if (list.size() > 0)
                                invoiceDao.insertInvoices(list);

                        }
                    }
                });
        }catch (Exception ex){
        }
    }
    /**
     * Streams video conferences that include the user. New ones get a read flag and are inserted
     * in one batch; modified ones are written through updateLocal.
     */
    public final void syncVideoConferences () {

        try {
            String userId = UserSession.getInstance(getApplicationContext()).getUserId();
            String ownerId = UserSession.getInstance(getApplicationContext()).getOwnerId();
            if (prefs == null)
                prefs = Preferences.getInstance(getApplicationContext());
            long serverSyncTodo = prefs.getLong(FirestoreConstants.videoConferenceList);
            if (serverSyncTodo <= 0)
                serverSyncTodo = System.currentTimeMillis();
            if (videoConferenceDao == null)
                videoConferenceDao = new VideoConferenceRepository(getApplicationContext());
            Date dateTo = new Date(serverSyncTodo);
            if (videoListener == null)
                videoListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.videoConferenceList).whereEqualTo("ownerId", ownerId).whereArrayContains("users", userId).whereGreaterThanOrEqualTo("serverLatestTime", dateTo).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
                        if (e == null) {
                            VideoConferenceT confs = null;
                            List<VideoConferenceT> list = new ArrayList<>();
                            // Read once per snapshot. This preference value is the read flag given
                            // to conferences that another user created.
                            int val = Preferences.getInstance(getApplicationContext()).getInt2("video_conference_read_view");
                            for (DocumentChange dc : documentSnapshots.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    case ADDED:
                                        try {
                                            confs = dc.getDocument().toObject(VideoConferenceT.class);
                                            confs.setDocId(dc.getDocument().getId());
                                            // Example: a conference whose userId equals the
                                            // current user, ignoring case, is stored as read (1).
                                            // Any other conference gets the preference value read
                                            // above.
                                            if(userId.equalsIgnoreCase(confs.getUserId()))
                                                confs.setIsRead(1);
                                            else
                                                confs.setIsRead(val);
                                            list.add(confs);
                                        } catch (Exception ex) {
                                        }
                                        break;

                                    case MODIFIED:
                                        try {
                                            confs = dc.getDocument().toObject(VideoConferenceT.class);
                                            confs.setDocId(dc.getDocument().getId());
                                            // Modified conferences are written straight away with
                                            // their document id. The read flag is not recalculated
                                            // here.
                                            videoConferenceDao.updateLocal(confs);
                                        } catch (Exception ex) {
                                        }
                                        break;

                                    case REMOVED:
                                        try {
                                            BroadcastT bt = dc.getDocument().toObject(BroadcastT.class);
                                            bt.setDocId(dc.getDocument().getId());
                                            broadcastDao.deleteByCampaignId(bt.getCampaignId());
                                        } catch (Exception ex) {
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                            Preferences.getInstance(getApplicationContext()).putLong(FirestoreConstants.videoConferenceList, System.currentTimeMillis());
                            // The batch insert runs after the watermark write, and only when at
                            // least one added document mapped without error.
                            if (list.size() > 0)
                                videoConferenceDao.insertAll(list);

                        }
                    }
                });
        }
        catch (Exception ex){
        }
    }
    /**
     * Streams partners of the owner that list the user. Added partners are saved together, and
     * modified ones are updated one at a time with the Firestore id as partner id.
     */
    public final void syncPartners () {

        try {
            String userId = UserSession.getInstance(getApplicationContext()).getUserId();
            String ownerId = UserSession.getInstance(getApplicationContext()).getOwnerId();
            if (prefs == null)
                prefs = Preferences.getInstance(getApplicationContext());
            long serverSyncTodo = prefs.getLong(FirestoreConstants.partnerList);
            if (serverSyncTodo <= 0)
                serverSyncTodo = System.currentTimeMillis();
            if (partnerDao == null)
                partnerDao = new PartnerRepository(getApplicationContext());
            Date dateTo = new Date(serverSyncTodo);
            if (partnerListener == null)
                partnerListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.partnerList).whereEqualTo("ownerId", ownerId).whereArrayContains("users", userId).whereGreaterThanOrEqualTo("serverLatestTime", dateTo).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
                        if (e == null) {
                            PartnerT pr = null;
                            List<PartnerT> list = new ArrayList<>();
                            for (DocumentChange dc : documentSnapshots.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    case ADDED:
                                        try {
                                            pr = dc.getDocument().toObject(PartnerT.class);
                                            // The document id overrides any partnerId field the
                                            // document itself may carry.
                                            pr.setPartnerId("" + dc.getDocument().getId());
                                            list.add(pr);
                                        } catch (Exception ex) {
                                        }
                                        break;

                                    case MODIFIED:
                                        try {
                                            pr = dc.getDocument().toObject(PartnerT.class);
                                            pr.setPartnerId("" + dc.getDocument().getId());
                                            // The update is immediate, so within one snapshot a
                                            // modified partner is written before the added ones in
                                            // the batch.
                                            partnerDao.update(pr);
                                        } catch (Exception ex) {
                                        }
                                        break;

                                    case REMOVED:
                                        try {
                                            dc.getDocument().getId();
                                        } catch (Exception ex) {
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                            Preferences.getInstance(getApplicationContext()).putLong(FirestoreConstants.partnerList, System.currentTimeMillis());
                            // saveAll receives every added partner of this snapshot in the order
                            // Firestore reported the changes.
                            if (list.size() > 0)
                                partnerDao.saveAll(list);

                        } else {
                            String Message = "PARTNER listen:error" + e;

                        }
                    }
                });
        }

        catch (Exception ex){
        }
    }
    /**
     * Streams chat invites in which the user appears in inviteUsers, not users as in the other
     * collections. New invites are inserted in a batch, and modified ones go to
     * inviteDao.deleteInvite.
     */
    public final void syncChatInvites() {

        try {
            String userId = UserSession.getInstance(getApplicationContext()).getUserId();
            String ownerId = UserSession.getInstance(getApplicationContext()).getOwnerId();
            if (prefs == null)
                prefs = Preferences.getInstance(getApplicationContext());
            long serverSyncTodo = prefs.getLong(FirestoreConstants.chatInviteList);
            if (serverSyncTodo <= 0)
                serverSyncTodo = System.currentTimeMillis();
            if (inviteDao == null)
                inviteDao = new ChatInviteRepository(getApplicationContext());
            Date dateTo = new Date(serverSyncTodo);
            if (inviteListener == null)
                inviteListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.chatInviteList).whereEqualTo("ownerId", ownerId).whereArrayContains("inviteUsers", userId).whereGreaterThanOrEqualTo("serverLatestTime", dateTo).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
                        if (e == null) {
                            ChatInviteT chatTodo = null;
                            List<ChatInviteT> list = new ArrayList<>();
                            for (DocumentChange dc : documentSnapshots.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    case ADDED:
                                        try {
                                            chatTodo = dc.getDocument().toObject(ChatInviteT.class);
                                            chatTodo.setChatInviteId("" + dc.getDocument().getId());
                                            list.add(chatTodo);
                                        } catch (Exception ex) {
                                        }
                                        break;

                                    case MODIFIED:
                                        try {
                                            chatTodo = dc.getDocument().toObject(ChatInviteT.class);
                                            // The Firestore id is stored as the invite id first,
                                            // so deleteInvite gets an object whose id matches the
                                            // local row for the same document.
                                            chatTodo.setChatInviteId("" + dc.getDocument().getId());
                                            inviteDao.deleteInvite(chatTodo);


                                        } catch (Exception ex) {
                                        }
                                        break;

                                    case REMOVED:
                                        try {
                                            dc.getDocument().getId();
                                        } catch (Exception ex) {
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                            Preferences.getInstance(getApplicationContext()).putLong(FirestoreConstants.chatInviteList, System.currentTimeMillis());
                            // Only added invites are inserted here; a snapshot with nothing but
                            // modifications skips this call.
                            if (list.size() > 0)
                                inviteDao.insertAll(list);

                        }
                    }
                });
        }
        catch (Exception ex){
        }
    }
    /**
     * Syncs all task labels of the owner, without a per-user filter. Added labels are stored in
     * one batch through storeTaskLabels, and modified ones are updated one by one through
     * updateTaskLabel.
     */
    public final void syncTaskLabels() {

        try {

            String userId = UserSession.getInstance(getApplicationContext()).getUserId();
            String ownerId = UserSession.getInstance(getApplicationContext()).getOwnerId();
            if (prefs == null)
                prefs = Preferences.getInstance(getApplicationContext());
            long serverSyncTodo = prefs.getLong(FirestoreConstants.taskLabelList);
            if (serverSyncTodo <= 0)
                serverSyncTodo = System.currentTimeMillis();
            if (deleteDataDao == null)
                deleteDataDao = new TaskRepository(getApplicationContext());
            Date dateTo = new Date(serverSyncTodo);
            if (ticketRemoveListener == null)
                ticketRemoveListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskLabelList).whereEqualTo("ownerId", ownerId).whereGreaterThanOrEqualTo("serverLatestTime", dateTo).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
                        if (e == null) {
                            TaskLabelT chatTodo = null;
                            List<TaskLabelT> list = new ArrayList<>();
                            for (DocumentChange dc : documentSnapshots.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    case ADDED:
                                        try {
                                            chatTodo = dc.getDocument().toObject(TaskLabelT.class);
                                            // The Firestore document id becomes the label id,
                                            // which is the key the modified branch relies on.
                                            chatTodo.setLabelId("" + dc.getDocument().getId());
                                            list.add(chatTodo);
                                        } catch (Exception ex) {
                                        }
                                        break;

                                    case MODIFIED:
                                        try {
                                            chatTodo = dc.getDocument().toObject(TaskLabelT.class);
                                            chatTodo.setLabelId("" + dc.getDocument().getId());
                                            deleteDataDao.updateTaskLabel(chatTodo);


                                        } catch (Exception ex) {
                                        }
                                        break;

                                    case REMOVED:
                                        try {
                                            dc.getDocument().getId();
                                        } catch (Exception ex) {
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                            Preferences.getInstance(getApplicationContext()).putLong(FirestoreConstants.taskLabelList, System.currentTimeMillis());
                            // The batch goes through deleteDataDao, the TaskRepository field that
                            // also handles task deletions in syncDeletions.
                            if (list.size() > 0)
                                deleteDataDao.storeTaskLabels(list);

                        }
                    }
                });
        }
        catch (Exception ex){
        }
    }
    /**
     * Streams tickets that include the user. For added tickets it sets member count and read
     * state, marks closed tickets in chat, and batches the inserts. Modified tickets are marked
     * read and passed to removeTicket.
     */
    public final void syncTickets() {

        try {

            String userId = UserSession.getInstance(getApplicationContext()).getUserId();
            String ownerId = UserSession.getInstance(getApplicationContext()).getOwnerId();
            if (prefs == null)
                prefs = Preferences.getInstance(getApplicationContext());
            long serverSyncTodo = prefs.getLong(FirestoreConstants.ticketList);
            if (serverSyncTodo <= 0)
                serverSyncTodo = System.currentTimeMillis();
            if (ticketDao == null)
                ticketDao = new TicketRepository(getApplicationContext());
            Date dateTo = new Date(serverSyncTodo);
            if (ticketSyncListener == null)
                ticketSyncListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.ticketList).whereEqualTo("ownerId", ownerId).whereArrayContains("users", userId).whereGreaterThanOrEqualTo("serverLatestTime", dateTo).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
                        if (e == null) {
                            TicketListT chatTodo = null;
                            List<TicketListT> list = new ArrayList<>();
                            // Read once per snapshot. This preference value is the read flag for
                            // tickets not covered by the rule below.
                            int readView = Preferences.getInstance(getApplicationContext()).getInt2("ticket_read_view");
                            for (DocumentChange dc : documentSnapshots.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    case ADDED:
                                        try {
                                            chatTodo = dc.getDocument().toObject(TicketListT.class);
                                            chatTodo.setTicketId("" + dc.getDocument().getId());
                                            // count is the size of users. A ticket without a users
                                            // list throws here, and the catch skips that ticket.
                                            chatTodo.setCount(chatTodo.getUsers().size());
                                            // Read when the current user created the ticket and it
                                            // has more than one member, or when isComp is 1.
                                            // Example: created by me with users [me, x] gives 1.
                                            // Created by me with only [me], and isComp 0, gives
                                            // the preference value.
                                            if((chatTodo.getCreatedBy().equals(UserSession.getInstance(getApplicationContext()).getUserId())&&chatTodo.getUsers().size()>1) || chatTodo.getIsComp() ==1)
                                                chatTodo.setIsRead(1);
                                            else
                                            chatTodo.setIsRead(readView);
                                            // Status "0" triggers chatDao.updateStatus for this
                                            // ticket id. The ticket is still added to the batch
                                            // afterwards, so it remains stored locally.
                                            if(chatTodo.getStatus().equals("0")) {
                                                chatDao.updateStatus(dc.getDocument().getId(), StatusCodes.APP_TYPE_TICKET);
                                            }
                                            // Clears the in-progress activity when a status-"0"
                                            // ticket is the one started. Here activity_type is
                                            // compared with a string literal rather than a
                                            // StatusCodes constant.
                                            if(chatTodo.getStatus().equals("0") && dc.getDocument().getId().equalsIgnoreCase(Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id"))&&Preferences.getInstance(getApplicationContext()).getOptionalString("activity_type").equals("2"))
                                            {
                                                Preferences.getInstance(getApplicationContext()).putString("start_task_id",null);
                                                Preferences.getInstance(getApplicationContext()).putString("activity_type",null);
                                            }
                                            list.add(chatTodo);
                                        } catch (Exception ex) {
                                        }
                                        break;

                                    case MODIFIED:
                                        try {
                                            chatTodo = dc.getDocument().toObject(TicketListT.class);
                                            chatTodo.setTicketId("" + dc.getDocument().getId());
                                            chatTodo.setCount(chatTodo.getUsers().size());
                                            // Modified tickets are always flagged as read,
                                            // whatever the read-view preference says.
                                            chatTodo.setIsRead(1);

                                            if(chatTodo.getStatus().equals("0")) {
                                                chatDao.updateStatus(dc.getDocument().getId(), StatusCodes.APP_TYPE_TICKET);
                                            }
                                            if(chatTodo.getStatus().equals("0") && dc.getDocument().getId().equalsIgnoreCase(Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id"))&&Preferences.getInstance(getApplicationContext()).getOptionalString("activity_type").equals("2"))
                                            {
                                                Preferences.getInstance(getApplicationContext()).putString("start_task_id",null);
                                                Preferences.getInstance(getApplicationContext()).putString("activity_type",null);
                                            }
                                            // The modified ticket, with id, count and read flag
                                            // set, is passed to removeTicket immediately rather
                                            // than batched.
                                            ticketDao.removeTicket(chatTodo);


                                        } catch (Exception ex) {
                                        }
                                        break;

                                    case REMOVED:
                                        try {
                                            dc.getDocument().getId();
                                            // A removed ticket only gets a chat status update. No
                                            // local ticket row is deleted in this branch.
                                            chatDao.updateStatus(dc.getDocument().getId(),StatusCodes.APP_TYPE_TICKET);
                                        } catch (Exception ex) {
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                            Preferences.getInstance(getApplicationContext()).putLong(FirestoreConstants.ticketList, System.currentTimeMillis());
                            // Inserted after the watermark write, only when at least one added
                            // ticket mapped without error.
                            if (list.size() > 0)
                                ticketDao.saveTickets(list);

                        }
                    }
                });
        } catch (Exception ex) {
        }
    }

    /**
     * Streams label files that include the user. Added and modified documents are collected into
     * one list and written through a single insertLabels call per snapshot.
     */
    public final void syncLabelFiles() {

        try {

            String userId = UserSession.getInstance(getApplicationContext()).getUserId();
            String ownerId = UserSession.getInstance(getApplicationContext()).getOwnerId();

            if (prefs == null)
                prefs = Preferences.getInstance(getApplicationContext());
            long serverSyncTodo = prefs.getLong(FirestoreConstants.krLabelFileList);
            if (serverSyncTodo <= 0)
                serverSyncTodo = System.currentTimeMillis();
            if (labelFileDao == null)
                labelFileDao = new LabelFileRepository(getApplicationContext());
            Date dateTo = new Date(serverSyncTodo);
            if (labelFileListener == null)
                labelFileListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.krLabelFileList).whereEqualTo("ownerId", ownerId).whereArrayContains("users", userId).whereGreaterThanOrEqualTo("serverLatestTime", dateTo).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
                        if (e == null) {
                            LabelFileT chatTodo = null;
                            List<LabelFileT> list = new ArrayList<>();
                            // Read once per snapshot. This preference value is the read flag for
                            // files another user created.
                            int readView = Preferences.getInstance(getApplicationContext()).getInt2("kr_read_view");

                            for (DocumentChange dc : documentSnapshots.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    case ADDED:
                                        try {
                                            chatTodo = dc.getDocument().toObject(LabelFileT.class);
                                            chatTodo.setLabelFileId(dc.getDocument().getId());

                                            // A missing serverLatestTime is replaced with the
                                            // device time, so every stored row has a time value.
                                            if (chatTodo.getServerLatestTime() == null)
                                                chatTodo.setServerLatestTime(new Date());

                                            // Files created by the current user, compared ignoring
                                            // case, are stored as read. All other added files take
                                            // the preference value.
                                            if(userId.equalsIgnoreCase(chatTodo.getCreatedBy()))
                                                chatTodo.setIsRead(1);
                                            else
                                                chatTodo.setIsRead(readView);
                                            list.add(chatTodo);

                                        } catch (Exception ex) {
                                        }
                                        break;

                                    case MODIFIED:

                                        try {
                                            // Modified files skip the read-flag rule and keep
                                            // whatever isRead the document mapping produced. They
                                            // join the same batch as added files.
                                            chatTodo = dc.getDocument().toObject(LabelFileT.class);
                                            if(chatTodo.getServerLatestTime() == null)
                                                chatTodo.setServerLatestTime(new Date());
                                            chatTodo.setLabelFileId(dc.getDocument().getId());
                                            list.add(chatTodo);
                                        } catch (Exception ex) {
                                        }
                                        break;

                                    default:
                                        break;
                                }
                            }
                            Preferences.getInstance(getApplicationContext()).putLong(FirestoreConstants.krLabelFileList, System.currentTimeMillis());
                            // Removed documents reach the default branch and are ignored, so a
                            // label file removed on the server stays in the local table.
                            if (list.size() > 0)
                                labelFileDao.insertLabels(list);

                        }
                    }
                });
        }
        catch (Exception ex){
        }
    }
    /**
     * Syncs events that include the user; added and modified events (a new event, a deleted one's
     * status, an uploaded image) are stored in one batch.
     */
    public final void syncEvents() {

        try {

            String userId = UserSession.getInstance(getApplicationContext()).getUserId();
            String ownerId = UserSession.getInstance(getApplicationContext()).getOwnerId();

            if (prefs == null)
                prefs = Preferences.getInstance(getApplicationContext());
            // A missing or non-positive watermark becomes now, so a first registration does not
            // pull events stamped earlier.
            long serverSyncTodo = prefs.getLong(FirestoreConstants.eventList);
            if (serverSyncTodo <= 0)
                serverSyncTodo = System.currentTimeMillis();
            if (eventDao == null)
                eventDao = new EventRepository(getApplicationContext());
            Date dateTo = new Date(serverSyncTodo);
            if (eventListener == null)
                eventListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.eventList).whereEqualTo("ownerId", ownerId).whereArrayContains("users", userId).whereGreaterThanOrEqualTo("serverLatestTime", dateTo).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
                        if (e == null) {
                            List<EventT> list = new ArrayList<>();
                            for (DocumentChange dc : documentSnapshots.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    // Added and modified events share one branch. An edited event
                                    // is re-inserted through the same saveEvents batch with its
                                    // document id as event id.
                                    case ADDED:
                                    case MODIFIED:
                                        try {
                                            EventT event = dc.getDocument().toObject(EventT.class);
                                            event.setEventId(dc.getDocument().getId());
                                            // Events without serverLatestTime get the device time
                                            // before being queued.
                                            if (event.getServerLatestTime() == null)
                                                event.setServerLatestTime(new Date());
                                            list.add(event);
                                        } catch (Exception ex) {
                                        }
                                        break;

                                    default:
                                        break;
                                }
                            }
                            Preferences.getInstance(getApplicationContext()).putLong(FirestoreConstants.eventList, System.currentTimeMillis());
                            // Removed events fall to the default branch, so only added and
                            // modified ones end up in this batch.
                            if (list.size() > 0)
                                eventDao.saveEvents(list);

                        }
                    }
                });
        }
        catch (Exception ex){
        }
    }
    /**
     * Syncs the call lists (dialers) that include the user; added and modified ones (a new list, an
     * edit, a removed one's status) are stored in one batch.
     */
    public final void syncDialers() {

        try {

            String userId = UserSession.getInstance(getApplicationContext()).getUserId();
            String ownerId = UserSession.getInstance(getApplicationContext()).getOwnerId();

            if (prefs == null)
                prefs = Preferences.getInstance(getApplicationContext());
            // Uses the callManagementList collection name both as the query target and as the
            // watermark key, like every other sync method here.
            long serverSyncTodo = prefs.getLong(FirestoreConstants.callManagementList);
            if (serverSyncTodo <= 0)
                serverSyncTodo = System.currentTimeMillis();
            if (dialerDao == null)
                dialerDao = new DialerRepository(getApplicationContext());
            Date dateTo = new Date(serverSyncTodo);
            if (dialerListener == null)
                dialerListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.callManagementList).whereEqualTo("ownerId", ownerId).whereArrayContains("users", userId).whereGreaterThanOrEqualTo("serverLatestTime", dateTo).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
                        if (e == null) {
                            List<FbDialerT> list = new ArrayList<>();
                            for (DocumentChange dc : documentSnapshots.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    // Unlike events, dialers get no time default. The mapped
                                    // object is stored as delivered, with only its id set from the
                                    // document.
                                    case ADDED:
                                    case MODIFIED:
                                        try {
                                            FbDialerT dialer = dc.getDocument().toObject(FbDialerT.class);
                                            dialer.setDialerId(dc.getDocument().getId());
                                            list.add(dialer);
                                        } catch (Exception ex) {
                                        }
                                        break;

                                    default:
                                        break;
                                }
                            }
                            Preferences.getInstance(getApplicationContext()).putLong(FirestoreConstants.callManagementList, System.currentTimeMillis());
                            if (list.size() > 0)
                                dialerDao.insertDialers(list);

                        }
                    }
                });
        }
        catch (Exception ex){
        }
    }
    /**
     * Streams leads that include the user. Every lead is stored as read, and status "0" also
     * updates chat status. Added leads are saved in a batch, modified ones go to removeLead, and
     * removed ones only update chat status.
     */
    public final void syncLeads() {

        try {

            String userId = UserSession.getInstance(getApplicationContext()).getUserId();
            String ownerId = UserSession.getInstance(getApplicationContext()).getOwnerId();
            if (prefs == null)
                prefs = Preferences.getInstance(getApplicationContext());
            long serverSyncTodo = prefs.getLong(FirestoreConstants.leadsList);
            // A non-positive watermark becomes now, so leads stamped before the first registration
            // are not fetched.
            if (serverSyncTodo <= 0)
                serverSyncTodo = System.currentTimeMillis();
            if (leadDao == null)
                leadDao = new  syvanor.lead.repository.LeadRepository(getApplicationContext());
            Date dateTo = new Date(serverSyncTodo);
            if (leadListener == null)
                leadListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.leadsList).whereEqualTo("ownerId", ownerId).whereArrayContains("users", userId).whereGreaterThanOrEqualTo("serverLatestTime", dateTo).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
                        if (e == null) {
                            LeadListT chatTodo = null;
                            List<LeadListT> list = new ArrayList<>();
                            for (DocumentChange dc : documentSnapshots.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    case ADDED:
                                        try {
                                            chatTodo = dc.getDocument().toObject(LeadListT.class);
                                            chatTodo.setLeadId("" + dc.getDocument().getId());

                                            // Leads are always flagged read here. No read-view
                                            // preference is consulted, unlike tickets and
                                            // conferences.
                                            chatTodo.setIsRead(1);
                                            // A lead without a status throws on equals. The catch
                                            // then skips the lead entirely, including the batch
                                            // add below.
                                            if (chatTodo.getStatus().equals("0")) {
                                                chatDao.updateStatus(dc.getDocument().getId(), StatusCodes.APP_TYPE_LEAD);
                                            }
                                            list.add(chatTodo);
                                        } catch (Exception ex) {
                                        }
                                        break;

                                    case MODIFIED:
                                        try {
                                            chatTodo = dc.getDocument().toObject(LeadListT.class);
                                            chatTodo.setLeadId("" + dc.getDocument().getId());

                                            chatTodo.setIsRead(1);
                                            if (chatTodo.getStatus().equals("0")) {
                                                chatDao.updateStatus(dc.getDocument().getId(), StatusCodes.APP_TYPE_LEAD);
                                            }
                                            // The modified lead is written at once through
                                            // removeLead, after its status has been propagated to
                                            // chat.
                                            leadDao.removeLead(chatTodo);
                                        } catch (Exception ex) {
                                        }
                                        break;

                                    case REMOVED:
                                        try {
                                            // A removed lead updates only its chat status. The
                                            // local lead row is left to the deletion records
                                            // handled in syncDeletions.
                                            String chatId = dc.getDocument().getId();
                                            chatDao.updateStatus(chatId, StatusCodes.APP_TYPE_LEAD);
                                        } catch (Exception ex) {
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                            Preferences.getInstance(getApplicationContext()).putLong(FirestoreConstants.leadsList, System.currentTimeMillis());
                            if (list.size() > 0)
                                leadDao.saveLeads(list);

                        }
                    }
                });
        }
        catch (Exception ex){
        }
    }

    /**
     * Listens for live update actions of the owner and starts LiveChangesService for each added or
     * modified action. The user id is passed along only when the action lists the current user.
     */
    public final void syncLiveChanges() {

        try {

            String ownerId = UserSession.getInstance(getApplicationContext()).getOwnerId();
            if (prefs == null)
                prefs = Preferences.getInstance(getApplicationContext());
            long serverSyncTodo = prefs.getLong(FirestoreConstants.liveUpdateActionsList);
            // A non-positive watermark becomes now, so actions recorded before the first
            // registration are not replayed.
            if (serverSyncTodo <= 0)
                serverSyncTodo = System.currentTimeMillis();

            Date dateTo = new Date(serverSyncTodo);
            // There is no per-user filter on this query. Every owner-wide action reaches the
            // device, and user targeting happens in the callback.
            if (liveListener == null)
                liveListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.liveUpdateActionsList).whereEqualTo("ownerId", ownerId).whereGreaterThanOrEqualTo("serverLatestTime", dateTo).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
                        if (e == null) {

                            for (DocumentChange dc : documentSnapshots.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    case ADDED:
                                        try {
                                            ItemHolder itemHolder =  dc.getDocument().toObject(ItemHolder.class);
                                            // items is checked for the current user id read from
                                            // userSession at event time. Example: items [u1, u3]
                                            // with current user u1 passes u1 as the last argument.
                                            // A null list, or one without the user, passes an
                                            // empty string.
                                            if(itemHolder.getItems() != null && itemHolder.getItems().contains(userSession.getUserId())) {
                                                LiveChangesService.start(getApplicationContext(), dc.getDocument().getString("action"), dc.getDocument().getString("userId"), dc.getDocument().getString("updateType"), userSession.getUserId());
                                            }
                                            else {
                                                LiveChangesService.start(getApplicationContext(), dc.getDocument().getString("action"), dc.getDocument().getString("userId"), dc.getDocument().getString("updateType"), "");
                                            }
                                        } catch (Exception ex) {
                                        }
                                        break;

                                    case MODIFIED:
                                        try {
                                            // Same handling as ADDED, so editing an action
                                            // document starts LiveChangesService again with its
                                            // current fields.
                                            ItemHolder itemHolder =  dc.getDocument().toObject(ItemHolder.class);
                                            if(itemHolder.getItems() != null && itemHolder.getItems().contains(userSession.getUserId()))
                                                LiveChangesService.start(getApplicationContext(), dc.getDocument().getString("action"),dc.getDocument().getString("userId"),dc.getDocument().getString("updateType"),userSession.getUserId());
                                            else
                                                LiveChangesService.start(getApplicationContext(), dc.getDocument().getString("action"), dc.getDocument().getString("userId"), dc.getDocument().getString("updateType"), "");
                                        } catch (Exception ex) {
                                        }
                                        break;

                                    default:
                                        break;
                                }
                            }
                            // Written after every successful snapshot. The running query keeps its
                            // original bound until the listener is removed and registered again.
                            Preferences.getInstance(getApplicationContext()).putLong(FirestoreConstants.liveUpdateActionsList, System.currentTimeMillis());

                        }
                    }
                });
        }
        catch (Exception ex){
        }
    }


}
