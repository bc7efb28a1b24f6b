/*
 * Stand-in for com.roughike.swipeselector.SwipeItem, because the swipe-selector library is not
 * served here. Own code: one option of a SwipeSelector, a value with a title and a description.
 */
package com.roughike.swipeselector;

public class SwipeItem {

    final Object value;
    final String title;
    final String description;

    public SwipeItem(Object value, String title, String description) {
        this.value = value;
        this.title = title;
        this.description = description;
    }
}
