package helper;

import common.LogUtil;

public class LogHelper {

  public static void logWithValue(StringBuilder message, int value) {
    LogUtil.debug(message.append(value).toString());
  }
}
