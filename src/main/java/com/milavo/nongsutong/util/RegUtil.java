package com.milavo.nongsutong.util;

/**
 * Checks of ID card, mobile and bank card numbers. A null argument is not legal.
 */
public class RegUtil {

    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CARD_CHECK_CODES = "10X98765432";

    /**
     * A 15-digit (old) or 18-character resident ID number; the 18th character must be the
     * GB 11643 check digit of the first 17 (X for 10).
     */
    public static boolean isIdCardLegal(String idCard) {
        if (idCard == null) {
            return false;
        }
        if (idCard.matches("\\d{15}")) {
            return true;
        }
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == ID_CARD_CHECK_CODES.charAt(sum % 11);
    }

    /**
     * A mainland mobile number: 11 digits starting 13 to 19.
     */
    public static boolean isLegalPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 15 to 19 digits that pass the Luhn check.
     */
    public static boolean isLegalBankCardNo(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = cardNo.length() - 1, position = 0; i >= 0; i--, position++) {
            int digit = cardNo.charAt(i) - '0';
            if (position % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
