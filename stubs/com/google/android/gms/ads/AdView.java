// Stand-in for the ad service's banner view (not served); see BaseAdView.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {
    /**
     * Only the layout constructor; the real view also takes just a Context.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
