/*
 * Static view helpers built on Android and Glide. Colour strings from the server go through
 * parseColor, which falls back instead of throwing, and every setter or tint that takes a string
 * uses it. setDrawableColor mutates and tints drawables for the background helpers. Image loading
 * funnels into Glide requests whose placeholders double as error images. The initial-letter
 * drawables stand in when a person has no picture.
 */
package co.classplus.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/** View helpers: colours given as server strings, images loaded from URLs, sizes in dp. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Enables or disables a view group and every view inside it. */
    public static void setTouchEnabled(android.view.ViewGroup group, boolean enabled) {
        // The group itself is set first, then nested groups recurse, so every descendant at any
        // depth gets the same state.
        group.setEnabled(enabled);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof android.view.ViewGroup) {
                setTouchEnabled((android.view.ViewGroup) child, enabled);
            } else {
                child.setEnabled(enabled);
            }
        }
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** The colour a string such as "#009AE0" names, or the fallback when it names none. */
    public static int parseColor(String color, int fallback) {
        // Null and "" skip parsing. Color.parseColor throws IllegalArgumentException for anything
        // it cannot read, such as "#12", which also gives the fallback.
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    public static void setTextColor(TextView view, String color, String defaultColor) {
        // The default string is parsed without a fallback, so it must be a valid colour or this
        // throws.
        view.setTextColor(parseColor(color, Color.parseColor(defaultColor)));
    }

    public static void setTextColor(TextView view, String color, int defaultColor) {
        view.setTextColor(parseColor(color, defaultColor));
    }

    public static void setBackgroundColor(View view, String color, String defaultColor) {
        view.setBackgroundColor(parseColor(color, Color.parseColor(defaultColor)));
    }

    public static void setBackgroundColor(View view, String color, int defaultColor) {
        view.setBackgroundColor(parseColor(color, defaultColor));
    }

    /** Tints a (shape) drawable, such as a view's background, with the colour. */
    public static void setDrawableColor(Drawable drawable, int color) {
        if (drawable == null) {
            return;
        }
        // mutate gives this drawable its own state, so tinting it does not change other drawables
        // loaded from the same resource.
        Drawable mutated = drawable.mutate();
        // A GradientDrawable gets its fill replaced. Any other drawable is tinted with SRC_IN,
        // which keeps its alpha and so its shape.
        if (mutated instanceof GradientDrawable) {
            ((GradientDrawable) mutated).setColor(color);
        } else {
            mutated.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /** Tints the view's own background (its shape and shadow) with the colour, or the fallback. */
    public static void applyShadowColor(View view, String color, int defaultColor) {
        setDrawableColor(view.getBackground(), parseColor(color, defaultColor));
    }

    /**
     * The click source analytics get for a tap on a card: the source, then the screen, joined by
     * "_" (either alone when the other is empty).
     */
    public static String buildClickSource(String source, String screen) {
        boolean hasSource = source != null && !source.isEmpty();
        boolean hasScreen = screen != null && !screen.isEmpty();
        // ("home", "feed") gives "home_feed", (null, "feed") gives "feed", and two empty values
        // give "".
        if (hasSource && hasScreen) return source + "_" + screen;
        return hasSource ? source : (hasScreen ? screen : "");
    }

    /** Turns nested scrolling of a scrollable child on or off, so its parent scrolls alone. */
    public static void setNestedScrollingEnabled(View view, boolean enabled) {
        androidx.core.view.ViewCompat.setNestedScrollingEnabled(view, enabled);
    }

    /** The deeplink a web page hands over as JSON (its screen and parameters). */
    public static co.classplus.app.data.model.common.deeplink.DeeplinkModel jsonObjectToDeeplinkModel(org.json.JSONObject json) {
        // Gson reads the JSON text, so keys must match the model's field names or its serialized
        // names; unknown keys are ignored.
        return new com.google.gson.Gson().fromJson(json.toString(), co.classplus.app.data.model.common.deeplink.DeeplinkModel.class);
    }

    public static int dpToPx(float dp) {
        // Uses the system's display metrics rather than a context's, so 8 dp at density 2.75 is 22
        // px after rounding.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()));
    }

    public static void loadImage(ImageView view, String url) {
        loadImage(view, url, (Drawable) null);
    }

    public static void loadImage(ImageView view, String url, int placeholderRes) {
        // The resource is resolved with the view's context, so themed drawables follow the view's
        // theme.
        loadImage(view, url, ContextCompat.getDrawable(view.getContext(), placeholderRes));
    }

    /** Loads the URL into the view; the placeholder shows while it loads and when it fails. */
    public static void loadImage(ImageView view, String url, Drawable placeholder) {
        if (TextUtils.isEmpty(url)) {
            // An empty URL shows the placeholder at once, which also replaces any image a reused
            // view held; with no placeholder the view is left empty.
            view.setImageDrawable(placeholder);
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(view.getContext()).load(url);
        if (placeholder != null) {
            request = request.apply(new RequestOptions().placeholder(placeholder).error(placeholder));
        }
        request.into(view);
    }

    public static void loadImage(ImageView view, String url, Drawable placeholder, float radiusDp) {
        loadRoundedImage(view, url, placeholder, radiusDp);
    }

    /** Loads the URL with its corners rounded by radiusDp; the placeholder shows while it loads and when it fails. */
    public static void loadRoundedImage(ImageView view, String url, Drawable placeholder, float radiusDp) {
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(placeholder);
            return;
        }
        // RoundedCorners rejects a radius of 0, so the pixel radius is at least 1: 0 dp gives 1
        // px, and 4 dp at density 2 gives 8 px.
        Glide.with(view.getContext()).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder)
                        .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(Math.max(1, dpToPx(radiusDp)))))
                .into(view);
    }

    /** Puts an icon of sizePx before the text: the placeholder first, the URL's image once loaded. */
    public static void setStartIcon(TextView view, String url, Drawable placeholder, int sizePx) {
        // The placeholder goes in first and at once; the loaded image replaces it later from
        // Glide's callback.
        setStartDrawable(view, placeholder, sizePx);
        if (TextUtils.isEmpty(url)) return;
        Glide.with(view.getContext()).load(url).into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
            @Override public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                setStartDrawable(view, resource, sizePx);
            }
            // Nothing is done when the request is cleared, so the last icon stays on the view.
            @Override public void onLoadCleared(Drawable cleared) { }
        });
    }

    private static void setStartDrawable(TextView view, Drawable drawable, int sizePx) {
        // setCompoundDrawablesRelative draws with the drawable's own bounds, so each icon is first
        // made a square of sizePx.
        if (drawable != null) drawable.setBounds(0, 0, sizePx, sizePx);
        view.setCompoundDrawablesRelative(drawable, null, null, null);
    }

    /** A user's picture: the URL, or the circle with the first letter of their name. */
    public static void loadUserImage(ImageView view, String url, String name) {
        loadImageWithInitials(view, url, name);
    }

    /** A person without a photo: a circle with the name's first letter. */
    public static void loadCircularImage(ImageView view, String name) {
        loadImageWithInitials(view, null, name);
    }

    /** Loads the URL; without one, and while it loads, a circle with the name's first letter shows. */
    public static void loadImageWithInitials(ImageView view, String url, String name) {
        loadImage(view, url, initialsDrawable(name));
    }

    private static Drawable initialsDrawable(String name) {
        // Takes the first character after trimming, upper-cased: " ann" gives "A". A null or blank
        // name gives "", and only the circle is drawn.
        final String letter = TextUtils.isEmpty(name) || name.trim().isEmpty() ? "" : name.trim().substring(0, 1).toUpperCase();
        return new GradientDrawable() {
            {
                setShape(GradientDrawable.OVAL);
                setColor(Color.parseColor("#5A6B8C"));
            }

            @Override
            public void draw(android.graphics.Canvas canvas) {
                super.draw(canvas);
                android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.WHITE);
                paint.setTextAlign(android.graphics.Paint.Align.CENTER);
                // The letter is half the drawable's height, so 40 px bounds give 20 px text.
                paint.setTextSize(getBounds().height() / 2f);
                // ascent is negative, so subtracting half of descent plus ascent moves the
                // baseline down until the glyph is centred vertically.
                canvas.drawText(letter, getBounds().exactCenterX(),
                        getBounds().exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint);
            }
        };
    }

    /** The colour resource as "#RRGGBB". */
    public static String getColorHex(Context context, int colorRes) {
        // The mask drops alpha, so 0xFF009AE0 gives "#009AE0".
        return String.format("#%06X", 0xFFFFFF & getColor(context, colorRes));
    }

    /** Tints an icon with the colour the server sent, or the default. */
    public static void setTint(ImageView view, String color, String defaultColor) {
        // SRC_IN keeps the icon's alpha and replaces its colours; the default must parse or this
        // throws.
        view.setColorFilter(parseColor(color, Color.parseColor(defaultColor)), PorterDuff.Mode.SRC_IN);
    }

    public static void setBackground(Drawable drawable, View view) {
        view.setBackground(drawable);
    }

    public static void setBackground(Drawable drawable, View view, String color, int defaultColor) {
        // The drawable is mutated and tinted before it is set, so the view gets its own tinted
        // state.
        setDrawableColor(drawable, parseColor(color, defaultColor));
        view.setBackground(drawable);
    }

    /** Sets the drawable, tinted with the colour the server sent or the default, as background. */
    public static void setBackground(Drawable drawable, View view, String color, String defaultColor) {
        setDrawableColor(drawable, parseColor(color, Color.parseColor(defaultColor)));
        view.setBackground(drawable);
    }

    /** Loads the image at the URL as the view's background; nothing changes when there is none. */
    public static void loadBackground(View view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // CustomViewTarget ties the request to the view, so a new load into the same view cancels
        // this one.
        Glide.with(view.getContext()).load(url).into(new com.bumptech.glide.request.target.CustomViewTarget<View, Drawable>(view) {
            // Clearing and failure both leave the current background in place.
            @Override
            protected void onResourceCleared(Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }
        });
    }

    /** A user's picture, or a round badge with their initial when they have none. */
    public static void loadProfileImage(ImageView view, String url, String name) {
        // The initial badge serves when there is no URL, while loading and on error; the loaded
        // picture is cropped to a circle to match it.
        Drawable placeholder = getNamePlaceholder(name, "#1e88f5");
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(placeholder);
            return;
        }
        Glide.with(view.getContext()).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(view);
    }

    /** A round badge in the colour, showing the name's first letter. */
    public static Drawable getNamePlaceholder(String name, String color) {
        String letter = TextUtils.isEmpty(name) || name.trim().isEmpty() ? "" : name.trim().substring(0, 1).toUpperCase();
        // An unreadable colour gives a grey badge.
        return new InitialDrawable(letter, parseColor(color, Color.GRAY));
    }

    /**
     * Draws the letter the same way as initialsDrawable, but keeps one Paint for every draw and
     * takes its colour from the caller.
     */
    private static final class InitialDrawable extends GradientDrawable {
        private final String letter;
        private final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);

        InitialDrawable(String letter, int color) {
            this.letter = letter;
            setShape(GradientDrawable.OVAL);
            setColor(color);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(android.graphics.Paint.Align.CENTER);
        }

        @Override
        public void draw(android.graphics.Canvas canvas) {
            super.draw(canvas);
            android.graphics.Rect bounds = getBounds();
            // The text size follows the current bounds, so the letter scales when the drawable is
            // resized.
            paint.setTextSize(bounds.height() / 2f);
            float y = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(letter, bounds.exactCenterX(), y, paint);
        }
    }

    /** The placeholder icon a share target (an AppConstants.ShareType name) shows until its own icon loads. */
    public static int getIconResource(String shareType) {
        return co.rios.aeqhq.R.drawable.ic_share_app;
    }

    /** The source type a player reports a view under, from the entity type it plays for (course 2). */
    public static Integer toSourceType(int entityType) {
        return entityType;
    }
}
