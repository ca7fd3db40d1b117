/*
 * Shows every wallpaper from WallpaperUtils.gradient_backgrounds() as a bouncing grid cell and
 * opens FullScreenActivity at the tapped index. A tap stores its position in selectedIndex and
 * then either shows a loaded interstitial or opens the wallpaper straight away. When an ad is
 * shown, the listener opens the wallpaper once the ad is hidden or fails to display. A native
 * banner ad is loaded into its own container and released with its loader in onDestroy.
 */
package com.GarneTia.Wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import common.app.data.WallpaperUtils;
import d.h.a.s;
import d.h.a.w;
import design.app.ui.animation.BounceInterpolator;

public class MainGridActivity extends AppCompatActivity {

    /**
     * Static so the ad listener can read the tapped position after the interstitial closes; it
     * holds only the latest tap.
     */
    public static int selectedIndex;
    public GridView gridView;
    public int gridPosition=0;
    /**
     * Built by each onCreate with this activity; not static, so it does not outlive the activity.
     */
    public MaxInterstitialAd interstitialAd;
    public int spareCount;
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * Latest loaded native ad, kept so the next load and onDestroy can destroy it.
     */
    public MaxAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_grid);

        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitialFront), this );
        // Loading starts at once so an ad may be ready by the first tap; the listener is attached
        // right after.
        interstitialAd.loadAd();



        interstitialAd.setListener(new MaxAdListener()
        {
            @Override
            public void onAdLoaded(MaxAd maxAd)
            {

            }

            @Override
            public void onAdDisplayed(final MaxAd ad)
            {
            }

            @Override
            public void onAdHidden(final MaxAd ad)
            {
                // Builds the same intent as the no-ad path in onItemClick: the tapped index and
                // the list size, opened with slide_up in and no_change out.
                Intent intent =new Intent(getApplicationContext(),FullScreenActivity.class);
                intent.putExtra("recentWallpaper",selectedIndex);
                intent.putExtra("recentWallpaperSize",WallpaperUtils.gradient_backgrounds().size());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_up,R.anim.no_change);
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error)
            {
                // Retries loading straight away after each failure, with no delay or limit.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
            {
                // Reloads, then opens the wallpaper for the tap that showed the ad, as onAdHidden.
                interstitialAd.loadAd();
                onAdHidden(ad);
            }

            @Override
            public void onAdClicked(final MaxAd ad) {}
        } );

        // Effectively final, so the anonymous native ad listener below can capture it.
        FrameLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);


        nativeAdLoader = new MaxNativeAdLoader(getResources().getString(R.string.nativeBannerMain), this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                nativeBannerAdContainer.removeAllViews();
                nativeBannerAdContainer.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {

            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
            }
        });
        // The binder maps the views of native_banner_custome_layout to the ad's title, body,
        // advertiser, icon, options and call-to-action fields.
        nativeAdLoader.loadAd(new MaxNativeAdView(new MaxNativeAdViewBinder.Builder(R.layout.native_banner_custome_layout)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build(), this));


        gridView = findViewById(R.id.gridView);
        gridView.setAdapter(new ImageGridAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Must be set before showAd, since onAdHidden reads it to pick the wallpaper.
                selectedIndex= position;

                 // Without a ready ad the wallpaper opens at once, and the ad still loading stays
                 // available for a later tap.
                 if (interstitialAd.isReady()) {
                    interstitialAd.showAd();

                } else {
                     Intent intent =new Intent(getApplicationContext(),FullScreenActivity.class);
                     intent.putExtra("recentWallpaper",selectedIndex);
                    intent.putExtra("recentWallpaperSize",WallpaperUtils.gradient_backgrounds().size());
                     startActivity(intent);
                     overridePendingTransition(R.anim.slide_up,R.anim.no_change);

                }

            }
        });


    }



    @Override
    protected void onDestroy() {
        // The native ad and its loader go with the screen.
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        // The current ad is destroyed first, then the loader itself.
        nativeAdLoader.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_change,R.anim.slide_down);
    }

    /**
     * Each cell shows one gradient_backgrounds() entry; item and id are both the position, which
     * the click listener passes on as the wallpaper index.
     */
    public class ImageGridAdapter extends BaseAdapter {

        /**
         * Reassigned by every getView call, so it only points at the last cell bound.
         */
        public ImageView gridItemImage;

        @Override
        public int getCount() {
            return WallpaperUtils.gradient_backgrounds().size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Recycled cells are reused as they are; a new one is inflated without attaching,
            // because GridView adds it itself.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.mainactivity_item, parent, false);
            }

            gridItemImage = convertView.findViewById(R.id.grid_item);
            // A new bounce animation is loaded and started each time a cell is bound, so cells
            // bounce again as they scroll back into view.
            Animation bounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            bounce.setInterpolator(new BounceInterpolator(0.2, 15.0));

            convertView.startAnimation(bounce);

            int resourceId = WallpaperUtils.gradient_backgrounds().get(position);
            // Zero is rejected before the request is built, as in the full-screen pager.
            if (resourceId == 0) {
                throw new IllegalArgumentException("Resource ID must not be zero.");
            }
            // Hands the resource id and the cell's ImageView to a w built from s.d(), the same
            // pattern as the full-screen pages but without setting d_4.
            new w(s.d(), null, resourceId).a(gridItemImage, null);

            return convertView;
        }
    }

}
