/*
 * Activity base that wraps each screen's layout in a SwipeBackLayout placed over a colored
 * background view. Subclasses call setContentView(int) as usual and receive swipe progress through
 * SwipeListener. The background color comes from the "ColorSelection" preference, which is read
 * each time the content view is built.
 */
package com.gallatia.phonemaster.cooler;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SwipeBackActivity extends Activity implements SwipeListener {

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    Context context;
    private SwipeBackLayout swipeBackLayout;
    private ImageView backgroundView;

    /**
     * Builds a new root, SwipeBackLayout and background on every call, replacing the previous
     * swipeBackLayout reference.
     */
    private View createContentView(){
        RelativeLayout rootLayout=new RelativeLayout(this);
        swipeBackLayout =new SwipeBackLayout(this);
        swipeBackLayout.setOnSwipeBackListener(this);
        backgroundView =new ImageView(this);
        // The preference handle and editor are set up here, so they stay null until
        // setContentView(int) runs.
        context = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefsEditor = prefs.edit();
        String color = prefs.getString("ColorSelection", "blue");
        // An empty stored string leaves the background uncolored, while any unrecognized name
        // falls back to colorPrimary.
        if(!color.equals("") && color!=null){
            if(color.equalsIgnoreCase("purple")){
                backgroundView.setBackgroundColor(getResources().getColor(R.color.purple));
            }else if(color.equalsIgnoreCase("blue")){
                backgroundView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }else if(color.equalsIgnoreCase("brown")){
                backgroundView.setBackgroundColor(getResources().getColor(R.color.brown));
            }else if(color.equalsIgnoreCase("cayn")){
                backgroundView.setBackgroundColor(getResources().getColor(R.color.cyan));
            }else if(color.equalsIgnoreCase("green")){
                backgroundView.setBackgroundColor(getResources().getColor(R.color.green));
            }else if(color.equalsIgnoreCase("amber")){
                backgroundView.setBackgroundColor(getResources().getColor(R.color.amber));
            }else if(color.equalsIgnoreCase("pink")){
                backgroundView.setBackgroundColor(getResources().getColor(R.color.pink));
            }else if(color.equalsIgnoreCase("lightgreen")){
                backgroundView.setBackgroundColor(getResources().getColor(R.color.lightGreen));
            }else if(color.equalsIgnoreCase("grey")){
                backgroundView.setBackgroundColor(getResources().getColor(R.color.grey));
            }else if(color.equalsIgnoreCase("bluegrey")){
                backgroundView.setBackgroundColor(getResources().getColor(R.color.blueGrey));
            }else{
                backgroundView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        }

        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The background is added first so that RelativeLayout draws swipeBackLayout on top of it,
        // filling the whole root.
        rootLayout.addView(backgroundView,params);
        rootLayout.addView(swipeBackLayout);
        return rootLayout;
    }

    @Override
    public void setContentView(int layoutId) {
        // The inflated screen becomes a child of swipeBackLayout, so it is the part that gets
        // dragged.
        super.setContentView(createContentView());
        // With a null parent, the layout_ attributes on the XML root are not applied.
        View view= LayoutInflater.from(this).inflate(layoutId, null);
        swipeBackLayout.addView(view);
    }

    /**
     * This only works after setContentView(int), which creates swipeBackLayout; it also replaces
     * the stored context.
     */
    public void setDragEdge(DragEdge dragEdge,Context context) {
        swipeBackLayout.setDragEdge(dragEdge);
        this.context = context;
    }

    /**
     * Left empty; subclasses override it to react to swipe progress.
     */
    @Override
    public void onSwipeProgress(float progress, float scrollPercent) {
    }
}
