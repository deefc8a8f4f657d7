/*
 * Click listener that closes the AlreadyOptimize screen by calling its finish() whenever the view
 * is tapped.
 */
package com.gallatia.phonemaster.cooler;

class FinishClickListener implements android.view.View.OnClickListener
{
    FinishClickListener(AlreadyOptimize optimize)
    {
        super();
        this.optimize = optimize;
    }

    public void onClick(android.view.View view)
    {
        optimize.finish();
    }

    final AlreadyOptimize optimize;
}
