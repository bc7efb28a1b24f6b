/*
 * Tells DiffUtil how two snapshots of conference member lists differ, so a RecyclerView can apply
 * minimal updates. Rows match by uId, and matched rows count as unchanged when their sId values
 * are equal.
 */
package common.model;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import common.db.tables.ConferenceMemberInfoT;

import java.util.List;

public class ConferenceMembersDiffCallback extends DiffUtil.Callback {

    /**
     * Held by reference; neither list may change while DiffUtil computes the diff, since sizes and
     * positions are read from them.
     */
    private final List<ConferenceMemberInfoT> mOldMembersList;
    private final List<ConferenceMemberInfoT> mNewMembersList;

    public ConferenceMembersDiffCallback(List<ConferenceMemberInfoT> mOldMembersList, List<ConferenceMemberInfoT> mNewMembersList) {
        this.mOldMembersList = mOldMembersList;
        this.mNewMembersList = mNewMembersList;
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame already matched; a null sId on the
     * old member throws.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ConferenceMemberInfoT oldMember = mOldMembersList.get(oldItemPosition);
        ConferenceMemberInfoT newMember = mNewMembersList.get(newItemPosition);

        return oldMember.getsId().equals(newMember.getsId());
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return mOldMembersList.get(oldItemPosition).getuId() == mNewMembersList.get(newItemPosition).getuId();
    }


    /**
     * Returns the base class default, null, so changed rows get a full rebind rather than a
     * partial update.
     */
    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

    @Override
    public int getNewListSize() {
        return mNewMembersList.size();
    }

    @Override
    public int getOldListSize() {
        return mOldMembersList.size();
    }
}
