/*
 * Tests the app end to end under Robolectric. Each test starts the grid screen from its launcher
 * intent and taps a cell to get the intent for the full-screen pager, then builds that activity
 * from it. It then taps the menu bar and an action button and checks the result through
 * Robolectric shadows: the wallpaper manager's stored bitmaps, the latest toast, the next started
 * activity, the requested permissions and the pending transitions. Images count as matching when
 * their centre pixels are equal. The helpers stack in a fixed order, open calling startGrid,
 * tapCell and show, because the pager screen can only be built from the intent a tap started.
 */
package com.GarneTia.Wallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import common.app.data.WallpaperUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAppTest {

    /**
     * The application Robolectric creates for each test; resources, the package manager and file
     * folders all come from it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private MainGridActivity startGrid() {
        // Uses the manifest's launcher intent, so the grid starts with the same action and
        // category as from the home screen.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() carries the activity through resume and visible, so the grid has laid out its
        // cells before any test taps one.
        return Robolectric.buildActivity(MainGridActivity.class, launch).setup().get();
    }

    /** Taps grid cell i; returns the intent that the tap started. */
    private static Intent tapCell(MainGridActivity grid, int i) {
        // Fires the grid's item click listener as a tap would. The view passed is the i-th child,
        // and the position and id are both i, so this relies on the children being laid out in
        // wallpaper order.
        grid.gridView.performItemClick(grid.gridView.getChildAt(i), i, i);
        // Removes and returns the oldest intent this activity started, or null if it started none,
        // so each call uses up one intent.
        return shadowOf(grid).getNextStartedActivity();
    }

    private static FullScreenActivity show(Intent intent) {
        // Builds the screen directly from the intent, because Robolectric only records
        // startActivity calls and does not launch the activity.
        return Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
    }

    private FullScreenActivity open(int i) {
        // Starts a new grid on each call, so every screen opened this way comes from its own grid
        // activity.
        return show(tapCell(startGrid(), i));
    }

    private static void tap(Activity activity, int id) {
        // findViewById gives null for an id not in the layout, and performClick then throws
        // NullPointerException.
        activity.findViewById(id).performClick();
    }

    private int colourOf(int wallpaper) {
        // Decodes the drawable fresh from resources, giving the expected centre colour for the
        // wallpaper at that index.
        return colourOf(BitmapFactory.decodeResource(context.getResources(), WallpaperUtils.gradient_backgrounds().get(wallpaper)));
    }

    private static int colourOf(Bitmap bitmap) {
        // Samples the centre pixel as an ARGB int; for example, a 1080×1920 bitmap is read at
        // (540, 960).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void startShowsOneCellPerWallpaperWithItsImage() {
        GridView grid = startGrid().gridView;
        // GridView creates children only for cells that are laid out, so this also requires all
        // wallpapers to fit on the screen.
        assertEquals(WallpaperUtils.gradient_backgrounds().size(), grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView cell = grid.getChildAt(i).findViewById(R.id.grid_item);
            // The cast throws if a cell holds a drawable that is not backed by a bitmap.
            assertEquals(colourOf(i), colourOf(((BitmapDrawable) cell.getDrawable()).getBitmap()));
        }
    }

    @Test
    public void tapOnCellOpensThatWallpaperSlidingUp() {
        MainGridActivity grid = startGrid();
        // Taps cell 2, so a screen that ignored the extra and showed item 0 would fail the last
        // check.
        Intent intent = tapCell(grid, 2);
        assertEquals(FullScreenActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing extra fail this check.
        assertEquals(2, intent.getIntExtra("recentWallpaper", -1));
        // Read from the grid, since the enter animation is the one the grid passed to
        // overridePendingTransition when it started the screen.
        assertEquals(R.anim.slide_up, shadowOf(grid).getPendingTransitionEnterAnimationResourceId());
        FullScreenActivity screen = show(intent);
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void openedWithoutExtraShowsFirstWallpaper() {
        // An explicit intent with no extra, as when the screen is started without going through
        // the grid.
        FullScreenActivity screen = show(new Intent(context, FullScreenActivity.class));
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void swipeMovesTheActionsToTheNextWallpaper() {
        FullScreenActivity screen = open(1);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // A drag from 90% to 10% of the width; on a 480 px pager, x goes 432, 336, 48, which is
        // far enough to move one page right.
        float[] xs = {pager.getWidth() * 0.9f, pager.getWidth() * 0.7f, pager.getWidth() * 0.1f};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int k = 0; k < actions.length; k++) {
            // Every event keeps the same down time t, as events of one gesture must, with event
            // times 100 ms apart and no meta keys.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * k, actions[k], xs[k], y, 0));
        }
        // From page 1, the leftward drag lands on page 2.
        assertEquals(2, pager.getCurrentItem());
        tap(screen, R.id.tapBarMenu);
        tap(screen, R.id.action_set_Wallpaper_home);
        WallpaperManager manager = WallpaperManager.getInstance(context);
        // Confirms the home action sets the page now shown, not the one the screen opened on.
        assertEquals(colourOf(2), colourOf(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM)));
    }

    private static int visibleButtons(FullScreenActivity screen) {
        int visible = 0;
        // The six action buttons are fields read straight from the screen; all six hidden means
        // the menu is closed.
        for (View button : new View[]{screen.homeButton, screen.lockButton, screen.bothButton,
                screen.defaultAppsButton, screen.saveButton, screen.shareButton}) {
            visible += button.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return visible;
    }

    @Test
    public void menuOpensAndClosesOnTapsAndAfterAnAction() {
        FullScreenActivity screen = open(0);
        // A newly opened screen shows none of the action buttons.
        assertEquals(0, visibleButtons(screen));
        tap(screen, R.id.tapBarMenu);
        // One tap on the bar shows all six.
        assertEquals(6, visibleButtons(screen));
        tap(screen, R.id.tapBarMenu);
        assertEquals(0, visibleButtons(screen));
        tap(screen, R.id.tapBarMenu);
        // After an action, here share, the menu must close again without another tap on the bar.
        tap(screen, R.id.action_share_this_wallpaper);
        assertEquals(0, visibleButtons(screen));
    }

    /** Sets wallpaper 3 by the button; checks which slots now hold it and the toast. */
    private void setBy(int button, String toast, boolean home, boolean lock) {
        // Opens a new grid and screen on wallpaper 3 before tapping the bar and then the given
        // button.
        FullScreenActivity screen = open(3);
        tap(screen, R.id.tapBarMenu);
        tap(screen, button);
        WallpaperManager manager = WallpaperManager.getInstance(context);
        Bitmap system = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // getBitmap gives null for a slot that was never set, and the checks below count null as
        // not holding wallpaper 3.
        Bitmap lockScreen = shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK);
        // Each slot must hold wallpaper 3 exactly when expected, so setting home must leave lock
        // unset and the reverse.
        assertEquals(home, system != null && colourOf(system) == colourOf(3));
        assertEquals(lock, lockScreen != null && colourOf(lockScreen) == colourOf(3));
        // Only the most recent toast's text is compared.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setHome() {
        setBy(R.id.action_set_Wallpaper_home, "Home Wallpaper Set Successfully!", true, false);
    }

    @Test
    public void setLock() {
        setBy(R.id.action_set_Wallpaper_lock, "Lock Wallpaper Set Successfully!", false, true);
    }

    @Test
    public void setBoth() {
        setBy(R.id.action_set_Wallpaper_Both, "Lock and Home Wallpaper Set!", true, true);
    }

    /** Taps the button on wallpaper 1; returns the intent in the chooser it started. */
    private Intent chosenBy(int button) {
        FullScreenActivity screen = open(1);
        tap(screen, R.id.tapBarMenu);
        tap(screen, button);
        // The started activity is the chooser, which wraps the real intent in its EXTRA_INTENT
        // extra.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private void assertIsWallpaper1(Uri image) throws Exception {
        // Opens the Uri through the content resolver, as a receiving app would, and compares the
        // decoded centre colour; a Uri the resolver cannot open throws.
        assertEquals(colourOf(1), colourOf(BitmapFactory.decodeStream(context.getContentResolver().openInputStream(image))));
    }

    @Test
    public void setWithAnotherAppOffersTheWallpaper() throws Exception {
        Intent intent = chosenBy(R.id.action_set_by_default_apps);
        assertEquals(Intent.ACTION_ATTACH_DATA, intent.getAction());
        // ATTACH_DATA carries the image as the intent's data Uri.
        assertIsWallpaper1(intent.getData());
        // The success toast already shows when the chooser opens, before any app has taken the
        // image.
        assertEquals("Wallpaper Set Successfully!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheWallpaper() throws Exception {
        Intent intent = chosenBy(R.id.action_share_this_wallpaper);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // SEND carries the image in EXTRA_STREAM rather than in the data.
        assertIsWallpaper1(intent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void saveAsksForStorageAndWritesTheWallpaper() {
        FullScreenActivity screen = open(2);
        tap(screen, R.id.tapBarMenu);
        tap(screen, R.id.action_save_wallpaper);
        // getLastRequestedPermission returns only the most recent request.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        // The file is already there although the test never answers the permission request, so the
        // save does not wait for that result. listFiles gives null if the folder is missing, which
        // would throw on the next line.
        File[] saved = context.getExternalFilesDir(null).listFiles();
        assertEquals(1, saved.length);
        // Wallpaper followed by 36 hex digits and dashes, the form of a UUID string, for example
        // Wallpaper3f2a9c1e-7b4d-4e8a-9c0f-1a2b3c4d5e6f.png.
        assertTrue(saved[0].getName().matches("Wallpaper[0-9a-f-]{36}\\.png"));
        assertEquals(colourOf(2), colourOf(BitmapFactory.decodeFile(saved[0].getPath())));
        assertEquals("Wallpaper Save Successfully!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesEachScreenSlidingDown() {
        // Applies the same check to the grid and to a pager screen opened from a new grid.
        for (Activity screen : new Activity[]{startGrid(), open(0)}) {
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Both down and up are sent, because an activity handles the back key when the key is
            // released.
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(screen.isFinishing());
            // The exit animation is the one passed to overridePendingTransition when the screen
            // finished.
            assertEquals(R.anim.slide_down, shadowOf(screen).getPendingTransitionExitAnimationResourceId());
        }
    }
}
