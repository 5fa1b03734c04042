package com.nornelio.piggyjump.base;

/**
 * Advances frontParallax one step and comes back in 40 ms, or does nothing while it is null.
 */
class SelectMainRefreshTask implements Runnable {

    final SelectMain main;

    SelectMainRefreshTask(SelectMain main) {
        this.main = main;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        if (main.frontParallax != null) {
            main.frontParallax.advance();
            main.handler.postDelayed(this, 40);
        }
    }
}
