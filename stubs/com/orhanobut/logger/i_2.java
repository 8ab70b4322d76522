// Stand-in for the logger fork's printer (com.orhanobut.logger, the app's build of Logger 2.2.0, not served by any
// registry): the served library's LoggerPrinter, which the fork makes public so a logger can own its adapters.
package com.orhanobut.logger;

public class i_2 extends LoggerPrinter {
}
