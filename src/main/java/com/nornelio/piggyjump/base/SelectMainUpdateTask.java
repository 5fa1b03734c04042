package com.nornelio.piggyjump.base;

/**
 * Advances backParallax one step and comes back in 80 ms, or does nothing while it is null.
 */
class SelectMainUpdateTask implements Runnable {

    final SelectMain main;

    SelectMainUpdateTask(SelectMain main) {
        this.main = main;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        if (main.backParallax != null) {
            main.backParallax.advance();
            main.handler.postDelayed(this, 80);
        }
    }
}
