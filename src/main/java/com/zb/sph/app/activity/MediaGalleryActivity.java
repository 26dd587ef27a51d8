/*
 * Shows an article's videos and photos in a swipeable pager, with a "current / total" caption in
 * the toolbar. onCreate reads the article, section, section name and premium flag from the intent
 * extras, and closes the screen if there is no article. It then fills galleryItems with videos
 * first and photos after, attaches MediaPagerAdapter to turn each item into a MediaViewerFragment,
 * and listens for page changes to refresh the caption. galleryItems is shared by the adapter and
 * the caption, so it has to be filled before the adapter is attached.
 */
package com.zb.sph.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsadex.foundationkitandroid.database.model.Article;
import com.selsadex.foundationkitandroid.database.model.PhotoGallery;
import com.selsadex.foundationkitandroid.database.model.Section;
import com.selsadex.foundationkitandroid.database.model.VideoGallery;
import com.zb.sph.app.adapter.FragmentPagerAdapterBase;
import com.zb.sph.app.fragment.MediaViewerFragment;
import com.zb.sph.app.util.ArticleImageUtils;
import sg.com.selsadex.appbt.views.gallery.HackyViewPager;
import com.zb.sph.zaobaosingapore.R;

import java.util.ArrayList;
import java.util.List;

public class MediaGalleryActivity extends BaseActivity {

    private final static String TAG = MediaGalleryActivity.class.getSimpleName();

    @BindView(R.id.mediaViewPager)
    HackyViewPager mMediaViewPager;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbarCaption)
    TextView mToolbarCaption;

    /**
     * Holds VideoGallery and PhotoGallery objects mixed together, videos first; the pager's page
     * count and the caption total both come from its size.
     */
    private List<Object> galleryItems = new ArrayList<>();

    private Article article;

    private Section section;

    private ActionBar actionBar;

    private boolean isPremium;

    private String sectionName;

    /**
     * Takes a 1-based position. For example, position 2 with 5 items gives "2 / 5", and the white
     * span covers "2 " (index 0 up to the slash), while the rest keeps the TextView's own color.
     * Nothing is shown while there is no action bar.
     */
    private void updateCaption(final int position) {
        if (actionBar != null)
        {
            String caption = position + " / " + galleryItems.size();
            Spannable formatCaption = new SpannableString(caption);
            formatCaption.setSpan(new ForegroundColorSpan(Color.rgb(255, 255, 255)), 0, caption.indexOf("/"),
                    android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mToolbarCaption.setText(formatCaption);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_gallery);

        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // KEY_SECTION is read two ways: as a Section object and as a string. Bundle.getString
            // returns null for a non-String value, so only one of section and sectionName ends up
            // set, depending on the extra's type.
            article = (Article) bundle.getSerializable("KEY_ARTICLE");
            Object sectionExtra = bundle.get("KEY_SECTION");
            if (sectionExtra instanceof Section) {
                section = (Section) sectionExtra;
            }
            sectionName = bundle.getString("KEY_SECTION");
            // isPremium is false when the extra is absent or when there are no extras at all.
            isPremium = bundle.getBoolean("KEY_IS_PREMIUM");
        }

        // Returning right after finish() keeps the code below from using a null article.
        if (article == null) {
            Log.e(TAG, "Article item is NULL");
            finish();
            return;
        }

        final List<VideoGallery> videoGalleries = article.getVideoGalleries();
        if (videoGalleries != null) {
            galleryItems.addAll(videoGalleries);
        }
        // Examples: 2 videos with 1 photo gives 2 items; 0 videos with 1 photo gives 1; 2 videos
        // with 3 photos gives 5.
        final List<PhotoGallery> photoGalleries = article.getPhotoGalleries();
        // A single photo alongside videos is left out of the gallery.
        if (photoGalleries != null && !(videoGalleries != null && videoGalleries.size() > 0 && photoGalleries.size() == 1)) {
            galleryItems.addAll(photoGalleries);
        }

        // The adapter reads galleryItems on each call, so the list is complete before it is
        // attached.
        final MediaPagerAdapter mediaPagerAdapter = new MediaPagerAdapter(getSupportFragmentManager());
        mMediaViewPager.setAdapter(mediaPagerAdapter);

        mMediaViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The pager reports a 0-based index, while the caption counts from 1.
                updateCaption(position + 1);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        // The listener fires only when the page changes, so the caption for the first page is set
        // here.
        updateCaption(1);
    }

    /**
     * An inner class, so it reads the activity's galleryItems, section, article, premium flag and
     * section name directly.
     */
    class MediaPagerAdapter extends FragmentPagerAdapterBase {

        public MediaPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return galleryItems.size();
        }

        @Override
        public Fragment getItem(final int position) {
            // Each value stays null unless the item's type fills it; photos never set mediaId.
            String mediaUrl = null;
            String mediaId = null;
            String caption = null;

            Object item = galleryItems.get(position);
            if (item instanceof PhotoGallery) {
                PhotoGallery photoGallery = (PhotoGallery) item;
                mediaUrl = ArticleImageUtils.getImageUrl(photoGallery);
                caption = ArticleImageUtils.getCaption(photoGallery);
            } else if (item instanceof VideoGallery) {
                VideoGallery videoGallery = (VideoGallery) item;

                mediaUrl = ArticleImageUtils.getVideoImageUrl(videoGallery);
                // The "videoid" metadata key is preferred and "video" is the fallback; mediaId is
                // null if neither key is present.
                if (videoGallery.getMetaData().containsKey("videoid")) {
                    mediaId = videoGallery.getMetaData().get("videoid");
                } else {
                    mediaId = videoGallery.getMetaData().get("video");
                }
                if (videoGallery.getMetaData().containsKey("caption")) {
                    caption = videoGallery.getMetaData().get("caption");
                }
            }

            // The 0-based position is passed along with the media data.
            return MediaViewerFragment.newInstance(section, article, isPremium, position, mediaUrl, mediaId, caption, sectionName);
        }
    }
}
