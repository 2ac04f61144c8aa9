/*
 * Listens on the game's view on the UI thread, turns each touch or key into a framework event and
 * queues it in a list guarded by this object's lock. The frame thread's get calls swap in a new
 * list and return the old one whole. Each event is therefore handed over once, and the caller owns
 * the list it gets. Touch coordinates are scaled from view pixels to the framebuffer size given at
 * construction.
 */
package dp.android.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import dp.android.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view's touches, scaled from the view's size to the framebuffer's, and its keys on
 * the UI thread until the frame thread takes them.
 */
class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
    private final int frameWidth;
    private final int frameHeight;
    /**
     * These lists are not final because the get methods replace them; every access holds the lock.
     */
    private List<TouchEvent> touchEvents = new ArrayList<>();
    private List<KeyEvent> keyEvents = new ArrayList<>();

    AndroidInput(View view, int frameWidth, int frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        // Keys go to the focused view.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TouchEvent touch = new TouchEvent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                touch.type = TouchEvent.TOUCH_DOWN;
                break;
            case MotionEvent.ACTION_MOVE:
                touch.type = TouchEvent.TOUCH_DRAGGED;
                break;
            // UP, POINTER_UP, CANCEL and any other action all count as TOUCH_UP.
            default:
                touch.type = TouchEvent.TOUCH_UP;
                break;
        }
        // For ACTION_MOVE the action index is 0, so a drag reports the first pointer's position.
        int index = event.getActionIndex();
        // With a 640-pixel-wide view and a 320-wide frame, a touch at view x 321.7 gives 321.7 *
        // 320 / 640 = 160.85, truncated to 160.
        touch.x = (int) (event.getX(index) * frameWidth / view.getWidth());
        touch.y = (int) (event.getY(index) * frameHeight / view.getHeight());
        synchronized (this) {
            touchEvents.add(touch);
        }
        return true;
    }

    @Override
    public boolean onKey(View view, int keyCode, android.view.KeyEvent event) {
        KeyEvent key = new KeyEvent();
        key.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN ? KeyEvent.KEY_DOWN
                : KeyEvent.KEY_UP;
        key.keyCode = keyCode;
        synchronized (this) {
            keyEvents.add(key);
        }
        // The back key and the others go on to the activity as usual.
        return false;
    }

    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        List<TouchEvent> events = touchEvents;
        touchEvents = new ArrayList<>();
        return events;
    }

    @Override
    public synchronized List<KeyEvent> getKeyEvents() {
        List<KeyEvent> events = keyEvents;
        keyEvents = new ArrayList<>();
        return events;
    }
}
