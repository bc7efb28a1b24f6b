/*
 * Gives member screens LiveData reads over the local member table through the Room DAO, queued
 * local inserts, and a remote upsert into the Firestore member collection. Every read here returns
 * LiveData of a list, one member or a date, so none of them block. Inserts run on this class's own
 * static single-thread executor, which is separate from the follow-up repository's, so member
 * writes and follow-up writes are not ordered against each other. saveMember writes only to
 * Firestore, and insertMember only to Room.
 */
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

public class MemberRepository {

    public MemberDao dao;
    public static final Executor executor = Executors.newSingleThreadExecutor();

    public MemberRepository(Context context) {
        dao = CommonRoomDBManager.getInstance(context).memberDao();
    }

    /**
     * Clears the whole local table on the worker thread and leaves Firestore as it is.
     */
    public void clearMembers() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.deleteAll();
            }
        });
    }

    public LiveData<List<MemberListT>> getMembersByKey(String refId, int appType, int appType1) {
        return dao.getActiveMembers(refId, appType, appType1);
    }

    public LiveData<List<MemberListT>> getMembersByCode(String refId, int appType) {
        return dao.getMembersByRef(refId, appType);
    }

    public LiveData<List<MemberListT>> getMembersByCount(String refId, int appType) {
        return dao.getChildMembers(refId, appType);
    }

    public LiveData<List<MemberListT>> getMembersByName(String refId, int appType, String memberType) {
        return dao.getMembersByType(refId, appType, memberType);
    }

    public LiveData<Date> getMemberDatesByKey(String refId, int appType) {
        return dao.getLatestServerTime(refId, appType);
    }

    public LiveData<Date> getMemberDatesByCode(String refId, int appType) {
        return dao.getLatestServerTimeByParent(refId, appType);
    }

    public LiveData<MemberListT> getMemberByFields(String refId, int appType, String toId, String memberType) {
        return dao.getMemberByTypeAndTo(refId, appType, toId, memberType);
    }

    public LiveData<List<MemberListT>> getMembersByPair(String refId, int appType, String toId) {
        return dao.getMembersByRefAndTo(refId, appType, toId);
    }

    public LiveData<MemberListT> getMemberByPair(String refId, int appType, String toId) {
        return dao.getMemberByRefAndTo(refId, appType, toId);
    }

    public LiveData<List<MemberListT>> getMembersByTriple(String refId, int appType, String memberType) {
        return dao.getMembersByRefAndType(refId, appType, memberType);
    }

    public void insertMembers(List<MemberListT> members) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The size is read when the task runs, so a null list throws there on the worker
                // thread rather than in the caller.
                Logger.logMessage("insertMemberBulkRoom == " + members.size());
                dao.insertAll(members);
            }
        });
    }

    public void saveMember(MemberListT member) {

        // Upserts the document named by the member id with merge, keeping remote fields the object
        // does not carry; the local table is not written.
        FirestoreConstants
                .getInstance()
                .getDocument(FirestoreConstants.memberList)
                .document(member.getMemberId())
                .set(member, SetOptions.merge());
    }

    public void insertMember(MemberListT member) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Wraps the member in a one-element list so the single insert goes through the
                // same bulk DAO insert as insertMembers, without the log line.
                dao.insertAll(Collections.singletonList(member));
            }
        });
    }
}
