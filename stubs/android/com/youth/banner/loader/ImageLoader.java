// Stand-in for the Banner library (com.youth.banner): only what the app uses.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Makes the ImageView of one banner page and shows the image of one banner entry in it. */
public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
