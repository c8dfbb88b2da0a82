/*
 * Parsing helpers that return the given default for a null, empty or unparsable string, plus
 * two-decimal formatting of doubles.
 */
package com.prirolix.sousoustore.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class ConvertUtil {

    public static float convertToFloat(String data, float defaultValue) {  
        if (TextUtils.isEmpty(data))  
            return defaultValue;  
  
        try {  
            return Float.parseFloat(data);  
        } catch (Exception e) {  
        }  
        // Reached only when parsing threw; for example, "abc" gives defaultValue.
        return defaultValue;  
    } 
    
    public static double convertToDouble(String data, double defaultValue) {  
        if (TextUtils.isEmpty(data))  
            return defaultValue;  
  
        try {  
            return Double.parseDouble(data);  
        } catch (Exception e) {  
        }  
        return defaultValue;  
    } 
    
    public static int convertToInt(String data, int defaultValue) {  
        if (TextUtils.isEmpty(data))  
            return defaultValue;  
  
        try {  
            return Integer.parseInt(data);  
        } catch (Exception e) {  
        }  
        return defaultValue;  
    } 
    
	public static String doubleToString(double value)
	{
		// The pattern "0.00" always prints two decimals and at least one integer digit: 3 becomes
		// "3.00" and 0.5 becomes "0.50". Separators follow the default locale.
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(value); 
	}
}
