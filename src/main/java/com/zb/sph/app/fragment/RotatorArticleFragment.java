/*
 * One page of an article rotator. It shows the article's first gallery image, its headline, a
 * premium badge, and indicators for multiple photos or a video, and it reports taps to the parent
 * fragment. onCreate finds the listener by passing getParentFragment() to onAttachFragment, then
 * reads "article", "section" and "position" from the arguments newInstance stored. getArguments()
 * is used without a null check, so the fragment must be created through newInstance. If there is
 * no listener, taps do nothing.
 */
package com.zb.sph.app.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.selsadex.foundationkitandroid.database.model.Article;
import com.selsadex.foundationkitandroid.database.model.PhotoGallery;
import com.selsadex.foundationkitandroid.database.model.Section;
import com.selsadex.foundationkitandroid.database.model.VideoGallery;
import com.zb.sph.app.gesture.GestureTracker;
import com.zb.sph.app.util.AppUtils;
import com.zb.sph.app.util.ArticleImageUtils;
import com.zb.sph.zaobaosingapore.R;

import java.util.List;

public class RotatorArticleFragment extends Fragment {
    @BindView(R.id.image_view)
    ImageView mImageView;
    @BindView(R.id.ic_photo_indicator)
    ImageView mPhotoIndicator;
    @BindView(R.id.ic_video_indicator)
    ImageView mVideoIndicator;
    @BindView(R.id.headline)
    TextView mHeadline;
    @BindView(R.id.iv_premium)
    ImageView iv_premium;

    private int position;
    private Section section;
    private Article article;
    private OnRotatorArticleListener listener;

    public static RotatorArticleFragment newInstance(Article article, Section section,
                                                     int position) {

        RotatorArticleFragment fragment = new RotatorArticleFragment();
        Bundle args = new Bundle();
        args.putSerializable("article", article);
        args.putSerializable("section", section);
        args.putInt("position",position);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Called from onCreate with the parent fragment rather than a child. A parent that does not
     * implement OnRotatorArticleListener is only logged. A null parent casts to null, so a
     * fragment with no parent also ends with no listener.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        try {
            listener = (RotatorArticleFragment.OnRotatorArticleListener) childFragment;
        } catch (ClassCastException e) {
            Log.e("RotatorArticleFragment", " must implement OnRotatorArticleListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAttachFragment(getParentFragment());
        // The article may be null. onCreateView then skips all content and only installs the touch
        // and click listeners.
        article = (Article) getArguments().getSerializable("article");
        section = (Section) getArguments().getSerializable("section");
        position = getArguments().getInt("position");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rotator_article_item, container, false);
        ButterKnife.bind(this, view);

        if (null != article) {
            List<PhotoGallery> gallery = article.getPhotoGalleries();
            // Uses the first gallery entry's URL, or its fallback URL when the primary one is
            // null.
            String imageURL = ArticleImageUtils.getImageUrl(gallery, 0);
            if (imageURL == null) {
                imageURL = ArticleImageUtils.getFallbackImageUrl(gallery, 0);
            }
            // The image is loaded only when the gallery has at least one entry; otherwise
            // mImageView keeps whatever the layout gives it.
            if (gallery != null && gallery.size() > 0) {
                RequestBuilder<Drawable> builder = Glide.with(getActivity())
                        .load(imageURL);
                // A landscape first image is scaled to fit whole inside the view. Any other image
                // is cropped to fill the view.
                if (ArticleImageUtils.isLandscape(gallery, 0))
                    builder.apply(new RequestOptions().fitCenter());
                else
                    builder.apply(new RequestOptions().centerCrop());
                builder.into(mImageView);
            }

            // The premium badge follows AppUtils.isPaid on the article's paid value: VISIBLE when
            // true, GONE otherwise.
            if(AppUtils.isPaid(article.getPaid()))
            {
                iv_premium.setVisibility(View.VISIBLE);
            }
            else{
                iv_premium.setVisibility(View.GONE);
            }
            String headline = article.getHeadline();
            mHeadline.setText(headline);

            //if there are more than 1 photos
            mPhotoIndicator.setVisibility((gallery != null && gallery.size() > 1) ? View.VISIBLE : View.GONE);

            //if there is a video
            List<VideoGallery> videos = article.getVideoGalleries();
            // The video indicator is shown when the article has at least one video gallery entry.
            mVideoIndicator.setVisibility(videos != null && videos.size() > 0 ? View.VISIBLE : View.GONE);

        }

        //gesture
        view.setOnTouchListener((view1, motionEvent) -> {
            // Touches go to the shared gesture tracker. Returning false leaves the event
            // unconsumed, so the click listener below still fires.
            GestureTracker.getInstance().getTracker().onTouch(view1, motionEvent);
            return false;
        });

        view.setOnClickListener(view1 -> {
            if (null != listener) {
                // Maps this page's position before reporting it: 0 stays 0, and any other value is
                // reduced by one. So positions 0 and 1 both report 0, and position 3 reports 2.
                if (position == 0) {
                    listener.onRotatorItemClicked(0, section);
                } else {
                    listener.onRotatorItemClicked(position - 1, section);
                }
            }
        });
        return view;
    }


    /**
     * Implemented by the parent fragment to receive the mapped position and this page's section
     * when a page is tapped.
     */
    public interface OnRotatorArticleListener {
        void onRotatorItemClicked(int position, Section section);
    }
}
