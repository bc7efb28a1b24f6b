/*
 * Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.Section, because the sectioned
 * RecyclerView adapter library is not served here. Own code, only the members the app calls:
 * a section is a header row followed by getContentItemsTotal() item rows, each inflated from the
 * layout given to the constructor and bound by the subclass.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Section {

    final int headerResourceId;
    final int itemResourceId;

    /** headerResourceId 0 means the section has no header row. */
    protected Section(int headerResourceId, int itemResourceId) {
        this.headerResourceId = headerResourceId;
        this.itemResourceId = itemResourceId;
    }

    final boolean hasHeader() {
        return headerResourceId != 0;
    }

    final int getHeaderResourceId() {
        return headerResourceId;
    }

    final int getItemResourceId() {
        return itemResourceId;
    }

    /** Rows this section takes in the list: its header (if any) plus its content items. */
    final int getSectionItemsTotal() {
        return getContentItemsTotal() + (hasHeader() ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException("Section has a header layout but builds no header holder");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);
}
