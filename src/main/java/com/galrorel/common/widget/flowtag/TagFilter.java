/*
 * Predicate that decides, by position, whether a tag is accepted.
 */
package com.galrorel.common.widget.flowtag;

public interface TagFilter {
    boolean accept(int position);
}
