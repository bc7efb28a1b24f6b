/*
 * Copies the signed-in user's records from Firestore into the app's local repositories each time
 * the service handles an intent. onHandleIntent first reads the user id, owner id and role from
 * UserSession and builds one repository per record type. It then issues seventeen independent
 * Firestore queries and does not wait on any of them. Each query's listener turns the returned
 * documents into table objects, stores the Firestore document id on each one, and passes the list
 * to a single repository save method when the list is non-empty. The listeners reach the
 * repositories through the static getters and the fields set at the start, so those fields must be
 * assigned before any query is issued. Results arrive in no fixed order, and a failed query leaves
 * only its own record type unsynced.
 */
package common.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import attendance.roomdb.tables.EltaBexT;
import attendance.roomdb.tables.AttendancePunchListT;

import app.jalvilia.store.ChatInviteRepository;
import app.jalvilia.store.ChatNtRepository;

import jalvilia.roomdb.tables.ChatInviteT;
import jalvilia.roomdb.tables.ChatNT;

import download.util.Logger;

import event.roomdb.tables.EventCampaignsT;
import event.roomdb.tables.EventT;

import ixdedex.roomdb.tables.NewInvoiceT;

import syvanor.roomdb.tables.LeadListT;
import syvanor.lead.repository.LeadRepository;

import forum.roomdb.tables.ForumCommentT;
import forum.roomdb.tables.ForumQuestionT;
import forum.repository.ForumRepository;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.converters.FirestoreConstants;

import app.util.AppUtils;
import app.util.UserSession;

import app.followup.repository.TaskRepository;

import privovio.roomdb.tables.BroadcastT;
import privovio.roomdb.tables.LabelFileT;

import ticketing.repository.TicketRepository;

import app.videoconference.data.VideoConferenceRepository;

import renbenia.roomdb.table.PartnerT;

import app.invoice.repo.InvoiceRepository;

import app.inbox.LabelFileRepository;
import app.inbox.BroadcastRepository;

import app.event.repository.EventRepository;

import app.repository.AttendanceRepository;
import app.repository.EltaBexRepository;

import app.partner.repository.PartnerRepository;

import taskmanager.roomdb.tables.TaskLabelT;

import ticketing.roomdb.tables.TicketListT;

import videoconference.roomdb.tables.VideoConferenceT;

public class StartUpService extends IntentService {
    /**
     * Set from UserSession.getInstance at the start of onHandleIntent and not read again in this
     * class.
     */
    public UserSession userSession;
    /**
     * Used as the whereArrayContains value in most queries, on the users, inviteUsers or
     * hierarchyTo arrays. The chat handler also passes it to ChatNT.isSelf, and the lead branch
     * compares it against two fixed ids.
     */
    public String userId;
    /**
     * Every query except the event campaign and forum ones filters on ownerId equal to this value,
     * so those queries never return another owner's documents.
     */
    public String ownerId;
    /**
     * Filled from getUserRole and read only in the condition of the event campaign branch.
     */
    public String companyId;
    /**
     * Each repository field below is created fresh with the application context on every handled
     * intent. The query listeners read each one through its matching static getter.
     */
    public TicketRepository ticketService;
    public TaskRepository taskLabelService;
    public BroadcastRepository broadcastService;
    public VideoConferenceRepository videoConferenceService;
    public ChatNtRepository chatService;
    public LeadRepository leadService;
    public LabelFileRepository labelFileService;
    public EventRepository eventService;
    public AttendanceRepository attendanceService;
    public EltaBexRepository eltaBexService;
    public ChatInviteRepository chatInviteService;
    public InvoiceRepository invoiceService;
    public PartnerRepository partnerService;
    public ForumRepository forumService;

    //get
    public static LabelFileRepository getLabelFileService(StartUpService service) {
        return service.labelFileService;
    }

    public static ChatInviteRepository getChatInviteService(StartUpService service) {
        return service.chatInviteService;
    }

    public static String getUserId(StartUpService service) {
        return service.userId;
    }

