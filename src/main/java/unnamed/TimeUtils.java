/*
 * Returns the current wall-clock time in epoch milliseconds as a decimal string.
 */
package unnamed;

public class TimeUtils {

    public static String currentTimestamp() {
        long timestamp = System.currentTimeMillis();
        return String.valueOf(timestamp);
    }

}
