/*
 * Ad providers keyed by a lowercase string, each with an isMerge flag that is true only for gdt
 * and tt; string lookups fall back to UNKNOWN.
 */
package com.raltedor.merge.enumm;

public enum  ProviderType {
    UNKNOWN("unknown",false),
    GDT("gdt",true),
    TT("tt",true),
    VIVO("vivo",false),
    OPPO("oppo",false),
    XIAOMI("xiaomi",false),
    DASHI("dashi",false);

    private String mValue;
    public boolean isMerge;
    ProviderType(String value, boolean isMerge){
        this.mValue = value;
        this.isMerge = isMerge;
    }

    public static boolean isMerge(String s){
        return getProviderType(s).isMerge;
    }

    @Override
    public String toString(){
        return mValue;
    }

    /**
     * Linear, case-sensitive match against toString, so null or "GDT" gives UNKNOWN and isMerge
     * returns false for them.
     */
    public static ProviderType getProviderType(String s){
        for(ProviderType providerType:values()){
            if(providerType.toString().equals(s)){
                return providerType;
            }
        }
        return UNKNOWN;
    }

}
