/*
 * Shows one item of an article's media carousel. A photo is zoomable; a video item gets a play
 * button that opens the video. A caption is shown when one is given. Every input goes through the
 * arguments Bundle: newInstance writes it, onCreate copies it into fields, and onCreateView binds
 * the views and calls loadMedia. An item counts as a video only when videoId is non-empty. A
 * "photo carousel"/"swipe" event is sent from onResume, at most once per pause and resume cycle,
 * and from setUserVisibleHint each time the page is visible.
 */
package com.zb.sph.app.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.selsadex.foundationkitandroid.database.model.Article;
import com.selsadex.foundationkitandroid.database.model.Section;
import com.selsadex.videohandler.VideoHandler;
import com.zb.sph.app.analytics.AnalyticsTracker;
import com.zb.sph.zaobaosingapore.R;

import analytics.tracking.enums.ContentType;

import uk.co.senab.photoview.PhotoView;

public class MediaViewerFragment extends BaseFragment {

    private static final String TAG = MediaViewerFragment.class.getSimpleName();

    @BindView(R.id.placeholder)
    ImageView mPlaceholder;
    @BindView(R.id.media_view)
    PhotoView mMediaView;
    @BindView(R.id.imageButtonPlay)
    ImageView mPlayImageButton;
    @BindView(R.id.caption)
    TextView mCaptionTextView;

    private String videoId;
    private String caption;
    private Section section;
    private Article article;
    private String mediaUrl;
    private String from;
    /**
     * Starts true so the first resume sends the event. onPause sets it again, and onResume clears
     * it once the event is sent.
     */
    private boolean trackOnNextVisible = true;

    /**
     * Each value is stored under a key that onCreate reads back with the same name.
     */
    public static MediaViewerFragment newInstance(Section section, Article article, boolean isPremium, int position, String mediaUrl, String videoId, String caption, String from) {

        MediaViewerFragment fragment = new MediaViewerFragment();

        Bundle args = new Bundle();
        args.putSerializable("KEY_SECTION", section);
        args.putSerializable("KEY_ARTICLE", article);
        args.putBoolean("KEY_IS_PREMIUM", isPremium);
        args.putInt("KEY_POSITION", position);
        args.putString("KEY_MEDIA_URL", mediaUrl);
        args.putString("KEY_VIDEO_ID", videoId);
        args.putString("KEY_CAPTION", caption);
        args.putString("KEY_FROM", from);
        fragment.setArguments(args);

        return fragment;
    }

    private void sendCarouselTag() {

        Log.d(TAG, "sendATTag");
        try {
            // The event is sent only when article, section and the section's metadata are all
            // present. Its type is VIDEO when videoId is non-empty and PHOTO otherwise.
            if (article != null && section != null && section.getMetaData() != null) {
                ContentType articleType = ContentType.PHOTO;
                if (!TextUtils.isEmpty(videoId))
                    articleType = ContentType.VIDEO;

                AnalyticsTracker.Events.trackEvent(
                        "photo carousel",
                        "swipe",
                        article,
                        section,
                        from,
                        articleType);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadMedia(String mediaUrl) {

        // A video hides the placeholder immediately and disables zoom. A photo keeps the
        // placeholder until the image has loaded.
        if (!TextUtils.isEmpty(videoId)) {
            //show play button if it is video
            mPlayImageButton.setVisibility(View.VISIBLE);
            //do not allow the zoom if it is video
            mMediaView.setZoomable(false);
            mPlaceholder.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps the button's layout space, so the media area is
            // laid out the same for photos and videos.
            mPlayImageButton.setVisibility(View.INVISIBLE);
            mMediaView.setZoomable(true);
        }

        //load media
        RequestBuilder<Drawable> builder = Glide.with(this).load(mediaUrl);
        builder.apply(new RequestOptions().fitCenter());
        // onResourceReady hides the placeholder once the image arrives. Both callbacks return
        // false, so Glide still sets the result into the view or applies its own failure handling.
        // On failure the placeholder stays visible.
        builder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                mPlaceholder.setVisibility(View.GONE);

                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

        });
        builder.into(mMediaView);

        //on play
        mPlayImageButton.setOnClickListener(v -> {

            if (!TextUtils.isEmpty(videoId)) {

                VideoHandler videoHandler = VideoHandler.getInstance(getActivity());

                boolean isURL = URLUtil.isValidUrl(videoId);
                if (!isURL)
                    videoHandler.playVideoId(this, videoId);
                else
                    videoHandler.playVideoUrl(this, videoId);

            } else {
                // Reached only when the item has no videoId.
                Toast.makeText(getActivity(),
                        getActivity().getResources().getString(R.string.video_not_supporting),
                        Toast.LENGTH_SHORT).show();
            }
        });

        //caption
        if (!TextUtils.isEmpty(caption)) {
            mCaptionTextView.setText(caption);
        } else {
            // INVISIBLE keeps the caption's layout space, so items with and without captions line
            // up.
            mCaptionTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keys that are absent leave the fields null. The boolean and int values are read into
        // locals only.
        Bundle extras = getArguments();
        if (extras != null) {
            article = (Article) extras.getSerializable("KEY_ARTICLE");
            section = (Section) extras.getSerializable("KEY_SECTION");
            boolean isPremiumArticle = extras.getBoolean("KEY_IS_PREMIUM");
            int position = extras.getInt("KEY_POSITION");
            mediaUrl = extras.getString("KEY_MEDIA_URL");
            videoId = extras.getString("KEY_VIDEO_ID");
            caption = extras.getString("KEY_CAPTION");
            from = extras.getString("KEY_FROM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //create view
        View view = inflater.inflate(R.layout.fragment_media_viewer, container, false);
        ButterKnife.bind(this, view);

        loadMedia(mediaUrl);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        trackOnNextVisible = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both conditions must hold. A resume while the page is off-screen sends nothing and
        // leaves the flag set for the next resume.
        if (trackOnNextVisible && isUserVisible()) {
            trackOnNextVisible = false;
            sendCarouselTag();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This path does not check or change trackOnNextVisible, so it sends on every visible
        // hint.
        if (isUserVisible())
            sendCarouselTag();
    }
}
