/*
 * Click listener that opens CoolingTips, slides it in with the push-right animations, then
 * finishes AlreadyOptimize. Because of that, going back does not return to this screen.
 */
package com.gallatia.phonemaster.cooler;

class OpenCoolingTipsClickListener implements android.view.View.OnClickListener
{
    OpenCoolingTipsClickListener(AlreadyOptimize optimize)
    {
        super();
        this.optimize = optimize;
    }

    public void onClick(android.view.View view)
    {
        android.content.Intent intent;
        intent = new android.content.Intent(optimize.context, com.gallatia.phonemaster.cooler.CoolingTips.class);
        optimize.startActivity(intent);
        optimize.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        optimize.finish();
    }

    final AlreadyOptimize optimize;
}
