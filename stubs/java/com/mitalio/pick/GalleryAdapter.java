// Stand-in for the MultipleImagePick library's grid adapter (GalleryAdapter), an outside library no registry here serves:
// the picked images as thumbnails that Universal Image Loader loads from their files.
package com.mitalio.pick;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The picked images as a grid of thumbnails, each loaded from its file by the image loader.
 */
public class GalleryAdapter extends BaseAdapter {

	private final Context context;
	private final ImageLoader imageLoader;
	private final ArrayList<CustomGallery> data = new ArrayList<CustomGallery>();
	private boolean multiplePick;

	public GalleryAdapter(Context context, ImageLoader imageLoader) {
		this.context = context;
		this.imageLoader = imageLoader;
	}

	public void setMultiplePick(boolean multiplePick) {
		this.multiplePick = multiplePick;
	}

	/** Replaces the shown images with these. */
	public void addAll(ArrayList<CustomGallery> files) {
		data.clear();
		data.addAll(files);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public CustomGallery getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			int size = (int) (100 * context.getResources().getDisplayMetrics().density);
			imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		imageLoader.displayImage("file://" + data.get(position).sdcardPath, imageView);
		return imageView;
	}
}