    public static ChatNtRepository getChatService(StartUpService service) {
        return service.chatService;
    }

    public static EltaBexRepository getEltaBexService(StartUpService service) {
        return service.eltaBexService;
    }

    public static AttendanceRepository getAttendanceService(StartUpService service) {
        return service.attendanceService;
    }

    public static ForumRepository getForumService(StartUpService service) {
        return service.forumService;
    }

    public static TicketRepository getTicketService(StartUpService service) {
        return service.ticketService;
    }

    public static InvoiceRepository getInvoiceService(StartUpService service) {
        return service.invoiceService;
    }

    public static EventRepository getEventService(StartUpService service) {
        return service.eventService;
    }

    public static LeadRepository getLeadService(StartUpService service) {
        return service.leadService;
    }

    public static PartnerRepository getPartnerService(StartUpService service) {
        return service.partnerService;
    }

    public static BroadcastRepository getBroadcastService(StartUpService service) {
        return service.broadcastService;
    }

    public static VideoConferenceRepository getVideoConferenceService(StartUpService service) {
        return service.videoConferenceService;
    }

    public static TaskRepository getTaskLabelService(StartUpService service) {
        return service.taskLabelService;
    }

    /**
     * The name passed to IntentService labels the worker thread on which onHandleIntent runs.
     */
    public StartUpService() {
        super("StartUpService");
    }

    /**
     * Each call sends a new start intent. IntentService queues intents and handles them one at a
     * time, so two calls issue the whole set of queries twice, one run after the other.
     */
    public static void launch(Context context) {
        Intent serv = new Intent(context, StartUpService.class);
        context.startService(serv);
    }

    /**
     * Runs on the IntentService worker thread and never reads the intent. It returns as soon as
     * every query has been issued. The listeners run later on the main thread, which the Task API
     * uses when no executor is given, and they may run after the service has stopped itself.
     */
    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // Any exception while reading the session or building repositories is swallowed. Fields
        // assigned before the throwing call keep their values, later ones are left unassigned, and
        // the queries below still run with whatever was set.
        try {
            userSession = UserSession.getInstance(getApplicationContext());
            userId = userSession.getUserId();
            ownerId = userSession.getOwnerId();
            companyId = userSession.getUserRole();
            ticketService = new TicketRepository(getApplicationContext());
            taskLabelService = new TaskRepository(getApplicationContext());
            broadcastService = new BroadcastRepository(getApplicationContext());
            videoConferenceService = new VideoConferenceRepository(getApplicationContext());
            chatService = new ChatNtRepository(getApplicationContext());
            leadService = new LeadRepository(getApplicationContext());
            labelFileService = new LabelFileRepository(getApplicationContext());
            eventService = new EventRepository(getApplicationContext());
            attendanceService = new AttendanceRepository(getApplicationContext());
            eltaBexService = new EltaBexRepository(getApplicationContext());
            chatInviteService = new ChatInviteRepository(getApplicationContext());
            invoiceService = new InvoiceRepository(getApplicationContext());
            partnerService = new PartnerRepository(getApplicationContext());
            forumService = new ForumRepository(getApplicationContext());
        } catch (Exception e) {
        }


