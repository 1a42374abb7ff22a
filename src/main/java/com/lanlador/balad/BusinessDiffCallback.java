/*
 * Tells DiffUtil how two business lists differ. A row is the same item when the ids match, and
 * unchanged only when every compared field matches, so a change in any one field rebinds just that
 * row. Both lists are held as given and read by position.
 */
package com.lanlador.balad;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/** Businesses are the same item by id, and unchanged when every shown field is equal. */
public class BusinessDiffCallback extends DiffUtil.Callback {

    private final List<Business> oldList;
    private final List<Business> newList;

    public BusinessDiffCallback(List<Business> oldList, List<Business> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Matching by id lets a business that only changed position count as a move, rather than a
        // removal followed by an insert.
        return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Business o = oldList.get(oldItemPosition);
        Business n = newList.get(newItemPosition);
        // Objects.equals counts two nulls as equal and a null against a value as a change. The
        // numeric and boolean fields use ==, so a rating going from 4.5 to 4.0 counts as a change
        // and triggers a rebind.
        return Objects.equals(o.getTrade_name(), n.getTrade_name())
                && Objects.equals(o.getBusinessAddress(), n.getBusinessAddress())
                && Objects.equals(o.getDescription(), n.getDescription())
                && Objects.equals(o.getMob(), n.getMob())
                && Objects.equals(o.getTel(), n.getTel())
                && Objects.equals(o.getEmail(), n.getEmail())
                && Objects.equals(o.getBossName(), n.getBossName())
                && o.getDetails_view() == n.getDetails_view()
                && o.getViewsCount() == n.getViewsCount()
                && o.getAverageRating() == n.getAverageRating()
                && Objects.equals(o.getLastUpdated(), n.getLastUpdated())
                && o.isVerified() == n.isVerified()
                && o.isLikedByUser() == n.isLikedByUser()
                && Objects.equals(o.getCover(), n.getCover());
    }
}
