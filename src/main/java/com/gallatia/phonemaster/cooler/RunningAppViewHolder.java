/*
 * Holds the views of one running_item row. They are looked up once in the constructor, so
 * RunningAppAdapter.bindViewHolder can fill the name, icon, checkbox, size text and five memory
 * bars without searching the layout again.
 */
package com.gallatia.phonemaster.cooler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class RunningAppViewHolder extends RecyclerView.ViewHolder {
    final RunningAppAdapter adapter;
    CheckBox checkBox;
    ImageView iconView;
    TextView nameView;
    /**
     * The adapter shows these five bar images cumulatively, from one to all five, according to the
     * process's share of total RAM.
     */
    ImageView progressBar1;
    ImageView progressBar2;
    ImageView progressBar3;
    ImageView progressBar4;
    ImageView progressBar5;
    TextView sizeView;

    public RunningAppViewHolder(RunningAppAdapter runningAppAdapter, View view) {
        super(view);
        this.adapter = runningAppAdapter;
        this.nameView = (TextView) view.findViewById(R.id.textView5);
        this.iconView = (ImageView) view.findViewById(R.id.imageView2);
        this.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        this.sizeView = (TextView) view.findViewById(R.id.appSize);
        this.progressBar1 = (ImageView) view.findViewById(R.id.prog1);
        this.progressBar2 = (ImageView) view.findViewById(R.id.prog2);
        this.progressBar3 = (ImageView) view.findViewById(R.id.prog3);
        this.progressBar4 = (ImageView) view.findViewById(R.id.prog4);
        this.progressBar5 = (ImageView) view.findViewById(R.id.prog5);
        // Only the name text gets the shared AppAnaylatics typeface.
        this.nameView.setTypeface(AppAnaylatics.typeface);
    }
}
