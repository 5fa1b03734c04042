package com.nornelio.piggyjump.base;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.nornelio.piggyjump.common.Logger;

// Thread that updates and draws the game panel
class GameThread extends Thread {

    private long lastTime = System.currentTimeMillis();

    private long currentTime = lastTime;

    private long elapsed = 0;

    private long accumulated = 0;

    // Current state of the thread
    private volatile boolean running = false;

    // Reference to panel with animated content
    private GamePanel panel;

    // SurfaceHolder associated with canvas
    private SurfaceHolder holder;

    public GameThread(SurfaceHolder holder, GamePanel panel) {
        super();
        Logger.info("[GameThread]", "GameThread started");
        this.holder = holder;
        this.panel = panel;
    }

    /**
     * Set new state of the thread.
     * 
     * @param running New state of the thread
     */
    public void setRunning(boolean running) {
        // The run loop reads this flag once per pass, so the thread ends after its current frame.
        this.running = running;
    }

    @Override
    public void run() {
        Canvas canvas = null;
        // elapsed is the milliseconds since the previous frame and is passed to update in seconds.
        // For example, 16 ms gives 0.016.
        while (running == true) {
            currentTime = System.currentTimeMillis();
            elapsed = currentTime - lastTime;
            accumulated += elapsed;
            // accumulated returns to 0 once it passes 1000 ms.
            if (accumulated > 1000) {
                accumulated = 0;
            }
            try {
                // Update and draw both run while holding the holder's lock.
                synchronized (holder) {
                    canvas = holder.lockCanvas();
                    panel.update((float) elapsed / 1000.0f);
                    panel.onDraw(canvas);
                }
            } finally {
                // The canvas is posted only if one was obtained and the surface is still valid.
                if (canvas != null
                    && holder.getSurface() != null && holder.getSurface().isValid()) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            lastTime = currentTime;
        }
    }
}
