/*
 * Callbacks for a shown ad: shown, closed, clicked, rewarded or failed.
 */
package com.torvotia.general.ad;

public interface AdShowListener {

  void onShown();

  void onClose();

  void onClicked();

  void onRewarded();

  void onError(String e);
}