        // Label files are matched on the users array, the owner, and status equal to the number 1.
        // Status is compared as the number 1 here and in the event query, but as the string "1" in
        // the other status filters. Firestore equality does not convert between types, so each
        // collection must store status with the matching type to be found.
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.LABEL_FILES)
                .whereArrayContains("users", userId)
                .whereEqualTo("ownerId", ownerId)
                .whereEqualTo("status", 1).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                // A failed query is ignored with no retry or logging, and the local table stays as
                // the repository last stored it.
                if (task.isSuccessful()) {
                    try {
                        List<LabelFileT> allStaff = new ArrayList<>();
                        // The document id is written into labelFileId so the local record carries
                        // the Firestore id, and isRead is forced to 1 for every fetched label
                        // file.
                        for (DocumentSnapshot document : task.getResult()) {
                            LabelFileT roomModel = document.toObject(LabelFileT.class);
                            roomModel.setLabelFileId(document.getId());
                            roomModel.setIsRead(1);
                            allStaff.add(roomModel);
                        }
                        // The save is skipped when nothing was fetched, so an empty result never
                        // calls the repository. The try wraps both the loop and the save, so an
                        // exception on any single document aborts the whole batch; the other
                        // handlers follow the same rule.
                        if (allStaff.size() > 0) {
                            getLabelFileService(StartUpService.this).insertLabels(allStaff);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });


        // Chat invites are matched on the inviteUsers array instead of users. No status filter is
        // applied, and isRead is not set.
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.CHAT_INVITES)
                .whereArrayContains("inviteUsers", userId)
                .whereEqualTo("ownerId", ownerId).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    try {
                        List<ChatInviteT> allStaff = new ArrayList<>();
                        for (DocumentSnapshot document : task.getResult()) {
                            ChatInviteT roomModel = document.toObject(ChatInviteT.class);
                            roomModel.setChatInviteId("" + document.getId());
                            allStaff.add(roomModel);
                        }
                        if (allStaff.size() > 0) {
                            getChatInviteService(StartUpService.this).insertAll(allStaff);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });


        // Open and completed tickets come from two separate queries, isComp 0 here and isComp 1
        // below, and each list is saved on its own. A document whose isComp is missing or holds
        // any other value is fetched by neither query.
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.TICKETS)
                .whereArrayContains("users", userId)
                .whereEqualTo("ownerId", ownerId)
                .whereEqualTo("status", "1")
                .whereEqualTo("isComp", 0).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    try {
                        List<TicketListT> allTickets = new ArrayList<>();
                        for (DocumentSnapshot document : task.getResult()) {
                            TicketListT roomModel = document.toObject(TicketListT.class);
                            roomModel.setTicketId("" + document.getId());
                            // The count is taken from the size of the users array; for example, a
                            // ticket shared with three user ids stores count 3. A document whose
                            // users maps to null throws here, and no ticket from this query is
                            // saved.
                            roomModel.setCount(roomModel.getUsers().size());
                            roomModel.setIsRead(1);
                            allTickets.add(roomModel);
                        }
                        if (allTickets.size() > 0) {
                            getTicketService(StartUpService.this).saveTickets(allTickets);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });


        // Uses the same mapping as the open-ticket query. Both lists go through saveTickets, so
        // whichever listener finishes later saves second.
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.TICKETS)
                .whereArrayContains("users", userId)
                .whereEqualTo("ownerId", ownerId)
                .whereEqualTo("status", "1")
                .whereEqualTo("isComp", 1).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    try {
                        List<TicketListT> allTickets = new ArrayList<>();
                        for (DocumentSnapshot document : task.getResult()) {
                            TicketListT roomModel = document.toObject(TicketListT.class);
                            roomModel.setTicketId("" + document.getId());
                            roomModel.setCount(roomModel.getUsers().size());
                            roomModel.setIsRead(1);
                            allTickets.add(roomModel);
                        }
                        if (allTickets.size() > 0) {
                            getTicketService(StartUpService.this).saveTickets(allTickets);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });


        // Invoices combine equality on ownerId, array-contains on users and an ascending orderBy
        // on lastUpdateTime. Firestore needs a composite index for this mix of filters and
        // ordering; if the query fails, the listener stores nothing. The Firestore id goes into
        // fbInvoiceId, and isRead is not set.
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.INVOICES)
                .whereEqualTo("ownerId", ownerId)
                .whereArrayContains("users", userId)
                .orderBy("lastUpdateTime").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    try {
                        List<NewInvoiceT> allTickets = new ArrayList<>();
                        for (DocumentSnapshot document : task.getResult()) {
                            NewInvoiceT roomModel = document.toObject(NewInvoiceT.class);
                            roomModel.setFbInvoiceId("" + document.getId());
                            allTickets.add(roomModel);
                        }
                        // The count is logged before the empty check, so a query with zero results
                        // still writes a log line.
                        Logger.logMessage("StartUpService.allInvoices List - " + allTickets.size());
                        if (allTickets.size() > 0) {
                            getInvoiceService(StartUpService.this).insertInvoices(allTickets);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });


        // Events use the number 1 for status, as label files do, and every fetched event is marked
        // with isRead 1.
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.EVENTS)
                .whereArrayContains("users", userId)
                .whereEqualTo("ownerId", ownerId)
                .whereEqualTo("status", 1).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    try {
                        List<EventT> allStaff = new ArrayList<>();
                        for (DocumentSnapshot document : task.getResult()) {
                            EventT roomModel = document.toObject(EventT.class);
                            roomModel.setEventId("" + document.getId());
                            roomModel.setIsRead(1);
                            allStaff.add(roomModel);
                        }
                        if (allStaff.size() > 0) {
                            getEventService(StartUpService.this).saveEvents(allStaff);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });


        if (ownerId.equalsIgnoreCase("12049") && companyId.equalsIgnoreCase("52")) {
            // This campaign query has no filter at all, so every document in the collection is
            // read and passed to saveCampaigns. The document id goes into the record's id field,
            // and isRead is not set.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.EVENT_CAMPAIGNS).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        try {
                            List<EventCampaignsT> allCampaigns = new ArrayList<>();
                            for (DocumentSnapshot document : task.getResult()) {
                                EventCampaignsT roomModel = document.toObject(EventCampaignsT.class);
                                roomModel.setId("" + document.getId());
                                allCampaigns.add(roomModel);
                            }
                            if (allCampaigns.size() > 0) {
                                getEventService(StartUpService.this).saveCampaigns(allCampaigns);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
        } else {
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.EVENT_CAMPAIGNS).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        try {
                            List<EventCampaignsT> allCampaigns = new ArrayList<>();
                            for (DocumentSnapshot document : task.getResult()) {
                                EventCampaignsT roomModel = document.toObject(EventCampaignsT.class);
                                roomModel.setId("" + document.getId());
                                allCampaigns.add(roomModel);
                            }
                            if (allCampaigns.size() > 0) {
                                getEventService(StartUpService.this).saveCampaigns(allCampaigns);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }


        // These users get every lead of the owner, not only the ones assigned to them
        if (userId.equals("50756") || userId.equals("1575")) {
            // This query is owner-wide, limited only by ownerId and the string status "1", so it
            // can return far more leads than the per-user query in the other branch.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.LEADS)
                    .whereEqualTo("ownerId", ownerId)
                    .whereEqualTo("status", "1").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        try {
                            List<LeadListT> allLeads = new ArrayList<>();
                            for (DocumentSnapshot document : task.getResult()) {
                                LeadListT roomModel = document.toObject(LeadListT.class);
                                roomModel.setLeadId("" + document.getId());
                                roomModel.setIsRead(1);
                                allLeads.add(roomModel);
                            }

                            if (allLeads.size() > 0) {
                                getLeadService(StartUpService.this).saveLeads(allLeads);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
        } else {
            // All other users get only the leads whose users array contains their id. The owner
            // filter, the status filter and the mapping are the same as in the other branch.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.LEADS)
                    .whereArrayContains("users", userId)
                    .whereEqualTo("ownerId", ownerId)
                    .whereEqualTo("status", "1").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        try {
                            List<LeadListT> allLeads = new ArrayList<>();
                            for (DocumentSnapshot document : task.getResult()) {
                                LeadListT roomModel = document.toObject(LeadListT.class);
                                roomModel.setLeadId("" + document.getId());
                                roomModel.setIsRead(1);
                                allLeads.add(roomModel);
                            }

                            if (allLeads.size() > 0) {
                                getLeadService(StartUpService.this).saveLeads(allLeads);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }


        // Partners are saved through saveAll with their document ids set. Unlike leads, their
        // isRead is left as toObject produced it.
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.PARTNERS)
                .whereArrayContains("users", userId)
                .whereEqualTo("ownerId", ownerId)
                .whereEqualTo("status", "1").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    try {
                        List<PartnerT> allLeads = new ArrayList<>();
                        for (DocumentSnapshot document : task.getResult()) {
                            PartnerT roomModel = document.toObject(PartnerT.class);
                            roomModel.setPartnerId("" + document.getId());
                            allLeads.add(roomModel);
                        }
                        if (allLeads.size() > 0) {
                            getPartnerService(StartUpService.this).saveAll(allLeads);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });


        // Broadcasts are matched on hierarchyTo, not users. Only the latest 50 are fetched, in
        // descending serverLatestTime order.
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.BROADCASTS)
                .whereArrayContains("hierarchyTo", userId)
                .whereEqualTo("ownerId", ownerId)
                .orderBy("serverLatestTime", Query.Direction.DESCENDING)
                .limit(50L).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    try {
                        List<BroadcastT> allBroadcastT = new ArrayList<>();
                        // Only the requested 50 broadcasts are refreshed, so older broadcasts
                        // already stored locally are not updated by this run. The document id is
                        // stored with setDocId.
                        for (DocumentSnapshot document : task.getResult()) {
                            BroadcastT ticket = document.toObject(BroadcastT.class);
                            ticket.setDocId(document.getId());
                            ticket.setIsRead(1);
                            allBroadcastT.add(ticket);
                        }
                        if (allBroadcastT.size() > 0) {
                            getBroadcastService(StartUpService.this).insertBroadcasts(allBroadcastT);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });


        // Only the latest 50 conferences are fetched, in descending serverLatestTime order.
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.VIDEO_CONFERENCES)
                .whereArrayContains("users", userId)
                .whereEqualTo("ownerId", ownerId)
                .orderBy("serverLatestTime", Query.Direction.DESCENDING)
                .limit(50L).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            // The same 50-item limit means older conferences are not refreshed by this run. Each
            // fetched conference is marked read, and its id is stored with setDocId.
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    try {
                        List<VideoConferenceT> allVideo = new ArrayList<>();
                        for (DocumentSnapshot document : task.getResult()) {
                            VideoConferenceT video = document.toObject(VideoConferenceT.class);
                            video.setDocId(document.getId());
                            video.setIsRead(1);
                            allVideo.add(video);
                        }
                        if (allVideo.size() > 0) {
                            getVideoConferenceService(StartUpService.this).insertAll(allVideo);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });


        // Task labels are filtered only by owner and the string status, not by user, so every user
        // under the same owner receives the same set of labels.
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.TASK_LABELS)
                .whereEqualTo("ownerId", ownerId)
                .whereEqualTo("status", "1").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    try {
                        List<TaskLabelT> allTickets = new ArrayList<>();
                        for (DocumentSnapshot document : task.getResult()) {
                            TaskLabelT roomModel;
                            // Unlike the other handlers, conversion failures are caught per
                            // document here. A RuntimeException from toObject skips only that
                            // label, and the remaining labels are still saved.
                            try {
                                roomModel = document.toObject(TaskLabelT.class);
                            } catch (RuntimeException e) {
                                continue;
                            }
                            roomModel.setLabelId("" + document.getId());
                            allTickets.add(roomModel);
                        }
                        if (allTickets.size() > 0) {
                            getTaskLabelService(StartUpService.this).storeTaskLabels(allTickets);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });


        // Chats use the user and owner filters with an ascending orderBy on lastUpdateTime, so
        // this query also depends on a composite index. Before saving, the handler rewrites the
        // sender and recipient fields and the local file paths.
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.CHATS)
                .whereArrayContains("users", userId)
                .whereEqualTo("ownerId", ownerId)
                .orderBy("lastUpdateTime").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    try {
                        List<ChatNT> allTickets = new ArrayList<>();
                        for (DocumentSnapshot document : task.getResult()) {
                            ChatNT roomModel = document.toObject(ChatNT.class);
                            roomModel.setChatId(document.getId());
                            roomModel.setIsRead(1);
                            // One-to-one chats started by someone else: swap sender and recipient
                            if (!roomModel.isSelf(getUserId(StartUpService.this)) && !roomModel.isGroupChat()) {
                                // All four values are read into locals before any setter runs, so
                                // no field is overwritten before it is copied. For example,
                                // senderId A with toId B becomes senderId B with toId A, and the
                                // names move with the ids.
                                String toid = roomModel.getSenderId();
                                String toname = roomModel.getSenderName();
                                String senderid = roomModel.getToId();
                                String sendername = roomModel.getToName();
                                roomModel.setToId(toid);
                                roomModel.setToName(toname);
                                roomModel.setSenderId(senderid);
                                roomModel.setSenderName(sendername);
                            }
                            // Forget local attachments that can no longer be read
                            if (AppUtils.isValidString(roomModel.getLocalFile())) {
                                // isFile is false for a missing path or a directory, and canRead
                                // is false when the app cannot read the file. In either case
                                // localFile is cleared to an empty string; for example, a path to
                                // a deleted download becomes "" while the rest of the chat is
                                // still saved.
                                File file = new File(roomModel.getLocalFile());
                                boolean exist = file.isFile() && file.canRead();
                                if (!exist) {
                                    roomModel.setLocalFile("");
                                }
                            }
                            allTickets.add(roomModel);
                        }
                        if (allTickets.size() > 0) {
                            getChatService(StartUpService.this).insertAll(allTickets);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });


        // Records from the ASSET_GPS collection are mapped to EltaBexT and filtered by owner and
        // the string status "1", but not by user. The document id is stored as assetId, and the
        // list is saved with insertAssets.
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.ASSET_GPS)
                .whereEqualTo("ownerId", ownerId)
                .whereEqualTo("status", "1").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    try {
                        List<EltaBexT> allTickets = new ArrayList<>();
                        for (DocumentSnapshot document : task.getResult()) {
                            EltaBexT roomModel = document.toObject(EltaBexT.class);
                            roomModel.setAssetId("" + document.getId());
                            allTickets.add(roomModel);
                        }
                        if (allTickets.size() > 0) {
                            getEltaBexService(StartUpService.this).insertAssets(allTickets);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });


        // Attendance punches use the users, owner and string status filters. The document id
        // becomes attendanceId, and isRead is not set.
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.ATTENDANCE)
                .whereArrayContains("users", userId)
                .whereEqualTo("ownerId", ownerId)
                .whereEqualTo("status", "1").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    try {
                        List<AttendancePunchListT> allTickets = new ArrayList<>();
                        for (DocumentSnapshot document : task.getResult()) {
                            AttendancePunchListT roomModel = document.toObject(AttendancePunchListT.class);
                            roomModel.setAttendanceId("" + document.getId());
                            allTickets.add(roomModel);
                        }
                        if (allTickets.size() > 0) {
                            getAttendanceService(StartUpService.this).insertPunches(allTickets);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });


        // Forum questions are fetched with no filter, so every document in the collection is
        // copied on every run, whatever the owner or user.
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.FORUM_QUESTIONS)
                .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    try {
                        List<ForumQuestionT> allTickets = new ArrayList<>();
                        for (DocumentSnapshot document : task.getResult()) {
                            ForumQuestionT roomModel = document.toObject(ForumQuestionT.class);
                            roomModel.setQuestionId("" + document.getId());
                            allTickets.add(roomModel);
                        }
                        if (allTickets.size() > 0) {
                            getForumService(StartUpService.this).saveQuestions(allTickets);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });


        // Forum comments are also unfiltered and go to the same forum repository through
        // saveComments. Questions and comments are saved independently, so either list may be
        // stored before the other.
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.FORUM_COMMENTS)
                .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    try {
                        List<ForumCommentT> allTickets = new ArrayList<>();
                        for (DocumentSnapshot document : task.getResult()) {
                            ForumCommentT roomModel = document.toObject(ForumCommentT.class);
                            roomModel.setForumCommentId("" + document.getId());
                            allTickets.add(roomModel);
                        }
                        if (allTickets.size() > 0) {
                            getForumService(StartUpService.this).saveComments(allTickets);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }
}
