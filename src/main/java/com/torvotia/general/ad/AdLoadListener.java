/*
 * Callback pair for an ad load: success, or failure with a message.
 */
package com.torvotia.general.ad;

public interface AdLoadListener {

  void onLoaded();

  void onError(String e);
}
