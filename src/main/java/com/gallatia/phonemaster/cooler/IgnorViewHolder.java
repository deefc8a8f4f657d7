/*
 * Holds one ignore-list row's title, icon and delete image, each found by id in the inflated
 * ignorlist_item layout.
 */
package com.gallatia.phonemaster.cooler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class IgnorViewHolder extends RecyclerView.ViewHolder {
    ImageView appIcon;
    ImageView deleteButton;
    final IgnorListAdapter adapter;
    TextView title;

    public IgnorViewHolder(IgnorListAdapter ignorListAdapter, View view) {
        super(view);
        this.adapter = ignorListAdapter;
        this.title = (TextView) view.findViewById(R.id.ignorTitleTxt);
        this.deleteButton = (ImageView) view.findViewById(R.id.ignorDeletImg);
        this.appIcon = (ImageView) view.findViewById(R.id.appIconList);
        // The title font is read from the static AppAnaylatics.typeface each time a holder is
        // built.
        this.title.setTypeface(AppAnaylatics.typeface);
    }
}
