/*
 * Does decimal arithmetic and comparison on numbers given as strings, using BigDecimal so no
 * binary floating-point error creeps in. Every method treats a null or empty argument as "0". Both
 * values are then parsed with new BigDecimal, which throws NumberFormatException on non-numeric
 * text. The four arithmetic methods return their result cut to exactly two decimal places.
 */
package com.obverex.app.seller.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 大数值转换
 */
public class BigDecimalUtils {

    //加法
    public static String add(String a,String b){

        if(TextUtils.isEmpty(a)){
            a = "0";
        }
        if(TextUtils.isEmpty(b)){
            b = "0";
        }

        BigDecimal decimal1 = new BigDecimal(a);
        BigDecimal decimal2 = new BigDecimal(b);
        // RoundingMode.DOWN truncates toward zero and never rounds up: "1.239" + "" gives "1.23",
        // and "-1.239" + "0" gives "-1.23".
        BigDecimal decimal = decimal1.add(decimal2).setScale(2, RoundingMode.DOWN);

        return decimal.toString();

    }

    //减法
    public static String jian(String a,String b){

        if(TextUtils.isEmpty(a)){
            a = "0";
        }
        if(TextUtils.isEmpty(b)){
            b = "0";
        }

        BigDecimal decimal1 = new BigDecimal(a);
        BigDecimal decimal2 = new BigDecimal(b);
        BigDecimal decimal = decimal1.subtract(decimal2).setScale(2, RoundingMode.DOWN);

        return decimal.toString();

    }

    //乘法
    public static String cheng(String a,String b){
        if(TextUtils.isEmpty(a)){
            a = "0";
        }
        if(TextUtils.isEmpty(b)){
            b = "0";
        }

        BigDecimal decimal1 = new BigDecimal(a);
        BigDecimal decimal2 = new BigDecimal(b);
        // The product is truncated only after it is computed in full, so "0.15" × "0.15" = 0.0225
        // becomes "0.02".
        BigDecimal decimal = decimal1.multiply(decimal2).setScale(2, RoundingMode.DOWN);

        return decimal.toString();

    }

    //除法
    public static String chu(String a,String b){

        if(TextUtils.isEmpty(a)){
            a = "0";
        }
        if(TextUtils.isEmpty(b)){
            b = "0";
        }

        BigDecimal decimal1 = new BigDecimal(a);
        BigDecimal decimal2 = new BigDecimal(b);
        // Scale and rounding are passed to divide itself, so a quotient that never ends, such as
        // 1/3, gives "0.33" instead of throwing. A zero divisor still throws ArithmeticException,
        // and that includes an empty b turned into "0".
        BigDecimal decimal = decimal1.divide(decimal2, 2, RoundingMode.DOWN);

        return decimal.toString();

    }


    /**
     * 比较两个值的大小
     *
     * @param str1
     * @param str2
     * @return 返回值：
     *     -1：str1 小于 str2
     *      0：str1 等于 str2
     *      1：str1 大于 str2
     */
    public static int compare(String str1,String str2)
    {

        if(TextUtils.isEmpty(str1)){
            str1 = "0";
        }

        if(TextUtils.isEmpty(str2)){
            str2 = "0";
        }


        BigDecimal d1 = new BigDecimal(str1);
        BigDecimal d2 = new BigDecimal(str2);
        // compareTo ignores scale, so "1.0" and "1.00" return 0, and an empty string compares
        // equal to "0".
        return d1.compareTo(d2);
    }


}
