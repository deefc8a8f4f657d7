/*
 * RecyclerView adapter that reads straight from the static IgnorList.ignoredApps, so every change
 * to that list needs a matching notify call on the adapter.
 */
package com.gallatia.phonemaster.cooler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class IgnorListAdapter extends RecyclerView.Adapter {
    Context context;
    LayoutInflater inflater;

    IgnorListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public int getItemCount() {
        return IgnorList.ignoredApps.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((IgnorViewHolder) holder, i);
    }

    public void bindItem(IgnorViewHolder ignorViewHolder, int i) {
        // Each bind reads the icon and the label for position i from the shared list.
        ignorViewHolder.appIcon.setBackgroundDrawable(IgnorList.ignoredApps.get(i).getIcon());
        ignorViewHolder.title.setText(IgnorList.ignoredApps.get(i).getLabel());
    }

    public IgnorViewHolder createItemHolder(ViewGroup viewGroup, int i) {
        // Every view type gets the same ignorlist_item layout. Because it is inflated with a null
        // parent, the root's layout attributes are not applied.
        return new IgnorViewHolder(this, this.inflater.inflate(R.layout.ignorlist_item, null));
    }
}
