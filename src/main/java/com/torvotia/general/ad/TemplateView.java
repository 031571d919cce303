/*
 * A FrameLayout that inflates a native-ad template layout chosen by a styled attribute, then looks
 * up the child views an ad needs and stores them in public fields. The constructor reads
 * gnt_template_type and inflates that layout into itself. onFinishInflate then fills nativeAdView
 * and the text, button, icon, media and background views, and disables the rating bar.
 */
package com.torvotia.general.ad;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.stickman.brain.quzzle.test.R;

class TemplateView extends FrameLayout {

  public NativeAd nativeAd;
  public NativeAdView nativeAdView;

  public int layoutResId;
  public ConstraintLayout backgroundView;
  public TextView primaryView;
  public TextView secondaryView;
  public TextView bodyView;
  public Button ctaButton;
  public ImageView iconView;
  public MediaView mediaView;

  public TemplateView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Both default-style arguments are 0, so only attributes from the XML tag and the theme apply.
    TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
        attrs,
        R.styleable.TemplateView,
        0, 0);

    try {
      // Reads gnt_template_type. When the attribute is absent, the medium template layout is used.
      layoutResId = styledAttributes.getResourceId(
          R.styleable.TemplateView_gnt_template_type, R.layout.gnt_medium_template_view);
    } finally {
      // recycle in finally releases the TypedArray even if the lookup throws; the array must not
      // be read after this.
      styledAttributes.recycle();
    }
    LayoutInflater inflater = (LayoutInflater)
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflating with this view as the root attaches the template's views as children, so the
    // findViewById calls below can find them.
    inflater.inflate(layoutResId, this);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    nativeAdView = findViewById(R.id.native_ad_view);
    primaryView = findViewById(R.id.primary);
    secondaryView = findViewById(R.id.secondary);
    bodyView = findViewById(R.id.body);
    RatingBar ratingBar = findViewById(R.id.rating_bar);
    // Disabling the rating bar makes it display a value and ignore touches. A template without
    // rating_bar makes this line throw.
    ratingBar.setEnabled(false);
    ctaButton = findViewById(R.id.cta);
    iconView = findViewById(R.id.icon);
    mediaView = findViewById(R.id.media_view);
    backgroundView = findViewById(R.id.background);
  }
}
