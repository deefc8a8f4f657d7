/*
 * Mutable record for one running process in the list: its label, icon, package name, process id,
 * memory size and selection flag. RunningAppAdapter reads it when binding a row.
 */
package com.gallatia.phonemaster.cooler;

import android.graphics.drawable.Drawable;

public class RunningAppInfo {
    private Drawable icon;
    private CharSequence label;
    /**
     * RunningAppAdapter divides this value by 1024 with integer division and compares the result
     * against total RAM in MB.
     */
    private int memorySize;
    private String packageName;
    private int processId;
    /**
     * On every bind, this flag sets the row's checkbox.
     */
    private boolean selected;

    public CharSequence getLabel() {
        return this.label;
    }

    public void setProcessId(int processId) {
        this.processId = processId;
    }

    public void setLabel(CharSequence label) {
        this.label = label;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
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

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setMemorySize(int memorySize) {
        this.memorySize = memorySize;
    }

    public int getMemorySize() {
        return this.memorySize;
    }
}
