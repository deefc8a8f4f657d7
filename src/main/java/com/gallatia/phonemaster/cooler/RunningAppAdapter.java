/*
 * RecyclerView adapter that renders the running processes held in the static
 * MainActivity.runningProcesses list. Each row shows the process label, icon, formatted memory
 * size and checked state, plus one to five bar images sized by the process's share of total RAM
 * read from /proc/meminfo. The size text is colored from the ColorSelection preference. The item
 * count and every bound value are read from the shared list at bind time, so changes to that list
 * need a matching adapter notification.
 */
package com.gallatia.phonemaster.cooler;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class RunningAppAdapter extends RecyclerView.Adapter {
    Context context;
    LayoutInflater inflater;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    int selectedCount = 0;

    /**
     * The row count follows the shared static list directly; the adapter keeps no copy of its own.
     */
    @Override // android.support.v7.widget.RecyclerView.Adapter
    public int getItemCount() {
        return MainActivity.runningProcesses.size();
    }

    public RunningAppAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.prefsEditor = this.prefs.edit();
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((RunningAppViewHolder) viewHolder, position);
    }

    public RunningAppViewHolder createItemHolder(ViewGroup viewGroup, int i) {
        // Because the row is inflated with a null parent, the root layout parameters from the XML
        // are not resolved against the RecyclerView.
        return new RunningAppViewHolder(this, this.inflater.inflate(R.layout.running_item, (ViewGroup) null));
    }

    /**
     * The checkbox is set explicitly in both directions because holders are recycled and would
     * otherwise keep a previous row's checked state.
     */
    public void bindViewHolder(RunningAppViewHolder runningAppViewHolder, int position) {
        runningAppViewHolder.nameView.setText(MainActivity.runningProcesses.get(position).getLabel());
        runningAppViewHolder.sizeView.setText("" + AudioUtils.formatSize(MainActivity.runningProcesses.get(position).getMemorySize()));
        runningAppViewHolder.iconView.setImageDrawable(MainActivity.runningProcesses.get(position).getIcon());
        if (MainActivity.runningProcesses.get(position).isSelected()) {
            runningAppViewHolder.checkBox.setChecked(true);
        } else {
            runningAppViewHolder.checkBox.setChecked(false);
        }
        // Percentage of total RAM. The int size is divided by 1024 with integer division first,
        // then scaled by 100 and divided by getMemoryTotal(), which re-reads /proc/meminfo on
        // every bind. Example: 51200 gives 50, and 50 times 100 over a total of 4000 is 1.25,
        // which falls in the four-bar band. Any size under 1024 truncates to 0 and shows one bar.
        // If the total is -1 because the read failed, the result is zero or negative, which also
        // shows one bar.
        float memorySize = ((MainActivity.runningProcesses.get(position).getMemorySize() / 1024) * 100.0f) / ((float) getMemoryTotal());
        // The bands are cumulative: up to 0.2 shows bar 1, up to 0.5 bars 1–2, up to 1 bars 1–3,
        // up to 5 bars 1–4, and above 5 all five. Every bar is set in every band, so a recycled
        // row is fully reset.
        if (memorySize <= 0.2d) {
            runningAppViewHolder.progressBar1.setVisibility(ImageView.VISIBLE);
            runningAppViewHolder.progressBar2.setVisibility(ImageView.INVISIBLE);
            runningAppViewHolder.progressBar3.setVisibility(ImageView.INVISIBLE);
            runningAppViewHolder.progressBar4.setVisibility(ImageView.INVISIBLE);
            runningAppViewHolder.progressBar5.setVisibility(ImageView.INVISIBLE);
        } else if (memorySize <= 0.5d) {
            runningAppViewHolder.progressBar1.setVisibility(ImageView.VISIBLE);
            runningAppViewHolder.progressBar2.setVisibility(ImageView.VISIBLE);
            runningAppViewHolder.progressBar3.setVisibility(ImageView.INVISIBLE);
            runningAppViewHolder.progressBar4.setVisibility(ImageView.INVISIBLE);
            runningAppViewHolder.progressBar5.setVisibility(ImageView.INVISIBLE);
        } else if (memorySize <= 1.0f) {
            runningAppViewHolder.progressBar1.setVisibility(ImageView.VISIBLE);
            runningAppViewHolder.progressBar2.setVisibility(ImageView.VISIBLE);
            runningAppViewHolder.progressBar3.setVisibility(ImageView.VISIBLE);
            runningAppViewHolder.progressBar4.setVisibility(ImageView.INVISIBLE);
            runningAppViewHolder.progressBar5.setVisibility(ImageView.INVISIBLE);
        } else if (memorySize <= 5.0f) {
            runningAppViewHolder.progressBar1.setVisibility(ImageView.VISIBLE);
            runningAppViewHolder.progressBar2.setVisibility(ImageView.VISIBLE);
            runningAppViewHolder.progressBar3.setVisibility(ImageView.VISIBLE);
            runningAppViewHolder.progressBar4.setVisibility(ImageView.VISIBLE);
            runningAppViewHolder.progressBar5.setVisibility(ImageView.INVISIBLE);
        } else {
            runningAppViewHolder.progressBar1.setVisibility(ImageView.VISIBLE);
            runningAppViewHolder.progressBar2.setVisibility(ImageView.VISIBLE);
            runningAppViewHolder.progressBar3.setVisibility(ImageView.VISIBLE);
            runningAppViewHolder.progressBar4.setVisibility(ImageView.VISIBLE);
            runningAppViewHolder.progressBar5.setVisibility(ImageView.VISIBLE);
        }
        // Blue is the default color. Matching ignores case, the stored name cayn selects
        // R.color.cyan, and any unrecognized name falls back to colorPrimary. An empty stored
        // value skips every branch and leaves the size text in whatever color it already had.
        String string = this.prefs.getString("ColorSelection", "blue");
        if (!string.equals("") && string != null) {
            if (string.equalsIgnoreCase("purple")) {
                runningAppViewHolder.sizeView.setTextColor(this.context.getResources().getColor(R.color.purple));
            } else if (string.equalsIgnoreCase("blue")) {
                runningAppViewHolder.sizeView.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
            } else if (string.equalsIgnoreCase("brown")) {
                runningAppViewHolder.sizeView.setTextColor(this.context.getResources().getColor(R.color.brown));
            } else if (string.equalsIgnoreCase("cayn")) {
                runningAppViewHolder.sizeView.setTextColor(this.context.getResources().getColor(R.color.cyan));
            } else if (string.equalsIgnoreCase("green")) {
                runningAppViewHolder.sizeView.setTextColor(this.context.getResources().getColor(R.color.green));
            } else if (string.equalsIgnoreCase("amber")) {
                runningAppViewHolder.sizeView.setTextColor(this.context.getResources().getColor(R.color.amber));
            } else if (string.equalsIgnoreCase("pink")) {
                runningAppViewHolder.sizeView.setTextColor(this.context.getResources().getColor(R.color.pink));
            } else if (string.equalsIgnoreCase("lightgreen")) {
                runningAppViewHolder.sizeView.setTextColor(this.context.getResources().getColor(R.color.lightGreen));
            } else if (string.equalsIgnoreCase("grey")) {
                runningAppViewHolder.sizeView.setTextColor(this.context.getResources().getColor(R.color.grey));
            } else if (string.equalsIgnoreCase("bluegrey")) {
                runningAppViewHolder.sizeView.setTextColor(this.context.getResources().getColor(R.color.blueGrey));
            } else {
                runningAppViewHolder.sizeView.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
            }
        }
    }

    // Total RAM in MB, read from the first line of /proc/meminfo; -1 if it cannot be read.
    public long getMemoryTotal() {
        long j = -1;
        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
            // The first line of /proc/meminfo reads MemTotal followed by a number in kB. After
            // splitting on whitespace, parts[1] is that number, and dividing it by 1024 gives MB;
            // for example, 3891200 becomes 3800.
            String[] parts = bufferedReader.readLine().split("\\s+");
            for (String str : parts) {
            }
            // Only IOException is caught, so a missing first line or a non-numeric field throws
            // out of this method instead of returning -1.
            int intValue = Integer.valueOf(parts[1]).intValue() / 1024;
            bufferedReader.close();
            return intValue;
        } catch (IOException unused) {
            return j;
        }
    }
}
