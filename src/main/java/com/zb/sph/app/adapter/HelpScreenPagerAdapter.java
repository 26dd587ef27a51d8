/*
 * Supplies a view pager with one full-page image per entry of a drawable-resource array. Each page
 * is an ImageFragment that shows the resource id passed to it in its arguments. Pages are kept as
 * state, and only the current one is resumed.
 */
package com.zb.sph.app.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/** One page per help image. */
public class HelpScreenPagerAdapter extends FragmentStatePagerAdapter {

    private final int[] images;

    public HelpScreenPagerAdapter(FragmentManager fm, int[] images) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.images = images;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        // The id travels in the arguments rather than through a constructor, so a page that the
        // FragmentManager recreates from saved state still knows its image.
        args.putInt("image", images[position]);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    public static class ImageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(inflater.getContext());
            imageView.setImageResource(requireArguments().getInt("image"));
            return imageView;
        }
    }
}
