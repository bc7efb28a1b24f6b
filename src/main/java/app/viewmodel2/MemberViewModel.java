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
 * Exposes member queries and writes from MemberRepository, passing each call straight through.
 * There is no caching or transformation at this layer.
 */
public class MemberViewModel extends AndroidViewModel {

    /**
     * Public and mutable. The constructor throws if repository creation fails.
     */
    public MemberRepository memberRepository;

    /**
     * Builds the repository from the application context once per view model instance.
     */
    public MemberViewModel(@NonNull Application application) {
        super(application);
        // Exceptions from repository creation fail the view model's construction with that cause.
        try {
            this.memberRepository = new MemberRepository(application);
        } catch (Exception e) {
            throw new IllegalStateException("MemberRepository could not be created", e);
        }
    }


    /**
     * Every read here returns LiveData, so results arrive asynchronously to observers; this class
     * has no synchronous member query.
     */
    public LiveData<List<MemberListT>> observeMemberList(String param1, int param2, int param3) {
        return memberRepository.getMembersByKey(param1, param2, param3);
    }

    public LiveData<List<MemberListT>> observeMemberPage(String param1, int param2) {
        return memberRepository.getMembersByCode(param1, param2);
    }

    public LiveData<List<MemberListT>> observeMemberListByKey(String param1, int param2) {
        return memberRepository.getMembersByCount(param1, param2);
    }

    public LiveData<List<MemberListT>> observeMemberListByCode(String param1, int param2, String param3) {
        return memberRepository.getMembersByName(param1, param2, param3);
    }

    /**
     * Emits a Date value from the repository, not member rows.
     */
    public LiveData<Date> observeMemberDate(String param1, int param2) {
        return memberRepository.getMemberDatesByKey(param1, param2);
    }

    public LiveData<Date> observeMemberDateByKey(String param1, int param2) {
        return memberRepository.getMemberDatesByCode(param1, param2);
    }

    public LiveData<MemberListT> observeMember(String param1, int param2, String param3, String param4) {
        return memberRepository.getMemberByFields(param1, param2, param3, param4);
    }

    public LiveData<List<MemberListT>> observeMemberListByPair(String param1, int param2, String param3) {
        return memberRepository.getMembersByPair(param1, param2, param3);
    }

    public LiveData<MemberListT> observeMemberByPair(String param1, int param2, String param3) {
        return memberRepository.getMemberByPair(param1, param2, param3);
    }

    public LiveData<List<MemberListT>> observeMemberListByName(String param1, int param2, String param3) {
        return memberRepository.getMembersByTriple(param1, param2, param3);
    }

    /**
     * Writes give the caller no completion or error result from this layer.
     */
    public void saveMembers(List<MemberListT> param1) {
        memberRepository.insertMembers(param1);
    }

    public void saveMember(MemberListT param1) {
        memberRepository.saveMember(param1);
    }

    /**
     * The name says delete, but the body calls insertMember.
     */
    public void deleteMember(MemberListT param1) {
        memberRepository.insertMember(param1);
    }

}
