/*
 * An image view that loads a picture from a URL with Glide and keeps the last finished drawable so
 * it can show it again after the view is reattached. Addresses ending in .gif load as animated
 * GIFs straight into the view. Other addresses load into a SimpleTarget that sets the drawable
 * itself, and that target is kept so the next load can cancel it. Detaching clears the displayed
 * image, and attaching restores the kept one if a load has finished.
 */
package com.zg.newpoem.time.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Size;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.GifRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.zg.newpoem.time.R;

public class SmartImageView extends AppCompatImageView {

    /**
     * Last picture delivered for the current address; null until a load finishes or after a new
     * address is set.
     */
    private GlideDrawable mDrawable;
    /**
     * Target of the latest non-GIF request, kept so it can be cleared when another address is
     * loaded.
     */
    private Target<GlideDrawable> mTarget;

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Deprecated
    public void setImageUrl(String url) {
        setImage(url, 0, 0);
    }

    @Deprecated
    public void setImageUrl(String url, @DrawableRes int errorDrawable) {
        setImage(url, errorDrawable, 0);
    }

    @Deprecated
    public void setImageUrl(String url, @DrawableRes int errorDrawable, @DrawableRes int loadDrawable) {
        setImage(url, errorDrawable, loadDrawable);
    }

    @Deprecated
    private void setImage(String url, @DrawableRes int errorDrawable, @DrawableRes int loadDrawable) {
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A zero resource id means none was given, and the app icon is used for both the error and
        // the placeholder image.
        if (errorDrawable == 0) {
            errorDrawable = R.mipmap.ic_launcher;
        }
        if (0 == loadDrawable) {
            loadDrawable = R.mipmap.ic_launcher;
        }
        if (getContext() == null) {
            return;
        }
        loadImage(url, errorDrawable, loadDrawable, 0, 0);
    }


    private void loadImage(String url, @DrawableRes int errorDrawable, @DrawableRes int loadDrawable, int width, int height) {
        // A new address: loads still running for the old one must not overwrite it, and the old
        // picture is no longer the one to show again on reattach.
        Glide.clear(this);
        if (mTarget != null) {
            Glide.clear(mTarget);
        }
        mDrawable = null;
        // The check is case-sensitive, so a name ending in .GIF takes the still-image branch; a
        // null url throws here.
        if (url.endsWith(".gif")) {
            // Using the application context ties the request to the app's lifecycle rather than to
            // the hosting screen.
            GifRequestBuilder<String> gifRequestBuilder = Glide.with(getContext().getApplicationContext())
                    .load(url)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(loadDrawable)
                    .error(errorDrawable)
                    .listener(new RequestListener<String, GifDrawable>() {
                        // Returning false lets Glide go on and put the error drawable or the GIF
                        // into the view; the listener only records the result.
                        @Override
                        public boolean onException(Exception e, String model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, String model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            mDrawable = resource;
                            return false;
                        }
                    });
            // Size is forced only when both values are non-zero: {300, 200} gives override(300,
            // 200), while {300, 0} leaves sizing to Glide.
            if (width != 0 && height != 0) {
                gifRequestBuilder.override(width, height);
            }
            gifRequestBuilder.into(this);
        } else {
            DrawableRequestBuilder<String> drawableRequestBuilder = Glide.with(getContext().getApplicationContext())
                    .load(url)
                    .dontAnimate()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(loadDrawable)
                    .error(errorDrawable);
            if (width != 0 && height != 0) {
                drawableRequestBuilder.override(width, height);
            }
            // The SimpleTarget does not touch the view itself, so the drawable is set by hand when
            // it is ready.
            mTarget = drawableRequestBuilder.into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    mDrawable = resource;
                    setImageDrawable(resource);
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A reattached view shows the kept picture at once, without starting a new request.
        if (mDrawable != null) {
            setImageDrawable(mDrawable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the displayed drawable while detached; mDrawable still holds it for
        // onAttachedToWindow.
        setImageDrawable(null);
    }




    public void setImageUrlWithSize(String url, @Size(value = 2) int[] showOnScreenSize) {
        if (getContext() == null) {
            return;
        }
        setImageUrlWithSize(url, R.mipmap.ic_launcher, R.mipmap.ic_launcher, showOnScreenSize);
    }


    public void setImageUrlWithSize(String url, @DrawableRes int errorDrawable, @DrawableRes int loadDrawable, @Size(value = 2) int[] showOnScreenSize) {
        if (getContext() == null) {
            return;
        }
        // showOnScreenSize must hold at least two entries: width, then height.
        loadImage(url, errorDrawable, loadDrawable, showOnScreenSize[0], showOnScreenSize[1]);
    }

}
