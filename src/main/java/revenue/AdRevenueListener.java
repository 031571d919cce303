/*
 * One shared instance is set on every full-screen MAX ad. Each paid impression goes to
 * AdHelper.reportRevenue with the currency fixed to USD.
 */
package revenue;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import helper.AdHelper;

public class AdRevenueListener implements MaxAdRevenueListener {

  public static final AdRevenueListener INSTANCE = new AdRevenueListener();

  @Override
  public void onAdRevenuePaid(MaxAd ad) {
    AdHelper.reportRevenue(ad.getRevenue(), "USD", ad.getNetworkName(), ad.getFormat().getLabel());
  }
}
