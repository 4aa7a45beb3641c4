/*
 * Sort codes grouped into two arrays, plus a lookup that maps a few codes to unit suffixes.
 */
package com.module.search.type;

public class SorlCodeType {
    /**
     * getUnitName uses these fields as switch case labels, so each must stay a compile-time
     * constant.
     */
    public static final String sortCodeA      = "a";
    public static final String sortCodeC      = "c";
    public static final String sortCodeF      = "f";
    public static final String sortCodeL      = "l";
    public static final String sortCodeU      = "u";
    public static final String sortCodeT      = "t";
    public static final String sortCodeV      = "v";
    public static final String sortCodeY      = "y";
    public static final String sortCodeM      = "m";
    public static final String sortCodeX      = "x";
    public static final String sortCodeP      = "p";
    public static final String sortCodeB      = "b";
    public static final String sortCodeZcl    = "zcl";
    public static final String sortCodeFg     = "fg";
    public static final String sortCodeO      = "o";
    public static final String sortCodeZ      = "z";
    public static final String sortCodeK      = "k";
    public static final String sortCodeN      = "n";
    public static final String sortCodeI      = "i";


    /**
     * Holds 15 codes: the ten from A to X that it shares with sortCodesShort, then P, B, Zcl, Fg
     * and O.
     */
    public static final String[] sortCodesFull = {
            sortCodeA,
            sortCodeC,
            sortCodeF,
            sortCodeL,
            sortCodeU,
            sortCodeT,
            sortCodeV,
            sortCodeY,
            sortCodeM,
            sortCodeX,
            sortCodeP,
            sortCodeB,
            sortCodeZcl,
            sortCodeFg,
            sortCodeO,
    };

    /**
     * Holds 14 codes: the same first ten, then Z, K, N and I.
     */
    public static final String[] sortCodesShort = {
            sortCodeA,
            sortCodeC,
            sortCodeF,
            sortCodeL,
            sortCodeU,
            sortCodeT,
            sortCodeV,
            sortCodeY,
            sortCodeM,
            sortCodeX,
            sortCodeZ,
            sortCodeK,
            sortCodeN,
            sortCodeI,
    };

    // unit suffix for a sort code, empty when the code has none
    public static String getUnitName(String sortCode){
        // Only M, B and K map to a suffix. Every other code, including codes outside both arrays,
        // returns the empty string. Of the three, B appears only in sortCodesFull, K only in
        // sortCodesShort, and M in both.
        String unit="";
        // A switch on a null string throws NullPointerException, so callers must pass a non-null
        // code.
        switch (sortCode){
            case SorlCodeType.sortCodeM:{
                unit="平";
                break;
            }
            case SorlCodeType.sortCodeB:{
                unit="万";
                break;
            }
            case SorlCodeType.sortCodeK:{
                unit="元";
                break;
            }
            default:
                break;
        }
        return unit;
    }
}
