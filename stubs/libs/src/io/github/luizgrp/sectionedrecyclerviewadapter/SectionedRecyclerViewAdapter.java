/*
 * Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter,
 * because the sectioned RecyclerView adapter library is not served here. Own code, only the
 * members the app calls: sections are kept in insertion order under a tag; list positions run
 * through each section's header row and then its item rows.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Row kinds reported by getSectionItemViewType. */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM_LOADED = 2;

    /** Each section gets two adapter view types: base + 0 for its header, base + 1 for its items. */
    private static final int TYPES_PER_SECTION = 2;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    private final HashMap<Section, Integer> viewTypeBase = new HashMap<>();
    private int nextViewTypeBase = 0;

    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        return tag;
    }

    public void addSection(String tag, Section section) {
        Section old = sections.put(tag, section);
        if (old != null && old != section && !sections.containsValue(old)) {
            viewTypeBase.remove(old);
        }
        if (!viewTypeBase.containsKey(section)) {
            viewTypeBase.put(section, nextViewTypeBase);
            nextViewTypeBase += TYPES_PER_SECTION;
        }
    }

    public void removeSection(String tag) {
        Section removed = sections.remove(tag);
        if (removed != null && !sections.containsValue(removed)) {
            viewTypeBase.remove(removed);
        }
    }

    public void removeAllSections() {
        sections.clear();
        viewTypeBase.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    /** VIEW_TYPE_HEADER for a section's header row, VIEW_TYPE_ITEM_LOADED for an item row. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % TYPES_PER_SECTION == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM_LOADED;
    }

    @Override
    public int getItemViewType(int position) {
        Located located = locate(position);
        int base = viewTypeBase.get(located.section);
        return located.itemIndex < 0 ? base : base + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int base = viewType - viewType % TYPES_PER_SECTION;
        for (Map.Entry<Section, Integer> entry : viewTypeBase.entrySet()) {
            if (entry.getValue() == base) {
                Section section = entry.getKey();
                boolean header = viewType == base;
                int layout = header ? section.getHeaderResourceId() : section.getItemResourceId();
                View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
                return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
            }
        }
        throw new IllegalArgumentException("No section for view type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Located located = locate(position);
        if (located.itemIndex < 0) {
            located.section.onBindHeaderViewHolder(holder);
        } else {
            located.section.onBindItemViewHolder(holder, located.itemIndex);
        }
    }

    private Located locate(int position) {
        int start = 0;
        for (Section section : new ArrayList<>(sections.values())) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int offset = position - start;
                if (section.hasHeader()) {
                    offset--;
                }
                return new Located(section, offset);
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    private static final class Located {
        final Section section;
        final int itemIndex;

        Located(Section section, int itemIndex) {
            this.section = section;
            this.itemIndex = itemIndex;
        }
    }
}
