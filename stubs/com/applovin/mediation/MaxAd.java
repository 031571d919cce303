// Stand-in for an ad that AppLovin MAX filled: the stand-in mediation itself is its network, and
// it pays no revenue.
package com.applovin.mediation;

public class MaxAd {

  private final String adUnitId;
  private final MaxAdFormat format;

  public MaxAd(String adUnitId, MaxAdFormat format) {
    this.adUnitId = adUnitId;
    this.format = format;
  }

  public String getNetworkName() {
    return "stand-in";
  }

  public String getWaterfall() {
    return "[" + adUnitId + " -> stand-in]";
  }

  public double getRevenue() {
    return 0;
  }

  public MaxAdFormat getFormat() {
    return format;
  }
}
