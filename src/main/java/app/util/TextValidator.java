package app.util;

import java.util.regex.Pattern;

/**
 * Checks on text typed into forms: special characters in names and remarks, phone numbers and
 * e-mail addresses.
 */
public class TextValidator {

    /**
     * Letters, digits, white space and . , @ _ - are ordinary; any other character is special.
     */
    public static final Pattern SPECIAL_CHARACTERS = Pattern.compile("[^\\p{L}\\p{N}\\s.,@_\\-]");

    /**
     * Ten to thirteen digits, optionally led by "+" for a country code.
     */
    public static final Pattern PHONE_NUMBER = Pattern.compile("^\\+?[0-9]{10,13}$");

    public static boolean hasSpecialCharacters(String text) {
        return text != null && SPECIAL_CHARACTERS.matcher(text).find();
    }

    public static boolean isValidPhone(String number) {
        return number != null && PHONE_NUMBER.matcher(number.trim()).matches();
    }

    public static boolean isValidEmail(String email) {
        return email != null && AppUtils.isValidEmail(email.trim());
    }
}
