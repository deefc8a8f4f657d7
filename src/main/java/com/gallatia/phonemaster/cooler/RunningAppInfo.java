package com.gallatia.phonemaster.cooler;

import android.graphics.drawable.Drawable;

/**
 * One row of the running-apps list. RunningAppAdapter divides memorySize by 1024 and compares it
 * with total RAM in megabytes, so it is read as kilobytes. selected drives the row checkbox.
 */
public class RunningAppInfo {
    private Drawable icon;
    private CharSequence label;
    private int memorySize;
    private String packageName;
    private int processId;
    private boolean selected;

    public CharSequence getLabel() {
        return this.label;
    }

    public void setProcessId(int i) {
        this.processId = i;
    }

    public void setLabel(CharSequence charSequence) {
        this.label = charSequence;
    }

    public void setIcon(Drawable drawable) {
        this.icon = drawable;
    }

    public void setPackageName(String str) {
        this.packageName = str;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public int getProcessId() {
        return this.processId;
    }

    public void setSelected(boolean z) {
        this.selected = z;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setMemorySize(int i) {
        this.memorySize = i;
    }

    public int getMemorySize() {
        return this.memorySize;
    }
}
