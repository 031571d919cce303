// Stand-in for AppLovin MAX's ad formats.
package com.applovin.mediation;

public enum MaxAdFormat {
  BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL;

  public String getLabel() {
    return name();
  }
}
