/*
 * Decimal text of an int, e.g. -5 gives "-5".
 */
package com.bridanex.add;

public class IntToString {
    public static String conv(int number) {
        return Integer.toString(number);
    }
}
