// Stand-in for the AppLovin MAX SDK's initialization callback.
package com.applovin.sdk;

public interface SdkInitializationListener {

  void onSdkInitialized();
}
