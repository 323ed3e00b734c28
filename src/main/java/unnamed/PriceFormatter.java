/*
 * Formats a long count of hundredths with US grouping after a "KSh " prefix via HashUtils.concat:
 * 123450 formats as 1,234.50 and 100000 as 1,000.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Locale;

public abstract class PriceFormatter {

    public static String formatPrice(long value) {
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
        formatter.setMinimumFractionDigits(value % 100 == 0 ? 0 : 2);
        formatter.setMaximumFractionDigits(2);
        return HashUtils.concat("KSh ", formatter.format(value / 100.0d));
    }
}
