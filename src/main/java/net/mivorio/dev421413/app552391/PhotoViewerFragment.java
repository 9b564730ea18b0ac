/*
 * A pager page. Its arguments Bundle carries the photo's asset path, title, caption and starting
 * caption-panel state, so the page can be recreated from them alone. onCreateView fills in the
 * texts, sets the panel without animation and asks ImageLoader for the photo. A tap on the image
 * hands control back to the gallery's toggleUi, and later toggles reach setUiVisible.
 */
package net.mivorio.dev421413.app552391;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Gallery page showing one photo with its title and caption
 */
public final class PhotoViewerFragment extends Fragment {

    /** Panel holding the title and caption */
    private SlidingPanel captionPanel;

    /**
     * Create a page for a photo
     *
     * @param path Asset path of the photo
     * @param title Photo title
     * @param caption Photo caption
     * @param uiVisible True to open the caption panel
     * @param viewerMode Viewer mode of the gallery; a page shows its photo one way only, so it is
     *                   not kept
     * @return New page
     */
    static PhotoViewerFragment newInstance(String path, String title, String caption, boolean uiVisible, boolean viewerMode) {

        Bundle arguments = new Bundle();
        // Kept in the arguments rather than in fields, so the values survive when the pager
        // destroys and restores the fragment.
        arguments.putString("path", path);
        arguments.putString("title", title);
        arguments.putString("caption", caption);
        arguments.putBoolean("uiVisible", uiVisible);

        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(arguments);

        return fragment;

    }

    /**
     * Get the asset path of the photo
     *
     * @return Asset path
     */
    final String getPath() {

        // Read from the arguments, so it is valid from newInstance on, even before the view
        // exists.
        return getArguments().getString("path");

    }

    /**
     * Open or close the caption panel
     *
     * @param uiVisible True to open the panel
     */
    final void setUiVisible(boolean uiVisible) {

        // Animated, unlike the first state set in onCreateView; captionPanel is null until
        // onCreateView has run.
        captionPanel.setOpen(uiVisible, true);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.photo_viewer, container, false);

        ((TextView) view.findViewById(R.id.photo_title)).setText(getArguments().getString("title"));
        ((TextView) view.findViewById(R.id.photo_caption)).setText(getArguments().getString("caption"));

        captionPanel = (SlidingPanel) view.findViewById(R.id.photo_caption_panel);
        // No animation here, so a new page shows the panel already in place.
        captionPanel.setOpen(getArguments().getBoolean("uiVisible"), false);

        final ImageViewTouch imageView = (ImageViewTouch) view.findViewById(R.id.photo_image);

        // A tap on the photo shows or hides the gallery's action bar and caption panels
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ((PhotoGalleryActivity) getActivity()).toggleUi();

            }

        });

        // A cached photo is returned at once; otherwise the callback sets it once decoded
        BitmapDrawable cached = ImageLoader.getInstance(getActivity()).load(getPath(), new BitmapCallback() {

            @Override
            public void onBitmapLoaded(BitmapDrawable bitmapDrawable) {

                // Fades in only for a photo decoded after the page was already showing; a cached
                // one below appears at once.
                imageView.setImage(bitmapDrawable, null, true);

            }

        });

        if (cached != null) {
            imageView.setImage(cached, null, false);
        }

        return view;

    }


}
