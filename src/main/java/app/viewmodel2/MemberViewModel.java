/*
 * Gives UI code member records by forwarding each call, arguments unchanged, to a MemberRepository
 * built in the constructor. Reads return LiveData of a list, a single record or a Date, none of
 * them paged; the three writes return nothing.
 */
package app.viewmodel2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.Date;
import java.util.List;

import app.followup.repository.MemberRepository;
import taskmanager.roomdb.tables.MemberListT;

/**
 * Built by the framework's Application-taking ViewModel factory; holds no state besides the
 * repository.
 */
public class MemberViewModel extends AndroidViewModel {

    /**
     * Public and mutable. The constructor throws if repository creation fails.
     */
    public MemberRepository memberRepository;

    public MemberViewModel(@NonNull Application application) {
        super(application);
        // Exceptions from repository creation fail the view model's construction with that cause.
        try {
            this.memberRepository = new MemberRepository(application);
        } catch (Exception e) {
            // Only Exception subclasses are wrapped; an Error propagates as is.
            throw new IllegalStateException("MemberRepository could not be created", e);
        }
    }


    /**
     * appType and appType1 are forwarded in this order; swapping them at a call site still
     * compiles.
     */
    public LiveData<List<MemberListT>> observeMemberList(String refId, int appType, int appType1) {
        return memberRepository.getMembersByKey(refId, appType, appType1);
    }

    public LiveData<List<MemberListT>> observeMemberPage(String refId, int appType) {
        return memberRepository.getMembersByCode(refId, appType);
    }

    public LiveData<List<MemberListT>> observeMemberListByKey(String refId, int appType) {
        return memberRepository.getMembersByCount(refId, appType);
    }

    public LiveData<List<MemberListT>> observeMemberListByCode(String refId, int appType, String memberType) {
        return memberRepository.getMembersByName(refId, appType, memberType);
    }

    /**
     * Same arguments as observeMemberDateByKey below, but each calls a different repository
     * method, so their Dates can differ.
     */
    public LiveData<Date> observeMemberDate(String refId, int appType) {
        return memberRepository.getMemberDatesByKey(refId, appType);
    }

    public LiveData<Date> observeMemberDateByKey(String refId, int appType) {
        return memberRepository.getMemberDatesByCode(refId, appType);
    }

    public LiveData<MemberListT> observeMember(String refId, int appType, String toId, String memberType) {
        return memberRepository.getMemberByFields(refId, appType, toId, memberType);
    }

    public LiveData<List<MemberListT>> observeMemberListByPair(String refId, int appType, String toId) {
        return memberRepository.getMembersByPair(refId, appType, toId);
    }

    /**
     * Same three keys as observeMemberListByPair, but returns one record instead of a list.
     */
    public LiveData<MemberListT> observeMemberByPair(String refId, int appType, String toId) {
        return memberRepository.getMemberByPair(refId, appType, toId);
    }

    public LiveData<List<MemberListT>> observeMemberListByName(String refId, int appType, String memberType) {
        return memberRepository.getMembersByTriple(refId, appType, memberType);
    }

    /**
     * The list is handed to insertMembers as the same object, in one call.
     */
    public void saveMembers(List<MemberListT> members) {
        memberRepository.insertMembers(members);
    }

    /**
     * Forwards to the repository's saveMember.
     */
    public void saveMember(MemberListT member) {
        memberRepository.saveMember(member);
    }

    /**
     * Reaches insertMember in the repository; the effect is that method's, whatever this method's
     * name suggests.
     */
    public void deleteMember(MemberListT member) {
        memberRepository.insertMember(member);
    }

}
