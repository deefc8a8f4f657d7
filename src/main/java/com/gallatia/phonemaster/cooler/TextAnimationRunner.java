package com.gallatia.phonemaster.cooler;

class TextAnimationRunner implements Runnable {
    final TextAnimationStarter starter;

    TextAnimationRunner(TextAnimationStarter textAnimationStarter) {
        this.starter = textAnimationStarter;
    }

    /**
     * One fadeInAnimation instance is started on three views, so they fade in together. Visibility
     * is set after the animations start.
     */
    public void run() {
        this.starter.tips.tempText.startAnimation(this.starter.tips.fadeInAnimation);
        this.starter.tips.unitText.startAnimation(this.starter.tips.fadeInAnimation);
        this.starter.tips.thermometerImage.startAnimation(this.starter.tips.fadeInAnimation);
        this.starter.tips.thermometerImage.setVisibility(0);
        this.starter.tips.tempText.setVisibility(0);
        this.starter.tips.unitText.setVisibility(0);
    }
}
