/*
 * Pages through an article's image gallery. The gallery list is fetched once in the constructor.
 * The page count follows that list's size, and each page is built from the source and caption of
 * the entry at its position.
 */
package com.selsadex.zb.photocarousel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selsadex.zb.model.Article;
import com.selsadex.zb.model.GalleryImage;

import java.util.ArrayList;

public class PhotoCarouselFragmentPagerAdapter extends FragmentStatePagerAdapter {
	private ArrayList<GalleryImage> imageGallery;
	private Article article;

	public PhotoCarouselFragmentPagerAdapter(FragmentManager fm, Article article) {
		super(fm);

		this.article = article;
		imageGallery = this.article.getImageGallery();
	}

	@Override
	public Fragment getItem(int position) {
		PhotoCarouselPageFragment photoCarouselPageFragment = null;
		
		// The position must be below getCount(), or get throws.
		GalleryImage galleryImage = imageGallery.get(position);
		if(galleryImage != null){
			photoCarouselPageFragment = PhotoCarouselPageFragment.newInstance(galleryImage.getSource(), galleryImage.getCaption());
		}
		
		return photoCarouselPageFragment;
	}

	@Override
	public int getCount() {
		return imageGallery.size();

	}

}
