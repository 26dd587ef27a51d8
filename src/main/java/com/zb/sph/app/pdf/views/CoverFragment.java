package com.zb.sph.app.pdf.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * One cover page of the covers screen's pager: the cached cover image ("intent_abs_path") when it is
 * there, else the image at its address ("intent_image_url").
 */
public class CoverFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String path = arguments.getString("intent_abs_path");
            File file = path == null ? null : new File(path);
            Glide.with(this).load(file != null && file.isFile() ? file : arguments.getString("intent_image_url")).into(imageView);
        }
        return imageView;
    }
}
