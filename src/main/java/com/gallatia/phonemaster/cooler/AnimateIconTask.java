/*
 * Runnable that attaches iconAnimation to iconView and starts it, so the icon animates when the
 * task is posted.
 */
package com.gallatia.phonemaster.cooler;

class AnimateIconTask implements Runnable
{
    final AlreadyOptimize optimize;

    AnimateIconTask(AlreadyOptimize optimize)
    {
        super();
        this.optimize = optimize;
    }

    public void run()
    {
        optimize.iconView.setAnimation(optimize.iconAnimation);
        optimize.iconView.startAnimation(optimize.iconAnimation);
    }
}
