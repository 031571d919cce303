/*
 * Logs the message and the value joined with no separator: ("retry ", 3) logs "retry 3".
 */
package helper;

import common.LogUtil;

public class LogHelper {

  public static void logWithValue(String message, int value) {
    LogUtil.debug(message + value);
  }
}
