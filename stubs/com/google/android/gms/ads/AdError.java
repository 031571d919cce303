// Stand-in for Google Mobile Ads' error.
package com.google.android.gms.ads;

public interface AdError {

  String getMessage();
}
