/*
 * Shows a single photo: newInstance stores the URL in the fragment's arguments, and onCreateView
 * reads it back, inflates an ImageView and hands both to ImageUtils for loading.
 */
package com.zaldelor.cashregister.ui.clothinQuery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.utils.ImageUtils;

/**
 * One page of PhotoActivity: the photo at "param1", full screen.
 */
public class PhotoDetailFragment extends Fragment {

    /**
     * The URL goes in the arguments rather than a constructor field, so it survives when the
     * system re-creates the fragment.
     */
    public static PhotoDetailFragment newInstance(String url) {
        PhotoDetailFragment fragment = new PhotoDetailFragment();
        Bundle args = new Bundle();
        args.putString("param1", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must itself be an ImageView, or this cast fails.
        ImageView image = (ImageView) inflater.inflate(R.layout.fragment_photo_detail, container, false);
        ImageUtils.loadImage(getActivity(), getArguments().getString("param1"), image);
        return image;
    }
}
