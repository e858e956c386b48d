/*
 * Formats grouped amounts, builds a price-then-currency string styled in two parts, and checks
 * IBAN, mobile and landline formats; each regex must match the whole input.
 */
package utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Amounts and dates as the app shows them. */
object BillValidator {

    /** 1250000 -> "1,250,000". */
    @JvmStatic fun formatAmount(amount: Number): String = DecimalFormat("#,###").format(amount.toLong())

    /** The price then the currency, each in its own colour, typeface and size (sp). */
    @JvmStatic fun buildPriceSpan(
        price: String, currencyStr: String, amountColor: Int, currencyColor: Int,
        currencyFont: Typeface, priceFont: Typeface, fontSize: Float, toCurrencyFontSize: Float
    ): CharSequence = SpannableStringBuilder().apply {
        // The colour span covers just the price; the next two spans run from 0 to length, which
        // here is still only the price.
        append(price, ForegroundColorSpan(amountColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(TypefaceSpan(priceFont), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // true makes the size dp-based, and toInt drops any fraction, e.g. 14.5 becomes 14.
        setSpan(AbsoluteSizeSpan(fontSize.toInt(), true), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // start is where the currency begins, e.g. 9 after "1,250,000", so the spans below cover
        // only the currency.
        val start = length
        append(currencyStr)
        setSpan(ForegroundColorSpan(currencyColor), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(TypefaceSpan(currencyFont), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(AbsoluteSizeSpan(toCurrencyFontSize.toInt(), true), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Sets the typeface in both measure and draw state so text is laid out with the same font it
     * is drawn with.
     */
    private class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
        override fun updateDrawState(tp: TextPaint) {
            tp.typeface = typeface
        }

        override fun updateMeasureState(tp: TextPaint) {
            tp.typeface = typeface
        }
    }

    /** An Iranian IBAN: "IR" and 24 digits whose ISO 13616 check (mod 97) gives 1. */
    @JvmStatic fun isValidIban(iban: String): Boolean {
        if (!Regex("IR\\d{24}").matches(iban)) return false
        val digits = iban.substring(4) + "1827" + iban.substring(2, 4)
        // Keeps a running remainder below 97 digit by digit, so the 28-digit number never
        // overflows Int.
        return digits.fold(0) { r, c -> (r * 10 + (c - '0')) % 97 } == 1
    }

    /** 11 digits starting with 09. */
    @JvmStatic fun isMobileValid(number: String): Boolean = Regex("09\\d{9}").matches(number)

    /** 11 digits: a 0, then an area code and number (not a mobile's 09). */
    @JvmStatic fun isLandlineValid(number: String): Boolean = Regex("0[1-8]\\d{9}").matches(number)

    class DateHelper(private val date: Date) {
        // A new format per call avoids sharing a SimpleDateFormat, which is not thread-safe; the
        // default locale shapes the output.
        fun formatDate(): String = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date)
    }
}
