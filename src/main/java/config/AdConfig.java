package config;

public class AdConfig {

  public int adSwitch;
  public int mode;
  /** Seconds that must pass between two shows. */
  public int interval;
  /** Shows allowed in all; 0 sets no cap. */
  public int capacity;

  @Override
  public String toString() {
    return "AdConfig{adSwitch=" + adSwitch + ", mode=" + mode + ", interval=" + interval
        + ", capacity=" + capacity + "}";
  }
}
