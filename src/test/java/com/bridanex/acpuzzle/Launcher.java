/*
 * The constructor takes the activity to visible on the test thread, then starts a frames thread.
 * That thread makes the surface callbacks and calls onDrawFrame about every 15 ms while advancing
 * Robolectric's clock. The test thread never draws: waitFor pumps the main looper and polls a
 * condition under the activity's runnables lock, and it rethrows any failure the frames thread
 * recorded. Input helpers dispatch to the view and then wait two frames before returning. stop
 * must come last: it pauses while frames still run, ends the loop, joins the thread, then stops
 * and destroys the activity.
 */
package com.bridanex.acpuzzle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import java.lang.reflect.Proxy;
import java.time.Clock;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The host's part of starting SGameAndroid under Robolectric: it builds the activity, gives the
 * game view its surface as GLSurfaceView would and runs frames on a thread of their own, printing
 * each screen the game shows. Touches and keys go to the game view; positions are in the game's
 * 320x480 coordinates with y up.
 */
public class Launcher {
    public final ActivityController<SGameAndroid> controller;
    public final SGameAndroid activity;
    /**
     * Set by the frames thread; volatile so the test thread sees it.
     */
    public volatile SGame game;
    /**
     * Whatever the frames thread threw; waitFor rethrows it, wrapped, on the test thread.
     */
    private volatile Throwable failure;
    final AndroidGraphics graphics;
    final View view;
    /**
     * View size in pixels, read once; touch scales game coordinates by these values.
     */
    final int width, height;
    /** Robolectric's clock stands still unless moved: the frames move it with the real one. */
    private static final Clock REAL = Clock.systemUTC();
    /**
     * Cleared by stop and checked once per loop, so the loop ends after at most one more frame.
     */
    private volatile boolean running = true;
    private final Thread frames;
    /**
     * Every call returns null except glGetString, which reports OpenGL ES 2.0; it is only handed
     * to the AndroidGraphics callbacks below.
     */
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

    public Launcher() {
        // An hour long, so that the looping music never completes: Robolectric's MediaPlayer
        // reschedules a looping completion without end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        // The view's size is read only after the lifecycle has reached visible.
        controller = Robolectric.buildActivity(SGameAndroid.class).create().start().resume().visible();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        view = graphics.getView();
        width = view.getWidth();
        height = view.getHeight();
        frames = new Thread(this::run, "frames");
        frames.start();
        // The constructor returns only once a frame has set game and the game shows a screen.
        waitFor(() -> game != null && game.getScreen() != null);
    }

    private void run() {
        try {
            // Created, then changed with the view size, then frames, in GLSurfaceView's order.
            graphics.onSurfaceCreated(gl, null);
            graphics.onSurfaceChanged(gl, width, height);
            game = (SGame) activity.getApplicationListener();
            Screen shown = null;
            long last = REAL.millis();
            while (running) {
                long now = REAL.millis();
                // Advances by the real interval since the previous frame, e.g. 16 ms after a 15 ms
                // sleep and a 1 ms frame.
                ShadowSystemClock.advanceBy(Duration.ofMillis(now - last));
                last = now;
                graphics.onDrawFrame(gl);
                // Prints one line per screen change, which gives a log of the screens shown.
                if (game.getScreen() != shown) {
                    shown = game.getScreen();
                    System.out.println(shown.getClass().getSimpleName());
                }
                Thread.sleep(15);
            }
        } catch (Throwable t) {
            failure = t;
            t.printStackTrace();
        }
    }

    /** Runs the main looper (ad and exit messages) until the condition holds; fails after 20 s. */
    public void waitFor(BooleanSupplier condition) {
        long end = REAL.millis() + 20000;
        while (!seen(condition)) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked on every pass, so a frames-thread failure surfaces within about 10 ms rather
            // than at the timeout.
            if (failure != null) throw new AssertionError("the frame thread failed", failure);
            // The message carries the frames thread's stack, which shows where it was.
            if (REAL.millis() > end) throw new AssertionError("timed out; frames at " + java.util.Arrays.toString(frames.getStackTrace()));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle drains messages posted during the last check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Reads under the lock that each frame takes at its start, so the last frame's writes are seen. */
    private boolean seen(BooleanSupplier condition) {
        synchronized (activity.getRunnables()) {
            return condition.getAsBoolean();
        }
    }

    /** Waits until the game has drawn n more frames. */
    public void frames(int n) {
        // At frame 40 with n 2, the wait ends at frame 42.
        long target = graphics.getFrameId() + n;
        waitFor(() -> graphics.getFrameId() >= target);
    }

    /** Runs the action on the frame thread before the next frame, as Gdx.app.postRunnable does. */
    public void onGameThread(Runnable action) {
        // Set on the frames thread after the action runs, and polled from the test thread.
        AtomicBoolean done = new AtomicBoolean();
        activity.postRunnable(() -> {
            action.run();
            done.set(true);
        });
        waitFor(done::get);
    }

    public View banner() {
        return SGameAndroid.adViewAD;
    }

    public void waitForScreen(Screen screen) {
        waitFor(() -> game.getScreen() == screen);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // With a 480x800 view, game point (160, 240) becomes pixel (240, 400).
        MotionEvent event = MotionEvent.obtain(now, now, action, x * width / 320f, (480f - y) * height / 480f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Two frames let the game handle the event and render once more before the next call.
        frames(2);
    }

    public void down(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
    }

    public void move(float x, float y) {
        touch(MotionEvent.ACTION_MOVE, x, y);
    }

    public void up(float x, float y) {
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public void tap(float x, float y) {
        down(x, y);
        up(x, y);
    }

    public void drag(float fromX, float fromY, float toX, float toY) {
        // Each step waits two frames, so down, move and up reach the game in separate frames.
        down(fromX, fromY);
        move(toX, toY);
        up(toX, toY);
    }

    /** A short press: the game sees the key down in exactly one frame. */
    public void key(int keyCode) {
        onGameThread(() -> {
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            // The up is posted while the frames thread runs the down's runnable, so it waits for
            // the next frame's runnables.
            activity.postRunnable(() -> view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode)));
        });
        frames(2);
    }

    /** Pauses the activity while frames still run (pausing waits for a frame), then stops both. */
    public void stop() {
        controller.pause();
        running = false;
        try {
            // Joining before stop and destroy keeps every frame ahead of the activity's teardown.
            frames.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        controller.stop().destroy();
    }
}
