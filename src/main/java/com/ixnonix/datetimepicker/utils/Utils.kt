/*
 * Converts digits between Western and Arabic-Indic forms in either direction. Each digit is
 * replaced one at a time and all other characters are left as they are.
 */
package com.ixnonix.datetimepicker.utils

object Utils {

    /**
     * Converting
     * Arabic Digits to English
     *
     * @return String with English Digits
     * */
    fun convertDigitsToEnglish(value: String): String {
        // Every single-digit pattern is free of regex metacharacters, so it matches literally. For
        // example, "١٢:٣٠" becomes "12:30".
        return value
            .replace("١".toRegex(), "1")
            .replace("٢".toRegex(), "2")
            .replace("٣".toRegex(), "3")
            .replace("٤".toRegex(), "4")
            .replace("٥".toRegex(), "5")
            .replace("٦".toRegex(), "6")
            .replace("٧".toRegex(), "7")
            .replace("٨".toRegex(), "8")
            .replace("٩".toRegex(), "9")
            .replace("٠".toRegex(), "0")
    }

    /**
     * Converting
     * English Digits to Arabic Digits
     *
     * @return String with Arabic Digits
     * */
    fun convertDigitsToArabic(value: String): String {
        // The replacement digits are non-ASCII, so a later replacement can never match the output
        // of an earlier one. For example, "09:45" becomes "٠٩:٤٥".
        return value
            .replace("1".toRegex(), "١")
            .replace("2".toRegex(), "٢")
            .replace("3".toRegex(), "٣")
            .replace("4".toRegex(), "٤")
            .replace("5".toRegex(), "٥")
            .replace("6".toRegex(), "٦")
            .replace("7".toRegex(), "٧")
            .replace("8".toRegex(), "٨")
            .replace("9".toRegex(), "٩")
            .replace("0".toRegex(), "٠")
    }

}
