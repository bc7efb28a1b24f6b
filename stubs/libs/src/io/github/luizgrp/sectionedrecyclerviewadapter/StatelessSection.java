/*
 * Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection, because the
 * sectioned RecyclerView adapter library is not served here. Own code: a Section with a header
 * layout and an item layout.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class StatelessSection extends Section {

    public StatelessSection(int headerResourceId, int itemResourceId) {
        super(headerResourceId, itemResourceId);
    }
}
