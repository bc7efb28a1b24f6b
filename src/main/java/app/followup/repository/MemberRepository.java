package app.followup.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import taskmanager.roomdb.dao.MemberDao;

import common.roomdb.CommonRoomDBManager;

import download.util.Logger;

import com.google.firebase.firestore.SetOptions;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import taskmanager.roomdb.converters.FirestoreConstants;

import taskmanager.roomdb.tables.MemberListT;

/**
 * Member data access, with local writes on its own single background thread and remote writes done
 * straight away on the caller's thread.
 */
public class MemberRepository {

    public MemberDao dao;
    /**
     * This is separate from FollowupRepository's thread, so member and followup writes are not
     * ordered against each other.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();

    public MemberRepository(Context context) {
        dao = CommonRoomDBManager.getInstance(context).memberDao();
    }

    /**
     * This clears the local member table only. It runs after any member writes queued earlier.
     */
    public void clearMembers() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.deleteAll();
            }
        });
    }

    public LiveData<List<MemberListT>> getMembersByKey(String parentRef, int screenType, int status) {
        return dao.getActiveMembers(parentRef, screenType, status);
    }

    public LiveData<List<MemberListT>> getMembersByCode(String parentRef, int parentScreenType) {
        return dao.getMembersByRef(parentRef, parentScreenType);
    }

    public LiveData<List<MemberListT>> getMembersByCount(String refId, int screenType) {
        return dao.getChildMembers(refId, screenType);
    }

    public LiveData<List<MemberListT>> getMembersByName(String from, int screen, String to) {
        return dao.getMembersByType(from, screen, to);
    }

    public LiveData<Date> getMemberDatesByKey(String refId, int screenType) {
        return dao.getLatestServerTime(refId, screenType);
    }

    public LiveData<Date> getMemberDatesByCode(String refId, int screenType) {
        return dao.getLatestServerTimeByParent(refId, screenType);
    }

    public LiveData<MemberListT> getMemberByFields(String eventId, int screenType, String to, String memberId) {
        return dao.getMemberByTypeAndTo(eventId, screenType, to, memberId);
    }

    public LiveData<List<MemberListT>> getMembersByPair(String memberId, int screenType, String to) {
        return dao.getMembersByRefAndTo(memberId, screenType, to);
    }

    public LiveData<MemberListT> getMemberByPair(String memberId, int screenType, String to) {
        return dao.getMemberByRefAndTo(memberId, screenType, to);
    }

    public LiveData<List<MemberListT>> getMembersByTriple(String refId, int screenType, String role) {
        return dao.getMembersByRefAndType(refId, screenType, role);
    }

    /**
     * The size is read on the write thread when the task runs, so a null list fails there and the
     * caller is not told.
     */
    public void insertMembers(List<MemberListT> members) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Logger.logMessage("insertMemberBulkRoom == " + members.size());
                dao.insertAll(members);
            }
        });
    }

    /**
     * This writes only to the remote member document addressed by the member's id. The local table
     * is not changed here.
     */
    public void saveMember(MemberListT member) {

        FirestoreConstants
                .getInstance()
                .getDocument(FirestoreConstants.memberList)
                .document(member.getMemberId())
                .set(member, SetOptions.merge());
    }

    /**
     * This is queued on the write thread and returns before the DAO call runs.
     */
    public void insertMember(MemberListT member) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.insertAll(Collections.singletonList(member));
            }
        });
    }
}
