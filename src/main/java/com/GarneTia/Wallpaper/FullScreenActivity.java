/*
 * Shows the wallpapers from WallpaperUtils.gradient_backgrounds() one per page in a swipeable
 * pager, starting at the index passed in the "recentWallpaper" extra, and acts on whichever one is
 * showing from a tap-bar menu. currentPosition is the shared state: onCreate seeds it from the
 * intent, the page listener moves it on each swipe, and every menu action reads it to pick the
 * resource to decode, set, share or save. Setting the home or lock wallpaper goes through
 * WallpaperManager and reports success as a boolean. Saving writes a PNG to the app's external
 * files folder and registers it with the gallery. The ad SDKs are started in onCreate before the
 * views are wired.
 */
package com.GarneTia.Wallpaper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.michaldrabik.tapbarmenulib.TapBarMenu;

import common.app.data.WallpaperUtils;
import d.h.a.s;
import d.h.a.w;
import e.a.a.a_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class FullScreenActivity extends AppCompatActivity implements View.OnClickListener {

    public TapBarMenu tapBarMenu;
    /**
     * pageImageView is reassigned on every instantiateItem call, so it holds only the most
     * recently created page view, which need not be the page in view since the pager also builds
     * neighbouring pages.
     */
    public ImageView defaultAppsButton,shareButton,saveButton,bothButton,lockButton,homeButton,pageImageView;
    /**
     * Index into gradient_backgrounds() of the wallpaper on screen; it starts at 0 unless the
     * intent supplies one, and every menu action reads it.
     */
    public int currentPosition=0;
    /**
     * Static, so the count of page selections is shared by all instances of this activity in the
     * process; the starting page set in onCreate is not counted, because the listener is added
     * after it.
     */
    public static int pageChangeCount = 0;

    /**
     * Request code sent with the storage permission request; it only identifies that request.
     */
    private static final int REQUEST_PERMISSION_WRITE = 1;


    /**
     * Writes mBitmap as a PNG named bitName plus ".png" in the app's external files folder, then
     * inserts it into the gallery and asks the media scanner to index it; for example, bitName
     * "NameUUID" gives NameUUID.png in that folder.
     */
    public void saveBitmap(String bitName, Bitmap mBitmap) throws IOException {
        // On API 24 and up without the storage permission a request is shown, but the call does
        // not wait for the answer and the write below runs either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Log.v("TAG","Permission is revoked");
            ActivityCompat.requestPermissions(FullScreenActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_WRITE);
        } else {
            Log.v("TAG","Permission is granted");
        }
        // mkdirs makes sure the folder exists before the stream is opened; if it already exists
        // mkdirs just returns false.
        File f = new File(getApplicationContext().getExternalFilesDir(null).toString());
        File file = new File(f, bitName + ".png");
        f.mkdirs();
        // Opened outside the try, so a failure here reaches the caller as an unwrapped
        // FileNotFoundException.
        FileOutputStream fOut = new FileOutputStream(file);
        try {
            // The quality value is ignored for PNG, which is lossless.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            // PUT THE IMAGE ON THE PHONE
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), file.getName());

            // Scanning runs asynchronously; the callback only logs the path and the content uri
            // the scanner returns.
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[] { file.getAbsolutePath() }, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });


        } catch (Exception e) {
            // Any failure from compress, flush, close or the gallery insert becomes an
            // IOException with it as the cause, and onClick then skips its success toast.
            throw new IOException(e);
        } finally {
            // Also runs after the close in the try; closing a FileOutputStream that is already
            // closed has no effect, so this call only matters when compress or flush threw first.
            fOut.close();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_full_screen);

        // The mediation provider is set before initializeSdk, and the completion listener is
        // empty, so the setup below does not wait for the SDK.
        AudienceNetworkAds.initialize(this);
        AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

            }
        });

        // Falls back to 0 when the launching intent has no "recentWallpaper" extra.
        currentPosition =  getIntent().getIntExtra("recentWallpaper",0);

        ViewPager pager = findViewById(R.id.view_pager);
        tapBarMenu =findViewById(R.id.tapBarMenu);

        // All six menu icons send their clicks to this activity's onClick, which tells them apart
        // by view id.
        homeButton = findViewById(R.id.action_set_Wallpaper_home);
        homeButton.setOnClickListener(FullScreenActivity.this);
        lockButton = findViewById(R.id.action_set_Wallpaper_lock);
        lockButton.setOnClickListener(FullScreenActivity.this);
        bothButton = findViewById(R.id.action_set_Wallpaper_Both);
        bothButton.setOnClickListener(FullScreenActivity.this);
        defaultAppsButton = findViewById(R.id.action_set_by_default_apps);
        defaultAppsButton.setOnClickListener(FullScreenActivity.this);
        saveButton = findViewById(R.id.action_save_wallpaper);
        saveButton.setOnClickListener(FullScreenActivity.this);
        shareButton = findViewById(R.id.action_share_this_wallpaper);
        shareButton.setOnClickListener(FullScreenActivity.this);

        // Tapping the bar itself and finishing any action both call tapBarMenu.a(), so the menu is
        // driven the same way from both places.
        tapBarMenu.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tapBarMenu.a();
                    }
                }
        );

        pager.setAdapter(new WallpaperPagerAdapter());
        // The adapter must be set first so the pager has pages to move to; setCurrentItem then
        // shows the wallpaper tapped in the grid.
        pager.setCurrentItem(currentPosition);

        // Added after setCurrentItem, so the starting page does not fire onPageSelected here.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps currentPosition on the visible page so the menu acts on it.
                        currentPosition = position;
                        pageChangeCount++;

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }
        );


    }

    /**
     * Decodes the current wallpaper resource afresh and sets it on the home screen only; the null
     * crop hint means the whole bitmap is used and true allows backup. setBitmap with a which flag
     * exists from API 24, and the NewApi suppression turns off lint's check for that.
     */
    @SuppressLint({"NewApi", "MissingPermission"})
    public boolean setHomeWallpaper(){

                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), WallpaperUtils.gradient_backgrounds().get(currentPosition));
                WallpaperManager wm = WallpaperManager.getInstance(getApplicationContext());

                try {
                    // A failure is logged and told, and returns false, so the caller in onClick
                    // shows no success toast.
                    wm.setBitmap(bitmap, null,true,WallpaperManager.FLAG_SYSTEM);
                    return true;
                }
                catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(FullScreenActivity.this, "Wallpaper Not Set!", Toast.LENGTH_SHORT).show();
                    return false;
                }
    }



    /**
     * Same steps as setHomeWallpaper but with FLAG_LOCK, so only the lock screen changes; it
     * returns false and shows a toast on IOException.
     */
    @SuppressLint({"NewApi", "MissingPermission"})
    public boolean setLockWallpaper(){

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), WallpaperUtils.gradient_backgrounds().get(currentPosition));
        WallpaperManager wm = WallpaperManager.getInstance(getApplicationContext());

        try {
            wm.setBitmap(bitmap, null,true,WallpaperManager.FLAG_LOCK);
            return true;
        }
        catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(FullScreenActivity.this, "Wallpaper Not Set!", Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed finishes the activity, so the closing transition is
        // no_change in and slide_down out, the reverse of the slide_up used when the grid opens
        // this screen.
        overridePendingTransition(R.anim.no_change,R.anim.slide_down);
    }

    @Override
    public void onClick(View v) {

        // Every branch ends with tapBarMenu.a(); the home, lock and both branches show their
        // success message only when the set call returned true.
        switch (v.getId()) {
            case R.id.action_set_Wallpaper_home:
                if (setHomeWallpaper()) {
                    a_2.a(FullScreenActivity.this, "Home Wallpaper Set Successfully!",
                            Toast.LENGTH_SHORT, true).show();
                }
                tapBarMenu.a();
                break;
            case R.id.action_set_Wallpaper_lock:
                if (setLockWallpaper()) {
                    a_2.a(FullScreenActivity.this, "Lock Wallpaper Set Successfully!",
                            Toast.LENGTH_SHORT, true).show();
                }
                tapBarMenu.a();
                break;
            case R.id.action_set_Wallpaper_Both:
                // Lock is set first, then home, both always tried; each call decodes the bitmap
                // again on its own.
                if (setLockWallpaper() & setHomeWallpaper()) {
                    a_2.a(FullScreenActivity.this, "Lock and Home Wallpaper Set!",
                            Toast.LENGTH_SHORT, true).show();
                }
                tapBarMenu.a();
                break;
            case R.id.action_share_this_wallpaper:
                // Passes the "ACTION_SEND" string, the package name and the current resource id to
                // WallpaperUtils; no result is checked here.
                WallpaperUtils.setLockWallpaperByDefaultApps(FullScreenActivity.this,"ACTION_SEND","com.GarneTia.Wallpaper",WallpaperUtils.gradient_backgrounds().get(currentPosition));
                tapBarMenu.a();
                break;
            case R.id.action_save_wallpaper:
                // Decoded from the resource again each time the save icon is tapped.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), WallpaperUtils.gradient_backgrounds().get(currentPosition));

                try {
                    // App name followed by a random UUID, so repeated saves of the same wallpaper
                    // get distinct files; saveBitmap appends ".png".
                    String filename = getResources().getString(R.string.app_name)+UUID.randomUUID().toString();
                    saveBitmap(filename,bitmap);
                    a_2.a(FullScreenActivity.this, "Wallpaper Save Successfully!",
                            Toast.LENGTH_SHORT, true).show();


                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(FullScreenActivity.this, "Wallpaper Not Saved!", Toast.LENGTH_SHORT).show();
                }
                tapBarMenu.a();
                break;
            case R.id.action_set_by_default_apps:
                // Same helper as the share branch but with "ACTION_ATTACH_DATA"; the success
                // message is shown as soon as the call returns.
                WallpaperUtils.setLockWallpaperByDefaultApps(FullScreenActivity.this,"ACTION_ATTACH_DATA","com.GarneTia.Wallpaper",WallpaperUtils.gradient_backgrounds().get(currentPosition));
                a_2.a(FullScreenActivity.this, "Wallpaper Set Successfully!",
                        Toast.LENGTH_SHORT, true).show();
                tapBarMenu.a();
                break;
        }
    }

    /**
     * Gives the pager one page per entry in gradient_backgrounds(); each page is a bare ImageView
     * that also serves as the page's key object, which is why isViewFromObject compares by
     * identity.
     */
    public class WallpaperPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return WallpaperUtils.gradient_backgrounds().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup parent, int index) {

            // A new ImageView for every page, built with the application context rather than the
            // activity.
            pageImageView = new ImageView(getApplicationContext());
            int resourceId = WallpaperUtils.gradient_backgrounds().get(index);
            // Zero is never a valid Android resource id, so it is rejected before any request is
            // built.
            if (resourceId == 0) {
                throw new IllegalArgumentException("Resource ID must not be zero.");
            }
            // Same pattern MainGridActivity uses for its grid cells: a w built from s.d() with
            // this resource id, handed the view through a(), except that d_4 is set here only.
            w request = new w(s.d(), null, resourceId);
            request.d_4 = true;
            request.a(pageImageView, null);
            // Inserted at child index 0; ViewPager lays pages out by their item position, so this
            // index does not set page order.
            parent.addView(pageImageView, 0);
            return pageImageView;
        }




        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            // The object is the view returned by instantiateItem, so removing it undoes that call.
            container.removeView((ImageView) view);
        }

    }

}
